// Stands in for the app's backend (see Backend.java): discovery, on the groups in Groups.java.
// Following and unfollowing a group, the group search (keywords with city, appetite and type
// filters), the info tab's banner (data/banners.json; its images under data/oss/banner/) and its
// goods recommendations (from the goods in Goods.java).
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Goods.Good;
import com.ixrito.backend.Groups.Group;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class DiscoverApi {
    private DiscoverApi() {
    }

    static void register(Backend b) {
        Groups groups = b.groups;

        // followGroup: POST /api/controllers/controllers?action=follow_group|unfollow_group&group_id.
        b.route("POST", "/api/controllers/controllers?action=follow_group", req -> {
            State.User me = b.me(req);
            group(groups, req.param("group_id")).followers.add(me.id);
            return msg("关注成功");
        });
        b.route("POST", "/api/controllers/controllers?action=unfollow_group", req -> {
            State.User me = b.me(req);
            if (!group(groups, req.param("group_id")).followers.remove(me.id)) throw new ApiError(400, "not_following", "未关注该谷团");
            return msg("已取消关注");
        });

        // search: GET /api/search?types=groups&keywords&page_size&page_num&filters={"city",
        // "appetite","group_type"} -> {groups, estimated_total_hits}. Every keyword must be found
        // in the group's name, works or cities; an empty filter value filters nothing.
        b.route("GET", "/api/search?types=groups", req -> {
            b.me(req);
            String[] words = req.required("keywords").trim().toLowerCase(Locale.ROOT).split("\\s+");
            JsonObject filters = filters(req.param("filters"));
            List<Group> hits = new ArrayList<>();
            for (Group g : groups.all()) {
                JsonObject tags = g.tags == null ? new JsonObject() : g.tags;
                List<String> cities = cities(tags);
                String text = (g.name + "\n" + works(tags) + "\n" + String.join("\n", cities)).toLowerCase(Locale.ROOT);
                boolean found = true;
                for (String w : words) found &= text.contains(w);
                String city = str(filters, "city");
                if (found && (city == null || city.isEmpty() || cities.contains(city))
                        && same(filters, tags, "appetite") && same(filters, tags, "group_type")) hits.add(g);
            }
            hits.sort(Comparator.comparingDouble((Group g) -> -g.createdAt));
            int size = number(req.param("page_size"), 10), num = number(req.param("page_num"), 0);
            JsonArray list = new JsonArray();
            for (Group g : hits.subList(Math.min(hits.size(), num * size), Math.min(hits.size(), num * size + size))) {
                list.add(searchItem(b, g));
            }
            JsonObject o = new JsonObject();
            o.add("groups", list);
            o.addProperty("estimated_total_hits", hits.size());
            return o;
        });

        // getBanner: GET /api/v2/public_infos/banner/contents -> {data: [{id, title, image_url,
        // url, modified_at}]}; a relative image_url is a path in the object store.
        b.route("GET", "/api/v2/public_infos/banner/contents", req -> {
            JsonArray banners = JsonParser.parseString(Files.readString(b.reference.file("banners.json"), StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement e : banners) {
                JsonObject banner = e.getAsJsonObject();
                String image = str(banner, "image_url");
                if (image != null && !image.startsWith("http")) banner.addProperty("image_url", b.reference.ossBaseUrl() + "/" + image);
            }
            JsonObject o = new JsonObject();
            o.add("data", banners);
            return o;
        });

        // getRecommendation: GET /api/controllers/recommendation?query_type=goods&page_size
        // &page_num[&query_range=interests|my_follows] -> {data: goods, group_avatars, page_num,
        // estimated_total_hits}. interests (also without a range): the published goods of the
        // works the user picked; my_follows: those of the groups the user follows. Newest first.
        b.route("GET", "/api/controllers/recommendation?query_type=goods", req -> {
            State.User me = b.me(req);
            String range = req.param("query_range");
            List<String> works = new ArrayList<>();
            me.interestWorks.forEach(w -> works.add(str(w, "workname")));
            List<Good> hits = new ArrayList<>();
            for (Good good : b.goods.all()) {
                Group g = groups.group(good.groupId);
                if (g == null || "pre_post".equals(good.status())) continue;
                if ("my_follows".equals(range) ? g.followers.contains(me.id) : works.contains(good.workname)) hits.add(good);
            }
            hits.sort(Comparator.comparingDouble((Good good) -> -good.updatedAt));
            int size = number(req.param("page_size"), 20), num = number(req.param("page_num"), 0);
            JsonArray list = new JsonArray();
            JsonObject avatars = new JsonObject();
            for (Good good : hits.subList(Math.min(hits.size(), num * size), Math.min(hits.size(), num * size + size))) {
                list.add(goodsItem(b, good));
                String avatar = avatarUrl(b, groups.group(good.groupId));
                if (avatar != null) avatars.addProperty(good.groupId, avatar);
            }
            JsonObject o = new JsonObject();
            o.add("data", list);
            o.add("group_avatars", avatars);
            o.addProperty("page_num", num);
            o.addProperty("estimated_total_hits", hits.size());
            return o;
        });
    }

    /** A good as the app's RecommendationItem reads it. */
    private static JsonObject goodsItem(Backend b, Good good) {
        JsonObject o = new JsonObject();
        o.addProperty("id", good.id);
        o.addProperty("group_id", good.groupId);
        o.addProperty("title", good.title);
        o.addProperty("description", good.description);
        o.addProperty("workname", good.workname);
        o.addProperty("workname_cn", good.worknameCn);
        o.addProperty("official", good.official);
        o.add("characters", Backend.GSON.toJsonTree(good.main.characters));
        o.add("types", Backend.GSON.toJsonTree(good.main.types));
        String cover = good.cover == null || good.cover.isEmpty() ? good.main.pic : good.cover;
        o.addProperty("pic0_url", cover == null || cover.isEmpty() ? null : b.reference.ossBaseUrl() + "/" + cover);
        o.addProperty("goods_num", String.valueOf(1 + good.extras.size()));
        o.addProperty("goods_stage_starts", good.main.goodsStageStarts);
        o.addProperty("modified_at", good.updatedAt);
        o.addProperty("status", good.status());
        o.addProperty("version", good.version);
        return o;
    }

    /** A group as the app's SearchResultGroup reads it. */
    private static JsonObject searchItem(Backend b, Group g) {
        JsonObject tags = g.tags == null ? new JsonObject() : g.tags;
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("group_id", g.id);
        o.addProperty("groupname", g.name);
        o.addProperty("avatar_url", avatarUrl(b, g));
        o.addProperty("qq_group_number", g.qqGroupNumber);
        o.addProperty("workname", str(tags, "workname"));
        o.addProperty("workname_cn", str(tags, "workname_cn"));
        o.addProperty("city", str(tags, "city"));
        o.addProperty("appetite", str(tags, "appetite"));
        o.addProperty("group_type", str(tags, "group_type"));
        o.addProperty("member_nums", g.members.size());
        o.addProperty("modified_at", g.createdAt);
        return o;
    }

    private static String avatarUrl(Backend b, Group g) {
        String avatar = g.files.get("avatar");
        return avatar == null ? null : b.reference.ossBaseUrl() + "/" + avatar;
    }

    /** The work ids and Chinese names of the group, its extra works included. */
    private static String works(JsonObject tags) {
        StringBuilder s = new StringBuilder(nz(str(tags, "workname")) + "\n" + nz(str(tags, "workname_cn")));
        JsonElement extra = tags.get("extra_works");
        if (extra != null && extra.isJsonArray()) {
            for (JsonElement e : extra.getAsJsonArray()) {
                if (e.isJsonObject()) s.append("\n").append(nz(str(e.getAsJsonObject(), "workname"))).append("\n").append(nz(str(e.getAsJsonObject(), "workname_cn")));
            }
        }
        return s.toString();
    }

    /** The group's city, each level of it ("省|市" names both), and its extra cities. */
    private static List<String> cities(JsonObject tags) {
        List<String> list = new ArrayList<>();
        String city = str(tags, "city");
        if (city != null) {
            list.add(city);
            for (String part : city.split("\\|")) if (!part.isEmpty()) list.add(part);
        }
        JsonElement extra = tags.get("extra_cities");
        if (extra != null && extra.isJsonArray()) {
            for (JsonElement e : extra.getAsJsonArray()) if (e.isJsonPrimitive()) list.add(e.getAsString());
        }
        return list;
    }

    private static boolean same(JsonObject filters, JsonObject tags, String key) {
        String want = str(filters, key);
        return want == null || want.isEmpty() || want.equals(str(tags, key));
    }

    private static JsonObject filters(String json) {
        if (json == null || json.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "param_invalid", "参数 filters 不正确");
        }
    }

    private static int number(String v, int fallback) {
        if (v == null || v.isBlank()) return fallback;
        try {
            int n = Integer.parseInt(v.trim());
            if (n >= 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(400, "param_invalid", "参数不正确: " + v);
    }

    private static Group group(Groups groups, String id) {
        Group g = groups.group(id);
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        return g;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", text);
        return o;
    }
}
