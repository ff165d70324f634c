// Stands in for the app's backend (see Backend.java): the payment state of the goods (结算), held
// in memory. Per good: the mail fee, the group's discount (优惠, yuan), the estimated discount rate
// (预估折扣, shown with the line-up), the mail-fee split rule, the payment notices sent (收款通知:
// full payment, deposit, balance, adjustments) with each holder's paid/confirmed marks, the
// history of those marks (收款记录) and the CSV files made of the table. What each holder owes is
// not kept: PayApi computes it from the places (Lineups) at the item prices whenever it is asked.
package com.ixrito.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Payments {
    /** The app's PayStatus keys: full payment, deposit, balance, adjustment (refund or supplement). */
    static final String QUANKUAN = "quankuan", DINGJIN = "dingjin", WEIKUAN = "weikuan", TUIBU = "tuibu";

    /** One payment notice: every holder is asked a share of what they owe. */
    static final class Notice {
        final String id = State.randomHex(6);
        final String type;
        /** The share of each holder's sum (1 for the full payment; the balance takes what the deposit left). */
        final double share;
        final String reason;
        final double ts = Groups.now();
        /** Holder id -> the mark; absent is false. */
        final Map<String, Boolean> paid = new HashMap<>();
        final Map<String, Boolean> confirmed = new HashMap<>();

        Notice(String type, double share, String reason) {
            this.type = type;
            this.share = share;
            this.reason = reason;
        }

        boolean paid(String holder) {
            return paid.getOrDefault(holder, false);
        }

        boolean confirmed(String holder) {
            return confirmed.getOrDefault(holder, false);
        }
    }

    /** One change of a holder's mark (pay, unpay, confirm, unconfirm) by whom, for the history. */
    record Record(String target, String auditor, String payType, boolean status, double ts) {
    }

    static final class Sheet {
        double mailPrice;
        double discounts;
        Double estimatedDiscount;
        /** The split rule once an admin set it; else the good's own (mail_price_pay_rule). */
        Integer rule;
        final List<Notice> notices = new ArrayList<>();
        /** The marks of a good paid without notices (the old table: the whole sum at once). */
        final Notice whole = new Notice("", 1, null);
        final List<Record> history = new ArrayList<>();

        Notice notice(String type) {
            return notices.stream().filter(n -> n.type.equals(type)).findFirst().orElse(null);
        }

        Set<String> types() {
            Set<String> set = new java.util.LinkedHashSet<>();
            notices.forEach(n -> set.add(n.type));
            return set;
        }
    }

    private final Map<String, Sheet> sheets = new HashMap<>();
    /** The CSV files handed out: file name -> bytes. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    void reset() {
        sheets.clear();
        files.clear();
    }

    Sheet of(String goodId) {
        return sheets.computeIfAbsent(goodId, id -> new Sheet());
    }

    void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    byte[] file(String name) {
        return files.get(name);
    }
}
