// Stands in for the app's backend (see Backend.java): the old goods details' rush (抢谷) and
// start-time alarms, on the line-ups in Lineups.java and the goods in Goods.java. getLineupCount
// (what a member, or an admin for a puppet, already holds of each character and type of each
// item: got; waiting, the pieces a rush queued and not yet taken, is 0 here, where the lineup PUT
// takes each rush at once), getLineupData (check_message: the outcome of a rush the lineup PUT
// took, see LineupApi.java) and notifications (set_goods_start_alerm / cancel_goods_start_alerm;
// get_goods shows them as notification_setted).
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Goods.Good;
import com.ixrito.backend.Goods.Item;
import com.ixrito.backend.Groups.Group;
import com.ixrito.backend.Lineups.Place;

import java.util.ArrayList;
import java.util.List;

final class RushApi {
    private RushApi() {
    }

    static void register(Backend b) {
        // getLineupCount: GET /api/controllers/lineup?lineup_id&group_id[&puppet_id]&type=multi_lineup
        // -> {data: the main item (characters, types, set, item_forbids, status, goods_stage_starts,
        // my_lineup_count [character][type] {got, waiting}) with my_extras_count (the same per
        // extra), ts}. Members only; a puppet's counts for the group's admins.
        b.route("GET", "/api/controllers/lineup?type=multi_lineup", req -> {
            State.User me = b.me(req);
            Good good = good(b, req.required("lineup_id"));
            Group g = member(b, good, me, req.param("group_id"));
            String holder = me.id;
            String puppetId = req.param("puppet_id");
            if (puppetId != null && !puppetId.isEmpty()) {
                if (!g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以替人偶抢谷");
                if (!g.puppets.containsKey(puppetId)) throw new ApiError(404, "not_found", "人偶不存在");
                holder = puppetId;
            }
            JsonObject data = counts(b, good, good.main, holder);
            data.addProperty("good_id", good.id);
            data.addProperty("workname", good.workname);
            data.addProperty("title", good.title);
            data.addProperty("title0", good.main.title);
            JsonArray extras = new JsonArray();
            for (Item e : good.extras) extras.add(counts(b, good, e, holder));
            data.add("my_extras_count", extras);
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("ts", Groups.now());
            return o;
        });

        // getLineupData: GET /api/controllers/lineup?lineup_id&group_id&message_id&type=check_message
        // -> 200 when the rush the PUT answered with this message id lined up all it asked; 409
        // with its reasons when some was refused; 404 for a message it does not know.
        b.route("GET", "/api/controllers/lineup?type=check_message", req -> {
            State.User me = b.me(req);
            member(b, good(b, req.required("lineup_id")), me, req.param("group_id"));
            JsonObject result = b.lineups.results.get(req.required("message_id"));
            if (result == null) throw new ApiError(404, "message_not_found", "抢谷结果生成中");
            JsonObject data = result.getAsJsonObject("data");
            if (!data.getAsJsonArray("fail").isEmpty() || !data.getAsJsonArray("not_start").isEmpty()) {
                List<String> warns = new ArrayList<>();
                result.getAsJsonArray("warns").forEach(w -> warns.add(w.getAsString()));
                throw new ApiError(409, "rush_failed", String.join("；", warns));
            }
            return result;
        });

        // notifications: POST /api/notifications?action=set_goods_start_alerm|cancel_goods_start_alerm
        // &group_id&good_id[&extra_id] (the main item without extra_id): a member's alarm for an
        // item that has not started yet.
        b.route("POST", "/api/notifications", req -> {
            State.User me = b.me(req);
            Good good = good(b, req.required("good_id"));
            member(b, good, me, req.param("group_id"));
            String extraId = req.param("extra_id");
            Item item = extraId == null || extraId.isEmpty() ? good.main
                    : good.extras.stream().filter(e -> e.id.equals(extraId)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "not_found", "谷子不存在"));
            String key = item.id + "/" + me.id;
            switch (req.required("action")) {
                case "set_goods_start_alerm" -> {
                    if (!"ready".equals(item.status())) throw new ApiError(400, "already_started", "该谷子已开始抢谷");
                    good.alarms.add(key);
                }
                case "cancel_goods_start_alerm" -> good.alarms.remove(key);
                default -> throw new ApiError(400, "bad_request", "参数不正确");
            }
            return new JsonObject();
        });
    }

    /** get_goods' good with each item's notification_setted for the viewer: 1 set, 0 can be set, 2 started. */
    static JsonObject withAlarms(Good good, State.User viewer, JsonObject json) {
        alarm(good, good.main, viewer, json);
        JsonArray extras = json.getAsJsonArray("extras");
        for (int i = 0; i < good.extras.size(); i++) alarm(good, good.extras.get(i), viewer, extras.get(i).getAsJsonObject());
        return json;
    }

    private static void alarm(Good good, Item item, State.User viewer, JsonObject json) {
        boolean set = viewer != null && good.alarms.contains(item.id + "/" + viewer.id);
        json.addProperty("notification_setted", set ? 1 : "ready".equals(item.status()) ? 0 : 2);
    }

    /** An item's grid and times with what [holder] holds of each character and type. */
    private static JsonObject counts(Backend b, Good good, Item item, String holder) {
        List<Place> places = b.lineups.of(good.id, item.id);
        JsonArray mine = new JsonArray();
        for (String c : item.characters) {
            JsonArray row = new JsonArray();
            for (String t : item.types) {
                int got = 0;
                for (Place p : places) if (holder.equals(p.userId) && c.equals(p.character) && t.equals(p.type)) got += p.count;
                JsonObject cell = new JsonObject();
                cell.addProperty("got", got);
                cell.addProperty("waiting", 0);
                row.add(cell);
            }
            mine.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", item.title);
        o.add("characters", Backend.GSON.toJsonTree(item.characters));
        o.add("types", Backend.GSON.toJsonTree(item.types));
        o.addProperty("set", LineupApi.set(item));
        o.add("item_forbids", item.itemForbids);
        o.addProperty("status", item.status());
        o.addProperty("goods_stage_starts", item.goodsStageStarts);
        o.add("my_lineup_count", mine);
        return o;
    }

    private static Good good(Backend b, String id) {
        Good g = b.goods.good(id);
        if (g == null) throw new ApiError(404, "good_not_found", "谷子不存在");
        return g;
    }

    /** The good's group, which [me] must be a member of (and group_id, when sent, must name). */
    private static Group member(Backend b, Good good, State.User me, String groupId) {
        Group g = b.groups.group(good.groupId);
        if (g == null || (groupId != null && !groupId.equals(g.id))) throw new ApiError(404, "group_not_found", "谷团不存在");
        if (g.roleOf(me.id) == null) throw new ApiError(403, "not_member", "请先加入谷团～");
        return g;
    }
}
