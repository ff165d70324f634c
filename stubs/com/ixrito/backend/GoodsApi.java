// Stands in for the app's backend (see Backend.java): the goods endpoints, on the state in
// Goods.java. Publishing and editing a good (createOrEditGoods) with its pictures through
// pre_upload's pre-signed URLs, reading a good (get_goods), the goods on a group's page (page(),
// called from get_my_group), and the old publish form's custom roles (create_custom_role /
// del_custom_role with an empty workname: the group's own work). Uploaded pictures live under
// /oss/goods/..., which is why GoodsApi registers before ReferenceData's /oss/**.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Raw;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Goods.Good;
import com.ixrito.backend.Goods.Item;
import com.ixrito.backend.Groups.CustomRole;
import com.ixrito.backend.Groups.Group;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {
    /** What an item keeps as sent besides its characters, types, prices, times and picture. */
    static final List<String> SETTINGS = List.of("goods_stage_starts0", "set", "set_first", "authorized",
            "cancel_limit", "cancel_limit_ends", "ma_protection", "ma_protection_time", "ma_protection_expire",
            "qinma_e1", "qinma_e2", "fenshi_e1", "fenshi_e2", "aoma_force", "shiliang_force", "is_average",
            "is_tedian", "allow_taozou_t", "buying_limit_all", "buying_limit_t", "buying_limit_c",
            "adjust_price_modes", "average_prices", "points", "issuer", "work", "mail_price_pay_rule");

    private GoodsApi() {
    }

    static void register(Backend b) {
        Goods goods = b.goods;

        // pre_upload: GET /api/controllers/good/pre_upload[?good_id][&extra_indexes=0,1] ->
        // {good_id, filenames: {pic0, pic1, extras: {"0": {pic0}}}, upload_urls: {pic0, pic1,
        // extras: {"0": url}}}. The app PUTs each local picture to its url and names it by
        // filename + "." + its extension in createOrEditGoods' files.
        b.route("GET", "/api/controllers/good/pre_upload", req -> {
            State.User me = b.me(req);
            String id = req.param("good_id");
            if (id == null || id.isEmpty()) {
                id = State.randomHex(12);
            } else {
                Good g = good(goods, id);
                requireAdmin(group(b, g.groupId), me);
            }
            JsonObject names = new JsonObject(), urls = new JsonObject();
            for (String pic : List.of("pic0", "pic1")) {
                String key = goods.sign("goods/" + id + "/" + pic);
                names.addProperty(pic, key);
                urls.addProperty(pic, url(b, key));
            }
            JsonObject extraNames = new JsonObject(), extraUrls = new JsonObject();
            String indexes = req.param("extra_indexes");
            if (indexes != null) {
                for (String i : indexes.split(",")) {
                    if (!i.matches("\\d+")) continue;
                    String key = goods.sign("goods/" + id + "/extra" + i);
                    JsonObject n = new JsonObject();
                    n.addProperty("pic0", key);
                    extraNames.add(i, n);
                    extraUrls.addProperty(i, url(b, key));
                }
            }
            names.add("extras", extraNames);
            urls.add("extras", extraUrls);
            JsonObject o = new JsonObject();
            o.addProperty("good_id", id);
            o.add("filenames", names);
            o.add("upload_urls", urls);
            return o;
        });

        // The pre-signed URL: PUT of the picture's bytes to a key pre_upload handed out.
        b.route("PUT", "/oss/goods/**", req -> {
            String key = "goods/" + req.vars.get("**");
            if (!goods.isSigned(key)) throw new ApiError(403, "signature_invalid", "上传地址无效");
            if (req.body.length == 0) throw new ApiError(400, "file_invalid", "图片数据不正确");
            goods.putFile(key, req.body);
            return new JsonObject();
        });

        // The goods' pictures, as oss_base_url + "/" + files.<pic> names them.
        b.route("GET", "/oss/goods/**", req -> {
            String name = "goods/" + req.vars.get("**");
            byte[] bytes = goods.file(name);
            if (bytes == null) throw new ApiError(404, "not_found", "文件不存在");
            String n = name.toLowerCase();
            return new Raw(200, n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : "image/jpeg", bytes);
        });

        // createOrEditGoods (new): POST /api/controllers/good?group_id, body title, title0,
        // description, workname(_cn), files, characters, types, official, goods_stage_starts,
        // origin_prices, item_forbids, the settings and extras (JSON) -> {good_id}. Admins of the
        // group only. A good whose start time is not set (9999999999) stays a draft (pre_post).
        b.route("POST", "/api/controllers/good", req -> {
            State.User me = b.me(req);
            Group g = group(b, req.param("group_id"));
            requireAdmin(g, me);
            Good good = new Good(State.randomHex(12), g.id, me.id);
            fill(goods, good, req);
            goods.add(good);
            JsonObject o = new JsonObject();
            o.addProperty("good_id", good.id);
            o.addProperty("msg", "发布成功");
            return o;
        });

        // createOrEditGoods (edit): PUT /api/controllers/good?good_id[&group_id], the same body.
        // The good's items are replaced by what is sent (extras matched by extra_id); items not yet
        // open take their status from their start time.
        b.route("PUT", "/api/controllers/good", req -> {
            State.User me = b.me(req);
            Good good = good(goods, req.required("good_id"));
            requireAdmin(group(b, good.groupId), me);
            fill(goods, good, req);
            JsonObject o = new JsonObject();
            o.addProperty("good_id", good.id);
            o.addProperty("msg", "修改成功");
            return o;
        });

        // get_goods: GET /api/controllers/good?good_id[&goods_status] -> {data: {goods, groups}, ts}.
        // Drafts only for the group's admins. The calls with an action (get_my_goods, get_paytable,
        // ...) are other endpoints: an action no route takes is not found here.
        b.route("GET", "/api/controllers/good", req -> {
            if (req.param("action") != null) throw new ApiError(404, "not_found", "接口不存在");
            State.User viewer = b.state.userForAccessToken(req.header("X_TOKEN"));
            Good good = good(goods, req.required("good_id"));
            Group g = group(b, good.groupId);
            if ("pre_post".equals(good.status()) && (viewer == null || !g.isAdmin(viewer.id))) {
                throw new ApiError(404, "good_not_found", "谷子不存在");
            }
            JsonObject data = new JsonObject();
            data.add("goods", RushApi.withAlarms(good, viewer, good.toJson()));
            GoodsStatusApi.addLineupAndTags(b, g, good, data.getAsJsonObject("goods"));
            PayApi.addTo(b, good, data.getAsJsonObject("goods"));
            data.add("groups", GroupApi.groupJson(b, g, viewer));
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("ts", Groups.now());
            return o;
        });

        // create_custom_role from the old publish form: POST /api/controllers/custom_works
        // ?group_id&workname= (empty: the group's own work), body name -> {id, data: the role}.
        b.route("POST", "/api/controllers/custom_works?workname=", req -> {
            Group g = group(b, req.param("group_id"));
            requireAdmin(g, b.me(req));
            String work = mainWork(g);
            String name = req.required("name").trim();
            List<CustomRole> roles = g.customWorks.computeIfAbsent(work, w -> new ArrayList<>());
            if (roles.stream().anyMatch(r -> r.type() == null && r.name().equals(name))) throw new ApiError(409, "role_exists", "该角色已存在");
            CustomRole role = new CustomRole("custom" + State.randomHex(6), name, null);
            roles.add(role);
            JsonObject data = new JsonObject();
            data.addProperty("id", role.id());
            data.addProperty("name", name);
            data.addProperty("workname", work);
            data.addProperty("group_id", g.id);
            JsonObject o = new JsonObject();
            o.addProperty("id", role.id());
            o.add("data", data);
            return o;
        });

        // del_custom_role from the old publish form: DELETE /api/controllers/custom_works
        // ?group_id&workname=&name: the group's own role of that name goes, with its ranks.
        b.route("DELETE", "/api/controllers/custom_works?workname=", req -> {
            Group g = group(b, req.param("group_id"));
            requireAdmin(g, b.me(req));
            String work = mainWork(g);
            String name = req.required("name");
            List<CustomRole> roles = g.customWorks.getOrDefault(work, new ArrayList<>());
            List<CustomRole> gone = roles.stream().filter(r -> r.type() == null && r.name().equals(name)).toList();
            if (gone.isEmpty()) throw new ApiError(404, "not_found", "角色不存在");
            roles.removeAll(gone);
            gone.forEach(r -> g.ranks.getOrDefault(work, new LinkedHashMap<>()).remove(r.id()));
            JsonObject o = new JsonObject();
            o.addProperty("msg", "删除成功");
            return o;
        });
    }

    /**
     * The goods part of get_my_group's answer: out.goods (one page of the group's goods with the
     * status asked, goods_status; all published ones without it; drafts only for admins) and
     * out.page_keys.next_page_token (the offset of the next page, -1 after the last).
     */
    static void page(Backend b, Group g, State.User viewer, Req req, JsonObject out) {
        String status = req.param("goods_status");
        boolean admin = viewer != null && g.isAdmin(viewer.id);
        List<Good> list = new ArrayList<>();
        for (Good good : b.goods.ofGroup(g.id)) {
            String s = good.status();
            if (status == null || status.isEmpty() ? !s.equals("pre_post") : s.equals(status) && (admin || !s.equals("pre_post"))) list.add(good);
        }
        int from = (int) Math.max(0, number(req.param("page_token"), 0));
        int size = (int) Math.max(1, number(req.param("page_size"), 10));
        int to = Math.min(list.size(), from + size);
        JsonArray arr = new JsonArray();
        for (Good good : list.subList(Math.min(from, to), to)) arr.add(good.toJson());
        out.add("goods", arr);
        JsonObject pageKeys = new JsonObject();
        pageKeys.addProperty("next_page_token", to < list.size() ? String.valueOf(to) : "-1");
        out.add("page_keys", pageKeys);
    }

    /** Takes over what createOrEditGoods sends for a good and its items. */
    private static void fill(Goods goods, Good good, Req req) {
        String title = req.param("title");
        if (title == null || title.isBlank()) throw new ApiError(400, "title_missing", "请填写谷子标题");
        String workname = req.required("workname");
        JsonObject files = object(req.param("files"));
        String cover = str(files, "pic0");
        Item main = new Item();
        main.id = good.id;
        main.status = good.main.status;
        main.title = req.param("title0");
        main.pic = str(files, "pic1");
        read(main, req.form);
        for (String pic : new String[]{cover, main.pic}) checkFile(goods, pic);
        List<Item> extras = new ArrayList<>();
        JsonElement sent = parse(req.param("extras"));
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                Map<String, String> fields = new LinkedHashMap<>();
                x.entrySet().forEach(en -> {
                    if (!en.getValue().isJsonNull()) fields.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
                });
                String id = fields.get("extra_id");
                Item old = good.extras.stream().filter(i -> i.id.equals(id)).findFirst().orElse(null);
                Item item = new Item();
                item.id = old != null ? old.id : State.randomHex(12);
                item.status = old != null ? old.status : "pre_post";
                item.title = fields.get("title");
                item.description = fields.get("description");
                item.pic = str(object(fields.get("files")), "pic0");
                checkFile(goods, item.pic);
                read(item, fields);
                extras.add(item);
            }
        }
        good.title = title.trim();
        good.description = req.param("description");
        good.workname = workname;
        good.worknameCn = req.param("workname_cn");
        if (req.param("official") != null) good.official = Boolean.parseBoolean(req.param("official"));
        if (req.param("version") != null) good.version = req.param("version");
        good.cover = cover;
        good.main = main;
        good.extras.clear();
        good.extras.addAll(extras);
        good.updatedAt = Groups.now();
    }

    /** An item's characters, types, prices, start time and settings; its status from its start time. */
    private static void read(Item item, Map<String, String> fields) {
        item.characters = list(fields.get("characters"));
        item.types = list(fields.get("types"));
        if (item.characters.isEmpty() || item.types.isEmpty()) throw new ApiError(400, "roles_missing", "请设置谷子的角色和类型");
        item.originPrices = grid(fields.get("origin_prices"), item);
        item.itemForbids = grid(fields.get("item_forbids"), item);
        String starts = fields.get("goods_stage_starts");
        item.goodsStageStarts = starts == null || starts.isEmpty() ? Goods.NEVER : (long) number(starts, Goods.NEVER);
        if (item.status.equals("pre_post") || item.status.equals("ready")) {
            item.status = item.goodsStageStarts == Goods.NEVER ? "pre_post" : "ready";
        }
        item.settings = new JsonObject();
        for (String key : SETTINGS) {
            String v = fields.get(key);
            if (v != null) item.settings.add(key, value(v));
        }
    }

    /** A [character][type] grid as sent (JSON); its shape must fit the item's characters and types. */
    private static JsonArray grid(String sent, Item item) {
        JsonElement e = parse(sent);
        if (e == null) return new JsonArray();
        boolean fits = e.isJsonArray() && e.getAsJsonArray().size() == item.characters.size();
        if (fits) for (JsonElement row : e.getAsJsonArray()) fits &= row.isJsonArray() && row.getAsJsonArray().size() == item.types.size();
        if (!fits) throw new ApiError(400, "prices_invalid", "价格表与角色、类型不符");
        return e.getAsJsonArray();
    }

    private static void checkFile(Goods goods, String name) {
        if (name != null && !name.isEmpty() && goods.file(name) == null) throw new ApiError(400, "file_missing", "图片未上传");
    }

    private static String url(Backend b, String key) {
        return b.reference.ossBaseUrl() + "/" + key + "?signature=" + State.randomHex(8);
    }

    private static Good good(Goods goods, String id) {
        Good g = goods.good(id);
        if (g == null) throw new ApiError(404, "good_not_found", "谷子不存在");
        return g;
    }

    private static Group group(Backend b, String id) {
        Group g = b.groups.group(id);
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        return g;
    }

    private static void requireAdmin(Group g, State.User user) {
        if (!g.isAdmin(user.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以发布和编辑谷子");
    }

    private static String mainWork(Group g) {
        String work = g.tags == null ? null : str(g.tags, "workname");
        if (work == null || work.isEmpty()) throw new ApiError(400, "work_missing", "谷团没有作品");
        return work;
    }

    private static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    private static double number(String v, double fallback) {
        try {
            return v == null ? fallback : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "param_invalid", "参数不正确: " + v);
        }
    }

    /** A sent value as JSON: arrays and objects parsed, true/false, numbers, else the text. */
    private static JsonElement value(String v) {
        JsonElement e = parse(v);
        if (e != null && (e.isJsonArray() || e.isJsonObject())) return e;
        if (v.equals("true") || v.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(v));
        if (v.matches("-?\\d+")) return new JsonPrimitive(Long.parseLong(v));
        if (v.matches("-?\\d*\\.\\d+")) return new JsonPrimitive(Double.parseDouble(v));
        return new JsonPrimitive(v);
    }

    private static JsonElement parse(String v) {
        if (v == null || !(v.startsWith("[") || v.startsWith("{"))) return null;
        try {
            return JsonParser.parseString(v);
        } catch (JsonParseException e) {
            throw new ApiError(400, "param_invalid", "参数不正确: " + v);
        }
    }

    private static JsonObject object(String v) {
        JsonElement e = parse(v);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
