// Stands in for the app's backend (see Backend.java): lining up (排谷 / 抢谷) for a good's items, on
// the places in Lineups.java. The rush (PUT /api/controllers/lineup?type=multi_lineup: the new
// details' updateLineup2 with check_result=true, the old details' updateLineup with lineup_only),
// the line-up card the rush dialog reads (get_lineup_card), and the member's own places on a good
// (get_my_goods). The rush keeps to the item's own settings as the admins published them: its
// status (open), item_forbids, set (pieces per character and type, -1 unlimited), allow_taozou_t,
// buying_limit_all / buying_limit_t / buying_limit_c (per holder, 0 none); what is asked beyond
// them is refused with its reason (warns), the rest is lined up.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Goods.Good;
import com.ixrito.backend.Goods.Item;
import com.ixrito.backend.Groups.CustomRole;
import com.ixrito.backend.Groups.Group;
import com.ixrito.backend.Lineups.Place;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LineupApi {
    private LineupApi() {
    }

    static void register(Backend b) {
        // updateLineup2 / updateLineup: PUT /api/controllers/lineup?type=multi_lineup[&check_result=true],
        // body group_id, lineup_id (the good), puppet_id?, admin, lineup ({cid: {type: value}} for
        // the main item), extra_lineups? ({extra_id: that map, as JSON text or object}), lineup_only?.
        // A value is a count ("2", 2), several joined by commas ("2,1"), or "taozou:n" (the type
        // for every character, cid "all"), "aoyu:1" (凹余: all that is left), "baowei:1" (包尾: the
        // last piece). check_result answers the result {data: {success, fail, not_start: [{id,
        // title, contents: [{name, result: {ok, num, in, out, type, err_msg}}]}]}, warns}; the old
        // call gets {data: message id}, its result kept in lineups.results for check_message.
        b.route("PUT", "/api/controllers/lineup?type=multi_lineup", req -> {
            State.User me = b.me(req);
            Good good = good(b, req.required("lineup_id"));
            Group g = group(b, good.groupId);
            if (g.roleOf(me.id) == null) throw new ApiError(403, "not_member", "请先加入谷团～");
            String holder = me.id, puppet = req.param("puppet_id");
            if (puppet != null && !puppet.isEmpty()) {
                if (!g.puppets.containsKey(puppet)) throw new ApiError(404, "puppet_not_found", "人偶不存在");
                holder = puppet;
            }
            Map<String, JsonObject> asked = new LinkedHashMap<>();
            asked.put(good.id, object(req.param("lineup")));
            JsonObject extras = object(req.param("extra_lineups"));
            for (Map.Entry<String, JsonElement> e : extras.entrySet()) {
                asked.put(e.getKey(), e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : object(e.getValue().getAsString()));
            }
            JsonObject result = rush(b, g, good, holder, puppet == null || puppet.isEmpty() ? null : puppet, asked);
            if ("true".equals(req.param("check_result"))) return result;
            String messageId = State.randomHex(8);
            b.lineups.results.put(messageId, result);
            JsonObject o = new JsonObject();
            o.addProperty("data", messageId);
            return o;
        });

        // getLineupRush: GET /api/controllers/good?good_id&group_id&id&action=get_lineup_card ->
        // {msg, data: [the item id: its characters, types, prices, forbids, set, limits, and the
        // line per [character][type], one entry a piece], aoyu / baowei: {id: the same grid}}.
        b.route("GET", "/api/controllers/good?action=get_lineup_card", req -> {
            b.me(req);
            Good good = good(b, req.required("good_id"));
            Group g = group(b, good.groupId);
            Item item = item(good, req.required("id"));
            if (item == null) throw new ApiError(404, "item_not_found", "谷子不存在");
            JsonObject d = new JsonObject();
            d.addProperty("id", item.id);
            d.addProperty("extra_id", item.id);
            d.addProperty("title", item.title);
            d.add("characters", Backend.GSON.toJsonTree(item.characters));
            d.add("types", Backend.GSON.toJsonTree(item.types));
            d.addProperty("c_length", item.characters.size());
            d.addProperty("t_length", item.types.size());
            d.add("final_prices", item.originPrices);
            d.add("final_prices_raw", item.originPrices);
            d.add("item_forbids", item.itemForbids);
            d.addProperty("set", set(item));
            for (String key : List.of("buying_limit_all", "buying_limit_t", "buying_limit_c", "allow_taozou_t")) {
                if (item.settings.has(key)) d.add(key, item.settings.get(key));
            }
            d.add("lineup", grid(b, g, good, item, ""));
            JsonArray data = new JsonArray();
            data.add(d);
            JsonObject o = new JsonObject();
            o.addProperty("msg", "");
            o.add("data", data);
            for (String kind : List.of("aoyu", "baowei")) {
                JsonObject byItem = new JsonObject();
                byItem.add(item.id, grid(b, g, good, item, kind));
                o.add(kind, byItem);
            }
            return o;
        });

        // getMyGood: GET /api/controllers/good?good_id&group_id&action=get_my_goods -> {data:
        // [{id (the item), title, content ("<cid>请设置<type> ×n", split by the details' rank rows),
        // type (凹余(吃加开) / 包尾), out, price}], images: {id: {image_name, image_url}}, oss_domain,
        // total_prices}: the viewer's places on the good, in line order.
        b.route("GET", "/api/controllers/good?action=get_my_goods", req -> {
            State.User viewer = b.state.userForAccessToken(req.header("X_TOKEN"));
            Good good = good(b, req.required("good_id"));
            JsonArray data = new JsonArray();
            JsonObject images = new JsonObject();
            double total = 0;
            for (Place p : b.lineups.of(good.id)) {
                if (viewer == null || !p.userId.equals(viewer.id)) continue;
                Item item = item(good, p.itemId);
                if (item == null) continue;
                double price = price(item, p);
                total += price;
                JsonObject row = new JsonObject();
                row.addProperty("id", item.id);
                row.addProperty("title", item.title);
                row.addProperty("content", p.character + "请设置" + p.type + (p.kind.equals("taozou") ? "(套走)" : "") + " ×" + p.count);
                row.addProperty("type", p.kind.equals("aoyu") ? "凹余(吃加开)" : p.kind.equals("baowei") ? "包尾" : null);
                row.addProperty("out", 0);
                row.addProperty("price", String.format("%.2f", price));
                data.add(row);
                JsonObject image = new JsonObject();
                image.addProperty("image_name", item.pic);
                image.addProperty("image_url", item.pic);
                images.add(item.id, image);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("images", images);
            o.addProperty("oss_domain", b.reference.ossBaseUrl());
            o.addProperty("total_prices", String.format("%.2f", total));
            return o;
        });
    }

    /** Lines [holder] up for what is [asked] (item id -> {cid: {type: value}}), entry by entry. */
    private static JsonObject rush(Backend b, Group g, Good good, String holder, String puppet, Map<String, JsonObject> asked) {
        JsonArray success = new JsonArray(), fail = new JsonArray(), notStart = new JsonArray(), warns = new JsonArray();
        for (Map.Entry<String, JsonObject> e : asked.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Item item = item(good, e.getKey());
            String title = item == null ? e.getKey() : item.title;
            JsonArray ok = new JsonArray(), refused = new JsonArray();
            String status = item == null ? null : item.status();
            if ("pre_post".equals(status) || "ready".equals(status)) {
                notStart.add(resultItem(e.getKey(), title, new JsonArray()));
                warns.add(title + "：未开谷");
                continue;
            }
            for (Map.Entry<String, JsonElement> byChar : e.getValue().entrySet()) {
                if (!byChar.getValue().isJsonObject()) throw new ApiError(400, "lineup_invalid", "排谷数据不正确");
                for (Map.Entry<String, JsonElement> byType : byChar.getValue().getAsJsonObject().entrySet()) {
                    if (!byType.getValue().isJsonPrimitive()) throw new ApiError(400, "lineup_invalid", "排谷数据不正确");
                    for (String value : byType.getValue().getAsString().split(",")) {
                        String cid = byChar.getKey(), type = byType.getKey();
                        String[] kv = value.trim().split(":");
                        String kind = kv.length > 1 ? kv[0] : "";
                        int n = count(kv[kv.length - 1]);
                        String name = characterName(b, g, good.workname, cid) + "-" + type;
                        String reason = item == null ? "谷子不存在" : !"open".equals(status) ? "已截团，不可抢谷"
                                : take(b, good, item, holder, puppet, cid, type, kind, n);
                        JsonObject r = new JsonObject();
                        r.addProperty("ok", reason == null ? 1 : 0);
                        r.addProperty("num", value.trim());
                        r.addProperty("type", kind);
                        r.addProperty("out", 0);
                        if (reason == null) {
                            r.addProperty("in", kind.equals("aoyu") ? lastTaken(b, good.id, item.id, holder) : n);
                            ok.add(content(name, r));
                        } else {
                            r.addProperty("in", 0);
                            r.addProperty("err_msg", reason);
                            refused.add(content(name, r));
                            warns.add(title + " " + name + "：" + reason);
                        }
                    }
                }
            }
            if (!ok.isEmpty()) success.add(resultItem(e.getKey(), title, ok));
            if (!refused.isEmpty()) fail.add(resultItem(e.getKey(), title, refused));
        }
        JsonObject data = new JsonObject();
        data.add("success", success);
        data.add("fail", fail);
        data.add("not_start", notStart);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("warns", warns);
        return o;
    }

    /** Takes n pieces (or the kind's share) of one character and type; the reason when it may not. */
    private static String take(Backend b, Good good, Item item, String holder, String puppet, String cid, String type, String kind, int n) {
        int t = item.types.indexOf(type);
        boolean all = kind.equals("taozou");
        int c = all ? -1 : item.characters.indexOf(cid);
        if (t < 0 || (!all && c < 0)) return "没有该角色或类型";
        if (!kind.isEmpty() && !List.of("taozou", "aoyu", "baowei").contains(kind)) return "排谷方式不正确";
        if (n <= 0) return "数量不正确";
        List<Integer> chars = new ArrayList<>();
        for (int i = 0; i < item.characters.size(); i++) if (all ? forbid(item, i, t) == 0 : i == c) chars.add(i);
        if (all && ((intAt(item.settings.get("allow_taozou_t"), t) != 1) || chars.isEmpty())) return "该类型不可套走";
        if (!all && forbid(item, c, t) != 0) return "该角色类型不可排";
        int set = set(item);
        List<Place> places = b.lineups.of(good.id, item.id);
        if (!kind.equals("") && !all) {
            if (set == -1) return "不限套数，不可" + (kind.equals("aoyu") ? "凹余" : "包尾");
            for (Place p : places) {
                if (p.kind.equals(kind) && p.type.equals(type) && p.character.equals(cid)) return kind.equals("aoyu") ? "该类型角色余量为0" : "已有咪包尾~";
            }
        }
        int left = Integer.MAX_VALUE;
        if (set != -1) for (int i : chars) left = Math.min(left, set - taken(places, item, i, t));
        int count = kind.equals("aoyu") ? left : kind.equals("baowei") ? 1 : n;
        if (left <= 0) return "该类型角色余量为0";
        if (count > left) return "余量不足，仅剩" + left + "件";
        int mine = 0, mineT = 0, mineC = 0;
        for (Place p : places) {
            if (!p.userId.equals(holder)) continue;
            int pieces = pieces(item, p);
            mine += pieces;
            if (p.type.equals(type)) mineT += pieces;
            if (!all && covers(item, p, c, item.types.indexOf(p.type))) mineC += p.count;
        }
        int pieces = count * chars.size();
        int limitAll = intAt(item.settings.get("buying_limit_all"), -1);
        int limitT = intAt(item.settings.get("buying_limit_t"), t);
        int limitC = all ? 0 : intAt(item.settings.get("buying_limit_c"), c);
        if (limitAll > 0 && mine + pieces > limitAll) return "超出限购，每人限购" + limitAll + "件";
        if (limitT > 0 && mineT + pieces > limitT) return "超出该类型限购" + limitT + "件";
        if (limitC > 0 && mineC + count > limitC) return "超出该角色限购" + limitC + "件";
        Place p = new Place(good.id, item.id);
        p.character = all ? "all" : cid;
        p.type = type;
        p.userId = holder;
        p.puppetId = puppet;
        p.count = count;
        p.kind = kind;
        b.lineups.add(p);
        return null;
    }

    /** The pieces of character c and type t the places hold (a set take holds one of each character). */
    static int taken(List<Place> places, Item item, int c, int t) {
        int n = 0;
        for (Place p : places) if (covers(item, p, c, t)) n += p.count;
        return n;
    }

    private static boolean covers(Item item, Place p, int c, int t) {
        return item.types.indexOf(p.type) == t && (p.character.equals("all") ? forbid(item, c, t) == 0 : item.characters.indexOf(p.character) == c);
    }

    /** All the pieces a place holds. */
    private static int pieces(Item item, Place p) {
        if (!p.character.equals("all")) return p.count;
        int t = item.types.indexOf(p.type), n = 0;
        for (int c = 0; c < item.characters.size(); c++) if (forbid(item, c, t) == 0) n += p.count;
        return n;
    }

    /** What a place costs at the item's prices ([character][type]). */
    static double price(Item item, Place p) {
        int t = item.types.indexOf(p.type);
        double sum = 0;
        for (int c = 0; c < item.characters.size(); c++) {
            if (covers(item, p, c, t)) sum += doubleAt(item.originPrices, c, t) * p.count;
        }
        return sum;
    }

    /** The item's line per [character][type] of one kind ("" the pieces and set takes), one entry a piece. */
    static JsonArray grid(Backend b, Group g, Good good, Item item, String kind) {
        List<Place> places = b.lineups.of(good.id, item.id);
        JsonArray rows = new JsonArray();
        for (int c = 0; c < item.characters.size(); c++) {
            JsonArray row = new JsonArray();
            for (int t = 0; t < item.types.size(); t++) {
                JsonArray line = new JsonArray();
                Map<String, Integer> numbers = new LinkedHashMap<>();
                for (Place p : places) {
                    boolean match = kind.isEmpty() ? !p.kind.equals("aoyu") && !p.kind.equals("baowei") : p.kind.equals(kind);
                    if (!match || !covers(item, p, c, t)) continue;
                    JsonObject holder = GroupApi.holder(b.state, g, p.userId);
                    for (int i = 0; i < p.count; i++) {
                        JsonObject res = new JsonObject();
                        res.addProperty("canceling", p.canceling);
                        res.addProperty("user_id", p.userId);
                        res.add("username", holder.get("group_nickname").isJsonNull() ? holder.get("nickname") : holder.get("group_nickname"));
                        res.addProperty("rank", String.valueOf(line.size() + 1));
                        res.addProperty("rank_num", String.valueOf(numbers.merge(p.userId, 1, Integer::sum)));
                        res.addProperty("timestamp", (long) p.timestamp);
                        line.add(res);
                    }
                }
                row.add(line);
            }
            rows.add(row);
        }
        return rows;
    }

    /** A character's name: the group's own role, else the work's, else the id. */
    static String characterName(Backend b, Group g, String workname, String cid) {
        if (cid.equals("all")) return "全套";
        for (List<CustomRole> roles : g.customWorks.values()) {
            for (CustomRole r : roles) if (r.type() == null && r.id().equals(cid)) return r.name();
        }
        Path file = b.reference.file("files/works/" + workname + ".json");
        if (workname != null && Files.isRegularFile(file)) {
            try {
                for (JsonElement e : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("characters")) {
                    if (cid.equals(e.getAsJsonObject().get("cid").getAsString())) return e.getAsJsonObject().get("name").getAsString();
                }
            } catch (IOException ignored) {
            }
        }
        return cid.contains(":") ? cid.substring(cid.lastIndexOf(':') + 1) : cid;
    }

    private static int lastTaken(Backend b, String goodId, String itemId, String holder) {
        List<Place> places = b.lineups.of(goodId, itemId);
        for (int i = places.size() - 1; i >= 0; i--) if (places.get(i).userId.equals(holder)) return places.get(i).count;
        return 0;
    }

    static Item item(Good good, String id) {
        if (good.id.equals(id)) return good.main;
        return good.extras.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    /** The item's set (pieces per character and type); -1 (also when not set) is unlimited. */
    static int set(Item item) {
        JsonElement s = item.settings.get("set");
        return s == null || !s.isJsonPrimitive() ? -1 : s.getAsInt();
    }

    /** item_forbids[c][t]: 0 sold, 1 not sold, -1 not a pair; 0 when the grid does not say. */
    static int forbid(Item item, int c, int t) {
        return c < item.itemForbids.size() && item.itemForbids.get(c).isJsonArray() ? intAt(item.itemForbids.get(c), t) : 0;
    }

    /** The number at index i of a JSON array (i -1: the value itself); 0 when missing. */
    private static int intAt(JsonElement e, int i) {
        if (e == null || e.isJsonNull()) return 0;
        if (i < 0) return e.isJsonPrimitive() ? e.getAsInt() : 0;
        return e.isJsonArray() && i < e.getAsJsonArray().size() && !e.getAsJsonArray().get(i).isJsonNull() ? e.getAsJsonArray().get(i).getAsInt() : 0;
    }

    private static double doubleAt(JsonArray grid, int c, int t) {
        if (c >= grid.size() || !grid.get(c).isJsonArray() || t >= grid.get(c).getAsJsonArray().size()) return 0;
        return grid.get(c).getAsJsonArray().get(t).getAsDouble();
    }

    private static int count(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "lineup_invalid", "排谷数量不正确: " + v);
        }
    }

    private static JsonObject content(String name, JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("result", result);
        return o;
    }

    private static JsonObject resultItem(String id, String title, JsonArray contents) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.add("contents", contents);
        return o;
    }

    private static JsonObject object(String v) {
        if (v == null || v.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(v);
            if (!e.isJsonObject()) throw new ApiError(400, "lineup_invalid", "排谷数据不正确");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, "lineup_invalid", "排谷数据不正确");
        }
    }

    private static Good good(Backend b, String id) {
        Good g = b.goods.good(id);
        if (g == null) throw new ApiError(404, "good_not_found", "谷子不存在");
        return g;
    }

    private static Group group(Backend b, String id) {
        Group g = b.groups.group(id);
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        return g;
    }
}
