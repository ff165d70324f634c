// Stands in for the app's backend (see Backend.java): the line-up table (排谷表) of a good, on the
// places in Lineups.java. Reading it (getLineup: the whole table, or the whole line of one cell),
// the admins' reordering (moveLineup, change_sequence) and moving a piece to another member
// (transLineup, transport), and cancelling a piece (cancelLineup: a member asks, the admins accept
// or reject through the inbox's requestEvent; an admin cancels at once with autoAccept). A cell is
// one character and type of one item ("c.t"; c -1 is the type's whole-set takes, 套走); its line is
// one entry a piece, in line order: rank is the entry's place in the line, rank_num the holder's own
// number among their pieces there, timestamp (ms) when the piece was lined up.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Goods.Good;
import com.ixrito.backend.Goods.Item;
import com.ixrito.backend.Groups.Audit;
import com.ixrito.backend.Groups.Group;
import com.ixrito.backend.Lineups.Place;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LineupTableApi {
    /** How many entries of a cell the table gives; the rest come with get_full. */
    static final int PAGE = 100;

    private LineupTableApi() {
    }

    /** One character and type of an item (character "all" with kind taozou for c -1). */
    private record Cell(String character, String type, String kind) {
        boolean holds(Place p) {
            return p.kind.equals(kind) && p.character.equals(character) && p.type.equals(type);
        }
    }

    /** One piece of a place in a cell's line: its place in the line and the holder's own number. */
    private record Piece(Place place, int rank, int number) {
        long ms() {
            return (long) (place.timestamp * 1000);
        }
    }

    static void register(Backend b) {
        // getLineup: GET /api/controllers/lineup?lineup_id&group_id&get_full=false -> {data: the
        // table as the app's Lineup reads it}. Members, or anyone when the group has open_lineup.
        b.route("GET", "/api/controllers/lineup?get_full=false", req -> {
            State.User me = b.me(req);
            return data(table(b, viewable(b, req, me), me));
        });

        // getFullLineup: the same with get_full=true&position=c.t[&extra_id] -> {data: [the whole
        // line of that cell]}.
        b.route("GET", "/api/controllers/lineup?get_full=true", req -> {
            State.User me = b.me(req);
            Good good = viewable(b, req, me);
            Item item = item(good, req.param("extra_id"));
            Group g = b.groups.group(good.groupId);
            JsonArray line = new JsonArray();
            for (Piece pc : pieces(b, good, item, cell(item, req.required("position")))) line.add(entry(b, g, pc));
            return data(line);
        });

        // moveLineup: PUT /api/controllers/lineup, body group_id, lineup_id, admin, change_sequence
        // ({extra_id?, "c.t": ["rank_num:timestamp:user_id", ...] in the new order}): the listed
        // pieces take the places they held among themselves in that order.
        // transLineup: the same with transport ({"c.t": [{src: {user_id, rank_num, timestamp},
        // dst: {user_id}}]}) and transport_extra (the extra's id): the piece goes to dst, a member
        // or puppet of the group, keeping its place. Admins only -> {data: the new table}.
        b.route("PUT", "/api/controllers/lineup", req -> {
            State.User me = b.me(req);
            Good good = good(b, req.required("lineup_id"));
            Group g = b.groups.group(good.groupId);
            if (!g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以调配");
            JsonObject seq = json(req.param("change_sequence")), trans = json(req.param("transport"));
            if (seq == null && trans == null) throw new ApiError(400, "missing_param", "缺少参数 change_sequence");
            if (seq != null) {
                Item item = item(good, str(seq, "extra_id"));
                for (Map.Entry<String, JsonElement> e : seq.entrySet()) {
                    if (e.getKey().equals("extra_id")) continue;
                    Cell cell = cell(item, e.getKey());
                    List<Piece> line = pieces(b, good, item, cell);
                    List<Piece> chosen = new ArrayList<>();
                    for (JsonElement s : array(e.getValue())) {
                        String[] v = s.getAsString().split(":", 3);
                        Piece pc = v.length < 3 ? null : find(line, v[2], v[0], v[1]);
                        if (pc != null && !chosen.contains(pc)) chosen.add(pc);
                    }
                    if (chosen.isEmpty()) throw new ApiError(409, "lineup_changed", "排谷表已变化，请刷新后重试");
                    List<Integer> slots = new ArrayList<>();
                    for (Piece pc : chosen) slots.add(line.indexOf(pc));
                    slots.sort(null);
                    List<Piece> order = new ArrayList<>(line);
                    for (int i = 0; i < slots.size(); i++) order.set(slots.get(i), chosen.get(i));
                    rebuild(b, line, order);
                }
            } else {
                Item item = item(good, req.param("transport_extra"));
                for (Map.Entry<String, JsonElement> e : trans.entrySet()) {
                    Cell cell = cell(item, e.getKey());
                    for (JsonElement t : array(e.getValue())) {
                        JsonObject src = t.getAsJsonObject().getAsJsonObject("src");
                        String dst = str(t.getAsJsonObject().getAsJsonObject("dst"), "user_id");
                        if (dst == null || !g.members.containsKey(dst) && !g.puppets.containsKey(dst)) {
                            throw new ApiError(400, "member_not_found", "请选择谷团中的成员转单");
                        }
                        List<Piece> line = pieces(b, good, item, cell);
                        Piece pc = find(line, str(src, "user_id"), str(src, "rank_num"), str(src, "timestamp"));
                        if (pc == null) throw new ApiError(409, "lineup_changed", "排谷表已变化，请刷新后重试");
                        Place moved = rebuild(b, line, line).get(line.indexOf(pc));
                        moved.userId = dst;
                        moved.puppetId = g.puppets.containsKey(dst) ? dst : null;
                        moved.canceling = false;
                    }
                }
            }
            return data(table(b, good, me));
        });

        // cancelLineup: POST /api/controllers/audit?eventname=cancelLineup&action=apply|autoAccept
        // &auditor_id=<group>&id=, body keys {lineup_id (the good), extra_id?, position "c.t", num,
        // rank (the entry's place in the line; "" for a set take: the holder's last), reason,
        // nickname, target_id (someone else's piece)}. A member asks for their own piece (it shows
        // canceling until an admin answers in the inbox); an admin takes anyone's off at once.
        b.route("POST", "/api/controllers/audit?eventname=cancelLineup", req -> {
            State.User me = b.me(req);
            Group g = b.groups.group(req.param("auditor_id"));
            if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
            if (!g.members.containsKey(me.id)) throw new ApiError(403, "not_member", "请先加入谷团～");
            JsonObject keys = json(req.param("keys"));
            if (keys == null) throw new ApiError(400, "missing_param", "缺少参数 keys");
            Good good = good(b, str(keys, "lineup_id"));
            if (!good.groupId.equals(g.id)) throw new ApiError(404, "good_not_found", "谷子不存在");
            Item item = item(good, str(keys, "extra_id"));
            Cell cell = cell(item, str(keys, "position"));
            String target = str(keys, "target_id") == null || str(keys, "target_id").isEmpty() ? me.id : str(keys, "target_id");
            List<Piece> line = pieces(b, good, item, cell);
            List<Piece> chosen = new ArrayList<>();
            String rank = str(keys, "rank");
            if (rank != null && rank.matches("\\d+")) {
                int r = Integer.parseInt(rank);
                Piece pc = r >= 1 && r <= line.size() ? line.get(r - 1) : null;
                if (pc == null || !pc.place.userId.equals(target) || pc.place.canceling) {
                    throw new ApiError(409, "lineup_changed", "排谷表已变化，请刷新后重试");
                }
                chosen.add(pc);
            } else {
                int num = keys.has("num") ? keys.get("num").getAsInt() : 1;
                List<Piece> held = line.stream().filter(pc -> pc.place.userId.equals(target) && !pc.place.canceling).toList();
                if (num < 1 || held.size() < num) throw new ApiError(400, "nothing_to_cancel", "没有可撤的排谷");
                chosen.addAll(held.subList(held.size() - num, held.size()));
            }
            switch (req.required("action")) {
                case "autoAccept" -> {
                    if (!g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以撤排");
                    List<Piece> rest = new ArrayList<>(line);
                    rest.removeAll(chosen);
                    rebuild(b, line, rest);
                    return msg("撤排成功");
                }
                case "apply" -> {
                    if (!target.equals(me.id)) throw new ApiError(403, "forbidden", "只能撤自己的排谷");
                    List<Place> places = rebuild(b, line, line);
                    List<String> ids = new ArrayList<>();
                    for (Piece pc : chosen) {
                        Place p = places.get(line.indexOf(pc));
                        p.canceling = true;
                        ids.add(p.id);
                    }
                    keys.addProperty("place_ids", String.join(",", ids));
                    keys.addProperty("good_id", good.id);
                    keys.addProperty("title", title(good, item));
                    keys.addProperty("workname", good.workname);
                    keys.addProperty("character", cell.character);
                    keys.addProperty("type", cell.type);
                    Audit a = b.groups.addAudit(new Audit(g.id, "cancelLineup", me.id, keys));
                    JsonObject o = msg("撤排申请已发送");
                    o.addProperty("audit_id", a.id);
                    return o;
                }
                default -> throw new ApiError(400, "action_invalid", "参数 action 不正确");
            }
        });
    }

    /** requestEvent accept of a cancelLineup audit: the pieces asked for leave the line. */
    static void acceptCancel(Backend b, Audit a, JsonObject notice) {
        for (Place p : asked(b, a)) b.lineups.remove(p);
        notice.addProperty("title", str(a.keys, "title"));
        notice.addProperty("type", str(a.keys, "type"));
    }

    /** requestEvent reject of a cancelLineup audit: the pieces stay, no longer canceling. */
    static void rejectCancel(Backend b, Audit a, JsonObject notice) {
        for (Place p : asked(b, a)) p.canceling = false;
        notice.addProperty("title", str(a.keys, "title"));
    }

    private static List<Place> asked(Backend b, Audit a) {
        Set<String> ids = Set.of(str(a.keys, "place_ids").split(","));
        return b.lineups.of(str(a.keys, "good_id")).stream().filter(p -> ids.contains(p.id)).toList();
    }

    /** The good of the request, if the viewer may see its table. */
    private static Good viewable(Backend b, Req req, State.User me) {
        Good good = good(b, req.required("lineup_id"));
        Group g = b.groups.group(good.groupId);
        if (g.roleOf(me.id) == null && !g.openLineup) throw new ApiError(403, "not_member", "请先加入谷团～");
        if ("pre_post".equals(good.status()) && !g.isAdmin(me.id)) throw new ApiError(404, "good_not_found", "谷子不存在");
        return good;
    }

    /** The table: the good's main item and its extras, each with its line per [character][type]. */
    private static JsonObject table(Backend b, Good good, State.User me) {
        Group g = b.groups.group(good.groupId);
        JsonObject o = itemJson(b, g, good, good.main, me);
        o.addProperty("good_id", good.id);
        o.addProperty("title", good.title);
        o.addProperty("title0", good.main.title);
        o.addProperty("workname", good.workname);
        o.addProperty("timestamp", (long) (Groups.now() * 1000));
        Payments.Sheet s = b.payments.of(good.id);
        if (s.estimatedDiscount != null) o.addProperty("estimated_discount", s.estimatedDiscount);
        o.addProperty("discounts", s.discounts);
        JsonArray extras = new JsonArray();
        for (Item e : good.extras) {
            JsonObject x = itemJson(b, g, good, e, me);
            x.addProperty("extra_id", e.id);
            x.addProperty("title", e.title);
            extras.add(x);
        }
        o.add("extras", extras);
        JsonObject users = new JsonObject();
        for (Place p : b.lineups.of(good.id)) {
            if (users.has(p.userId)) continue;
            JsonObject u = GroupApi.holder(b.state, g, p.userId);
            u.addProperty("username", InboxApi.name(b.state, g, p.userId));
            users.add(p.userId, u);
        }
        o.add("user_infos", users);
        return o;
    }

    private static JsonObject itemJson(Backend b, Group g, Good good, Item item, State.User me) {
        JsonObject o = new JsonObject();
        o.add("types", Backend.GSON.toJsonTree(item.types));
        o.add("characters", Backend.GSON.toJsonTree(item.characters));
        int set = LineupApi.set(item);
        o.addProperty("set", set);
        o.add("origin_prices", item.originPrices);
        o.add("final_prices", item.originPrices);
        o.add("final_prices_1", item.originPrices);
        o.add("item_forbids", item.itemForbids);
        if (item.settings.has("is_tedian")) o.add("is_tedian", item.settings.get("is_tedian"));
        o.addProperty("status", item.status());
        o.addProperty("goods_stage_starts", item.goodsStageStarts);
        JsonArray lineup = new JsonArray(), totals = new JsonArray(), mine = new JsonArray(), aoyu = new JsonArray(), baowei = new JsonArray();
        for (String c : item.characters) {
            JsonArray line = new JsonArray(), total = new JsonArray(), count = new JsonArray(), ao = new JsonArray(), bao = new JsonArray();
            for (String t : item.types) {
                List<Piece> pieces = pieces(b, good, item, new Cell(c, t, ""));
                line.add(entries(b, g, pieces.subList(0, Math.min(PAGE, pieces.size()))));
                total.add(pieces.size());
                int got = 0, waiting = 0;
                for (Piece pc : pieces) {
                    if (!pc.place.userId.equals(me.id)) continue;
                    if (set == -1 || pc.rank <= set) got++;
                    else waiting++;
                }
                JsonObject n = new JsonObject();
                n.addProperty("waiting", waiting);
                n.addProperty("got", got);
                count.add(n);
                ao.add(entries(b, g, pieces(b, good, item, new Cell(c, t, "aoyu"))));
                bao.add(entries(b, g, pieces(b, good, item, new Cell(c, t, "baowei"))));
            }
            lineup.add(line);
            totals.add(total);
            mine.add(count);
            aoyu.add(ao);
            baowei.add(bao);
        }
        JsonArray taozou = new JsonArray();
        for (String t : item.types) taozou.add(entries(b, g, pieces(b, good, item, new Cell("all", t, "taozou"))));
        o.add("lineup", lineup);
        o.add("total_nums", totals);
        o.add("my_lineup_count", mine);
        o.add("types_taozou_list", taozou);
        o.add("aoyu_list", aoyu);
        o.add("baowei_list", baowei);
        return o;
    }

    /** A cell's line: the pieces of its places, in line order. */
    private static List<Piece> pieces(Backend b, Good good, Item item, Cell cell) {
        List<Piece> out = new ArrayList<>();
        Map<String, Integer> numbers = new HashMap<>();
        for (Place p : b.lineups.of(good.id, item.id)) {
            if (!cell.holds(p)) continue;
            for (int i = 0; i < p.count; i++) out.add(new Piece(p, out.size() + 1, numbers.merge(p.userId, 1, Integer::sum)));
        }
        return out;
    }

    private static JsonArray entries(Backend b, Group g, List<Piece> pieces) {
        JsonArray arr = new JsonArray();
        for (Piece pc : pieces) arr.add(entry(b, g, pc));
        return arr;
    }

    /** One entry as the app's LineupRes reads it. */
    private static JsonObject entry(Backend b, Group g, Piece pc) {
        JsonObject o = new JsonObject();
        o.addProperty("canceling", pc.place.canceling);
        o.addProperty("user_id", pc.place.userId);
        o.addProperty("username", InboxApi.name(b.state, g, pc.place.userId));
        o.addProperty("rank", String.valueOf(pc.rank));
        o.addProperty("rank_num", String.valueOf(pc.number));
        o.addProperty("timestamp", pc.ms());
        return o;
    }

    /** The piece of a line the app names by holder, number and time; null when there is none. */
    private static Piece find(List<Piece> line, String userId, String number, String ms) {
        for (Piece pc : line) {
            if (pc.place.userId.equals(userId) && String.valueOf(pc.number).equals(number) && String.valueOf(pc.ms()).equals(ms)) return pc;
        }
        return null;
    }

    /**
     * Lays a cell's line out again as one place a piece, in the given order (pieces of the line left
     * out are dropped); each place keeps its identity for its first piece. The places, in order.
     */
    private static List<Place> rebuild(Backend b, List<Piece> line, List<Piece> order) {
        Set<Place> old = new LinkedHashSet<>();
        line.forEach(pc -> old.add(pc.place));
        old.forEach(b.lineups::remove);
        Set<Place> used = new HashSet<>();
        List<Place> out = new ArrayList<>();
        for (Piece pc : order) {
            Place p = pc.place;
            if (!used.add(p)) {
                Place copy = new Place(p.goodId, p.itemId);
                copy.character = p.character;
                copy.type = p.type;
                copy.userId = p.userId;
                copy.puppetId = p.puppetId;
                copy.kind = p.kind;
                copy.timestamp = p.timestamp;
                copy.canceling = p.canceling;
                p = copy;
            }
            p.count = 1;
            out.add(b.lineups.add(p));
        }
        return out;
    }

    /** "c.t" of an item: character index (-1: the type's whole-set takes) and type index. */
    private static Cell cell(Item item, String position) {
        String[] ct = position == null ? new String[0] : position.split("\\.");
        try {
            int c = Integer.parseInt(ct[0]), t = Integer.parseInt(ct[1]);
            if (c >= -1 && c < item.characters.size() && t >= 0 && t < item.types.size()) {
                return c == -1 ? new Cell("all", item.types.get(t), "taozou") : new Cell(item.characters.get(c), item.types.get(t), "");
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "position_invalid", "排谷位置不正确");
    }

    /** The good's main item, or the extra of that id. */
    private static Item item(Good good, String extraId) {
        if (extraId == null || extraId.isEmpty()) return good.main;
        Item item = LineupApi.item(good, extraId);
        if (item == null) throw new ApiError(404, "item_not_found", "谷子不存在");
        return item;
    }

    private static String title(Good good, Item item) {
        return item == good.main ? good.title : good.title + " " + item.title;
    }

    private static Good good(Backend b, String id) {
        Good g = b.goods.good(id);
        if (g == null) throw new ApiError(404, "good_not_found", "谷子不存在");
        return g;
    }

    private static List<JsonElement> array(JsonElement e) {
        if (!e.isJsonArray()) throw new ApiError(400, "param_invalid", "参数不正确");
        List<JsonElement> list = new ArrayList<>();
        e.getAsJsonArray().forEach(list::add);
        return list;
    }

    /** A form value holding a JSON object (the app sends objects as JSON text); null when absent. */
    private static JsonObject json(String v) {
        if (v == null || v.isBlank()) return null;
        try {
            return JsonParser.parseString(v).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "param_invalid", "参数不正确");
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

    private static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", text);
        return o;
    }
}
