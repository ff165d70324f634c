// Stands in for the app's backend (see Backend.java): sign-in and account endpoints. SMS codes
// (getLoginCode, getRegisterCode), login by phone code / password / QQ, register by phone code /
// username + password, refreshToken, get_myself and bindQQ.
package com.ixrito.backend;

import com.google.gson.JsonObject;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Req;

final class AuthApi {
    private AuthApi() {
    }

    static void register(Backend b) {
        State state = b.state;

        // getLoginCode: POST /api/v2/auth/login?login_type=phone, body phone_number, action=get_otp.
        // Any phone may ask: signing in with a code registers a phone that has no user yet.
        b.route("POST", "/api/v2/auth/login?login_type=phone&action=get_otp",
                req -> sendCode(b, phone(req), "login"));

        // login(type phone): body phone_number, otp_token, otp.
        b.route("POST", "/api/v2/auth/login?login_type=phone", req -> {
            String phone = phone(req);
            state.useOtp(req.required("otp_token"), phone, req.required("otp"), "login");
            State.User user = state.byPhone(phone);
            boolean isNew = user == null;
            if (isNew) {
                user = state.newUser();
                user.phone = phone;
            }
            return signedIn(state, user, isNew);
        });

        // login(type password): body username (a username or a phone number), password.
        b.route("POST", "/api/v2/auth/login?login_type=password", req -> {
            String account = req.required("username");
            State.User user = state.byUsername(account);
            if (user == null) user = state.byPhone(account);
            if (user == null || !user.checkPassword(req.required("password"))) {
                throw new ApiError(401, "login_failed", "账号或密码错误");
            }
            return signedIn(state, user, false);
        });

        // qqLogin: body access_token of QQ. Only a QQ linked to a user signs in; an unlinked one
        // gets 404 qq_not_bound (the app then links it to a phone: BindPhoneActivity).
        b.route("POST", "/api/v2/auth/login?login_type=qq", req -> {
            String openId = qqOpenId(req.required("access_token"));
            State.User user = state.byQqOpenId(openId);
            if (user == null) throw new ApiError(404, "qq_not_bound", "该QQ尚未绑定手机号");
            return signedIn(state, user, false);
        });

        // getRegisterCode: POST /api/v2/auth/regist?regist_type=phone, body phone_number, action=get_otp.
        b.route("POST", "/api/v2/auth/regist?regist_type=phone&action=get_otp", req -> {
            String phone = phone(req);
            if (state.byPhone(phone) != null) throw new ApiError(409, "phone_exists", "该手机号已注册");
            return sendCode(b, phone, "register");
        });

        // register(type phone): body phone_number, phone_number_otp_token, phone_number_otp.
        b.route("POST", "/api/v2/auth/regist?regist_type=phone", req -> {
            String phone = phone(req);
            if (state.byPhone(phone) != null) throw new ApiError(409, "phone_exists", "该手机号已注册");
            state.useOtp(req.required("phone_number_otp_token"), phone, req.required("phone_number_otp"), "register");
            State.User user = state.newUser();
            user.phone = phone;
            return registered(user);
        });

        // register(type password): body username, password.
        b.route("POST", "/api/v2/auth/regist?regist_type=password", req -> {
            String username = req.required("username").trim();
            String password = req.required("password");
            if (state.byUsername(username) != null || state.byPhone(username) != null) {
                throw new ApiError(409, "username_exists", "用户名已存在");
            }
            State.User user = state.newUser();
            user.username = username;
            user.setPassword(password);
            return registered(user);
        });

        // refreshToken: GET /api/v1.2/auth/token?action=refresh_token, header X_TOKEN = refresh token.
        b.route("GET", "/api/v1.2/auth/token?action=refresh_token", req -> {
            State.Session s = state.refresh(req.header("X_TOKEN"));
            if (s == null) throw new ApiError(401, "refresh_token_invalid", "登录已过期，请重新登录");
            return tokens(s);
        });

        // get_myself: GET /api/v2/users/myself -> {"data": user}.
        b.route("GET", "/api/v2/users/myself", req -> {
            JsonObject o = new JsonObject();
            o.add("data", b.me(req).toJson(b.reference.ossBaseUrl()));
            return o;
        });

        // bindQQ: PUT /api/v2/users/myself/bind_qq, header X_TOKEN, body access_token (QQ's),
        // qq_nickname -> {"qq_unionid": ...}.
        b.route("PUT", "/api/v2/users/myself/bind_qq", req -> {
            State.User user = b.me(req);
            String openId = qqOpenId(req.required("access_token"));
            State.User owner = state.byQqOpenId(openId);
            if (owner != null && owner != user) throw new ApiError(409, "qq_bound_elsewhere", "该QQ已绑定其他账号");
            if (user.qqOpenId != null && !user.qqOpenId.equals(openId)) {
                throw new ApiError(409, "qq_already_bound", "当前账号已绑定其他QQ");
            }
            user.qqOpenId = openId;
            user.qqUnionId = "union-" + openId;
            user.qqNickname = req.param("qq_nickname");
            JsonObject o = new JsonObject();
            o.addProperty("qq_unionid", user.qqUnionId);
            o.addProperty("qq_nickname", user.qqNickname);
            return o;
        });
    }

    /** phone_number, checked to be a mainland mobile number. */
    private static String phone(Req req) {
        String phone = req.required("phone_number").trim();
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "phone_invalid", "手机号格式不正确");
        return phone;
    }

    private static JsonObject sendCode(Backend b, String phone, String purpose) {
        State.Otp otp = b.state.newOtp(phone, purpose);
        b.sms.send(phone, otp.code());
        JsonObject o = new JsonObject();
        o.addProperty("otp_token", otp.token());
        o.addProperty("expires_in", State.OTP_LIFETIME_MS / 1000);
        return o;
    }

    /** A new session for the user: tokens and user_id; msg only when the user was just created. */
    private static JsonObject signedIn(State state, State.User user, boolean isNew) {
        JsonObject o = tokens(state.newSession(user));
        if (isNew) o.addProperty("msg", "新用户注册成功");
        return o;
    }

    private static JsonObject tokens(State.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.accessToken());
        o.addProperty("refresh_token", s.refreshToken());
        o.addProperty("user_id", s.userId());
        return o;
    }

    private static JsonObject registered(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id);
        o.addProperty("msg", "注册成功");
        return o;
    }

    /**
     * The QQ identity (openid) behind a QQ access token. The real backend asks QQ's servers; here
     * the QQ SDK's stand-in (stubs/com/tencent/tauth/Tencent.java) hands out "qqtoken-" + openid,
     * so that form is what is accepted.
     */
    static String qqOpenId(String qqAccessToken) {
        String prefix = "qqtoken-";
        if (!qqAccessToken.startsWith(prefix) || qqAccessToken.length() == prefix.length()) {
            throw new ApiError(401, "qq_token_invalid", "QQ授权无效，请重新登录QQ");
        }
        return qqAccessToken.substring(prefix.length());
    }
}
