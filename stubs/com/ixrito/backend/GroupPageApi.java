// Stands in for the app's backend (see Backend.java): what a member sends from a group's page and
// its rank board, on the state in Groups.java. Rank (妈位) applications and their withdrawal, for
// oneself or, by the admins, for a puppet: the admins' own go through at once, a member's become an
// audit that the admins answer in the messages (InboxApi's requestEvent, which applies them with
// changeRanks below). The shipping request (清谷) of a member's goods, and the reminder about it.
// The rank rules: each kind takes as many holders per character as the group's rank_nums say, and
// 凹妈 (aoma) stands alone on a character (捡漏 beside it only where aojian_together is on); in a
// 食量团 the shares (食量) of a character add up to at most the group's shiliang.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Groups.Audit;
import com.ixrito.backend.Groups.Group;
import com.ixrito.backend.Groups.Puppet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GroupPageApi {
    private GroupPageApi() {
    }

    static void register(Backend b) {
        Groups groups = b.groups;

        // send_mom_application: POST /api/controllers/audit?eventname=applyRank&action=apply|autoAccept
        // &auditor_id=<group>, body keys {character, note, rank, nickname, workname}; rank is
        // "kind:count" joined by commas, a negative count giving a rank up ("qinma:-1,fenshi:1").
        // send_puppet_mom_application: action=createPuppetAndAutoAccept, keys {character, rank,
        // puppetname, workname}: the admins take the rank for the puppet of that name (made if new).
        b.route("POST", "/api/controllers/audit?eventname=applyRank", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("auditor_id"));
            if (!g.members.containsKey(me.id)) throw new ApiError(403, "not_member", "请先加入谷团");
            JsonObject keys = keys(req);
            switch (req.required("action")) {
                case "autoAccept" -> {
                    requireAdmin(g, me);
                    changeRanks(g, me.id, keys, false);
                    return msg("妈位申请成功");
                }
                case "createPuppetAndAutoAccept" -> {
                    requireAdmin(g, me);
                    String name = str(keys, "puppetname");
                    if (name == null || name.isBlank()) throw new ApiError(400, "puppetname_missing", "请输入人偶名称");
                    Puppet p = g.puppets.values().stream().filter(x -> x.name().equals(name.trim())).findFirst().orElse(null);
                    Puppet puppet = p != null ? p : new Puppet(State.randomHex(6), name.trim(), Groups.now());
                    change(g, puppet.id(), keys, false, false);
                    g.puppets.put(puppet.id(), puppet);
                    changeRanks(g, puppet.id(), keys, false);
                    JsonObject o = msg("妈位申请成功");
                    o.addProperty("puppet_id", puppet.id());
                    return o;
                }
                case "apply" -> {
                    change(g, me.id, keys, false, false);
                    return audit(groups, g, "applyRank", me.id, keys);
                }
                default -> throw new ApiError(400, "action_invalid", "参数 action 不正确");
            }
        });

        // delete_mom_application: POST /api/controllers/audit?eventname=cancelRank&action=apply|autoAccept
        // &auditor_id=<group>, body keys {character, note, rank, target_id, workname}; rank is a kind
        // ("qinma", one of them) or "kind:-count". The admins withdraw anyone's (a puppet's too) at
        // once; a member asks to withdraw their own.
        b.route("POST", "/api/controllers/audit?eventname=cancelRank", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("auditor_id"));
            if (!g.members.containsKey(me.id)) throw new ApiError(403, "not_member", "请先加入谷团");
            JsonObject keys = keys(req);
            String target = str(keys, "target_id") == null || str(keys, "target_id").isEmpty() ? me.id : str(keys, "target_id");
            switch (req.required("action")) {
                case "autoAccept" -> {
                    requireAdmin(g, me);
                    changeRanks(g, target, keys, true);
                    return msg("妈位已撤销");
                }
                case "apply" -> {
                    if (!target.equals(me.id)) throw new ApiError(403, "forbidden", "只能撤销自己的妈位");
                    change(g, me.id, keys, true, false);
                    return audit(groups, g, "cancelRank", me.id, keys);
                }
                default -> throw new ApiError(400, "action_invalid", "参数 action 不正确");
            }
        });

        // requestGoods: POST /api/controllers/audit?eventname=clearGoods&action=apply&auditor_id,
        // body keys {good_ids (comma separated), address (the Addressee as JSON), puppet_id (an
        // admin asking for a puppet)}: the request to ship one's goods. Without keys or good_ids it
        // reminds the admins of the pending request (it comes up unread again).
        b.route("POST", "/api/controllers/audit?eventname=clearGoods&action=apply", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("auditor_id"));
            if (!g.members.containsKey(me.id)) throw new ApiError(403, "not_member", "请先加入谷团");
            JsonObject keys = json(req, "keys");
            String puppet = keys == null ? null : str(keys, "puppet_id");
            if (puppet != null && !puppet.isEmpty()) {
                requireAdmin(g, me);
                if (!g.puppets.containsKey(puppet)) throw new ApiError(404, "not_found", "人偶不存在");
            }
            String sender = puppet != null && !puppet.isEmpty() ? puppet : me.id;
            Audit pending = MyGoodsApi.pendingClearStep(groups, g.id, sender);
            if (keys == null || !keys.has("good_ids")) {
                if (pending == null) throw new ApiError(400, "no_request", "还没有待处理的清谷申请");
                pending.modifiedAt = Groups.now();
                pending.read = false;
                return msg("已提醒管理员");
            }
            if (pending != null) throw new ApiError(409, "already_applied", "已发送清谷申请，请等待团长/管理处理");
            String goods = str(keys, "good_ids");
            if (goods == null || goods.isBlank()) throw new ApiError(400, "goods_missing", "请选择要清的谷子");
            String address = str(keys, "address");
            if (address == null || address.isBlank()) throw new ApiError(400, "address_missing", "请添加收货地址");
            Audit a = groups.addAudit(new Audit(g.id, "clearGoods", sender, keys));
            JsonObject o = msg("清谷申请已发送");
            o.addProperty("audit_id", a.id);
            return o;
        });
    }

    /**
     * Applies a rank application (or, cancel, a withdrawal) of keys {workname, character, rank} to
     * the holder (a user or a puppet): all of it or, when a rule refuses, none of it. In a 食量团
     * rank is the share (食量) to add or withdraw.
     */
    static void changeRanks(Group g, String holder, JsonObject keys, boolean cancel) {
        change(g, holder, keys, cancel, true);
    }

    /** Checks the change against the rules and, if commit, makes it. */
    private static void change(Group g, String holder, JsonObject keys, boolean cancel, boolean commit) {
        String work = str(keys, "workname"), cid = str(keys, "character"), rank = str(keys, "rank");
        if (work == null || cid == null || rank == null || work.isEmpty() || cid.isEmpty() || rank.isEmpty()) {
            throw new ApiError(400, "rank_missing", "妈位信息不完整");
        }
        if (rank.matches("\\d{1,6}")) {
            share(g, holder, work, cid, Integer.parseInt(rank), cancel, commit);
            return;
        }
        Map<String, List<String>> next = next(g, holder, work, cid, rank, cancel);
        if (!commit) return;
        next.values().removeIf(List::isEmpty);
        Map<String, Map<String, List<String>>> byChar = g.ranks.computeIfAbsent(work, w -> new LinkedHashMap<>());
        if (next.isEmpty()) byChar.remove(cid);
        else byChar.put(cid, next);
    }

    /** 食量团: the shares of a character together take at most the group's shiliang. */
    private static void share(Group g, String holder, String work, String cid, int n, boolean cancel, boolean commit) {
        Map<String, Integer> shares = g.shiliangRanks.getOrDefault(work, Map.of()).getOrDefault(cid, Map.of());
        int held = shares.getOrDefault(holder, 0);
        int total = shares.values().stream().mapToInt(Integer::intValue).sum();
        if (n <= 0) throw new ApiError(400, "rank_invalid", "食量不正确");
        if (cancel && n > held) throw new ApiError(400, "rank_not_held", "没有可撤销的妈位");
        if (!cancel && (g.shiliang == null || total + n > g.shiliang)) throw new ApiError(409, "rank_full", "妈位已满");
        if (!commit) return;
        Map<String, Integer> byHolder = g.shiliangRanks.computeIfAbsent(work, w -> new LinkedHashMap<>()).computeIfAbsent(cid, c -> new LinkedHashMap<>());
        if (held + (cancel ? -n : n) == 0) byHolder.remove(holder);
        else byHolder.put(holder, held + (cancel ? -n : n));
    }

    /** 食量团: a work's shares as the board reads them, {cid: {share: [player]}}; the holders go into users too. */
    static JsonObject shiliangRanks(State state, Group g, String work, JsonObject users) {
        JsonObject o = new JsonObject();
        g.shiliangRanks.getOrDefault(work, Map.of()).forEach((cid, shares) -> {
            JsonObject byShare = new JsonObject();
            shares.forEach((holder, share) -> {
                JsonObject p = GroupApi.holder(state, g, holder);
                users.add(holder, p);
                if (!byShare.has(share.toString())) byShare.add(share.toString(), new JsonArray());
                byShare.getAsJsonArray(share.toString()).add(p);
            });
            o.add(cid, byShare);
        });
        return o;
    }

    /** The character's holders by kind as they would be after the change; the group stays as it is. */
    private static Map<String, List<String>> next(Group g, String holder, String work, String cid, String rank, boolean cancel) {
        Map<String, Integer> change = new LinkedHashMap<>();
        for (String part : rank.split(",")) {
            String[] kv = part.trim().split(":");
            if (!Groups.RANK_KINDS.contains(kv[0]) || kv.length > 2) throw new ApiError(400, "rank_invalid", "妈位类型不正确");
            int n;
            try {
                n = kv.length == 2 ? Integer.parseInt(kv[1].trim()) : 1;
            } catch (NumberFormatException e) {
                throw new ApiError(400, "rank_invalid", "妈位数量不正确");
            }
            change.merge(kv[0], cancel ? -Math.abs(n) : n, Integer::sum);
        }
        Map<String, List<String>> next = new LinkedHashMap<>();
        g.ranks.getOrDefault(work, Map.of()).getOrDefault(cid, Map.of()).forEach((k, v) -> next.put(k, new ArrayList<>(v)));
        change.forEach((kind, n) -> {
            List<String> holders = next.computeIfAbsent(kind, k -> new ArrayList<>());
            if (n < 0 && Collections.frequency(holders, holder) < -n) throw new ApiError(400, "rank_not_held", "没有可撤销的妈位");
            for (int i = 0; i < -n; i++) holders.remove(holder);
        });
        change.forEach((kind, n) -> {
            if (n <= 0) return;
            int max = g.rankNums == null || !g.rankNums.has(kind) ? 0 : g.rankNums.get(kind).getAsInt();
            // 凹妈 needs the character free of 亲妈 and 分食 (and of 捡漏 unless aojian_together); the others need it free of 凹妈.
            boolean alone = kind.equals("aoma")
                    ? next.getOrDefault("qinma", List.of()).size() + next.getOrDefault("fenshi", List.of()).size()
                    + (g.aojianTogether ? 0 : next.getOrDefault("jianlou", List.of()).size()) == 0
                    : next.getOrDefault("aoma", List.of()).isEmpty() || kind.equals("jianlou") && g.aojianTogether;
            List<String> holders = next.get(kind);
            if (holders.size() + n > max || !alone) throw new ApiError(409, "rank_full", "妈位已满");
            for (int i = 0; i < n; i++) holders.add(holder);
        });
        return next;
    }

    /** A member's application for the admins to answer; one pending per character at a time. */
    private static JsonObject audit(Groups groups, Group g, String eventname, String sender, JsonObject keys) {
        boolean pending = groups.audits().stream().anyMatch(a -> a.groupId.equals(g.id) && a.eventname.equals(eventname)
                && a.sender.equals(sender) && "pending".equals(a.status) && a.keys != null
                && str(keys, "workname").equals(str(a.keys, "workname")) && str(keys, "character").equals(str(a.keys, "character")));
        if (pending) throw new ApiError(409, "already_applied", "申请已发送成功，等待团长/管理处理中");
        Audit a = groups.addAudit(new Audit(g.id, eventname, sender, keys));
        JsonObject o = msg(eventname.equals("applyRank") ? "妈位申请已发送" : "撤销申请已发送");
        o.addProperty("audit_id", a.id);
        return o;
    }

    private static JsonObject keys(Req req) {
        JsonObject keys = json(req, "keys");
        if (keys == null) throw new ApiError(400, "missing_param", "缺少参数 keys");
        return keys;
    }

    private static Group group(Groups groups, String id) {
        Group g = groups.group(id);
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        return g;
    }

    private static void requireAdmin(Group g, State.User user) {
        if (!g.isAdmin(user.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以操作");
    }

    /** A form value holding a JSON object (the app sends objects as JSON text); null when absent. */
    private static JsonObject json(Req req, String name) {
        String v = req.param(name);
        if (v == null || v.isBlank()) return null;
        try {
            JsonElement e = JsonParser.parseString(v);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "param_invalid", "参数 " + name + " 不正确");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", text);
        return o;
    }
}
