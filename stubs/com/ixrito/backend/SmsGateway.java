// Stands in for the SMS gateway behind the app's backend (see Backend.java): nothing is sent; each
// code is printed ("SMS to 13800000000: 123456") and kept, so tests read it back through
// GET /__test/sms?phone=... .
package com.ixrito.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SmsGateway {
    private final Map<String, List<String>> sent = new LinkedHashMap<>();

    synchronized void send(String phone, String code) {
        sent.computeIfAbsent(phone, p -> new ArrayList<>()).add(code);
        System.out.println("SMS to " + phone + ": " + code);
        System.out.flush();
    }

    /** The codes sent to a phone, oldest first. */
    synchronized List<String> codesSentTo(String phone) {
        return new ArrayList<>(sent.getOrDefault(phone, List.of()));
    }

    synchronized void reset() {
        sent.clear();
    }
}
