// Stands in for the app's backend (see Backend.java): the goods domain's state, held in memory.
// Goods (谷子) published by a group's admins: each good has its own sub-good (the main item) and
// its extras (tokuten), every item with its characters, types, prices (origin_prices, item_forbids
// as [character][type] grids), start and cancel times, status and picture; drafts are goods still
// in pre_post (start time 9999999999, "never"). Pictures come in through pre-signed PUT URLs and
// are served under /oss/goods/.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Goods {
    /** The start time the app sends for "not set yet": the item stays a draft (pre_post). */
    static final long NEVER = 9999999999L;
    /** The statuses in their order (the app's GoodStatus). */
    static final List<String> STATUSES = List.of("pre_post", "ready", "open", "paying", "ordering", "received", "closed");

    private final Map<String, Good> goods = new LinkedHashMap<>();
    /** Object key (a path under /oss/, without the file extension) -> the bytes stored there. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Object keys handed out by pre_upload and not written yet. */
    private final Set<String> signed = new LinkedHashSet<>();

    /**
     * A sub-good: the good's main item (its id is the good's, its title is title0, its picture
     * files.pic1) or one of its extras (extra_id, title, files.pic0).
     */
    static final class Item {
        String id;
        String title;
        String pic;
        String description;
        List<String> characters = new ArrayList<>();
        List<String> types = new ArrayList<>();
        /** [character][type] prices and forbids (0 sold, 1 not sold, -1 not a pair). */
        JsonArray originPrices = new JsonArray();
        JsonArray itemForbids = new JsonArray();
        long goodsStageStarts = NEVER;
        String status = "pre_post";
        /** The rest as the app sent it (snake case): set, cancel_limit(_ends), ma_protection, qinma_e1, ... */
        JsonObject settings = new JsonObject();

        /** The status as of now: a ready item opens once its start time has come. */
        String status() {
            return "ready".equals(status) && goodsStageStarts <= Groups.now() ? "open" : status;
        }
    }

    static final class Good {
        final String id;
        final String groupId;
        final String creatorId;
        final double createdAt = Groups.now();
        double updatedAt = createdAt;
        String title;
        String description;
        String workname;
        String worknameCn;
        boolean official = true;
        String version;
        /** files.pic0: the cover (may be empty). */
        String cover;
        Item main = new Item();
        final List<Item> extras = new ArrayList<>();
        /** Start-time alarms (RushApi): item id + "/" + user id. */
        final Set<String> alarms = new LinkedHashSet<>();

        Good(String id, String groupId, String creatorId) {
            this.id = id;
            this.groupId = groupId;
            this.creatorId = creatorId;
            main.id = id;
        }

        /** The good's status is its main item's. */
        String status() {
            return main.status();
        }

        /** The good as the app's Good reads it (snake case), extras as its Tokuten. */
        JsonObject toJson() {
            JsonObject o = itemJson(main);
            o.remove("extra_id");
            o.remove("title");
            o.remove("files");
            o.addProperty("good_id", id);
            o.addProperty("group_id", groupId);
            o.addProperty("title", title);
            o.addProperty("title0", main.title);
            o.addProperty("description", description);
            o.addProperty("workname", workname);
            o.addProperty("workname_cn", worknameCn);
            o.addProperty("official", official);
            o.addProperty("version", version);
            o.addProperty("updated_at", updatedAt);
            JsonObject f = new JsonObject();
            f.addProperty("pic0", cover == null ? "" : cover);
            f.addProperty("pic1", main.pic == null ? "" : main.pic);
            o.add("files", f);
            JsonArray ex = new JsonArray();
            extras.forEach(e -> ex.add(itemJson(e)));
            o.add("extras", ex);
            return o;
        }

        private JsonObject itemJson(Item item) {
            JsonObject o = item.settings.deepCopy();
            o.addProperty("extra_id", item.id);
            o.addProperty("title", item.title);
            JsonObject f = new JsonObject();
            f.addProperty("pic0", item.pic == null ? "" : item.pic);
            o.add("files", f);
            if (item.description != null) o.addProperty("description", item.description);
            o.add("characters", Backend.GSON.toJsonTree(item.characters));
            o.add("types", Backend.GSON.toJsonTree(item.types));
            o.add("origin_prices", item.originPrices);
            o.add("final_prices", item.originPrices);
            o.add("item_forbids", item.itemForbids);
            o.addProperty("goods_stage_starts", item.goodsStageStarts);
            o.addProperty("status", item.status());
            return o;
        }
    }

    void reset() {
        goods.clear();
        files.clear();
        signed.clear();
    }

    Good add(Good g) {
        goods.put(g.id, g);
        return g;
    }

    void remove(Good g) {
        goods.remove(g.id);
    }

    Good good(String id) {
        return id == null ? null : goods.get(id);
    }

    Collection<Good> all() {
        return goods.values();
    }

    /** The goods of a group, newest change first. */
    List<Good> ofGroup(String groupId) {
        List<Good> list = new ArrayList<>();
        for (Good g : goods.values()) if (g.groupId.equals(groupId)) list.add(g);
        list.sort((a, b) -> Double.compare(b.updatedAt, a.updatedAt));
        return list;
    }

    /** A new object key for an upload through a pre-signed URL. */
    String sign(String prefix) {
        String key = prefix + "-" + State.randomHex(8);
        signed.add(key);
        return key;
    }

    boolean isSigned(String key) {
        return signed.contains(key);
    }

    void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
        signed.remove(key);
    }

    /** The bytes under a name; the name the app builds adds the local file's extension. */
    byte[] file(String name) {
        byte[] b = files.get(name);
        int dot = name.lastIndexOf('.');
        return b != null || dot < name.lastIndexOf('/') ? b : files.get(name.substring(0, dot));
    }
}
