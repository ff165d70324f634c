// Stands in for the app's backend (see Backend.java): a member's goods (我的谷子). A member holds
// goods through places in the line-ups (Lineups.java); a good whose line-up the admins have closed
// (截团, status paying or later: the table is made) is one to send until the member's shipping
// request (清谷, the clearGoods audits in Groups.java that InboxApi answers) has gone through to the
// tracking number (the accepted clearGoodsNotice): from then on it is cleared, with that time and
// number. The shipping state a member sees for a group is the state
// of the latest step of that request: pending while the admins or the member are to answer, reject
// (with the reason) when it was refused, accept when it went through.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Groups.Audit;
import com.ixrito.backend.Groups.Group;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MyGoodsApi {
    /** The steps of a shipping request, in their order. */
    static final List<String> CLEAR_EVENTS = List.of("clearGoods", "clearGoodsPayMailPrice", "clearGoodsPaidMailPrice", "clearGoodsNotice");

    private MyGoodsApi() {
    }

    static void register(Backend b) {
        // getMyCloseGoods: GET /api/controllers/controllers?action=get_my_goods&status=closed ->
        // {data: {total (groups), closed_goods: [{group_id, groupname, group_avatar, status,
        // reason, goods: [good]}]}}, a good as goodJson gives it.
        b.route("GET", "/api/controllers/controllers?action=get_my_goods&status=closed", req -> {
            State.User me = b.me(req);
            JsonArray groups = new JsonArray();
            for (Group g : b.groups.all()) {
                JsonArray goods = toSend(b, g, me.id);
                if (goods.isEmpty()) continue;
                Audit last = lastClearStep(b.groups, g.id, me.id);
                JsonObject o = new JsonObject();
                o.addProperty("group_id", g.id);
                o.addProperty("groupname", g.name);
                if (g.files.containsKey("avatar")) o.addProperty("group_avatar", b.reference.ossBaseUrl() + "/" + g.files.get("avatar"));
                o.addProperty("status", last == null ? null : last.status);
                o.addProperty("reason", last == null || !"reject".equals(last.status) ? null : str(last.keys, "reason"));
                o.add("goods", goods);
                groups.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", groups.size());
            data.add("closed_goods", groups);
            return data(data);
        });

        // getMyClearedGoods: GET ...&status=cleared&page_size[&order_by=cleared_at|closed_at]
        // [&page_token (how many came before)][&search_keyword] -> {data: {total, next_page_token,
        // cleared_goods: [good with cleared_at, express_number]}}, newest first; the keyword
        // matches the good's or the group's name. On the last page next_page_token is the token
        // asked for (the app stops when it gets its own token back).
        b.route("GET", "/api/controllers/controllers?action=get_my_goods&status=cleared", req -> {
            State.User me = b.me(req);
            String order = req.param("order_by") == null || req.param("order_by").isEmpty() ? "closed_at" : req.param("order_by");
            if (!order.equals("closed_at") && !order.equals("cleared_at")) throw new ApiError(400, "param_invalid", "参数 order_by 不正确");
            String keyword = req.param("search_keyword") == null ? "" : req.param("search_keyword").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : cleared(b, me.id)) {
                String names = (str(o, "title") + " " + str(o, "groupname")).toLowerCase(Locale.ROOT);
                if (names.contains(keyword)) list.add(o);
            }
            list.sort(Comparator.comparingDouble((JsonObject o) -> -o.get(order).getAsDouble()));
            int size = number(req.param("page_size"), 10);
            if (size < 1) throw new ApiError(400, "param_invalid", "参数 page_size 不正确");
            int from = number(req.param("page_token"), 0);
            JsonArray page = new JsonArray();
            list.stream().skip(Math.max(0, from)).limit(size).forEach(page::add);
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.addProperty("next_page_token", from + size < list.size() ? from + size : from);
            data.add("cleared_goods", page);
            return data(data);
        });
    }

    /**
     * The holder's (a member's or a puppet's) goods of a group to send: closed goods the holder
     * has places in and that were not shipped to the holder yet, newest first.
     */
    static JsonArray toSend(Backend b, Group g, String holder) {
        List<String> shipped = new ArrayList<>();
        for (Audit a : shipped(b.groups, holder)) if (a.groupId.equals(g.id)) shipped.addAll(ids(a));
        JsonArray list = new JsonArray();
        for (Goods.Good good : b.goods.ofGroup(g.id)) {
            if (!closed(good) || shipped.contains(good.id)) continue;
            JsonObject o = goodJson(b, g, good, holder);
            if (o != null) list.add(o);
        }
        return list;
    }

    /** The latest step of the holder's shipping request to a group, or null when none was sent. */
    static Audit lastClearStep(Groups groups, String groupId, String holder) {
        return groups.audits().stream().filter(a -> a.groupId.equals(groupId) && a.sender.equals(holder)
                && CLEAR_EVENTS.contains(a.eventname)).reduce((x, y) -> y).orElse(null);
    }

    /** The step of the holder's shipping request to a group that waits for an answer, or null. */
    static Audit pendingClearStep(Groups groups, String groupId, String holder) {
        Audit last = lastClearStep(groups, groupId, holder);
        return last != null && "pending".equals(last.status) ? last : null;
    }

    /** The holder's cleared goods, each with its group, cleared_at and express_number. */
    private static List<JsonObject> cleared(Backend b, String holder) {
        List<JsonObject> list = new ArrayList<>();
        for (Audit a : shipped(b.groups, holder)) {
            Group g = b.groups.group(a.groupId);
            if (g == null) continue;
            for (String id : ids(a)) {
                Goods.Good good = b.goods.good(id);
                JsonObject o = good == null ? null : goodJson(b, g, good, holder);
                if (o == null) continue;
                o.addProperty("cleared_at", a.createdAt);
                o.addProperty("express_number", str(a.keys, "express_number"));
                list.add(o);
            }
        }
        return list;
    }

    /** The accepted clearGoodsNotice audits (the tracking number sent) addressed to the holder. */
    private static List<Audit> shipped(Groups groups, String holder) {
        return groups.audits().stream().filter(a -> a.sender.equals(holder) && a.eventname.equals("clearGoodsNotice")
                && "accept".equals(a.status)).toList();
    }

    private static List<String> ids(Audit a) {
        String ids = str(a.keys, "good_ids");
        List<String> list = new ArrayList<>();
        if (ids != null) for (String id : ids.split(",")) if (!id.isBlank()) list.add(id.trim());
        return list;
    }

    /** Whether the good's line-up is closed (截团: its furthest item is paying or later). */
    static boolean closed(Goods.Good good) {
        int stage = Goods.STATUSES.indexOf(good.status());
        for (Goods.Item item : good.extras) stage = Math.max(stage, Goods.STATUSES.indexOf(item.status()));
        return stage >= Goods.STATUSES.indexOf("paying");
    }

    /**
     * A good as the app's GoodsGroupItem and MemberDetailGood read it: group_id, groupname,
     * good_id, title, goodsname, pic0_url, pic0_name, closed_at, total_cost (PayApi's sum),
     * status, and goods: the holder's pieces [{name, num}] (one per item, character and type);
     * null when the holder has no place in it.
     */
    private static JsonObject goodJson(Backend b, Group g, Goods.Good good, String holder) {
        Map<String, Integer> pieces = new LinkedHashMap<>();
        for (Lineups.Place p : b.lineups.of(good.id)) {
            Goods.Item item = LineupApi.item(good, p.itemId);
            if (!holder.equals(p.userId) || item == null) continue;
            String name = (item == good.main ? "" : item.title + " ") + LineupApi.characterName(b, g, good.workname, p.character) + "-" + p.type;
            pieces.merge(name, p.count, Integer::sum);
        }
        if (pieces.isEmpty()) return null;
        JsonObject o = new JsonObject();
        o.addProperty("group_id", g.id);
        o.addProperty("groupname", g.name);
        o.addProperty("good_id", good.id);
        o.addProperty("title", good.title);
        o.addProperty("goodsname", good.title);
        if (good.cover != null && !good.cover.isEmpty()) {
            o.addProperty("pic0_name", good.cover);
            o.addProperty("pic0_url", b.reference.ossBaseUrl() + "/" + good.cover);
        }
        // The time of its last change: once closed, that is its last stage change.
        o.addProperty("closed_at", good.updatedAt);
        // What the holder pays for it as the payment table counts it (pieces, mail fee, discount).
        o.addProperty("total_cost", PayApi.rows(b, good, b.payments.of(good.id)).get(holder).total());
        o.addProperty("status", good.status());
        JsonArray list = new JsonArray();
        pieces.forEach((name, num) -> {
            JsonObject piece = new JsonObject();
            piece.addProperty("name", name);
            piece.addProperty("num", num);
            list.add(piece);
        });
        o.add("goods", list);
        return o;
    }

    private static int number(String v, int fallback) {
        if (v == null || v.isBlank()) return fallback;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "param_invalid", "参数不正确: " + v);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }
}
