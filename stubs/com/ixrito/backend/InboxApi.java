// Stands in for the app's backend (see Backend.java): the user's shipping addresses, and the
// messages between a group's admins and each member, built from the audits in Groups.java. An
// audit a member sends (join request, rank application, shipping request, ...) is a message to the
// admins; what the group sends back (the answer "<event>Notice", the mail fee to pay, ...) is an
// audit too, with the member as sender, addressed to the member. One conversation = the audits of
// one group with one sender. Accepting or rejecting (requestEvent) does the work the audit asks
// for: a join adds the member, a rank application or withdrawal changes the ranks (GroupPageApi's
// changeRanks), a leader transfer swaps the roles, a shipping request goes on to the mail fee, its
// payment (screenshot) and the tracking number. Payments (payGoods) are PayApi's route; a
// line-up cancel (cancelLineup) takes its pieces off the line (LineupTableApi); a member's answer to a dissolved good (deleteGoods) is only
// recorded.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Groups.Audit;
import com.ixrito.backend.Groups.Group;
import com.ixrito.backend.Groups.Member;
import com.ixrito.backend.Groups.Puppet;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class InboxApi {
    /** Audits the group sends to the member (besides the answers "<event>Notice"). */
    static final Set<String> TO_MEMBER = Set.of("clearGoodsPayMailPrice", "payGoods", "deleteGoods", "orderGoods",
            "receivedGoods", "info", "warn");
    static final List<String> ADDRESS_FIELDS = List.of("receiver", "phone", "location", "address");

    private InboxApi() {
    }

    /** Whether an audit is addressed to its sender (the member) rather than to the group's admins. */
    static boolean toMember(Audit a) {
        return a.eventname.endsWith("Notice") && !a.eventname.equals("payGoodsNotice") || TO_MEMBER.contains(a.eventname);
    }

    static void register(Backend b) {
        State state = b.state;
        Groups groups = b.groups;

        // getAddressee: GET /api/v2/users/myself/addresses -> {data: [{addressee_id, receiver,
        // phone, location, address, default}]}.
        b.route("GET", "/api/v2/users/myself/addresses", req -> {
            JsonArray list = new JsonArray();
            b.me(req).addresses.forEach(list::add);
            return data(list);
        });

        // saveAddressee: PUT /api/v2/users/myself/addresses, body object = the whole new list as
        // the app's Gson writes it (addresseeId, receiver, phone, location, address, default). An
        // entry keeps an id the list had; a new one (id 0) gets the next. Every field is needed.
        b.route("PUT", "/api/v2/users/myself/addresses", req -> {
            State.User me = b.me(req);
            JsonElement sent;
            try {
                sent = JsonParser.parseString(req.required("object"));
            } catch (RuntimeException e) {
                if (e instanceof ApiError a) throw a;
                throw new ApiError(400, "param_invalid", "参数 object 不正确");
            }
            if (!sent.isJsonArray()) throw new ApiError(400, "param_invalid", "参数 object 不正确");
            List<Integer> known = new ArrayList<>();
            me.addresses.forEach(a -> known.add(a.get("addressee_id").getAsInt()));
            int next = known.stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            List<Integer> used = new ArrayList<>();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : sent.getAsJsonArray()) {
                if (!e.isJsonObject()) throw new ApiError(400, "param_invalid", "参数 object 不正确");
                JsonObject a = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                int id = a.has("addresseeId") ? a.get("addresseeId").getAsInt() : 0;
                if (!known.contains(id) || used.contains(id)) id = next++;
                used.add(id);
                o.addProperty("addressee_id", id);
                for (String field : ADDRESS_FIELDS) {
                    String v = str(a, field);
                    if (v == null || v.isBlank()) throw new ApiError(400, "address_incomplete", "请填写完整的地址信息");
                    o.addProperty(field, v.trim());
                }
                o.addProperty("default", a.has("default") && a.get("default").getAsBoolean());
                list.add(o);
            }
            me.addresses.clear();
            me.addresses.addAll(list);
            JsonObject o = msg("保存成功");
            JsonArray arr = new JsonArray();
            list.forEach(arr::add);
            o.add("data", arr);
            return o;
        });

        // getMessages: GET /api/controllers/message?action=get_sender_list -> {admin_groups,
        // normal_groups: [{_id, groupname, avatar_url, count, latest}]}, newest first. Admins see
        // each group they run that has messages, counting the unread ones addressed to the admins;
        // others see each group they have messages with, counting the unread ones to them.
        b.route("GET", "/api/controllers/message?action=get_sender_list", req -> {
            State.User me = b.me(req);
            List<JsonObject> admin = new ArrayList<>(), normal = new ArrayList<>();
            for (Group g : groups.all()) {
                boolean isAdmin = g.isAdmin(me.id);
                List<Audit> list = groups.audits().stream()
                        .filter(a -> a.groupId.equals(g.id) && (isAdmin || a.sender.equals(me.id))).toList();
                if (list.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("_id", g.id);
                o.addProperty("groupname", g.name);
                o.addProperty("avatar_url", g.files.get("avatar"));
                o.addProperty("count", list.stream().filter(a -> !a.read && toMember(a) != isAdmin).count());
                o.addProperty("latest", list.stream().mapToDouble(a -> a.modifiedAt).max().orElse(0));
                (isAdmin ? admin : normal).add(o);
            }
            JsonObject out = new JsonObject();
            out.add("admin_groups", newestFirst(admin));
            out.add("normal_groups", newestFirst(normal));
            return out;
        });

        // getMessageGroup: GET /api/controllers/message?action=get_messages&group_id
        // &message_type=audit&order_by=modified_at&page_size&page_num -> {data: the senders, newest
        // first, with their unread count and latest audit, page_num} (admins).
        // getMessageDetail: the same with sender (empty: puppet_id, else myself) and message_type
        // audit (admins) or message (the sender), page_size, page_token (how many came before) ->
        // {data: the conversation, newest first, next_page_token}. What is addressed to the viewer
        // counts as read.
        b.route("GET", "/api/controllers/message?action=get_messages", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("group_id"));
            boolean adminSide = "audit".equals(req.param("message_type"));
            if (adminSide && !g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以查看");
            int size = integer(req.param("page_size"), 20);
            if (req.param("sender") == null) {
                if (!adminSide) throw new ApiError(400, "missing_param", "缺少参数 sender");
                Map<String, List<Audit>> bySender = new LinkedHashMap<>();
                groups.audits().stream().filter(a -> a.groupId.equals(g.id))
                        .forEach(a -> bySender.computeIfAbsent(a.sender, s -> new ArrayList<>()).add(a));
                List<JsonObject> rows = new ArrayList<>();
                bySender.forEach((sender, list) -> rows.add(senderJson(b, g, sender, list)));
                rows.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("modified_at").getAsDouble()));
                int num = integer(req.param("page_num"), 0);
                JsonArray page = new JsonArray();
                rows.stream().skip((long) num * size).limit(size).forEach(page::add);
                JsonObject out = data(page);
                out.addProperty("page_num", num);
                return out;
            }
            String sender = !req.param("sender").isEmpty() ? req.param("sender")
                    : req.param("puppet_id") != null && !req.param("puppet_id").isEmpty() ? req.param("puppet_id") : me.id;
            if (!adminSide && !sender.equals(me.id)) throw new ApiError(403, "forbidden", "只能查看自己的消息");
            List<Audit> list = new ArrayList<>(groups.audits().stream()
                    .filter(a -> a.groupId.equals(g.id) && a.sender.equals(sender)).toList());
            list.sort(Comparator.comparingDouble((Audit a) -> -a.createdAt));
            String token = req.param("page_token");
            int from = token == null ? 0 : (int) Double.parseDouble(token);
            JsonArray page = new JsonArray();
            for (Audit a : list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))) {
                page.add(messageJson(b, g, a, adminSide));
                if (toMember(a) != adminSide) a.read = true;
            }
            JsonObject out = data(page);
            if (from + size < list.size()) out.addProperty("next_page_token", from + size);
            return out;
        });

        // requestEvent: PUT /api/controllers/audit?eventname&action=accept|reject&auditor_id=<group>
        // &id=<audit>, body keys. Admins answer what the members send (the leader transfer: the
        // admin it names); members answer what the group sends them (the mail fee: pay, with a
        // screenshot). The answer goes back as a new audit.
        b.route("PUT", "/api/controllers/audit", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("auditor_id"));
            String id = req.required("id");
            Audit a = groups.audits().stream().filter(x -> x.id.equals(id) && x.groupId.equals(g.id)).findFirst().orElse(null);
            if (a == null || !a.eventname.equals(req.required("eventname"))) throw new ApiError(404, "not_found", "消息不存在");
            if (!"pending".equals(a.status)) throw new ApiError(409, "already_handled", "该申请已处理");
            boolean byMember = toMember(a);
            if (byMember ? !a.sender.equals(me.id) : !g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "无权处理该消息");
            if (a.eventname.equals("transLeader") && !me.id.equals(a.targetId)) throw new ApiError(403, "forbidden", "只有被转让的管理员可以处理");
            JsonObject sent = json(req, "keys");
            JsonObject keys = sent == null ? new JsonObject() : sent;
            JsonObject notice = new JsonObject();
            notice.addProperty("auditor", name(state, g, me.id));
            notice.addProperty("groupname", g.name);
            for (String k : List.of("workname", "character", "rank", "good_ids")) {
                if (a.keys != null && str(a.keys, k) != null) notice.addProperty(k, str(a.keys, k));
            }
            String action = req.required("action");
            if (action.equals("reject") && (!byMember || a.eventname.equals("deleteGoods"))) {
                notice.addProperty("reason", str(keys, "reason"));
                if (a.eventname.equals("clearGoods")) notice.addProperty("request_id", a.id);
                if (a.eventname.equals("cancelLineup")) LineupTableApi.rejectCancel(b, a, notice);
                answer(groups, a, "reject", a.eventname.equals("transLeader") ? "transLeaderResultNotice" : a.eventname + "Notice", notice);
                return msg("已拒绝");
            }
            if (!action.equals("accept")) throw new ApiError(400, "action_invalid", "参数 action 不正确");
            switch (a.eventname) {
                case "joinGroup" -> {
                    State.User u = state.user(a.sender);
                    if (!g.members.containsKey(a.sender)) g.members.put(a.sender, new Member(a.sender, Groups.MEMBER, u == null ? null : u.nickname));
                }
                case "applyRank" -> GroupPageApi.changeRanks(g, a.sender, a.keys, false);
                case "cancelRank" -> GroupPageApi.changeRanks(g, a.sender, a.keys, true);
                case "transLeader" -> {
                    Member leader = g.members.get(a.sender);
                    Member target = g.members.get(a.targetId);
                    if (leader == null || !Groups.LEADER.equals(leader.role) || target == null) throw new ApiError(400, "not_admin", "转让已失效");
                    leader.role = Groups.ADMIN;
                    leader.setAdminAt = Groups.now();
                    target.role = Groups.LEADER;
                    notice.addProperty("leader_nickname", name(state, g, a.sender));
                    notice.addProperty("target_nickname", name(state, g, a.targetId));
                }
                case "clearGoods" -> {
                    String price = str(keys, "mail_price");
                    if (price == null || !price.trim().matches("\\d+(\\.\\d+)?")) throw new ApiError(400, "mail_price_invalid", "邮费只能填数字哦~");
                    notice.addProperty("mail_price", price.trim());
                    notice.addProperty("request_id", a.id);
                    answer(groups, a, "accept", "clearGoodsPayMailPrice", notice).status = "pending";
                    return msg("操作成功");
                }
                case "clearGoodsPayMailPrice" -> {
                    notice.addProperty("request_id", str(a.keys, "request_id"));
                    notice.addProperty("image_url", image(b, g, a, keys));
                    answer(groups, a, "accept", "clearGoodsPaidMailPrice", notice).status = "pending";
                    return msg("操作成功");
                }
                case "clearGoodsPaidMailPrice" -> {
                    String number = str(keys, "express_number");
                    if (number == null || number.isBlank()) throw new ApiError(400, "express_number_missing", "请输入快递单号");
                    notice.addProperty("express_number", number.trim());
                    notice.addProperty("image_url", image(b, g, a, keys));
                    notice.addProperty("request_id", str(a.keys, "request_id"));
                    answer(groups, a, "accept", "clearGoodsNotice", notice);
                    return msg("操作成功");
                }
                case "deleteGoods" -> {
                }
                case "cancelLineup" -> LineupTableApi.acceptCancel(b, a, notice);
                default -> throw new ApiError(400, "event_unsupported", "暂不支持该操作");
            }
            answer(groups, a, "accept", a.eventname + "Notice", notice);
            return msg("操作成功");
        });
    }

    /** Closes an audit with a status and sends its answer to the sender as a new audit. */
    private static Audit answer(Groups groups, Audit a, String status, String eventname, JsonObject keys) {
        a.status = status;
        a.modifiedAt = Groups.now();
        Audit out = groups.addAudit(new Audit(a.groupId, eventname, a.sender, keys));
        out.status = status;
        out.targetId = a.id;
        return out;
    }

    /** Stores keys.image_data (base64, with file_ext) under the group's files; its URL, or null when none was sent. */
    static String image(Backend b, Group g, Audit a, JsonObject keys) {
        String data = str(keys, "image_data");
        if (data == null || data.isEmpty()) return null;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "file_invalid", "图片数据不正确");
        }
        String ext = str(keys, "file_ext");
        String key = "group/" + g.id + "/messages/" + a.id + "-" + State.randomHex(4);
        b.groups.putFile(key, bytes);
        return b.reference.ossBaseUrl() + "/" + key + "." + (ext != null && ext.matches("[A-Za-z]{3,4}") ? ext.toLowerCase() : "jpg");
    }

    /** One sender of a group's conversations as the app's MessageInGroupData reads it. */
    private static JsonObject senderJson(Backend b, Group g, String sender, List<Audit> list) {
        Audit latest = list.stream().reduce((x, y) -> y.modifiedAt >= x.modifiedAt ? y : x).orElseThrow();
        State.User u = b.state.user(sender);
        JsonObject o = new JsonObject();
        o.addProperty("_id", sender);
        o.addProperty("nickname", name(b.state, g, sender));
        o.addProperty("is_puppet", u == null && g.puppets.containsKey(sender));
        if (u != null) o.add("rgb", Backend.GSON.toJsonTree(u.rgb));
        if (u != null && u.avatar != null) o.addProperty("avatar_url", b.baseUrl() + "/uploads/users/" + u.id + "/avatar");
        o.addProperty("unread_num", list.stream().filter(a -> !a.read && !toMember(a)).count());
        o.addProperty("modified_at", latest.modifiedAt);
        JsonObject audit = new JsonObject();
        audit.addProperty("id", latest.id);
        audit.addProperty("eventname", latest.eventname);
        audit.addProperty("status", latest.status);
        audit.addProperty("sender", latest.sender);
        audit.addProperty("target_id", latest.targetId);
        audit.addProperty("read", latest.read);
        audit.addProperty("created_at", latest.createdAt);
        audit.addProperty("modified_at", latest.modifiedAt);
        o.add("audits", audit);
        return o;
    }

    /**
     * One message as the app's MessageDetailData reads it: the audit's keys (note, qq_code,
     * workname, character, rank, reason, mail_price, express_number, image_url, auditor, ...), the
     * sender's name, the address and goods (titles) of a shipping request, and side: left for what the viewer is to
     * answer or read, right for what the viewer's side sent.
     */
    private static JsonObject messageJson(Backend b, Group g, Audit a, boolean adminSide) {
        JsonObject o = new JsonObject();
        if (a.keys != null) {
            a.keys.entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive() || e.getKey().equals("quote")) o.add(e.getKey(), e.getValue());
            });
        }
        if (!o.has("nickname")) o.addProperty("nickname", name(b.state, g, a.sender));
        o.addProperty("groupname", g.name);
        o.remove("address");
        String address = a.keys == null ? null : str(a.keys, "address");
        if (address != null && address.startsWith("{")) {
            JsonObject sent = JsonParser.parseString(address).getAsJsonObject();
            JsonObject addr = new JsonObject();
            for (String field : ADDRESS_FIELDS) addr.addProperty(field, str(sent, field));
            o.add("address", addr);
        }
        String goodIds = a.keys == null ? null : str(a.keys, "good_ids");
        if (goodIds != null) {
            JsonArray goodsList = new JsonArray();
            for (String id : goodIds.split(",")) {
                Goods.Good good = b.goods.good(id.trim());
                if (good == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("title", good.title);
                goodsList.add(item);
            }
            o.add("goods_list", goodsList);
        }
        if (a.eventname.equals("transLeader")) {
            o.addProperty("leader_nickname", name(b.state, g, a.sender));
            o.addProperty("target_nickname", name(b.state, g, a.targetId));
        }
        o.addProperty("id", a.id);
        o.addProperty("eventname", a.eventname);
        o.addProperty("status", a.status);
        o.addProperty("side", toMember(a) != adminSide ? "left" : "right");
        o.addProperty("created_at", a.createdAt);
        o.addProperty("modified_at", a.modifiedAt);
        return o;
    }

    /** A user's or puppet's name in the group: the group nickname, else the user's nickname. */
    static String name(State state, Group g, String id) {
        Member m = id == null ? null : g.members.get(id);
        if (m != null && m.groupNickname != null) return m.groupNickname;
        State.User u = id == null ? null : state.user(id);
        if (u != null) return u.nickname;
        Puppet p = id == null ? null : g.puppets.get(id);
        return p == null ? null : p.name();
    }

    private static JsonArray newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("latest").getAsDouble()));
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        return arr;
    }

    private static Group group(Groups groups, String id) {
        Group g = groups.group(id);
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        return g;
    }

    private static int integer(String v, int fallback) {
        if (v == null || v.isBlank()) return fallback;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "param_invalid", "参数不正确: " + v);
        }
    }

    /** A form value holding a JSON object (the app sends keys as JSON text); null when absent. */
    private static JsonObject json(Req req, String name) {
        String v = req.param(name);
        if (v == null || v.isBlank()) return null;
        try {
            return JsonParser.parseString(v).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "param_invalid", "参数 " + name + " 不正确");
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
