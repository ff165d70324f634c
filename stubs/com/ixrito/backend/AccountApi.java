// Stands in for the app's backend (see Backend.java): the signed-in user's account and settings.
// Nickname and QQ number, the avatar (upload, its URL and the served file), interests (the works
// to pick from and the picked ones), personalized recommendation, changing the bound phone in two
// steps, real-name verification, the password, unlinking QQ and deleting the account.
package com.ixrito.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Raw;
import com.ixrito.backend.Backend.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class AccountApi {
    /** How long a verified current phone stays good for binding a new one. */
    static final long PHONE_CHANGE_WINDOW_MS = 10 * 60 * 1000;

    private AccountApi() {
    }

    static void register(Backend b) {
        State state = b.state;

        // updateNickname / updateQQ: PUT /api/data/user, body nickname or qq_code -> {"data": user}.
        b.route("PUT", "/api/data/user", req -> {
            State.User user = b.me(req);
            String nickname = req.param("nickname");
            String qq = req.param("qq_code");
            if (nickname == null && qq == null) throw new ApiError(400, "missing_param", "缺少参数 nickname");
            if (nickname != null) {
                if (nickname.isBlank()) throw new ApiError(400, "nickname_invalid", "昵称不能为空");
                user.nickname = nickname.trim();
            }
            if (qq != null) {
                if (!qq.trim().matches("[1-9]\\d{4,10}")) throw new ApiError(400, "qq_invalid", "QQ号格式不正确");
                user.qqCode = qq.trim();
            }
            return data(user.toJson(b.reference.ossBaseUrl()));
        });

        // delAccount: DELETE /api/data/user?otp=&otp_token= (the code sent by getLoginCode to the
        // user's phone). Refused (403, the reason in err_msg) while the user leads or is in a
        // group, as the app's conditions say; else the user and its sessions go, and its phone,
        // username and QQ no longer sign in.
        b.route("DELETE", "/api/data/user", req -> {
            State.User user = b.me(req);
            state.useOtp(req.param("otp_token"), user.phone, req.param("otp"), "login");
            for (Groups.Group g : b.groups.all()) {
                String role = g.roleOf(user.id);
                if (Groups.LEADER.equals(role)) throw new ApiError(403, "group_leader", "您是谷团「" + g.name + "」的团长，请先转让团长");
                if (role != null) throw new ApiError(403, "group_member", "您仍在谷团「" + g.name + "」中，请先退出谷团");
            }
            state.removeUser(user);
            return msg("账号已注销");
        });

        // uploadAvatar: POST /api/controllers/image_upload?type=user&type_id=myself&keynames=avatar
        // &file_ext=jpg&mini=true, body files = the image in base64 -> {"data": its URL}.
        b.route("POST", "/api/controllers/image_upload?type=user&keynames=avatar", req -> {
            State.User user = b.me(req);
            String typeId = req.param("type_id");
            if (!"myself".equals(typeId) && !user.id.equals(typeId)) throw new ApiError(403, "forbidden", "无权修改他人头像");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(req.required("files"));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "file_invalid", "图片数据不正确");
            }
            if (image.length == 0) throw new ApiError(400, "file_invalid", "图片数据不正确");
            String ext = req.param("file_ext");
            user.avatar = image;
            user.avatarExt = ext != null && ext.matches("[A-Za-z]{3,4}") ? ext.toLowerCase() : "jpg";
            return data(new JsonPrimitive(avatarUrl(b, user)));
        });

        // getAvatar: GET /api/v2/users/myself/files/avatar -> {"data": URL}; 404 when none is set.
        b.route("GET", "/api/v2/users/myself/files/avatar", req -> {
            State.User user = b.me(req);
            if (user.avatar == null) throw new ApiError(404, "not_found", "未设置头像");
            return data(new JsonPrimitive(avatarUrl(b, user)));
        });

        // The avatar file that the URL above names.
        b.route("GET", "/uploads/users/{id}/avatar", req -> {
            State.User user = state.user(req.vars.get("id"));
            if (user == null || user.avatar == null) throw new ApiError(404, "not_found", "文件不存在");
            String type = user.avatarExt.equals("png") ? "image/png" : user.avatarExt.equals("gif") ? "image/gif" : "image/jpeg";
            return new Raw(200, type, user.avatar);
        });

        // getInterest: GET /api/v2/works?action=get_versions -> {"data": [{workname, workname_cn}]},
        // the works of the reference data.
        b.route("GET", "/api/v2/works?action=get_versions", req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : b.reference.works().entrySet()) {
                list.add(work(e.getKey(), e.getValue().getAsJsonObject()));
            }
            return data(list);
        });

        // saveInterest: POST /api/controllers/recommendation?action=set_interested_works, body
        // worknames = the works' ids joined with commas (empty: none). Replaces the user's works.
        b.route("POST", "/api/controllers/recommendation?action=set_interested_works", req -> {
            State.User user = b.me(req);
            JsonObject works = b.reference.works();
            List<JsonObject> picked = new ArrayList<>();
            String names = req.param("worknames");
            for (String name : names == null ? new String[0] : names.split(",")) {
                if (name.isBlank()) continue;
                if (!works.has(name.trim())) throw new ApiError(400, "work_not_found", "作品不存在: " + name.trim());
                picked.add(work(name.trim(), works.getAsJsonObject(name.trim())));
            }
            user.interestWorks.clear();
            user.interestWorks.addAll(picked);
            return msg("兴趣已保存");
        });

        // updatePersonalizedRecommendation: PUT /api/v2/users/myself/personalized_recommendation,
        // body bool = true or false.
        b.route("PUT", "/api/v2/users/myself/personalized_recommendation", req -> {
            State.User user = b.me(req);
            String value = req.required("bool");
            if (!value.equals("true") && !value.equals("false")) throw new ApiError(400, "bool_invalid", "参数 bool 不正确");
            user.personalizedRecommendation = Boolean.parseBoolean(value);
            JsonObject o = new JsonObject();
            o.addProperty("personalized_recommendation", user.personalizedRecommendation);
            return o;
        });

        // changePhone, step 1 and 3: action=get_otp, phone. The current phone gets a code for
        // verifying it; another phone (not bound to any user) a code for binding it -> {otp_token}.
        b.route("PUT", "/api/v2/users/myself/phone_number?action=get_otp", req -> {
            State.User user = b.me(req);
            String phone = phone(req);
            if (phone.equals(user.phone)) return sendCode(b, phone, "phone_current");
            if (state.byPhone(phone) != null) throw new ApiError(409, "phone_exists", "该手机号已绑定其他账号");
            return sendCode(b, phone, "phone_new");
        });

        // changePhone, step 2: action=verify_current, otp, otp_token (of the current phone).
        b.route("PUT", "/api/v2/users/myself/phone_number?action=verify_current", req -> {
            State.User user = b.me(req);
            if (user.phone == null) throw new ApiError(400, "phone_not_bound", "当前账号未绑定手机号");
            state.useOtp(req.required("otp_token"), user.phone, req.required("otp"), "phone_current");
            user.phoneChangeVerifiedUntil = System.currentTimeMillis() + PHONE_CHANGE_WINDOW_MS;
            return msg("验证成功");
        });

        // changePhone, step 4: no action; phone, otp, otp_token (of the new phone). Needs the
        // current phone verified first (when there is one).
        b.route("PUT", "/api/v2/users/myself/phone_number", req -> {
            State.User user = b.me(req);
            if (user.phone != null && System.currentTimeMillis() > user.phoneChangeVerifiedUntil) {
                throw new ApiError(403, "phone_unverified", "请先验证原手机号");
            }
            String phone = phone(req);
            state.useOtp(req.required("otp_token"), phone, req.required("otp"), "phone_new");
            if (state.byPhone(phone) != null) throw new ApiError(409, "phone_exists", "该手机号已绑定其他账号");
            user.phone = phone;
            user.phoneChangeVerifiedUntil = 0;
            JsonObject o = new JsonObject();
            o.addProperty("phone_number", phone);
            return o;
        });

        // identityVerified: PUT /api/v2/users/myself/identity_verified, body name, id_card (18
        // characters with a valid check character); one ID card verifies one account.
        b.route("PUT", "/api/v2/users/myself/identity_verified", req -> {
            State.User user = b.me(req);
            req.required("name");
            String idCard = req.required("id_card").trim().toUpperCase();
            if (user.identityVerified) throw new ApiError(409, "already_verified", "该账号已完成实名认证");
            if (!validIdCard(idCard)) throw new ApiError(400, "id_card_invalid", "身份证号码不正确");
            if (state.users().stream().anyMatch(u -> idCard.equals(u.idCard))) {
                throw new ApiError(409, "id_card_used", "该身份证已认证其他账号");
            }
            user.idCard = idCard;
            user.identityVerified = true;
            return msg("实名认证成功");
        });

        // changePwd: PUT /api/v2/users/myself/password, body old_password, new_password (8 to 20
        // characters; passwords are not taken from the URL). The old one must match when a
        // password is set.
        b.route("PUT", "/api/v2/users/myself/password", req -> {
            State.User user = b.me(req);
            String password = req.form.get("new_password");
            if (password == null || password.length() < 8 || password.length() > 20) throw new ApiError(400, "password_invalid", "密码需为8-20位");
            String old = req.form.get("old_password");
            if (user.passwordHash != null && !user.checkPassword(old == null ? "" : old)) {
                throw new ApiError(403, "old_password_wrong", "原密码错误");
            }
            user.setPassword(password);
            return msg("密码修改成功");
        });

        // unBindQQ: PUT /api/v2/users/myself/unbind_qq, body qq_nickname.
        b.route("PUT", "/api/v2/users/myself/unbind_qq", req -> {
            State.User user = b.me(req);
            if (user.qqOpenId == null) throw new ApiError(400, "qq_not_bound", "当前账号未绑定QQ");
            user.qqOpenId = null;
            user.qqUnionId = null;
            user.qqNickname = null;
            return msg("解除绑定成功");
        });
    }

    private static String phone(Req req) {
        String phone = req.required("phone").trim();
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

    /** The avatar's URL; the content's hash in it makes a new image a new URL for caches. */
    private static String avatarUrl(Backend b, State.User user) {
        return b.baseUrl() + "/uploads/users/" + user.id + "/avatar?v=" + Integer.toHexString(Arrays.hashCode(user.avatar));
    }

    private static JsonObject work(String id, JsonObject entry) {
        JsonObject w = new JsonObject();
        w.addProperty("workname", id);
        w.add("workname_cn", entry.get("workname_cn"));
        return w;
    }

    /** 17 digits and a check character (GB 11643: weighted sum mod 11). */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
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
