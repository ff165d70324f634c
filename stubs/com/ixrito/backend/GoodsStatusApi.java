// Stands in for the app's backend (see Backend.java): a good's stages after publishing, on the
// state in Goods.java and Lineups.java. The admins end the line-up (截团: open -> paying), tell the
// members that the good is ordered (已下单) and that it has arrived (已到货), each with a photo
// uploaded through a pre-signed URL; the members holding places get the photo as a message. A
// good not yet ordered may be dissolved (散团, delGoods in GroupApi): its places go and their
// holders get the admin's reason as a message they may agree to or refuse.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Goods.Good;
import com.ixrito.backend.Goods.Item;
import com.ixrito.backend.Groups.Audit;
import com.ixrito.backend.Groups.Group;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GoodsStatusApi {
    /** action -> {the stage the good must be in, the stage it goes to, its name, the message to the members}. */
    private static final Map<String, String[]> ACTIONS = Map.of(
            "end", new String[]{"open", "paying", "已截团", null},
            "paying", new String[]{"open", "paying", "已截团", null},
            "ordering", new String[]{"paying", "ordering", "已下单", "orderGoods"},
            "received", new String[]{"ordering", "received", "已到货", "receivedGoods"});

    private GoodsStatusApi() {
    }

    static void register(Backend b) {
        // pre_upload: PATCH /api/controllers/good?group_id&good_id&action&pre_upload=true ->
        // {image_name, image_url}. The app PUTs the photo to image_url and sends image_name + "."
        // + its extension with the action (setGoodStatus / control_goods).
        b.route("PATCH", "/api/controllers/good?pre_upload=true", req -> {
            Good good = adminGood(b, req);
            String key = b.goods.sign("goods/" + good.id + "/" + step(req.required("action"))[1]);
            JsonObject o = new JsonObject();
            o.addProperty("image_name", key);
            o.addProperty("image_url", b.reference.ossBaseUrl() + "/" + key + "?signature=" + State.randomHex(8));
            return o;
        });

        // setGoodStatus / control_goods: PATCH /api/controllers/good?group_id&good_id&action
        // [&image_name]. Admins move the good one stage on: end or paying (open -> paying),
        // ordering (paying -> ordering), received (ordering -> received); its items that are
        // published and behind that stage follow. The members holding places are told of an order
        // or an arrival, with the photo.
        b.route("PATCH", "/api/controllers/good", req -> {
            Good good = adminGood(b, req);
            String[] step = step(req.required("action"));
            if (!stage(good).equals(step[0])) throw new ApiError(400, "status_invalid", "当前谷子状态不可设置为" + step[2]);
            String image = req.param("image_name");
            if (image != null && b.goods.file(image) == null) throw new ApiError(400, "file_missing", "图片未上传");
            int to = Goods.STATUSES.indexOf(step[1]);
            for (Item item : items(good)) {
                int now = Goods.STATUSES.indexOf(item.status());
                if (now > 0 && now < to) item.status = step[1];
            }
            good.updatedAt = Groups.now();
            if (step[3] != null) {
                for (String user : holders(b, good)) {
                    JsonObject keys = new JsonObject();
                    keys.addProperty("title", good.title);
                    keys.addProperty("good_id", good.id);
                    if (image != null) keys.addProperty("image_url", b.reference.ossBaseUrl() + "/" + image);
                    b.groups.addAudit(new Audit(good.groupId, step[3], user, keys));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("msg", "设置成功");
            return o;
        });
    }

    /**
     * delGoods of a published good (GroupApi): refused once it is ordered; otherwise its places go,
     * and each member who held one gets the deleteGoods message (the admin's name, the reason, the
     * title); GroupApi then removes the good.
     */
    static void dissolve(Backend b, Group g, Good good, State.User admin, String reason) {
        if (Goods.STATUSES.indexOf(stage(good)) >= Goods.STATUSES.indexOf("ordering")) {
            throw new ApiError(400, "good_ordered", "谷子已下单，不能散团");
        }
        Set<String> users = holders(b, good);
        b.lineups.of(good.id).forEach(b.lineups::remove);
        for (String user : users) {
            JsonObject keys = new JsonObject();
            keys.addProperty("admin_nickname", InboxApi.name(b.state, g, admin.id));
            keys.addProperty("reason", reason);
            keys.addProperty("title", good.title);
            keys.addProperty("good_id", good.id);
            b.groups.addAudit(new Audit(g.id, "deleteGoods", user, keys));
        }
    }

    /**
     * What get_goods adds for the admins' buttons: each item's line per [character][type]
     * (lineup; dissolving asks a reason when someone is in it) and the group's tags (the stock
     * cities the status screen offers).
     */
    static void addLineupAndTags(Backend b, Group g, Good good, JsonObject json) {
        json.add("lineup", LineupApi.grid(b, g, good, good.main, ""));
        JsonArray extras = json.getAsJsonArray("extras");
        for (int i = 0; i < good.extras.size(); i++) {
            extras.get(i).getAsJsonObject().add("lineup", LineupApi.grid(b, g, good, good.extras.get(i), ""));
        }
        json.add("tags", g.tags);
    }

    /** The good's stage as the app shows it: the furthest of its items. */
    private static String stage(Good good) {
        int max = 0;
        for (Item item : items(good)) max = Math.max(max, Goods.STATUSES.indexOf(item.status()));
        return Goods.STATUSES.get(max);
    }

    private static List<Item> items(Good good) {
        List<Item> list = new ArrayList<>();
        list.add(good.main);
        list.addAll(good.extras);
        return list;
    }

    /** The members (not puppets) holding places in the good, in line order. */
    private static Set<String> holders(Backend b, Good good) {
        Set<String> users = new LinkedHashSet<>();
        for (Lineups.Place p : b.lineups.of(good.id)) {
            if (p.puppetId == null && b.state.user(p.userId) != null) users.add(p.userId);
        }
        return users;
    }

    private static String[] step(String action) {
        String[] step = ACTIONS.get(action);
        if (step == null) throw new ApiError(400, "action_invalid", "参数 action 不正确");
        return step;
    }

    /** The good of group_id and good_id, for that group's admins. */
    private static Good adminGood(Backend b, Req req) {
        State.User me = b.me(req);
        Group g = b.groups.group(req.required("group_id"));
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        if (!g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以设置谷子状态");
        Good good = b.goods.good(req.required("good_id"));
        if (good == null || !good.groupId.equals(g.id)) throw new ApiError(404, "good_not_found", "谷子不存在");
        return good;
    }
}
