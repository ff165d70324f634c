// Stands in for the app's backend (see Backend.java): its state, held in memory. Users with their
// ids and sign-in means (phone, username + password, QQ), the sessions (access and refresh tokens)
// and the one-time SMS codes with their otp_tokens.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {
    static final long OTP_LIFETIME_MS = 5 * 60 * 1000;
    static final int FIRST_USER_NUM = 100001;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> byAccess = new LinkedHashMap<>();
    private final Map<String, Session> byRefresh = new LinkedHashMap<>();
    private final Map<String, Otp> otps = new LinkedHashMap<>();
    private int nextUserNum = FIRST_USER_NUM;

    static final class User {
        final String id;
        final int num;
        final List<Integer> rgb;
        String username;
        String nickname;
        String phone;
        byte[] passwordSalt;
        byte[] passwordHash;
        String qqOpenId;
        String qqUnionId;
        String qqNickname;
        String qqCode;
        boolean personalizedRecommendation = true;
        boolean identityVerified;
        String idCard;
        byte[] avatar;
        String avatarExt;
        /** Until when (ms) the current phone counts as verified for binding a new one. */
        long phoneChangeVerifiedUntil;
        final List<JsonObject> interestWorks = new ArrayList<>();
        /** The shipping addresses (addressee_id, receiver, phone, location, address, default). */
        final List<JsonObject> addresses = new ArrayList<>();

        User(String id, int num, List<Integer> rgb) {
            this.id = id;
            this.num = num;
            this.rgb = rgb;
        }

        /** The user as get_myself answers it (read by the app's User with the snake-case Gson). */
        JsonObject toJson(String ossBaseUrl) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", id);
            o.addProperty("app_user_id", "u" + num);
            o.addProperty("app_user_num", num);
            o.addProperty("username", username);
            o.addProperty("nickname", nickname);
            o.addProperty("phone_number", phone);
            o.addProperty("oss_base_url", ossBaseUrl);
            o.add("rgb", Backend.GSON.toJsonTree(rgb));
            JsonObject interests = new JsonObject();
            JsonArray works = new JsonArray();
            interestWorks.forEach(works::add);
            interests.add("works", works);
            o.add("interests", interests);
            JsonArray addressList = new JsonArray();
            addresses.forEach(addressList::add);
            o.add("addresses", addressList);
            o.addProperty("personalized_recommendation", personalizedRecommendation);
            o.addProperty("identity_verified", identityVerified);
            o.addProperty("qq_nickname", qqNickname);
            o.addProperty("qq_code", qqCode);
            o.addProperty("password_setted", passwordHash != null);
            return o;
        }

        /** What the test hook shows: the answer above plus the QQ link. */
        JsonObject toTestJson() {
            JsonObject o = toJson(null);
            o.addProperty("qq_openid", qqOpenId);
            o.addProperty("qq_unionid", qqUnionId);
            return o;
        }

        void setPassword(String password) {
            passwordSalt = new byte[16];
            RANDOM.nextBytes(passwordSalt);
            passwordHash = hash(password, passwordSalt);
        }

        boolean checkPassword(String password) {
            return passwordHash != null && MessageDigest.isEqual(passwordHash, hash(password, passwordSalt));
        }

        private static byte[] hash(String password, byte[] salt) {
            try {
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
                return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    record Session(String accessToken, String refreshToken, String userId) {
    }

    /** A code sent by SMS: the otp_token handed to the app names it; purpose is login or register. */
    record Otp(String token, String phone, String code, String purpose, long expiresAt) {
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    void reset() {
        users.clear();
        byAccess.clear();
        byRefresh.clear();
        otps.clear();
        nextUserNum = FIRST_USER_NUM;
    }

    Collection<User> users() {
        return users.values();
    }

    /** A new user; its id has 24 characters (the app takes 12-character ids for puppets). */
    User newUser() {
        User u = new User(randomHex(12), nextUserNum++,
                List.of(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256)));
        users.put(u.id, u);
        return u;
    }

    User user(String id) {
        return users.get(id);
    }

    /** Deletes a user with its sessions. */
    void removeUser(User u) {
        users.remove(u.id);
        byAccess.values().removeIf(s -> s.userId.equals(u.id));
        byRefresh.values().removeIf(s -> s.userId.equals(u.id));
    }

    User byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    User byUsername(String username) {
        return users.values().stream().filter(u -> username.equals(u.username)).findFirst().orElse(null);
    }

    User byQqOpenId(String openId) {
        return users.values().stream().filter(u -> openId.equals(u.qqOpenId)).findFirst().orElse(null);
    }

    Session newSession(User u) {
        Session s = new Session(randomHex(16), randomHex(16), u.id);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** The user an access token belongs to, or null. */
    User userForAccessToken(String token) {
        Session s = token == null ? null : byAccess.get(token);
        return s == null ? null : users.get(s.userId);
    }

    /** Swaps a refresh token for a new session; the old tokens stop working. Null when unknown. */
    Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (old == null) return null;
        byAccess.remove(old.accessToken);
        User u = users.get(old.userId);
        return u == null ? null : newSession(u);
    }

    Otp newOtp(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        Otp otp = new Otp(randomHex(16), phone, code, purpose, System.currentTimeMillis() + OTP_LIFETIME_MS);
        otps.put(otp.token, otp);
        return otp;
    }

    /**
     * Checks a code against the otp_token the app got when it was sent: same phone and purpose,
     * not expired, same digits. A right code is used up; a wrong one may be tried again.
     */
    void useOtp(String token, String phone, String code, String purpose) {
        Otp otp = token == null ? null : otps.get(token);
        if (otp == null || !otp.phone.equals(phone) || !otp.purpose.equals(purpose)) {
            throw new Backend.ApiError(400, "otp_invalid", "验证码无效，请重新获取");
        }
        if (System.currentTimeMillis() > otp.expiresAt) {
            otps.remove(token);
            throw new Backend.ApiError(400, "otp_expired", "验证码已过期，请重新获取");
        }
        if (!otp.code.equals(code)) {
            throw new Backend.ApiError(400, "otp_wrong", "验证码错误");
        }
        otps.remove(token);
    }
}
