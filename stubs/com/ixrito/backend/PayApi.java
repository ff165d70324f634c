// Stands in for the app's backend (see Backend.java): settling the goods (结算), on the state in
// Payments.java. The payment table (get_paytable) is computed on every call: each holder's pieces
// (their places in Lineups) at the item's prices (the origin/final prices grid, [character][type];
// a whole set, 套走, costs the sum of the set's characters), then the mail fee split by the rule
// (0 per head, 1 by points, 2 by price), less the group's discount split by price. The payment
// notices (multiple_pay) ask each holder a share of that sum and close the good (已截团); holders
// pay through the notice sent to their inbox (payGoods pay, with a screenshot), admins confirm in
// the table or on the payment message. Also the table as a CSV file, the history of the marks,
// the mail fee, discount, estimated discount and split rule.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Raw;
import com.ixrito.backend.Backend.Req;
import com.ixrito.backend.Goods.Good;
import com.ixrito.backend.Goods.Item;
import com.ixrito.backend.Groups.Audit;
import com.ixrito.backend.Groups.CustomRole;
import com.ixrito.backend.Groups.Group;
import com.ixrito.backend.Payments.Notice;
import com.ixrito.backend.Payments.Sheet;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PayApi {
    static final List<String> ACTIONS = List.of("pay", "unpay", "confirm", "unconfirm");

    private PayApi() {
    }

    /** One holder's (member's or puppet's) part of a good. */
    static final class Row {
        final String holder;
        int stuff;
        double goods;
        double points;
        double mail;
        double discount;
        /** item|character|type -> the pieces of that kind. */
        final Map<String, Line> lines = new LinkedHashMap<>();

        Row(String holder) {
            this.holder = holder;
        }

        double total() {
            return round(goods + mail - discount);
        }
    }

    static final class Line {
        String itemId;
        String title;
        int count;
        double unit;
    }

    static void register(Backend b) {
        Groups groups = b.groups;

        // get_paytable: GET /api/controllers/good?good_id&action=get_paytable[&goods_status] ->
        // {data: the app's PaymentTable}. Members and admins of the good's group.
        b.route("GET", "/api/controllers/good?action=get_paytable", req -> {
            State.User me = b.me(req);
            Good good = good(b, req.required("good_id"));
            Group g = group(b, good.groupId);
            if (g.roleOf(me.id) == null) throw new ApiError(403, "forbidden", "只有谷团成员可以查看结算表");
            return data(table(b, good, g, me));
        });

        // get_paytable_csv: GET /api/controllers/good?group_id&good_id&action=get_paytable_csv ->
        // {data: {file_url}}: the table's rows as a CSV file served under /paytables/ (members and
        // admins of the good's group, who see the table).
        b.route("GET", "/api/controllers/good?action=get_paytable_csv", req -> {
            Good good = memberGood(b, req, req.param("group_id"), req.param("good_id"));
            Group g = group(b, good.groupId);
            Sheet s = b.payments.of(good.id);
            StringBuilder csv = new StringBuilder("成员,数量,谷款,邮费,优惠,应付款,已付款,已确认\n");
            for (Row r : rows(b, good, s).values()) {
                csv.append(String.join(",", cell(InboxApi.name(b.state, g, r.holder)), String.valueOf(r.stuff),
                        money(r.goods), money(r.mail), money(r.discount), money(r.total()),
                        marked(s, r.holder, true) ? "是" : "否", marked(s, r.holder, false) ? "是" : "否")).append('\n');
            }
            String name = good.id + "-" + State.randomHex(4) + ".csv";
            b.payments.putFile(name, csv.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("file_url", b.baseUrl() + "/paytables/" + name);
            return data(o);
        });

        b.route("GET", "/paytables/{name}", req -> {
            byte[] bytes = b.payments.file(req.vars.get("name"));
            if (bytes == null) throw new ApiError(404, "not_found", "文件不存在");
            return new Raw(200, "text/csv; charset=utf-8", bytes);
        });

        // updateMailFee: PUT /api/v2/groups/{g}/goods/{id}/mail_price, body double -> {data: the
        // table}; updateDiscount: .../discounts, body float (yuan) -> {data: the table}.
        b.route("PUT", "/api/v2/groups/{group}/goods/{good}/mail_price", req -> {
            Good good = adminGood(b, req, req.vars.get("group"), req.vars.get("good"));
            b.payments.of(good.id).mailPrice = amount(req.param("double"), "邮费只能填数字哦~");
            return data(table(b, good, group(b, good.groupId), b.me(req)));
        });
        b.route("PUT", "/api/v2/groups/{group}/goods/{good}/discounts", req -> {
            Good good = adminGood(b, req, req.vars.get("group"), req.vars.get("good"));
            b.payments.of(good.id).discounts = amount(req.param("float"), "优惠只能填数字哦~");
            return data(table(b, good, group(b, good.groupId), b.me(req)));
        });

        // updateEstimatedDiscount: .../estimated_discount, body float: a rate below 1 (0.888 is
        // 8.88折); 0 takes it off.
        b.route("PUT", "/api/v2/groups/{group}/goods/{good}/estimated_discount", req -> {
            Good good = adminGood(b, req, req.vars.get("group"), req.vars.get("good"));
            double rate = amount(req.param("float"), "请输入0-1范围内数字");
            if (rate >= 1) throw new ApiError(400, "param_invalid", "请输入0-1范围内数字");
            b.payments.of(good.id).estimatedDiscount = rate == 0 ? null : rate;
            return msg("修改成功");
        });

        // updateMailFeeMethod: .../mail_price_pay_rule, body int: 0 per head, 1 by points, 2 by price.
        b.route("PUT", "/api/v2/groups/{group}/goods/{good}/mail_price_pay_rule", req -> {
            Good good = adminGood(b, req, req.vars.get("group"), req.vars.get("good"));
            String rule = req.param("int");
            if (rule == null || !rule.matches("[012]")) throw new ApiError(400, "param_invalid", "均摊类型不正确");
            b.payments.of(good.id).rule = Integer.parseInt(rule);
            return msg("修改成功");
        });

        // payNotice: PATCH /api/controllers/good?group_id&good_id&action=multiple_pay&pay_type
        // [&pay_percent][&pay_num], body reason. Full payment or deposit first; the balance after
        // a deposit; adjustments (退补, pay_num for the whole good, split by price) after either.
        // An open good closes (paying); each holder gets a payGoods message with their amount.
        b.route("PATCH", "/api/controllers/good?action=multiple_pay", req -> {
            Good good = adminGood(b, req, req.param("group_id"), req.param("good_id"));
            Group g = group(b, good.groupId);
            String status = good.status();
            if (status.equals("pre_post") || status.equals("ready")) throw new ApiError(400, "not_open", "准备开谷阶段，不能发起收款通知");
            Sheet s = b.payments.of(good.id);
            String type = req.required("pay_type");
            Set<String> sent = s.types();
            boolean allowed = switch (type) {
                case Payments.QUANKUAN, Payments.DINGJIN -> sent.isEmpty();
                case Payments.WEIKUAN -> sent.contains(Payments.DINGJIN) && !sent.contains(Payments.WEIKUAN);
                case Payments.TUIBU -> sent.contains(Payments.QUANKUAN) || sent.contains(Payments.WEIKUAN);
                default -> false;
            };
            if (!allowed) throw new ApiError(400, "pay_type_invalid", "收款类型不正确");
            Map<String, Row> rows = rows(b, good, s);
            if (rows.isEmpty()) throw new ApiError(400, "no_lineup", "还没有人排谷，不能发起收款通知");
            double total = rows.values().stream().mapToDouble(Row::total).sum();
            double percent = number(req.param("pay_percent")), num = number(req.param("pay_num"));
            double share = switch (type) {
                case Payments.DINGJIN -> percent > 0 ? percent / 100 : total > 0 ? num / total : 0;
                case Payments.TUIBU -> total > 0 ? num / total : 0;
                default -> 1;
            };
            if (type.equals(Payments.DINGJIN) && (share <= 0 || share > 1)) throw new ApiError(400, "num_invalid", "定金金额不正确");
            if (type.equals(Payments.TUIBU) && share == 0) throw new ApiError(400, "num_invalid", "请输入退补金额");
            Notice n = new Notice(type, share, req.param("reason"));
            s.notices.add(n);
            for (Item item : items(good)) {
                if (item.status().equals("open") || item.status().equals("ready")) item.status = "paying";
            }
            good.updatedAt = Groups.now();
            for (Row r : rows.values()) {
                JsonObject keys = new JsonObject();
                keys.addProperty("good_id", good.id);
                keys.addProperty("goodsname", good.title);
                keys.addProperty("pay_type", type);
                keys.addProperty("pay_id", n.id);
                keys.addProperty("total_cost", money(due(s, n, r)));
                if (n.reason != null) keys.addProperty("reason", n.reason);
                groups.addAudit(new Audit(g.id, "payGoods", r.holder, keys));
            }
            return msg("收款通知发送成功");
        });

        // payGoods: PUT /api/controllers/audit?eventname=payGoods&action&auditor_id=<group>&id, body keys.
        // - id = a payGoods message: its holder pays (action pay, keys image_data, file_ext); the
        //   admins get a payGoodsNotice with the screenshot and a quote of the message.
        // - id = the good: keys {user_id, pay_type[, pay_id]} from the table (no pay_type: every
        //   notice, or the whole sum when none was sent), or {message_id} of a payGoodsNotice.
        //   Admins confirm or unconfirm; holders (and admins) pay or unpay.
        b.route("PUT", "/api/controllers/audit?eventname=payGoods", req -> {
            State.User me = b.me(req);
            Group g = group(b, req.param("auditor_id"));
            String id = req.required("id");
            String action = req.required("action");
            if (!ACTIONS.contains(action)) throw new ApiError(400, "action_invalid", "参数 action 不正确");
            JsonObject keys = json(req.param("keys"));
            Audit a = audit(groups, g, id, "payGoods");
            if (a != null) {
                if (!a.sender.equals(me.id)) throw new ApiError(403, "forbidden", "无权处理该消息");
                if (!"pending".equals(a.status)) throw new ApiError(409, "already_handled", "该消息已处理");
                if (!action.equals("pay")) throw new ApiError(400, "action_invalid", "参数 action 不正确");
                Sheet s = b.payments.of(str(a.keys, "good_id"));
                Notice n = s.notices.stream().filter(x -> x.id.equals(str(a.keys, "pay_id"))).findFirst()
                        .orElseThrow(() -> new ApiError(404, "not_found", "收款通知不存在"));
                mark(s, n, a.sender, me.id, action);
                a.status = "pay";
                a.modifiedAt = Groups.now();
                JsonObject out = new JsonObject();
                for (String k : List.of("goodsname", "pay_type", "total_cost")) out.addProperty(k, str(a.keys, k));
                out.addProperty("image_name", InboxApi.image(b, g, a, keys));
                JsonObject quoted = new JsonObject();
                for (String k : List.of("pay_type", "good_id", "pay_id")) quoted.addProperty(k, str(a.keys, k));
                JsonObject quote = new JsonObject();
                quote.add("keys", quoted);
                quote.addProperty("message_id", a.id);
                quote.addProperty("eventname", a.eventname);
                quote.addProperty("status", a.status);
                out.add("quote", quote);
                Audit notice = groups.addAudit(new Audit(g.id, "payGoodsNotice", a.sender, out));
                notice.status = "accept";
                notice.targetId = a.id;
                return msg("操作成功");
            }
            Good good = good(b, id);
            if (!good.groupId.equals(g.id)) throw new ApiError(404, "good_not_found", "谷子不存在");
            Sheet s = b.payments.of(good.id);
            Audit paid = str(keys, "message_id") == null ? null : audit(groups, g, str(keys, "message_id"), "payGoodsNotice");
            if (str(keys, "message_id") != null && paid == null) throw new ApiError(404, "not_found", "消息不存在");
            JsonObject quoted = paid == null ? keys : paid.keys.getAsJsonObject("quote").getAsJsonObject("keys");
            String holder = paid != null ? paid.sender : str(keys, "user_id");
            if (holder == null) throw new ApiError(400, "missing_param", "缺少参数 user_id");
            boolean admin = g.isAdmin(me.id);
            if (action.endsWith("confirm") && !admin) throw new ApiError(403, "forbidden", "只有团长和管理员可以确认收款");
            if (!admin && !holder.equals(me.id)) throw new ApiError(403, "forbidden", "只能修改自己的付款状态");
            String type = str(quoted, "pay_type"), payId = str(quoted, "pay_id");
            List<Notice> targets = new ArrayList<>();
            if (type == null || type.isEmpty()) {
                targets.addAll(s.notices.isEmpty() ? List.of(s.whole) : s.notices);
            } else {
                s.notices.stream().filter(n -> n.type.equals(type) && (payId == null || payId.isEmpty() || n.id.equals(payId))).forEach(targets::add);
            }
            if (targets.isEmpty()) throw new ApiError(400, "no_notice", "还未发起该收款通知");
            for (Notice n : targets) mark(s, n, holder, me.id, action);
            if (paid != null && action.equals("confirm")) {
                paid.status = "confirm";
                paid.modifiedAt = Groups.now();
            }
            return msg("操作成功");
        });

        // getPayHistory: GET /api/controllers/good?good_id&group_id&action=get_pay_history ->
        // {msg, user_infos, data: [{auditor_name, auditor, target_uid, pay_type, auditor_role,
        // status, ts}]}, newest first (members and admins of the good's group).
        b.route("GET", "/api/controllers/good?action=get_pay_history", req -> {
            Good good = memberGood(b, req, req.param("group_id"), req.param("good_id"));
            Group g = group(b, good.groupId);
            JsonArray list = new JsonArray();
            JsonObject users = new JsonObject();
            List<Payments.Record> history = new ArrayList<>(b.payments.of(good.id).history);
            java.util.Collections.reverse(history);
            for (Payments.Record r : history) {
                JsonObject o = new JsonObject();
                o.addProperty("auditor_name", InboxApi.name(b.state, g, r.auditor()));
                o.addProperty("auditor", r.auditor());
                o.addProperty("target_uid", r.target());
                o.addProperty("pay_type", r.payType());
                o.addProperty("auditor_role", g.roleOf(r.auditor()));
                o.addProperty("status", r.status());
                o.addProperty("ts", r.ts());
                list.add(o);
                for (String u : List.of(r.auditor(), r.target())) users.add(u, player(b, g, u));
            }
            JsonObject o = new JsonObject();
            o.addProperty("msg", "获取成功");
            o.add("user_infos", users);
            o.add("data", list);
            return o;
        });
    }

    /** The good's payment fields as the app's Good reads them (get_goods): pays, totals, the deposit part, the estimated discount. */
    static void addTo(Backend b, Good good, JsonObject out) {
        Sheet s = b.payments.of(good.id);
        Map<String, Row> rows = rows(b, good, s);
        double total = round(rows.values().stream().mapToDouble(Row::total).sum());
        Notice deposit = s.notice(Payments.DINGJIN);
        double paid = deposit == null ? 0 : round(rows.values().stream().mapToDouble(r -> due(s, deposit, r)).sum());
        out.add("pays", pays(s, rows, null));
        out.addProperty("total_cost", total);
        out.addProperty("paid_num", paid);
        out.addProperty("unpaid_num", round(total - paid));
        out.addProperty("paid_percent", deposit == null ? 0 : round(deposit.share * 100));
        out.addProperty("unpaid_percent", deposit == null ? 100 : round(100 - deposit.share * 100));
        if (s.estimatedDiscount != null) out.addProperty("estimated_discount", s.estimatedDiscount);
    }

    /** The payment table as the app's PaymentTable reads it. */
    private static JsonObject table(Backend b, Good good, Group g, State.User viewer) {
        Sheet s = b.payments.of(good.id);
        Map<String, Row> rows = rows(b, good, s);
        JsonObject o = new JsonObject();
        o.addProperty("discounts", s.discounts);
        o.addProperty("mail_price", s.mailPrice);
        o.addProperty("mail_price_pay_rule", rule(good, s));
        o.addProperty("status", good.status());
        o.addProperty("role", g.roleOf(viewer.id));
        JsonObject users = new JsonObject(), details = new JsonObject(), goodsInfos = new JsonObject();
        JsonArray paytable = new JsonArray();
        double total = 0, confirmed = 0;
        for (Row r : rows.values()) {
            total += r.total();
            confirmed += s.notices.isEmpty() ? (s.whole.confirmed(r.holder) ? r.total() : 0)
                    : s.notices.stream().filter(n -> n.confirmed(r.holder)).mapToDouble(n -> due(s, n, r)).sum();
            users.add(r.holder, player(b, g, r.holder));
            JsonObject p = new JsonObject();
            p.addProperty("total_cost", r.total());
            p.addProperty("user_id", r.holder);
            p.addProperty("user_name", InboxApi.name(b.state, g, r.holder));
            p.addProperty("paid", marked(s, r.holder, true));
            p.addProperty("confirmed", marked(s, r.holder, false));
            p.addProperty("total_stuff", r.stuff);
            p.add("pays", pays(s, rows, r));
            paytable.add(p);
            JsonArray list = new JsonArray();
            for (Line line : r.lines.values()) {
                JsonObject d = new JsonObject();
                d.addProperty("id", line.itemId);
                d.addProperty("title", line.title);
                JsonArray contents = new JsonArray(), prices = new JsonArray();
                contents.add(String.valueOf(line.count));
                prices.add(money(line.unit));
                d.add("contents", contents);
                d.add("prices", prices);
                list.add(d);
            }
            details.add(r.holder, list);
        }
        for (Item item : items(good)) {
            JsonObject f = new JsonObject();
            f.addProperty("pic0", item.pic == null ? "" : item.pic);
            goodsInfos.add(item.id, f);
        }
        o.addProperty("total_cost", round(total));
        o.addProperty("total_confirmed", round(confirmed));
        o.add("user_infos", users);
        o.add("goods_infos", goodsInfos);
        o.add("paytable", paytable);
        o.add("details", details);
        o.add("pays", pays(s, rows, null));
        return o;
    }

    /** The notices as the app's Pays reads them: a holder's (amount and marks), or the whole good's (row null). */
    private static JsonObject pays(Sheet s, Map<String, Row> rows, Row row) {
        JsonObject pays = new JsonObject(), tuibu = new JsonObject();
        for (Notice n : s.notices) {
            JsonObject o = new JsonObject();
            double amount = row != null ? due(s, n, row) : round(rows.values().stream().mapToDouble(r -> due(s, n, r)).sum());
            o.addProperty("total_cost", money(amount));
            o.addProperty("num", amount);
            o.addProperty("ts", n.ts);
            if (row != null) {
                o.addProperty("paid", n.paid(row.holder));
                o.addProperty("confirmed", n.confirmed(row.holder));
            }
            if (n.type.equals(Payments.TUIBU)) tuibu.add(n.id, o);
            else pays.add(n.type, o);
        }
        if (tuibu.size() > 0) pays.add(Payments.TUIBU, tuibu);
        return pays;
    }

    /** What a notice asks of a holder: a share of their sum; the balance is what the deposit left. */
    private static double due(Sheet s, Notice n, Row r) {
        Notice deposit = s.notice(Payments.DINGJIN);
        if (n.type.equals(Payments.WEIKUAN)) return round(r.total() - (deposit == null ? 0 : round(r.total() * deposit.share)));
        return round(r.total() * n.share);
    }

    /** Whether every notice (or, without notices, the whole sum) is paid (or confirmed) by the holder. */
    private static boolean marked(Sheet s, String holder, boolean paid) {
        List<Notice> list = s.notices.isEmpty() ? List.of(s.whole) : s.notices;
        return list.stream().allMatch(n -> paid ? n.paid(holder) : n.confirmed(holder));
    }

    private static void mark(Sheet s, Notice n, String holder, String actor, String action) {
        switch (action) {
            case "pay" -> n.paid.put(holder, true);
            case "unpay" -> {
                n.paid.put(holder, false);
                n.confirmed.put(holder, false);
            }
            case "confirm" -> {
                n.paid.put(holder, true);
                n.confirmed.put(holder, true);
            }
            default -> n.confirmed.put(holder, false);
        }
        s.history.add(new Payments.Record(holder, actor, n.type, action.equals("pay") || action.equals("confirm"), Groups.now()));
    }

    /** Each holder's part, in line order: pieces at the item prices, the mail fee's and the discount's shares. */
    static Map<String, Row> rows(Backend b, Good good, Sheet s) {
        Map<String, Row> rows = new LinkedHashMap<>();
        Group g = b.groups.group(good.groupId);
        for (Lineups.Place p : b.lineups.of(good.id)) {
            Item item = items(good).stream().filter(i -> i.id.equals(p.itemId)).findFirst().orElse(null);
            if (item == null) continue;
            String holder = p.userId;
            Row r = rows.computeIfAbsent(holder, Row::new);
            int t = item.types.indexOf(p.type);
            List<Integer> chars = new ArrayList<>();
            if (p.character.equals("all")) {
                for (int c = 0; c < item.characters.size(); c++) if (grid(item.itemForbids, c, t) == 0) chars.add(c);
            } else {
                chars.add(item.characters.indexOf(p.character));
            }
            JsonArray points = item.settings.has("points") && item.settings.get("points").isJsonArray()
                    ? item.settings.getAsJsonArray("points") : new JsonArray();
            double unit = 0;
            for (int c : chars) {
                unit += grid(item.originPrices, c, t);
                r.points += grid(points, c, t) * p.count;
            }
            r.stuff += p.count;
            r.goods = round(r.goods + unit * p.count);
            String title = (item == good.main && item.title == null ? good.title : item.title)
                    + " " + characterName(b, good, g, p.character) + " " + p.type;
            Line line = r.lines.computeIfAbsent(item.id + "|" + p.character + "|" + p.type, k -> new Line());
            line.itemId = item.id;
            line.title = title;
            line.unit = unit;
            line.count += p.count;
        }
        int rule = rule(good, s);
        double base = 0, goods = 0;
        for (Row r : rows.values()) {
            base += rule == 0 ? 1 : rule == 1 ? r.points : r.goods;
            goods += r.goods;
        }
        for (Row r : rows.values()) {
            double mine = rule == 0 ? 1 : rule == 1 ? r.points : r.goods;
            r.mail = base > 0 ? round(s.mailPrice * mine / base) : 0;
            r.discount = goods > 0 ? round(s.discounts * r.goods / goods) : 0;
        }
        return rows;
    }

    private static int rule(Good good, Sheet s) {
        JsonElement own = good.main.settings.get("mail_price_pay_rule");
        return s.rule != null ? s.rule : own != null && own.isJsonPrimitive() ? own.getAsInt() : 2;
    }

    private static List<Item> items(Good good) {
        List<Item> list = new ArrayList<>();
        list.add(good.main);
        list.addAll(good.extras);
        return list;
    }

    /** A cell of a [character][type] grid; 0 outside it. */
    private static double grid(JsonArray grid, int c, int t) {
        if (c < 0 || t < 0 || c >= grid.size() || !grid.get(c).isJsonArray()) return 0;
        JsonArray row = grid.get(c).getAsJsonArray();
        return t < row.size() && row.get(t).isJsonPrimitive() ? row.get(t).getAsDouble() : 0;
    }

    /** A character's name: the group's own role, else the work's character, else the key; a whole set is 套走. */
    private static String characterName(Backend b, Good good, Group g, String key) {
        if (key.equals("all")) return "套走";
        for (List<CustomRole> roles : g.customWorks.values()) {
            for (CustomRole r : roles) if (r.id().equals(key)) return r.name();
        }
        Path work = b.reference.file("files/works/" + good.workname + ".json");
        if (Files.isRegularFile(work)) {
            try {
                for (JsonElement c : JsonParser.parseString(Files.readString(work)).getAsJsonObject().getAsJsonArray("characters")) {
                    if (key.equals(str(c.getAsJsonObject(), "cid"))) return str(c.getAsJsonObject(), "name");
                }
            } catch (IOException e) {
                throw new ApiError(500, "internal_error", "服务器错误");
            }
        }
        return key;
    }

    /** A holder as the app's Player reads it, username being the name the tables show (the group's, else the user's). */
    private static JsonObject player(Backend b, Group g, String id) {
        JsonObject o = GroupApi.holder(b.state, g, id);
        o.addProperty("username", InboxApi.name(b.state, g, id));
        return o;
    }

    private static Good adminGood(Backend b, Req req, String groupId, String goodId) {
        State.User me = b.me(req);
        Good good = good(b, goodId);
        Group g = group(b, good.groupId);
        if (groupId != null && !groupId.equals(g.id)) throw new ApiError(404, "good_not_found", "谷子不存在");
        if (!g.isAdmin(me.id)) throw new ApiError(403, "forbidden", "只有团长和管理员可以操作");
        return good;
    }

    private static Good memberGood(Backend b, Req req, String groupId, String goodId) {
        State.User me = b.me(req);
        Good good = good(b, goodId);
        if (groupId != null && !groupId.equals(good.groupId)) throw new ApiError(404, "good_not_found", "谷子不存在");
        if (group(b, good.groupId).roleOf(me.id) == null) throw new ApiError(403, "forbidden", "只有谷团成员可以查看结算表");
        return good;
    }

    private static Audit audit(Groups groups, Group g, String id, String eventname) {
        return groups.audits().stream().filter(x -> x.id.equals(id) && x.groupId.equals(g.id) && x.eventname.equals(eventname))
                .findFirst().orElse(null);
    }

    private static Good good(Backend b, String id) {
        Good g = b.goods.good(id);
        if (g == null) throw new ApiError(404, "good_not_found", "谷子不存在");
        return g;
    }

    private static Group group(Backend b, String id) {
        Group g = b.groups.group(id);
        if (g == null) throw new ApiError(404, "group_not_found", "谷团不存在");
        return g;
    }

    /** A sent amount of money (or a rate): a number not below 0. */
    private static double amount(String v, String error) {
        if (v == null || !v.trim().matches("\\d+(\\.\\d+)?")) throw new ApiError(400, "param_invalid", error);
        return Double.parseDouble(v.trim());
    }

    private static double number(String v) {
        try {
            return v == null || v.isBlank() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "param_invalid", "参数不正确: " + v);
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.valueOf(round(v));
    }

    /** A CSV cell, quoted when it holds a comma, quote or line break. */
    private static String cell(String v) {
        if (v == null) return "";
        return v.matches("(?s).*[\",\n].*") ? "\"" + v.replace("\"", "\"\"") + "\"" : v;
    }

    private static JsonObject json(String v) {
        if (v == null || v.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(v).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "param_invalid", "参数 keys 不正确");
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
