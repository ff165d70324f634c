// Stands in for the app's backend (see Backend.java): the group endpoints, on the state in
// Groups.java. Creating a group (with its avatar through a pre-signed upload), reading it
// (get_my_group, the member list, a member's page, puppets, my groups), editing it and its images,
// dissolving it; members and admins, the leader transfer application, joining; puppets; the rank
// board's reading and the group's custom roles; deleting a good. Uploaded group files live under /oss/group/...,
// which is why GroupApi registers before ReferenceData's /oss/** (the first route that matches wins).
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Raw;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Groups.Audit;
import com.ixrito.backend.Groups.CustomRole;
import com.ixrito.backend.Groups.Group;
import com.ixrito.backend.Groups.Member;
import com.ixrito.backend.Groups.Puppet;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GroupApi {
    static final String GROUP_TYPE_MOM = "妈位团";
    static final String GROUP_TYPE_SHILIANG = "食量团";
    static final List<String> FILE_KEYS = List.of("avatar", "pic0", "public_info_image");

    private GroupApi() {
    }

    static void register(Backend b) {
        State state = b.state;
        Groups groups = b.groups;

        // getCreateGroupAvatar: GET /api/controllers/file_upload?type=group&keynames=avatar ->
        // {group_id (kept for the group the avatar is for), data: {avatar: {url, filename}}}. The
        // app PUTs the image to url and sends filename + its extension in create_group's files.
        b.route("GET", "/api/controllers/file_upload?type=group&keynames=avatar", req -> {
            b.me(req);
            String groupId = State.randomHex(12);
            JsonObject o = signed(b, "avatar", groups.sign("group/" + groupId + "/avatar", groupId));
            o.addProperty("group_id", groupId);
            return o;
        });

        // getGroupHeadImage: GET /api/controllers/file_upload?type=group&keynames=pic0 ->
        // {data: {pic0: {url, filename}}}; editGroup then names the file in files.pic0.
        b.route("GET", "/api/controllers/file_upload?type=group&keynames=pic0", req -> {
            b.me(req);
            return signed(b, "pic0", groups.sign("group/head/pic0", ""));
        });

        // The pre-signed URL: PUT of the image's bytes to a key handed out above.
        b.route("PUT", "/oss/group/**", req -> {
            String key = "group/" + req.vars.get("**");
            if (groups.signedFor(key) == null) throw new ApiError(403, "signature_invalid", "上传地址无效");
            if (req.body.length == 0) throw new ApiError(400, "file_invalid", "图片数据不正确");
            groups.putFile(key, req.body);
            return new JsonObject();
        });

        // The group files, as oss_base_url + "/" + files.<key> names them.
        b.route("GET", "/oss/group/**", req -> {
            String name = "group/" + req.vars.get("**");
            byte[] bytes = groups.file(name);
            if (bytes == null) throw new ApiError(404, "not_found", "文件不存在");
            String n = name.toLowerCase();
            String type = n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                    : n.endsWith(".webp") ? "image/webp" : "image/jpeg";
            return new Raw(200, type, bytes);
        });

        // uploadAvatar (keynames=avatar) / uploadImage (keynames=public_info_image):
        // POST /api/controllers/image_upload?type=group&type_id=<group>&keynames&file_ext&mini,
        // body files = the image in base64. Admins only; the group's file is replaced at once.
        b.route("POST", "/api/controllers/image_upload?type=group", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("type_id"));
            requireAdmin(g, me);
            String keyname = req.required("keynames");
            if (!FILE_KEYS.contains(keyname)) throw new ApiError(400, "keynames_invalid", "参数 keynames 不正确");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(req.required("files"));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "file_invalid", "图片数据不正确");
            }
            if (image.length == 0) throw new ApiError(400, "file_invalid", "图片数据不正确");
            String ext = req.param("file_ext");
            String key = "group/" + g.id + "/" + keyname + "-" + State.randomHex(8);
            groups.putFile(key, image);
            g.files.put(keyname, key + "." + (ext != null && ext.matches("[A-Za-z]{3,4}") ? ext.toLowerCase() : "jpg"));
            JsonObject files = new JsonObject();
            files.addProperty(keyname, g.files.get(keyname));
            return data(files);
        });

        // deleteGroupsNoticeImage: DELETE /api/v2/groups/{g}/files/public_info_image?type=file&value=1.
        b.route("DELETE", "/api/v2/groups/{g}/files/{key}", req -> {
            Group g = group(groups, req.vars.get("g"));
            requireAdmin(g, b.me(req));
            if (g.files.remove(req.vars.get("key")) == null) throw new ApiError(404, "not_found", "文件不存在");
            return msg("删除成功");
        });

        // create_group: POST /api/data/group, body groupname, tags, qq_group_number, rank_nums,
        // version, files, shiliang -> {group_id}. Needs the real-name verification (403).
        b.route("POST", "/api/data/group", req -> {
            State.User me = b.me(req);
            if (!me.identityVerified) throw new ApiError(403, "identity_unverified", "根据相关法规的要求，创建谷团需完善实名认证");
            String name = groupname(req);
            JsonObject tags = json(req, "tags");
            if (tags == null || blank(tags, "workname")) throw new ApiError(400, "work_missing", "请选择作品");
            if (blank(tags, "city")) throw new ApiError(400, "city_missing", "请选择囤货地");
            String qq = qqNumber(req.param("qq_group_number"));
            JsonObject files = json(req, "files");
            String avatar = files != null && files.has("avatar") && !files.get("avatar").isJsonNull() ? files.get("avatar").getAsString() : null;
            String reserved = null;
            if (avatar != null) {
                if (groups.file(avatar) == null) throw new ApiError(400, "file_missing", "头像未上传");
                String key = avatar.contains(".") ? avatar.substring(0, avatar.lastIndexOf('.')) : avatar;
                reserved = groups.signedFor(key);
                if (reserved != null && (reserved.isEmpty() || groups.group(reserved) != null)) reserved = null;
            }
            Group g = groups.newGroup(reserved);
            g.name = name;
            g.tags = tags;
            g.qqGroupNumber = qq;
            g.rankNums = rankNums(json(req, "rank_nums"));
            g.shiliang = integer(req.param("shiliang"));
            g.version = req.param("version");
            if (avatar != null) g.files.put("avatar", avatar);
            g.members.put(me.id, new Member(me.id, Groups.LEADER, me.nickname));
            JsonObject o = new JsonObject();
            o.addProperty("group_id", g.id);
            o.addProperty("msg", "创建成功");
            return o;
        });

        // editGroup: PUT /api/data/group?group_id, body groupname and whatever else the app sends
        // (tags, qq_group_number, files, rank_nums, shiliang, public_notice, the switches). Admins.
        b.route("PUT", "/api/data/group", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("group_id"));
            requireAdmin(g, me);
            String name = groupname(req);
            JsonObject tags = json(req, "tags");
            if (tags != null && blank(tags, "workname")) throw new ApiError(400, "work_missing", "作品不能为空");
            if (tags != null && blank(tags, "city")) throw new ApiError(400, "city_missing", "囤货地不能为空");
            String qq = req.param("qq_group_number") == null ? g.qqGroupNumber : qqNumber(req.param("qq_group_number"));
            JsonObject files = json(req, "files");
            Map<String, String> newFiles = new LinkedHashMap<>();
            if (files != null) {
                for (String key : FILE_KEYS) {
                    JsonElement v = files.get(key);
                    String file = v == null || v.isJsonNull() ? "" : v.getAsString();
                    if (file.isEmpty() || file.equals(g.files.get(key))) continue;
                    if (groups.file(file) == null) throw new ApiError(400, "file_missing", "图片未上传");
                    newFiles.put(key, file);
                }
            }
            g.name = name;
            if (tags != null) g.tags = tags;
            g.qqGroupNumber = qq;
            g.files.putAll(newFiles);
            JsonObject ranks = json(req, "rank_nums");
            if (ranks != null) g.rankNums = rankNums(ranks);
            if (req.param("shiliang") != null) g.shiliang = integer(req.param("shiliang"));
            JsonObject notice = json(req, "public_notice");
            if (notice != null) {
                String message = notice.has("message") && !notice.get("message").isJsonNull() ? notice.get("message").getAsString() : null;
                if (message != null && !message.equals(g.notice)) {
                    g.notice = message;
                    g.noticeModifiedAt = Groups.now();
                }
            }
            g.dayeVerify = bool(req, "daye_verify", g.dayeVerify);
            g.openLineup = bool(req, "open_lineup", g.openLineup);
            g.openPrices = bool(req, "open_prices", g.openPrices);
            g.aojianTogether = bool(req, "aojian_together", g.aojianTogether);
            g.openRanks = bool(req, "open_ranks", g.openRanks);
            g.sendAdminCancelLineupNotice = bool(req, "send_admin_cancel_lineup_notice", g.sendAdminCancelLineupNotice);
            g.sendAdminCancelRankNotice = bool(req, "send_admin_cancel_rank_notice", g.sendAdminCancelRankNotice);
            JsonObject o = new JsonObject();
            o.addProperty("group_id", g.id);
            o.addProperty("msg", "修改成功");
            return o;
        });

        // delete_group: DELETE /api/v2/groups/{id}/ (the leader only). The group goes for everyone.
        b.route("DELETE", "/api/v2/groups/{g}", req -> {
            Group g = group(groups, req.vars.get("g"));
            if (!Groups.LEADER.equals(g.roleOf(b.me(req).id))) throw new ApiError(403, "forbidden", "只有团长可以关闭谷团");
            groups.remove(g);
            return msg("谷团已关闭");
        });

        // get_my_group: GET /api/controllers/group_infos?version=1.2&group_id&page_size[&page_token]
        // [&goods_status] -> {data: group + goods + page_keys, ts}. Anyone may look at a group.
        b.route("GET", "/api/controllers/group_infos?version=1.2", req -> {
            State.User viewer = state.userForAccessToken(req.header("X_TOKEN"));
            Group g = group(groups, req.param("group_id"));
            JsonObject o = groupJson(b, g, viewer);
            // The goods of the group's page, page by page (Goods' state).
            GoodsApi.page(b, g, viewer, req, o);
            JsonObject out = data(o);
            out.addProperty("ts", Groups.now());
            return out;
        });

        // get_brief_user_list: ...group_infos?version=1.2&group_id&action=get_brief_user_list ->
        // {data: {oss_domain, admins: [leader, admins], members: [members, then puppets]}}.
        b.route("GET", "/api/controllers/group_infos?version=1.2&action=get_brief_user_list", req -> {
            b.me(req);
            Group g = group(groups, req.param("group_id"));
            JsonArray admins = new JsonArray();
            JsonArray members = new JsonArray();
            g.members.values().stream()
                    .sorted(Comparator.comparingInt((Member m) -> Groups.LEADER.equals(m.role) ? 0 : 1))
                    .forEach(m -> (Groups.MEMBER.equals(m.role) ? members : admins).add(memberInfo(state, m)));
            for (Puppet p : g.puppets.values()) members.add(puppetInfo(p));
            JsonObject o = new JsonObject();
            o.addProperty("oss_domain", b.reference.ossBaseUrl());
            o.add("admins", admins);
            o.add("members", members);
            return data(o);
        });

        // get_my_group_info: ...group_infos?version=1.2.1&group_id&user_id&action=get_my_group_page
        // -> {data: {user_info, my_ranks, my_goods, status, target_role, group_type, groupname}, oss_domain}.
        b.route("GET", "/api/controllers/group_infos?version=1.2.1&action=get_my_group_page", req -> {
            b.me(req);
            Group g = group(groups, req.param("group_id"));
            String id = req.required("user_id");
            Member m = g.members.get(id);
            Puppet p = g.puppets.get(id);
            if (m == null && p == null) throw new ApiError(404, "not_member", "该用户不在谷团中");
            JsonObject info = new JsonObject();
            if (m != null) {
                State.User u = state.user(id);
                info.addProperty("group_nickname", m.groupNickname);
                info.addProperty("nickname", u == null ? null : u.nickname);
                info.addProperty("qq_code", u == null ? null : u.qqCode);
                info.addProperty("app_user_num", u == null ? null : u.num);
            } else {
                info.addProperty("group_nickname", p.name());
                info.addProperty("nickname", p.name());
            }
            info.addProperty("is_puppet", m == null);
            JsonArray myRanks = new JsonArray();
            g.ranksOf(id).forEach((work, byChar) -> {
                JsonObject w = new JsonObject();
                w.addProperty("workname", work);
                w.addProperty("workname_cn", worknameCn(g, work));
                JsonArray list = new JsonArray();
                byChar.forEach((cid, kinds) -> kinds.forEach(kind -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("character", cid);
                    r.addProperty("rank", kind);
                    r.addProperty("rank_num", g.ranks.get(work).get(cid).get(kind).indexOf(id) + 1);
                    list.add(r);
                }));
                w.add("ranks", list);
                myRanks.add(w);
            });
            Audit clear = MyGoodsApi.lastClearStep(groups, g.id, id);
            JsonObject o = new JsonObject();
            o.add("user_info", info);
            o.add("my_ranks", myRanks);
            // The member's goods not yet cleared (MyGoodsApi).
            o.add("my_goods", MyGoodsApi.toSend(b, g, id));
            o.addProperty("status", clear == null ? null : clear.status);
            o.addProperty("target_role", m == null ? Groups.MEMBER : m.role);
            o.addProperty("group_type", g.tags == null || blank(g.tags, "group_type") ? null : g.tags.get("group_type").getAsString());
            o.addProperty("groupname", g.name);
            JsonObject out = data(o);
            out.addProperty("oss_domain", b.reference.ossBaseUrl());
            return out;
        });

        // modify_my_group_info: POST /api/controllers/group_infos?group_id, body group_nickname.
        b.route("POST", "/api/controllers/group_infos", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("group_id"));
            Member m = g.members.get(me.id);
            if (m == null) throw new ApiError(403, "not_member", "你不是该谷团成员");
            String nickname = req.required("group_nickname").trim();
            if (nickname.isEmpty()) throw new ApiError(400, "nickname_invalid", "圈名不能为空");
            m.groupNickname = nickname;
            JsonObject o = new JsonObject();
            o.addProperty("group_nickname", nickname);
            return o;
        });

        // get_my_groups: GET /api/controllers/my_groups[?get_more&more_type&page_num&page_size] ->
        // {data: my groups, follows, recommendation (groups I'm neither in nor following, newest
        // first), total_nums}; more_type names the lists wanted, page_num/page_size page them.
        b.route("GET", "/api/controllers/my_groups", req -> {
            State.User me = b.me(req);
            List<Group> mine = new ArrayList<>(), follows = new ArrayList<>(), others = new ArrayList<>();
            for (Group g : groups.all()) {
                if (g.members.containsKey(me.id)) mine.add(g);
                else if (g.followers.contains(me.id)) follows.add(g);
                else others.add(g);
            }
            others.sort(Comparator.comparingDouble((Group g) -> -g.createdAt));
            String types = req.param("more_type");
            Integer num = integer(req.param("page_num")), size = integer(req.param("page_size"));
            JsonObject out = new JsonObject();
            JsonObject totals = new JsonObject();
            String[][] lists = {{"groups", "data"}, {"follows", "follows"}, {"recommendation", "recommendation"}};
            List<List<Group>> values = List.of(mine, follows, others);
            for (int i = 0; i < lists.length; i++) {
                List<Group> list = values.get(i);
                totals.addProperty(lists[i][0], list.size());
                if (types != null && !List.of(types.split(",")).contains(lists[i][0])) continue;
                int from = num == null || size == null ? 0 : Math.min(list.size(), num * size);
                int to = num == null || size == null ? list.size() : Math.min(list.size(), from + size);
                JsonArray arr = new JsonArray();
                for (Group g : list.subList(from, to)) arr.add(groupJson(b, g, me));
                out.add(lists[i][1], arr);
            }
            out.add("total_nums", totals);
            return out;
        });

        // update_members: PUT /api/controllers/group_members?group_id&type=admin, body users (ids,
        // comma separated). The leader makes members admins.
        b.route("PUT", "/api/controllers/group_members?type=admin", req -> {
            Group g = group(groups, req.param("group_id"));
            if (!Groups.LEADER.equals(g.roleOf(b.me(req).id))) throw new ApiError(403, "forbidden", "只有团长可以设置管理员");
            List<Member> targets = targets(g, req.required("users"));
            for (Member m : targets) {
                if (Groups.MEMBER.equals(m.role)) {
                    m.role = Groups.ADMIN;
                    m.setAdminAt = Groups.now();
                }
            }
            return msg("添加管理员成功");
        });

        // delete_members: DELETE /api/controllers/group_members?group_id&type&users. type myself:
        // leave (not the leader); cancelAdmin: an admin back to member, admin: remove an admin (both
        // the leader only); member: remove a member (admins). Holders of ranks stay.
        b.route("DELETE", "/api/controllers/group_members", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("group_id"));
            String type = req.required("type");
            List<Member> targets = targets(g, req.required("users"));
            String myRole = g.roleOf(me.id);
            for (Member m : targets) {
                switch (type) {
                    case "myself" -> {
                        if (!m.userId.equals(me.id)) throw new ApiError(403, "forbidden", "只能退出自己");
                        if (Groups.LEADER.equals(m.role)) throw new ApiError(400, "leader_cannot_leave", "团长不能退出谷团，请先转让团长");
                    }
                    case "cancelAdmin", "admin" -> {
                        if (!Groups.LEADER.equals(myRole)) throw new ApiError(403, "forbidden", "只有团长可以管理管理员");
                        if (!Groups.ADMIN.equals(m.role)) throw new ApiError(400, "not_admin", "该用户不是管理员");
                    }
                    case "member" -> {
                        if (!g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以移除团员");
                        if (!Groups.MEMBER.equals(m.role)) throw new ApiError(403, "forbidden", "不能移除管理员");
                    }
                    default -> throw new ApiError(400, "type_invalid", "参数 type 不正确");
                }
                if (!type.equals("cancelAdmin") && !g.ranksOf(m.userId).isEmpty()) {
                    throw new ApiError(400, "has_ranks", m.userId.equals(me.id) ? "你还有妈位,不可退出" : "该团员有妈位,不可移除");
                }
            }
            for (Member m : targets) {
                if (type.equals("cancelAdmin")) {
                    m.role = Groups.MEMBER;
                    m.setAdminAt = null;
                } else {
                    g.members.remove(m.userId);
                }
            }
            return msg("操作成功");
        });

        // joinGroup: POST /api/controllers/audit?eventname=joinGroup&action=apply|autoAccept
        // &auditor_id=<group>&id=, body keys {username, qq_code, phone_number, note}. autoAccept
        // joins at once where the group does not review joins (daye_verify off); apply waits.
        b.route("POST", "/api/controllers/audit?eventname=joinGroup", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("auditor_id"));
            if (g.members.containsKey(me.id)) throw new ApiError(409, "already_member", "你已经是该谷团成员");
            String action = req.required("action");
            if (action.equals("autoAccept")) {
                if (g.dayeVerify) throw new ApiError(403, "review_needed", "该谷团加入需要审核");
                g.members.put(me.id, new Member(me.id, Groups.MEMBER, me.nickname));
                return msg("加入成功");
            }
            if (!action.equals("apply")) throw new ApiError(400, "action_invalid", "参数 action 不正确");
            if (groups.pending(g.id, "joinGroup", me.id) != null) throw new ApiError(409, "already_applied", "申请已发送成功，等待团长/管理处理中");
            Audit a = groups.addAudit(new Audit(g.id, "joinGroup", me.id, json(req, "keys")));
            JsonObject o = msg("申请已发送");
            o.addProperty("audit_id", a.id);
            return o;
        });

        // transLeader: POST /api/controllers/audit?eventname=transLeader&action=apply&auditor_id
        // &id=, body keys {target_id}. The leader asks an admin to take over; the admin accepts
        // (or not) from the messages.
        b.route("POST", "/api/controllers/audit?eventname=transLeader&action=apply", req -> {
            State.User me = b.me(req);
            Group g = group(groups, req.param("auditor_id"));
            if (!Groups.LEADER.equals(g.roleOf(me.id))) throw new ApiError(403, "forbidden", "只有团长可以转让谷团");
            JsonObject keys = json(req, "keys");
            String target = keys == null || blank(keys, "target_id") ? null : keys.get("target_id").getAsString();
            if (!Groups.ADMIN.equals(g.roleOf(target))) throw new ApiError(400, "not_admin", "只能转让给管理员");
            if (groups.pending(g.id, "transLeader", me.id) != null) throw new ApiError(409, "already_applied", "已有待处理的转让申请");
            Audit a = groups.addAudit(new Audit(g.id, "transLeader", me.id, keys));
            a.targetId = target;
            JsonObject o = msg("转让申请已发送");
            o.addProperty("audit_id", a.id);
            return o;
        });

        // delGoods: DELETE /api/controllers/good?group_id&good_id[&reason]. Admins delete a draft
        // (pre_post) of their group; a published good is dissolved (GoodsStatusApi.dissolve).
        b.route("DELETE", "/api/controllers/good", req -> {
            Group g = group(groups, req.param("group_id"));
            requireAdmin(g, b.me(req));
            Goods.Good good = b.goods.good(req.required("good_id"));
            if (good == null || !good.groupId.equals(g.id)) throw new ApiError(404, "good_not_found", "谷子不存在");
            if (!"pre_post".equals(good.status())) GoodsStatusApi.dissolve(b, g, good, b.me(req), req.param("reason"));
            b.goods.remove(good);
            return msg("删除成功");
        });

        // create_new_puppet: POST /api/data/puppet?group_id&puppetname, body name=laji -> {puppet_id}.
        b.route("POST", "/api/data/puppet", req -> {
            Group g = group(groups, req.param("group_id"));
            requireAdmin(g, b.me(req));
            String name = req.required("puppetname").trim();
            if (g.puppets.values().stream().anyMatch(p -> p.name().equals(name))) throw new ApiError(409, "puppet_exists", "该人偶已存在");
            Puppet p = new Puppet(State.randomHex(6), name, Groups.now());
            g.puppets.put(p.id(), p);
            JsonObject o = new JsonObject();
            o.addProperty("puppet_id", p.id());
            return o;
        });

        // get_puppets: GET /api/data/puppet?group_id&type=list -> {puppets: [player]}.
        b.route("GET", "/api/data/puppet?type=list", req -> {
            b.me(req);
            Group g = group(groups, req.param("group_id"));
            JsonArray list = new JsonArray();
            for (Puppet p : g.puppets.values()) list.add(puppetInfo(p));
            JsonObject o = new JsonObject();
            o.add("puppets", list);
            return o;
        });

        // deletePuppet: DELETE /api/data/puppet?group_id&puppet_id (admins; not while it holds ranks).
        b.route("DELETE", "/api/data/puppet", req -> {
            Group g = group(groups, req.param("group_id"));
            requireAdmin(g, b.me(req));
            String id = req.required("puppet_id");
            if (!g.puppets.containsKey(id)) throw new ApiError(404, "not_found", "人偶不存在");
            if (!g.ranksOf(id).isEmpty()) throw new ApiError(400, "has_ranks", "该人偶有妈位,不可移除");
            g.puppets.remove(id);
            return msg("移除人偶成功");
        });

        // get_ranks: GET /api/controllers/rank?version=1.2&workname&group_id[&action=preview] ->
        // {data: {workname, rank_nums, shiliang, ranks: {cid: {aoma: [player], ...}}, user_infos,
        // shiliang_ranks, audit_info: {applying, canceling}, custom_works}}. Outside the group only
        // the preview, or the board where open_ranks is on.
        b.route("GET", "/api/controllers/rank?version=1.2", req -> {
            State.User viewer = state.userForAccessToken(req.header("X_TOKEN"));
            Group g = group(groups, req.param("group_id"));
            String work = req.required("workname");
            boolean inGroup = viewer != null && g.members.containsKey(viewer.id);
            if (!inGroup && !g.openRanks && !"preview".equals(req.param("action"))) throw new ApiError(403, "not_member", "请先加入谷团");
            JsonObject ranks = new JsonObject();
            JsonObject users = new JsonObject();
            g.ranks.getOrDefault(work, Map.of()).forEach((cid, byKind) -> {
                JsonObject moms = new JsonObject();
                byKind.forEach((kind, holders) -> {
                    JsonArray arr = new JsonArray();
                    for (String id : holders) {
                        JsonObject p = holder(state, g, id);
                        arr.add(p);
                        users.add(id, p);
                    }
                    moms.add(kind, arr);
                });
                ranks.add(cid, moms);
            });
            JsonObject auditInfo = new JsonObject();
            JsonArray applying = new JsonArray(), canceling = new JsonArray();
            for (Audit a : groups.audits()) {
                if (!a.groupId.equals(g.id) || !"pending".equals(a.status) || a.keys == null || !work.equals(str(a.keys, "workname"))) continue;
                JsonObject info = new JsonObject();
                info.addProperty("character", str(a.keys, "character"));
                info.addProperty("sender", a.sender);
                info.addProperty("rank", str(a.keys, "rank"));
                info.addProperty("eventname", a.eventname);
                if (a.eventname.equals("applyRank")) applying.add(info);
                else if (a.eventname.equals("cancelRank")) canceling.add(info);
            }
            auditInfo.add("applying", applying);
            auditInfo.add("canceling", canceling);
            JsonObject o = new JsonObject();
            o.addProperty("workname", work);
            o.add("rank_nums", g.rankNums == null ? JsonNull.INSTANCE : g.rankNums);
            o.addProperty("shiliang", g.shiliang);
            o.add("ranks", ranks);
            o.add("user_infos", users);
            o.add("shiliang_ranks", GroupPageApi.shiliangRanks(state, g, work, users));
            o.add("audit_info", auditInfo);
            o.add("custom_works", customWorks(g));
            return data(o);
        });

        // create_custom_role: POST /api/controllers/custom_works?group_id&workname, body name -> {id}.
        b.route("POST", "/api/controllers/custom_works", req -> {
            Group g = group(groups, req.param("group_id"));
            requireAdmin(g, b.me(req));
            String work = req.required("workname");
            String name = req.required("name").trim();
            List<CustomRole> roles = g.customWorks.computeIfAbsent(work, w -> new ArrayList<>());
            if (roles.stream().anyMatch(r -> r.type() == null && r.name().equals(name))) throw new ApiError(409, "role_exists", "该角色已存在");
            CustomRole role = new CustomRole("custom" + State.randomHex(6), name, null);
            roles.add(role);
            JsonObject o = new JsonObject();
            o.addProperty("id", role.id());
            return o;
        });

        // del_official_role: POST /api/controllers/custom_works?group_id&workname&type=delete, body
        // ids (the work's own roles, comma separated): the group no longer shows them.
        b.route("POST", "/api/controllers/custom_works?type=delete", req -> {
            Group g = group(groups, req.param("group_id"));
            requireAdmin(g, b.me(req));
            String work = req.required("workname");
            List<CustomRole> roles = g.customWorks.computeIfAbsent(work, w -> new ArrayList<>());
            for (String id : req.required("ids").split(",")) {
                if (id.isBlank() || roles.stream().anyMatch(r -> r.id().equals(id))) continue;
                roles.add(new CustomRole(id, "", "deleted"));
                g.ranks.getOrDefault(work, new LinkedHashMap<>()).remove(id);
            }
            return msg("删除成功");
        });

        // del_custom_role2: DELETE /api/controllers/custom_works?group_id&workname&ids (the group's own roles).
        b.route("DELETE", "/api/controllers/custom_works", req -> {
            Group g = group(groups, req.param("group_id"));
            requireAdmin(g, b.me(req));
            String work = req.required("workname");
            List<String> ids = List.of(req.required("ids").split(","));
            List<CustomRole> roles = g.customWorks.getOrDefault(work, new ArrayList<>());
            if (!roles.removeIf(r -> r.type() == null && ids.contains(r.id()))) throw new ApiError(404, "not_found", "角色不存在");
            ids.forEach(g.ranks.getOrDefault(work, new LinkedHashMap<>())::remove);
            return msg("删除成功");
        });
    }

    /**
     * A group as the app's Group reads it (snake case): settings, tags, files, the leader, members'
     * group nicknames, rank numbers and holders, custom works; role and join_group_status are the
     * viewer's.
     */
    static JsonObject groupJson(Backend b, Group g, State.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("group_id", g.id);
        o.addProperty("groupname", g.name);
        o.addProperty("oss_domain", b.reference.ossBaseUrl());
        o.addProperty("role", viewer == null ? null : g.roleOf(viewer.id));
        Audit join = viewer == null ? null : b.groups.pending(g.id, "joinGroup", viewer.id);
        o.addProperty("join_group_status", join == null ? null : join.status);
        o.addProperty("member_nums", g.members.size());
        o.add("tags", g.tags);
        o.addProperty("created_at", g.createdAt);
        Member leader = g.leader();
        o.add("leader_info", leader == null ? JsonNull.INSTANCE : holder(b.state, g, leader.userId));
        o.addProperty("qq_group_number", g.qqGroupNumber);
        if (g.notice != null) {
            JsonObject notice = new JsonObject();
            notice.addProperty("message", g.notice);
            notice.addProperty("modified_at", g.noticeModifiedAt);
            o.add("public_notice", notice);
        }
        o.add("rank_nums", g.rankNums);
        JsonObject ranks = new JsonObject();
        g.ranks.values().forEach(byChar -> byChar.forEach((cid, byKind) -> {
            JsonObject moms = new JsonObject();
            byKind.forEach((kind, holders) -> {
                JsonArray arr = new JsonArray();
                holders.forEach(id -> arr.add(holder(b.state, g, id)));
                moms.add(kind, arr);
            });
            ranks.add(cid, moms);
        }));
        o.add("ranks", ranks);
        JsonObject infos = new JsonObject();
        g.members.values().forEach(m -> {
            JsonObject info = new JsonObject();
            info.addProperty("group_nickname", m.groupNickname == null ? "" : m.groupNickname);
            infos.add(m.userId, info);
        });
        o.add("member_infos", infos);
        o.add("files", Backend.GSON.toJsonTree(g.files));
        o.add("custom_works", customWorks(g));
        o.addProperty("daye_verify", g.dayeVerify);
        o.addProperty("open_lineup", g.openLineup);
        o.addProperty("open_prices", g.openPrices);
        o.addProperty("aojian_together", g.aojianTogether);
        o.addProperty("send_admin_cancel_rank_notice", g.sendAdminCancelRankNotice);
        o.addProperty("send_admin_cancel_lineup_notice", g.sendAdminCancelLineupNotice);
        o.addProperty("open_ranks", g.openRanks);
        o.addProperty("shiliang", g.shiliang);
        o.add("shiliang_ranks", new JsonObject());
        o.addProperty("version", g.version);
        return o;
    }

    /** A user or puppet of the group as the app's Player reads it. */
    static JsonObject holder(State state, Group g, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        Member m = g.members.get(id);
        Puppet p = g.puppets.get(id);
        State.User u = state.user(id);
        o.addProperty("role", m != null ? m.role : p != null ? Groups.MEMBER : null);
        o.addProperty("group_nickname", m != null ? m.groupNickname : p != null ? p.name() : null);
        o.addProperty("nickname", u != null ? u.nickname : p != null ? p.name() : null);
        o.addProperty("username", u != null ? u.username : p != null ? p.name() : null);
        if (u != null) o.add("rgb", Backend.GSON.toJsonTree(u.rgb));
        if (u != null) o.addProperty("num", u.num);
        return o;
    }

    /** A member as the app's MembersInfo reads it; nickname is the group nickname, else the user's. */
    private static JsonObject memberInfo(State state, Member m) {
        State.User u = state.user(m.userId);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", m.userId);
        o.addProperty("role", m.role);
        o.addProperty("nickname", m.groupNickname != null ? m.groupNickname : u == null ? null : u.nickname);
        if (u != null) o.add("rgb", Backend.GSON.toJsonTree(u.rgb));
        if (m.setAdminAt != null) o.addProperty("set_admin_at", m.setAdminAt);
        o.addProperty("is_puppet", false);
        return o;
    }

    private static JsonObject puppetInfo(Puppet p) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", p.id());
        o.addProperty("role", Groups.MEMBER);
        o.addProperty("nickname", p.name());
        o.addProperty("username", p.name());
        o.addProperty("group_nickname", p.name());
        o.addProperty("is_puppet", true);
        return o;
    }

    /** workname -> {characters: [{id, name, type}]} (type "deleted" for the work's roles the group removed). */
    private static JsonObject customWorks(Group g) {
        JsonObject o = new JsonObject();
        g.customWorks.forEach((work, roles) -> {
            JsonArray chars = new JsonArray();
            for (CustomRole r : roles) {
                JsonObject c = new JsonObject();
                c.addProperty("id", r.id());
                c.addProperty("name", r.name());
                c.addProperty("type", r.type());
                chars.add(c);
            }
            JsonObject w = new JsonObject();
            w.add("characters", chars);
            o.add(work, w);
        });
        return o;
    }

    private static String worknameCn(Group g, String work) {
        if (g.tags == null) return null;
        if (work.equals(str(g.tags, "workname"))) return str(g.tags, "workname_cn");
        JsonElement extra = g.tags.get("extra_works");
        if (extra != null && extra.isJsonArray()) {
            for (JsonElement e : extra.getAsJsonArray()) {
                if (e.isJsonObject() && work.equals(str(e.getAsJsonObject(), "workname"))) return str(e.getAsJsonObject(), "workname_cn");
            }
        }
        return null;
    }

    private static JsonObject signed(Backend b, String keyname, String key) {
        JsonObject file = new JsonObject();
        file.addProperty("url", b.reference.ossBaseUrl() + "/" + key + "?signature=" + State.randomHex(8));
        file.addProperty("filename", key);
        JsonObject files = new JsonObject();
        files.add(keyname, file);
        return data(files);
    }

    private static Group group(Groups groups, String id) {
        Group g = groups.group(id);
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        return g;
    }

    private static void requireAdmin(Group g, State.User user) {
        if (!g.isAdmin(user.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以操作");
    }

    /** The members named by a comma-separated users param; 400 for anyone outside the group. */
    private static List<Member> targets(Group g, String users) {
        List<Member> list = new ArrayList<>();
        for (String id : users.split(",")) {
            if (id.isBlank()) continue;
            Member m = g.members.get(id.trim());
            if (m == null) throw new ApiError(400, "not_member", "该用户不是谷团成员");
            list.add(m);
        }
        if (list.isEmpty()) throw new ApiError(400, "missing_param", "缺少参数 users");
        return list;
    }

    private static String groupname(Req req) {
        String name = req.param("groupname");
        if (name == null || name.isBlank()) throw new ApiError(400, "groupname_missing", "请输入谷团名称");
        if (name.trim().length() > 20) throw new ApiError(400, "groupname_too_long", "谷团名称最多20个字");
        return name.trim();
    }

    private static String qqNumber(String qq) {
        if (qq == null || qq.isBlank()) return null;
        if (!qq.trim().matches("\\d{6,10}")) throw new ApiError(400, "qq_invalid", "QQ群号需要6-10位");
        return qq.trim();
    }

    /** aoma, qinma, fenshi, jianlou of what the app sends (null counts as 0). */
    private static JsonObject rankNums(JsonObject sent) {
        if (sent == null) return null;
        JsonObject o = new JsonObject();
        for (String kind : Groups.RANK_KINDS) {
            JsonElement v = sent.get(kind);
            o.addProperty(kind, v == null || v.isJsonNull() ? 0 : v.getAsInt());
        }
        return o;
    }

    /** A form value holding JSON (the app sends objects as JSON text); null when absent. */
    private static JsonObject json(Req req, String name) {
        String v = req.param(name);
        if (v == null || v.isBlank()) return null;
        try {
            JsonElement e = JsonParser.parseString(v);
            if (!e.isJsonObject()) throw new ApiError(400, "param_invalid", "参数 " + name + " 不正确");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof ApiError a) throw a;
            throw new ApiError(400, "param_invalid", "参数 " + name + " 不正确");
        }
    }

    private static Integer integer(String v) {
        if (v == null || v.isBlank()) return null;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "param_invalid", "参数不正确: " + v);
        }
    }

    private static boolean bool(Req req, String name, boolean current) {
        String v = req.param(name);
        return v == null ? current : Boolean.parseBoolean(v);
    }

    private static boolean blank(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isBlank();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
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
