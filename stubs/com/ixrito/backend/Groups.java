// Stands in for the app's backend (see Backend.java): the group domain's state, held in memory.
// Groups (谷团) with their settings and files, their members and roles (leader, admin, member),
// puppets (人偶: members the admins keep for people outside the app; 12-character ids), followers,
// the rank holders (妈位) and custom roles of each work, the audits sent to a group (join requests,
// rank applications, leader transfers; accepted or rejected later by an admin), and the images
// uploaded for groups (pre-signed PUT uploads and base64 uploads), served under /oss/.
package com.ixrito.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Groups {
    static final String LEADER = "leader";
    static final String ADMIN = "admin";
    static final String MEMBER = "member";
    /** The rank kinds of a 妈位团, in the order the app shows them. */
    static final List<String> RANK_KINDS = List.of("aoma", "qinma", "fenshi", "jianlou");

    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** Object key (a path under /oss/, without the file extension) -> the bytes stored there. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Object keys handed out by a pre-signed URL and not written yet -> the group they are for (or ""). */
    private final Map<String, String> signed = new LinkedHashMap<>();
    private final List<Audit> audits = new ArrayList<>();

    static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    static final class Group {
        final String id;
        final double createdAt = now();
        String name;
        String qqGroupNumber;
        /** workname, workname_cn, city, appetite, group_type, extra_cities, extra_works (as the app sends them). */
        JsonObject tags;
        /** aoma, qinma, fenshi, jianlou: how many holders each character takes per rank kind. */
        JsonObject rankNums;
        Integer shiliang;
        String version;
        String notice;
        Double noticeModifiedAt;
        /** avatar, pic0 (head image), public_info_image -> object key with extension. */
        final Map<String, String> files = new LinkedHashMap<>();
        boolean dayeVerify = true;
        boolean openLineup;
        boolean openPrices;
        boolean aojianTogether;
        boolean openRanks;
        boolean sendAdminCancelRankNotice;
        boolean sendAdminCancelLineupNotice;
        /** User id -> member; the leader is one of them. */
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, Puppet> puppets = new LinkedHashMap<>();
        final Set<String> followers = new LinkedHashSet<>();
        /** workname -> character id -> rank kind -> holder ids (users or puppets), in the order taken. */
        final Map<String, Map<String, Map<String, List<String>>>> ranks = new LinkedHashMap<>();
        /** 食量团: workname -> character id -> holder id -> share (食量), in the order taken. */
        final Map<String, Map<String, Map<String, Integer>>> shiliangRanks = new LinkedHashMap<>();
        /** workname -> the group's own roles for it and the work's roles it has deleted. */
        final Map<String, List<CustomRole>> customWorks = new LinkedHashMap<>();

        Group(String id) {
            this.id = id;
        }

        /** leader, admin or member; null for someone outside the group. */
        String roleOf(String userId) {
            Member m = userId == null ? null : members.get(userId);
            return m == null ? null : m.role;
        }

        boolean isAdmin(String userId) {
            String role = roleOf(userId);
            return LEADER.equals(role) || ADMIN.equals(role);
        }

        Member leader() {
            return members.values().stream().filter(m -> LEADER.equals(m.role)).findFirst().orElse(null);
        }

        /** The ranks a user or puppet holds: workname -> character id -> rank kinds. */
        Map<String, Map<String, List<String>>> ranksOf(String holderId) {
            Map<String, Map<String, List<String>>> out = new LinkedHashMap<>();
            ranks.forEach((work, byChar) -> byChar.forEach((cid, byKind) -> byKind.forEach((kind, holders) -> {
                if (holders.contains(holderId)) {
                    out.computeIfAbsent(work, w -> new LinkedHashMap<>()).computeIfAbsent(cid, c -> new ArrayList<>()).add(kind);
                }
            })));
            return out;
        }
    }

    static final class Member {
        final String userId;
        final double joinedAt = now();
        String role;
        String groupNickname;
        Double setAdminAt;

        Member(String userId, String role, String groupNickname) {
            this.userId = userId;
            this.role = role;
            this.groupNickname = groupNickname;
        }
    }

    record Puppet(String id, String name, double createdAt) {
    }

    /** A role the group added to a work (type null), or one of the work's own roles it deleted (type "deleted", id = its cid). */
    record CustomRole(String id, String name, String type) {
    }

    /** An application sent to a group (auditor): joinGroup, applyRank, transLeader, ...; status pending, accept or reject. */
    static final class Audit {
        final String id = State.randomHex(12);
        final String groupId;
        final String eventname;
        final String sender;
        final double createdAt = now();
        final JsonObject keys;
        String targetId;
        String status = "pending";
        double modifiedAt = createdAt;
        /** Seen by whom it is addressed to (the admins, or the sender for what the group sends back). */
        boolean read;

        Audit(String groupId, String eventname, String sender, JsonObject keys) {
            this.groupId = groupId;
            this.eventname = eventname;
            this.sender = sender;
            this.keys = keys;
        }
    }

    void reset() {
        groups.clear();
        files.clear();
        signed.clear();
        audits.clear();
    }

    Group newGroup(String id) {
        Group g = new Group(id != null ? id : State.randomHex(12));
        groups.put(g.id, g);
        return g;
    }

    Group group(String id) {
        return id == null ? null : groups.get(id);
    }

    Collection<Group> all() {
        return groups.values();
    }

    void remove(Group g) {
        groups.remove(g.id);
        audits.removeIf(a -> a.groupId.equals(g.id));
    }

    Audit addAudit(Audit a) {
        audits.add(a);
        return a;
    }

    List<Audit> audits() {
        return audits;
    }

    /** A pending audit of this kind from this sender to this group, or null. */
    Audit pending(String groupId, String eventname, String sender) {
        return audits.stream().filter(a -> a.groupId.equals(groupId) && a.eventname.equals(eventname)
                && a.sender.equals(sender) && "pending".equals(a.status)).findFirst().orElse(null);
    }

    /** A new object key for an upload to come through a pre-signed URL (groupId "" when not known yet). */
    String sign(String prefix, String groupId) {
        String key = prefix + "-" + State.randomHex(8);
        signed.put(key, groupId);
        return key;
    }

    /** The group a pre-signed key was handed out for ("" for none), or null when the key was never signed. */
    String signedFor(String key) {
        return signed.get(key);
    }

    void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    /** The bytes under a key; the name the app builds may add the local file's extension. */
    byte[] file(String name) {
        byte[] b = files.get(name);
        int dot = name.lastIndexOf('.');
        return b != null || dot < name.lastIndexOf('/') ? b : files.get(name.substring(0, dot));
    }
}
