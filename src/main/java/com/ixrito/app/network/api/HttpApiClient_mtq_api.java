/*
 * Wraps every backend call the app makes as an ApiRequest for the cloud API SDK client this class
 * extends. Each public method picks an HTTP method and a path, adds query, form-body and header
 * parameters, and then either hands the request to sendAsyncRequest with the caller's ApiCallback
 * or returns the ApiResponse from sendSyncRequest. Nearly every request starts from
 * makeBasicRequest, which reads the stored access token and attaches it as the X_TOKEN header.
 * refreshToken sends the stored refresh token instead, and bindQQ passes a token of its own. The
 * private addParam helper turns non-scalar values into fastjson strings and drops absent optional
 * values, while addCreateGoodsParams flattens a Good and its Tokuten extras into form fields.
 */
package com.ixrito.app.network.api;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.ParamPosition;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.Gson;
import com.ixrito.app.data.Good;
import com.ixrito.app.data.Group;
import com.ixrito.app.data.SharedPreferencesUtil;
import com.ixrito.app.data.Tokuten;
import com.ixrito.app.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Extends the SDK client so that every method here can call the inherited sendSyncRequest and
 * sendAsyncRequest. The class keeps no per-user fields; tokens are read from SharedPreferencesUtil
 * each time a request is built.
 */
public class HttpApiClient_mtq_api extends HttpApiClient {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share one client object.
     */
    static HttpApiClient_mtq_api instance = new HttpApiClient_mtq_api();

    public static HttpApiClient_mtq_api getInstance(){
        return instance;
    }

    /**
     * Forces HTTPS and the backend host onto whatever builder params the caller passes,
     * overwriting any scheme or host already set there. The superclass then builds its HTTP client
     * from them, and all other settings on the params pass through unchanged.
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams){
        //不需要改动，若要调整HttpClient参数，请使用HttpClientBuilderParams
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        // The host is set once here rather than per request, so every path string below is
        // relative to it.
        httpClientBuilderParams.setHost("api.backend.example");
        super.init(httpClientBuilderParams);
    }

    /*
     刷新token
     * */
    public ApiResponse refreshToken() {
        String path = "/api/v1.2/auth/token";
        // Built directly instead of through makeBasicRequest, because that helper would attach the
        // access token, and this call has to carry the refresh token in X_TOKEN.
        ApiRequest request = new ApiRequest(HttpMethod.GET, path);

        // Read at call time, so the latest refresh token saved in preferences is the one sent.
        String tokenNow = SharedPreferencesUtil.getRefreshToken();
        request.addParam("X_TOKEN", tokenNow, ParamPosition.HEAD, true);
        if (!"pro".equals("pro")) {
            request.addParam("X-Ca-Stage", "PRO", ParamPosition.HEAD, true);
        }
        // The action=refresh_token query tells this auth path which operation to run; no body is
        // sent.
        request.addParam("action","refresh_token", ParamPosition.QUERY, true);


        // Returns the response synchronously, so the caller's thread waits until the SDK finishes
        // the call and must parse the ApiResponse itself.
        return sendSyncRequest(request);
    }
    /*
    * 请求实名认证
    * */
    public void identityVerified(String userName, String IDCard, ApiCallback callback) {
        String path = "/api/v2/users/myself/identity_verified";
        // A PUT with a form body: the name and the ID card number go in the body, not in the URL
        // query, and both are marked required.
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        request.addParam("name", userName, ParamPosition.BODY, true);
        request.addParam("id_card", IDCard, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 获取轮播图广告
    * */
    public void getBanner(ApiCallback callback) {
        String path = "/api/v2/public_infos/banner/contents";
        // Sends only the stored-token header; the callback receives the raw response to parse.
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取兴趣列表
    * */
    public void getInterest(ApiCallback callback) {
        String path = "/api/v2/works";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        // Uses the same action value that getVersions sends, but as a GET on the works path with
        // no body.
        request.addParam("action", "get_versions", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }

    /*
    * 请求添加兴趣
    * */
    public void saveInterest(String worknames, ApiCallback callback) {
        String path = "/api/controllers/recommendation";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        request.addParam("action", "set_interested_works", ParamPosition.QUERY, true);
        // Goes through the local addParam helper, so worknames must be non-null: required values
        // are turned into text with value.toString().
        addParam(request, "worknames", worknames, ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取推荐
    * */
    public ApiResponse getRecommendation(int pageSize, int page_num) {
        String path = "/api/controllers/recommendation";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        // query_type is fixed to goods, and the paging numbers are sent as decimal strings. For
        // example, pageSize 20 and page_num 3 give page_size=20 and page_num=3.
        request.addParam("query_type", "goods", ParamPosition.QUERY, true);
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        request.addParam("page_num", String.valueOf(page_num), ParamPosition.QUERY, true);
        Log.e("@@@", "recommendation: "+request.getQuerys());
        // This is the blocking overload: it returns the response directly and has no query_range.
        // The callback overload below adds that field.
        return sendSyncRequest(request);
    }

    /*
    * 获取推荐
    * */
    public void getRecommendation(int pageSize, int page_num, String type, ApiCallback callback) {
        String path = "/api/controllers/recommendation";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        request.addParam("query_type", "goods", ParamPosition.QUERY, true);
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        request.addParam("page_num", String.valueOf(page_num), ParamPosition.QUERY, true);
        // query_range, taken from type, is the only field the synchronous overload lacks. The
        // result goes to the callback instead of being returned.
        request.addParam("query_range", type, ParamPosition.QUERY, true);
        Log.e("@@@", "recommendation: "+request.getQuerys());
        sendAsyncRequest(request, callback);
    }
    /*
    * 修改密码
    * */
    public void changePwd(String oldPwd, String newPwd, ApiCallback callback) {
        String path = "/api/v2/users/myself/password";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        // Both passwords travel in the form body, which keeps them out of the URL query string.
        request.addParam("old_password", oldPwd, ParamPosition.BODY, true);
        request.addParam("new_password", newPwd, ParamPosition.BODY, true);
        request.addParam("", "", ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }

    /*
    * 修改手机号
    * */
    public void changePhone(String action, String phone, String opt, String optToken, ApiCallback callback) {
        String path = "/api/v2/users/myself/phone_number";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        // Each of the four fields is added only when it is non-empty, and TextUtils.isEmpty treats
        // null and an empty string the same way. This lets one call send any subset of action,
        // phone, otp and otp_token.
        if (!TextUtils.isEmpty(action)){
            request.addParam("action", action, ParamPosition.BODY, true);
        }
        if (!TextUtils.isEmpty(phone)){
            request.addParam("phone", phone, ParamPosition.BODY, true);
        }
        if (!TextUtils.isEmpty(opt)){
            // The parameter is named opt, but its value is sent under the key otp.
            request.addParam("otp", opt, ParamPosition.BODY, true);
        }
        if (!TextUtils.isEmpty(optToken)){
            request.addParam("otp_token", optToken, ParamPosition.BODY, true);
        }
        sendAsyncRequest(request, callback);
    }
    /*
    * qq登录
    * */
    public void qqLogin(String accessToken, ApiCallback callback) {
        String path = "/api/v2/auth/login";
        // makeBasicRequest still attaches any stored access token as X_TOKEN, even on a login
        // call. When no token is stored, the header is simply left out.
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        // Shares the login path with login and phoneOneKeyLogin. The login_type query value, here
        // qq, picks the branch on that path, and the QQ access token goes in the body.
        addParam(request, "login_type", "qq", ParamPosition.QUERY, true);
        addParam(request, "access_token", accessToken, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 登录
    * */
    public void login(String account, String password, String codeToken,String type, ApiCallback callback) {
        String path = "/api/v2/auth/login";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        // type is sent verbatim as login_type and also decides which body fields follow. It must
        // be non-null, because addParam calls toString on required values.
        addParam(request, "login_type", type, ParamPosition.QUERY, true);
        // Only an exact match on password sends username and password. Any other type takes the
        // phone branch, which reuses the password argument as the one-time code. For example, type
        // phone sends phone_number=account, otp_token=codeToken and otp=password.
        if ("password".equals(type)){
            addParam(request, "username", account, ParamPosition.BODY, true);
            addParam(request, "password", password, ParamPosition.BODY, true);
        }else {
            addParam(request, "phone_number", account, ParamPosition.BODY, true);
            addParam(request, "otp_token", codeToken, ParamPosition.BODY, true);
            addParam(request, "otp", password, ParamPosition.BODY, true);
        }

        sendAsyncRequest(request, callback);
    }
    /*
     * 手机一键登录
     * */
    public void phoneOneKeyLogin(String accessToken, ApiCallback callback) {
        String path = "/api/v2/auth/login";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        // Built the same way as qqLogin and differs only in the login_type value phone2.
        addParam(request, "login_type", "phone2", ParamPosition.QUERY, true);
        addParam(request, "access_token", accessToken, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 绑定qq
    * */
    public void bindQQ(String qqAccessToken,String accessToken, String qqNickName, ApiCallback callback) {
        String path = "/api/v2/users/myself/bind_qq";
        // Uses the three-argument makeBasicRequest, so the caller's accessToken becomes X_TOKEN
        // instead of the stored token. A null accessToken means no X_TOKEN header at all.
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path, accessToken);
        // Two tokens are involved here: qqAccessToken becomes the body field access_token, and
        // accessToken is used only as the header.
        addParam(request, "access_token", qqAccessToken, ParamPosition.BODY, true);
        addParam(request, "qq_nickname", qqNickName, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 解绑qq
    * */
    public void unBindQQ(String qqNickName, ApiCallback callback) {
        String path = "/api/v2/users/myself/unbind_qq";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        // No QQ token is sent on unbinding; only qq_nickname goes in the body, next to the
        // stored-token header.
        addParam(request, "qq_nickname", qqNickName, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 注册
    * */
    public void register(String account, String password, String codeToken, String type, ApiCallback callback) {
        String path = "/api/v2/auth/regist";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        // As in login, type is sent verbatim and chooses the body fields. Here, though, only
        // password and phone add any fields, so any other value sends just regist_type in the
        // query.
        addParam(request, "regist_type", type, ParamPosition.QUERY, true);
        if ("password".equals(type)){
            addParam(request, "username", account, ParamPosition.BODY, true);
            addParam(request, "password", password, ParamPosition.BODY, true);
        }else if("phone".equals(type)){
            // Phone registration reuses password as the one-time code and prefixes the OTP keys
            // with phone_number_, unlike the otp and otp_token keys that login uses.
            addParam(request, "phone_number", account, ParamPosition.BODY, true);
            addParam(request, "phone_number_otp_token", codeToken, ParamPosition.BODY, true);
            addParam(request, "phone_number_otp", password, ParamPosition.BODY, true);
        }
        Log.e("@@@", "register: "+request.getQuerys());

        sendAsyncRequest(request, callback);
    }

    /*
    * 获取注册验证码
    * */
    public void getRegisterCode(String phone, ApiCallback callback) {
        String path = "/api/v2/auth/regist";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        // Uses the same path and regist_type as phone registration. The extra body field
        // action=get_otp is what sets this request apart from the register call itself.
        addParam(request, "regist_type", "phone", ParamPosition.QUERY, true);
        addParam(request, "phone_number", phone, ParamPosition.BODY, true);
        addParam(request, "action", "get_otp", ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 获取手机登录验证码
    * */
    public void getLoginCode(String phone, ApiCallback callback) {
        String path = "/api/v2/auth/login";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        // Counterpart of getRegisterCode on the login path: it sends login_type phone plus
        // action=get_otp in the body.
        addParam(request, "login_type", "phone", ParamPosition.QUERY, true);
        addParam(request, "phone_number", phone, ParamPosition.BODY, true);
        addParam(request, "action", "get_otp", ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 注销账号
    * */
    public void delAccount(String otp, String optToken, ApiCallback callback) {
        String path = "/api/data/user";
        // A DELETE carries its data in the query, so the one-time code and its token go there
        // instead of in a body. updateNickname and updateQQ send PUTs to this same path.
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE, path);
        request.addParam("otp", otp, ParamPosition.QUERY, true);
        request.addParam("otp_token", optToken, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 保存收货
    * */
    public void saveAddressee(String address, ApiCallback callback) {
        String path = "/api/v2/users/myself/addresses";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        // The whole address arrives as one pre-built string in the object field; this method does
        // no encoding of its own.
        request.addParam("object", address, ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取收货地址
    * */
    public void getAddressee(ApiCallback callback) {
        String path = "/api/v2/users/myself/addresses";
        // Same path as saveAddressee, read with GET.
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        sendAsyncRequest(request, callback);
    }

    /*
    * 获取头像
    * */
    public void getAvatar(ApiCallback callback) {
        String path = "/api/v2/users/myself/files/avatar";
        // The request has only the token header; the callback receives the avatar response.
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        sendAsyncRequest(request, callback);
    }
    /*
     * 上传头像
     * */
    public void uploadAvatar(String type, String typeId, String fileExt, String base64File, ApiCallback callback) {
        String path = "/api/controllers/image_upload";
        // Identical to uploadImage except that keynames is fixed to avatar. If the upload
        // parameters change, keep the two methods in step.
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        addParam(request, "type", type, ParamPosition.QUERY, true);
        addParam(request, "type_id", typeId, ParamPosition.QUERY, true);
        addParam(request, "keynames", "avatar", ParamPosition.QUERY, true);
        addParam(request, "file_ext", fileExt, ParamPosition.QUERY, true);
        // addParam sends the Boolean true as the text true; Booleans are turned into text with
        // toString and are not JSON-encoded.
        addParam(request, "mini", true, ParamPosition.QUERY, true);
        // The file is sent base64-encoded in the form body, so the body is about four thirds the
        // size of the raw file.
        addParam(request, "files", base64File, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 上传图片
    * */
    public void uploadImage(String type, String typeId, String keynames, String fileExt, String base64File, ApiCallback callback) {
        String path = "/api/controllers/image_upload";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        addParam(request, "type", type, ParamPosition.QUERY, true);
        addParam(request, "type_id", typeId, ParamPosition.QUERY, true);
        // keynames is chosen by the caller here, which is the only difference from uploadAvatar.
        addParam(request, "keynames", keynames, ParamPosition.QUERY, true);
        addParam(request, "file_ext", fileExt, ParamPosition.QUERY, true);
        addParam(request, "mini", true, ParamPosition.QUERY, true);
        addParam(request, "files", base64File, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 删除公告图片
    * */
    public void deleteGroupsNoticeImage(String groupId, ApiCallback callback) {
        // groupId is joined into the path as it is, so it must form a single path segment. A null
        // groupId becomes the literal text null in the path.
        String path = "/api/v2/groups/" + groupId + "/files/public_info_image";
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE, path);
        // type=file and value=1 are fixed query values sent with every call to this method.
        request.addParam("type", "file", ParamPosition.QUERY, true);
        request.addParam("value", "1", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 申请进入队列
    * */
    public void requestGoods(String groupId, String keys, ApiCallback callback) {
        // Routes to the five-argument send_audit, a POST, with event clearGoods and action apply.
        // groupId fills auditor_id, and keys becomes the optional body field.
        send_audit("clearGoods","apply",groupId,keys,callback);
    }
    /*
     * 申请队员
     * */
    public void requestEvent(String enentName,String auditorId, String goodId, String action, String keys, ApiCallback callback) {
        // Routes to the six-argument send_audit, which uses PUT and adds goodId as the id query
        // field. The caller's event name and action pass straight through.
        send_audit(enentName, action,auditorId,goodId, keys, callback);
    }

    /*
     * 申请入团
     * */
    public void joinGroup(String auditorId, String goodId, String action, String keys, ApiCallback callback){
        // Takes the same arguments as requestEvent but goes through send_audit_post, so it is a
        // POST and the event name is fixed to joinGroup.
        send_audit_post("joinGroup", action, auditorId, goodId, keys, callback);
    }
    /*
    * 申请退出队列
    * */
    public void cancelLineup(String auditorId, String keys, String action, ApiCallback callback) {
        // Reuses send_audit_post with event cancelLineup and no good id. The caller's action is
        // the third argument here but the second in send_audit_post.
        send_audit_post("cancelLineup",action,auditorId,"",keys,callback);
    }

    /*
    * 关注groupId对应的团
    * */
    public void followGroup(String action,String groupId, ApiCallback callback){
        String path = "/api/controllers/controllers";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        // The caller's action is passed through unchanged, so the caller decides which operation
        // runs on the controllers path, with group_id beside it in the query.
        request.addParam("action", action, ParamPosition.QUERY, true);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        request.addParam("", "", ParamPosition.BODY, false);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取我关闭的团购
    * */
    public void getMyCloseGoods(ApiCallback callback){
        String path = "/api/controllers/controllers";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        // Sends action get_my_goods with status closed. getMyClearedGoods sends the same action
        // with status cleared and adds paging.
        request.addParam("action","get_my_goods", ParamPosition.QUERY, true);
        request.addParam("status","closed", ParamPosition.QUERY, true);
        Log.e("@@@", "getMyCloseGoods: "+request.getQuerys());
        sendAsyncRequest(request, callback);
    }
    /*
     * 获取已清队的团购
     * */
    public ApiResponse getMyClearedGoods(int pageSize, Float pageToken, String orderBy, String searchKeyword) {
        String path = "/api/controllers/controllers";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        request.addParam("action", "get_my_goods", ParamPosition.QUERY, true);
        request.addParam("status", "cleared", ParamPosition.QUERY, true);
        // page_size is always sent. The three filters below are marked not required and are left
        // out when null or empty.
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(orderBy)) {
            request.addParam("order_by", orderBy, ParamPosition.QUERY, false);
        }
        // pageToken is a Float cursor sent through toString, so 1.5f becomes 1.5. Values of ten
        // million or more switch to exponent form, such as 1.0E7.
        if (pageToken != null) {
            request.addParam("page_token", pageToken.toString(), ParamPosition.QUERY, false);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            request.addParam("search_keyword", searchKeyword, ParamPosition.QUERY, false);
        }
        Log.e("@@@", "getMyClearedGoods: " + request.getQuerys());
        // Blocking twin of the callback overload below; both overloads build the same query.
        return sendSyncRequest(request);
    }
    /*
     * 获取已清队的团购
     * */
    public void getMyClearedGoods(int pageSize,Float pageToken, String orderBy, String searchKeyword, ApiCallback callback) {
        String path = "/api/controllers/controllers";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        request.addParam("action","get_my_goods", ParamPosition.QUERY, true);
        request.addParam("status","cleared", ParamPosition.QUERY, true);
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(orderBy)){
            request.addParam("order_by", orderBy, ParamPosition.QUERY, false);
        }
        if (pageToken != null){
            request.addParam("page_token", pageToken.toString(), ParamPosition.QUERY, false);
        }
        if (!TextUtils.isEmpty(searchKeyword)){
            request.addParam("search_keyword", searchKeyword, ParamPosition.QUERY, false);
        }

        // The query is built the same way as in the synchronous overload; only the way the result
        // is delivered differs.
        sendAsyncRequest(request, callback);
    }
    /*
    * 搜索
    * */
    public ApiResponse search(String key, int pageSize, int page_num, String filters) {
        String path = "/api/search";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        // types is fixed to groups, so this searches groups only. filters is required and is sent
        // exactly as the caller formatted it.
        request.addParam("types", "groups", ParamPosition.QUERY, true);
        request.addParam("keywords", key, ParamPosition.QUERY, true);
        // Page numbers are sent as text, so pageSize 10 with page_num 2 gives page_size=10 and
        // page_num=2.
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        request.addParam("page_num", String.valueOf(page_num), ParamPosition.QUERY, true);
        request.addParam("filters", filters, ParamPosition.QUERY, true);
        Log.e("@@@", "search: "+request.getQuerys());
        return sendSyncRequest(request);
    }
    /*
    * 按action调用controllers接口
    * */
    public void get_controllers(String action, ApiCallback callback){
        String path = "/api/controllers/controllers";
        ApiRequest request = makeBasicRequest(HttpMethod.GET, path);
        // A generic GET on the controllers path: the caller supplies the action and no other
        // parameters are added.
        request.addParam("action", action, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 申请招募master
    * */
    public void send_mom_application(String action, String auditor_id, String keys, ApiCallback callback) {
        // This and the next two rank methods all go to the five-argument send_audit, a POST. They
        // differ only in the event name and in whether the action is fixed.
        send_audit("applyRank",action,auditor_id,keys,callback);
    }
    /*
    * 申请妈团
    * */
    public void send_puppet_mom_application(String auditor_id, String keys, ApiCallback callback) {
        // The action is fixed to createPuppetAndAutoAccept under the applyRank event.
        send_audit("applyRank","createPuppetAndAutoAccept",auditor_id,keys,callback);
    }
    /*
    * 申请删除招募master
    * */
    public void delete_mom_application(String action, String auditor_id, String keys, ApiCallback callback) {
        // Sends the cancelRank event with the caller's action.
        send_audit("cancelRank",action,auditor_id,keys,callback);
    }

    /**
     * POSTs an audit event: eventname, action and auditor_id go in the query, and keys goes in the
     * form body only when it is non-empty. A six-argument send_audit overload uses PUT and adds an
     * id field, so the number of arguments alone decides the HTTP method. Check which overload a
     * call binds to before adding one.
     */
    public void send_audit(String eventname,String action, String auditor_id, String keys, ApiCallback callback){
        String path = "/api/controllers/audit";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        request.addParam("eventname", eventname, ParamPosition.QUERY, true);
        request.addParam("action", action, ParamPosition.QUERY, true);
        request.addParam("auditor_id", auditor_id, ParamPosition.QUERY, true);
        // keys is optional and is added only when it is non-empty.
        if (!TextUtils.isEmpty(keys)){
            request.addParam("keys", keys, ParamPosition.BODY, false);
        }else{
            request.addParam("", "", ParamPosition.BODY, false);
        }
        sendAsyncRequest(request, callback);
    }

    /**
     * Builds the same request as the six-argument send_audit but as a POST. It adds goodId as the
     * id query field, and keys stays optional in the body.
     */
    public void send_audit_post(String eventname,String action, String auditor_id,String goodId, String keys, ApiCallback callback){
        String path = "/api/controllers/audit";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        request.addParam("eventname", eventname, ParamPosition.QUERY, true);
        request.addParam("action", action, ParamPosition.QUERY, true);
        request.addParam("auditor_id", auditor_id, ParamPosition.QUERY, true);
        // id is marked required, so goodId must be non-null; cancelLineup and transLeader pass an
        // empty id.
        request.addParam("id", goodId, ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(keys)){
            request.addParam("keys", keys, ParamPosition.BODY, false);
        }else{
            request.addParam("", "", ParamPosition.BODY, false);
        }
        sendAsyncRequest(request, callback);
    }
    /*
    * 以PUT提交审核事件
    * */
    public void send_audit(String eventname,String action, String auditor_id,String goodId, String keys, ApiCallback callback){
        String path = "/api/controllers/audit";
        // PUT_FORM is the only thing that separates this overload from send_audit_post.
        // requestEvent and payGoods reach this method.
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        request.addParam("eventname", eventname, ParamPosition.QUERY, true);
        request.addParam("action", action, ParamPosition.QUERY, true);
        request.addParam("auditor_id", auditor_id, ParamPosition.QUERY, true);
        request.addParam("id", goodId, ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(keys)){
            request.addParam("keys", keys, ParamPosition.BODY, false);
        }else{
            request.addParam("", "", ParamPosition.BODY, false);
        }
        sendAsyncRequest(request, callback);
    }
    /*
    * 删除妈团
    * */
    public void deletePuppet(String groupId, String puppet_id, ApiCallback callback) {
        String path = "/api/data/puppet";
        // A DELETE with the group and puppet ids in the query. create_new_puppet and get_puppets
        // use the same path with POST and GET.
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE, path);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        request.addParam("puppet_id", puppet_id, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 删除成员
    * */
    public void deleteGroupsMember(String groupId,String role,String targetUserId, ApiCallback callback) {
        // role becomes a path segment after the group id, so groupId g1 with role admins gives
        // /api/v2/groups/g1/admins. targetUserId then goes in value alongside type=array.
        String path = "/api/v2/groups/"+groupId+"/"+role;
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE, path);
        request.addParam("type", "array", ParamPosition.QUERY, true);
        request.addParam("value", targetUserId, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 修改用户群信息
    * */
    public void modify_users_group_info(String group_id,String userId, String nickname, ApiCallback callback) {
        // Both ids are joined into the path, and the nickname goes in a body field named string.
        // This follows the same typed-key style as the double, float, int and bool fields used
        // elsewhere here.
        String path = "/api/v2/groups/"+group_id+"/member_infos/"+userId+"/group_nickname";
        ApiRequest request =makeBasicRequest(HttpMethod.PUT_FORM, path);
        request.addParam("string", nickname, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 修改我的群信息
    * */
    public void modify_my_group_info(String group_id, String nickname, ApiCallback callback) {
        String path = "/api/controllers/group_infos";
        // Uses the controllers path instead of the v2 member_infos path, so no user id is needed.
        // group_id goes in the query and the nickname goes in the body as group_nickname.
        ApiRequest request =makeBasicRequest(HttpMethod.POST_FORM, path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("group_nickname", nickname, ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }

    /*
    * 群队员列表
    * */
    public void get_brief_user_list(String group_id, String user_id,String action, ApiCallback callback) {
        String path = "/api/controllers/group_infos";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        // The version query value 1.2 is the only difference from get_my_group_info, which sends
        // 1.2.1.
        request.addParam("version", "1.2", ParamPosition.QUERY, true);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        // action and user_id are optional and are skipped when null or empty.
        if (!TextUtils.isEmpty(action)) {
            request.addParam("action", action, ParamPosition.QUERY, true);
        }

        if (!TextUtils.isEmpty(user_id)) {
            request.addParam("user_id", user_id, ParamPosition.QUERY, true);
        }

        sendAsyncRequest(request, callback);
    }

    /**
     * Builds the same request as get_brief_user_list except that the version query value is 1.2.1.
     */
    public void get_my_group_info(String group_id, String user_id,String action, ApiCallback callback) {
        String path = "/api/controllers/group_infos";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("version", "1.2.1", ParamPosition.QUERY, true);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(action)) {
            request.addParam("action", action, ParamPosition.QUERY, true);
        }

        if (!TextUtils.isEmpty(user_id)) {
            request.addParam("user_id", user_id, ParamPosition.QUERY, true);
        }
        sendAsyncRequest(request, callback);
    }

    /*
    * 分页获取团信息，可按团购状态筛选
    * */
    public void get_my_group(String group_id, String goodStatus,int pageSize,Double pageToken, ApiCallback callback) {
        String path = "/api/controllers/group_infos";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("version", "1.2", ParamPosition.QUERY, true);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        // page_size is always sent, while the cursor and the status filter are optional.
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        // The cursor is a Double here but a Float in the synchronous overload, so the same token
        // can print with different digits. A Float keeps only about seven significant digits.
        if(pageToken != null){
            request.addParam("page_token", pageToken.toString(), ParamPosition.QUERY, false);
        }
        // The goods_status filter exists only in this callback overload.
        if (!TextUtils.isEmpty(goodStatus)){
            request.addParam("goods_status", goodStatus, ParamPosition.QUERY, false);
        }
        sendAsyncRequest(request, callback);
    }

    /**
     * Blocking variant without the goods_status filter; it returns the response directly.
     */
    public ApiResponse get_my_group(String group_id,int pageSize,Float pageToken) {
        String path = "/api/controllers/group_infos";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("version", "1.2", ParamPosition.QUERY, true);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        if(pageToken != null){
            request.addParam("page_token", pageToken.toString(), ParamPosition.QUERY, false);
        }
        return sendSyncRequest(request);
    }
    /*
    * 获取我的团
    * */
    public void get_my_groups(int pageNum,int pageSize ,Boolean getMore, String moreType, ApiCallback callback) {
        String path = "/api/controllers/my_groups";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        // The paging fields are all-or-nothing: they are sent only when getMore is non-null and
        // moreType is non-empty, and pageNum and pageSize are ignored otherwise. For example,
        // getMore false with moreType set still sends get_more=false together with paging.
        if (getMore!= null && !TextUtils.isEmpty(moreType)){
            request.addParam("get_more", getMore.toString(), ParamPosition.QUERY, false);
            request.addParam("more_type", moreType, ParamPosition.QUERY, false);
            request.addParam("page_num", String.valueOf(pageNum), ParamPosition.QUERY, false);
            request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, false);
        }
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取历史消息
    * */
    public void getMessages(ApiCallback callback) {
        String path = "/api/controllers/message";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        // Lists the senders only. getMessageGroup and getMessageDetail fetch the messages
        // themselves.
        request.addParam("action", "get_sender_list", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
     * 获取历史消息团详情
     * */
    public ApiResponse getMessageGroup(String id, int pageSize, int pageNum) {
        String path = "/api/controllers/message";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("action", "get_messages", ParamPosition.QUERY, true);
        request.addParam("group_id", id, ParamPosition.QUERY, true);
        // The message type is fixed to audit and the sort order to modified_at. getMessageDetail
        // lets the caller choose the message type.
        request.addParam("message_type", "audit", ParamPosition.QUERY, true);
        request.addParam("order_by", "modified_at", ParamPosition.QUERY, true);
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        // page_num is marked not required, unlike page_size, but an int always has a value, so it
        // is always sent.
        request.addParam("page_num", String.valueOf(pageNum), ParamPosition.QUERY, false);
        Log.e("@@@", "getMessageGroup: "+request.getQuerys());
        return sendSyncRequest(request);
    }
    /*
     * 获取历史消息详情
     * */
    public ApiResponse getMessageDetail(String id, String puppetId, String senderId, String messageType, int pageSize, Float pageToken) {
        String path = "/api/controllers/message";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("action", "get_messages", ParamPosition.QUERY, true);
        request.addParam("group_id", id, ParamPosition.QUERY, true);
        // senderId is sent under the key sender.
        request.addParam("sender", senderId, ParamPosition.QUERY, true);
        request.addParam("message_type", messageType, ParamPosition.QUERY, true);
        request.addParam("order_by", "modified_at", ParamPosition.QUERY, true);
        request.addParam("page_size", String.valueOf(pageSize), ParamPosition.QUERY, true);
        // puppet_id and page_token are optional. This method pages by cursor, whereas
        // getMessageGroup pages by page number.
        if (!TextUtils.isEmpty(puppetId)) {
            request.addParam("puppet_id", puppetId, ParamPosition.QUERY, false);
        }
        if (pageToken != null) {
            request.addParam("page_token", pageToken.toString(), ParamPosition.QUERY, false);
        }
        Log.e("@@@", "getMessageDetail: "+request.getQuerys());
        return sendSyncRequest(request);
    }
    /*
    * 删除管理员和队员
    * */
    public void delete_members(String group_id, String type, String users, ApiCallback callback) {
        String path = "/api/controllers/group_members";
        ApiRequest request =makeBasicRequest(HttpMethod.DELETE, path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("type", type, ParamPosition.QUERY, true);
        // For this DELETE, users goes in the query as one string the caller has already built.
        // update_members sends the same field in a PUT body.
        request.addParam("users", users, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 替换管理员和队员
    * */
    public void update_members(String group_id, String type, String users, ApiCallback callback) {
        String path = "/api/controllers/group_members";
        ApiRequest request =makeBasicRequest(HttpMethod.PUT_FORM, path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("type", type, ParamPosition.QUERY, true);
        // Replacement sends users in the form body, while group_id and type stay in the query.
        request.addParam("users", users, ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取队列
    * */
    public void getLineup(String lineupId, String groupId, Boolean getFull, String position, String extraId, ApiCallback callback) {
        String path = "/api/controllers/lineup";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("lineup_id", lineupId, ParamPosition.QUERY, true);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        // String.valueOf on a null Boolean gives the text null, so get_full is always sent. Pass
        // true or false explicitly.
        request.addParam("get_full", String.valueOf(getFull), ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(position)) {
            request.addParam("position", position, ParamPosition.QUERY, true);
        }
        if (!TextUtils.isEmpty(extraId)) {
            // extra_id is optional and is skipped when empty.
            request.addParam("extra_id", extraId, ParamPosition.QUERY, false);
        }

        sendAsyncRequest(request, callback);
    }
    /*
    * 获取插队列表
    * */
    public void getLineupRush(String good_id, String groupId, String lineupId, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        // lineupId is sent under id, alongside a separate good_id, with action get_lineup_card on
        // the good path.
        request.addParam("id", lineupId, ParamPosition.QUERY, true);
        request.addParam("action","get_lineup_card", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取队列人数
    * */
    public void getLineupCount(String lineupId, String groupId, String puppetId, ApiCallback callback) {
        String path = "/api/controllers/lineup";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("lineup_id", lineupId, ParamPosition.QUERY, true);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        // Only a null puppetId is skipped; this test does not skip an empty one, unlike the
        // TextUtils.isEmpty checks used elsewhere.
        if (puppetId!=null){
            request.addParam("puppet_id", puppetId, ParamPosition.QUERY, true);
        }
        // The same type=multi_lineup query value also appears in updateLineup and updateLineup2.
        request.addParam("type", "multi_lineup", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 排队（校验结果）
    * */
    public void updateLineup2(String group_id, String goodId, String puppetId, Boolean admin,String lineup, String extra_lineups, ApiCallback callback) {
        String path = "/api/controllers/lineup";
        ApiRequest request =makeBasicRequest(HttpMethod.PUT_FORM, path);
        addParam(request, "group_id", group_id, ParamPosition.BODY, true);
        // goodId is sent under the key lineup_id.
        addParam(request, "lineup_id", goodId, ParamPosition.BODY, true);
        // puppet_id is optional, so a null puppetId simply leaves it out.
        addParam(request, "puppet_id", puppetId, ParamPosition.BODY, false);
        // admin is required, so it must be non-null; addParam sends it as true or false.
        addParam(request, "admin", admin, ParamPosition.BODY, true);
        // A missing lineup is replaced by the empty JSON object {}, so this field is always
        // present. updateLineup leaves out a null lineup instead.
        if (!TextUtils.isEmpty(lineup)){
            addParam(request, "lineup", lineup, ParamPosition.BODY, false);
        }else {
            addParam(request, "lineup", new JSONObject().toString(), ParamPosition.BODY, false);
        }
        if (!TextUtils.isEmpty(extra_lineups) ){
            addParam(request, "extra_lineups", extra_lineups, ParamPosition.BODY, false);
        }
        request.addParam("type","multi_lineup", ParamPosition.QUERY, true);
        // check_result=true is sent in the query only by this variant. It also does not send
        // lineup_only, which updateLineup does.
        request.addParam("check_result","true", ParamPosition.QUERY, true);

        Log.e("@@@", "updateLineup2: "+request.getFormParams());

        sendAsyncRequest(request, callback);
    }

    /*
    * 排队
    * */
    public void updateLineup(String group_id, String goodId, String puppetId, Boolean admin,String lineup, String extra_lineups, boolean lineupOnly, ApiCallback callback) {
        String path = "/api/controllers/lineup";
        ApiRequest request =makeBasicRequest(HttpMethod.PUT_FORM, path);
        addParam(request, "group_id", group_id, ParamPosition.BODY, true);
        addParam(request, "lineup_id", goodId, ParamPosition.BODY, true);
        addParam(request, "puppet_id", puppetId, ParamPosition.BODY, false);
        addParam(request, "admin", admin, ParamPosition.BODY, true);
        // lineup is optional here and is dropped when null, with no fallback to an empty object.
        addParam(request, "lineup", lineup, ParamPosition.BODY, false);
        // lineupOnly is a primitive boolean boxed to a Boolean, so addParam sends the text true or
        // false.
        addParam(request, "lineup_only", lineupOnly, ParamPosition.BODY, true);
        if (!TextUtils.isEmpty(extra_lineups)){
            addParam(request, "extra_lineups", extra_lineups, ParamPosition.BODY, false);
        }
        request.addParam("type","multi_lineup", ParamPosition.QUERY, true);
        Log.e("@@@", "updateLineup: "+request.getFormParams());
        sendAsyncRequest(request, callback);
    }
    /*
    * 调序
    * */
    public void moveLineup(String group_id, String goodId, Boolean admin, String change_sequence, ApiCallback callback) {
        String path = "/api/controllers/lineup";
        ApiRequest request =makeBasicRequest(HttpMethod.PUT_FORM, path);
        addParam(request, "group_id", group_id, ParamPosition.BODY, true);
        addParam(request, "lineup_id", goodId, ParamPosition.BODY, true);
        addParam(request, "admin", admin, ParamPosition.BODY, true);
        // lineup is always the empty object {}; the reordering data goes in change_sequence, which
        // is added only when non-empty.
        addParam(request, "lineup", new JSONObject().toString(), ParamPosition.BODY, false);
        if (!TextUtils.isEmpty(change_sequence)){
            addParam(request, "change_sequence", change_sequence, ParamPosition.BODY, false);
        }

        sendAsyncRequest(request, callback);
    }
    /*
    * 转队
    * */
    public void transLineup(String group_id, String goodId,Boolean admin, String trans, String transExtra,ApiCallback callback) {
        String path = "/api/controllers/lineup";
        ApiRequest request =makeBasicRequest(HttpMethod.PUT_FORM, path);
        addParam(request, "group_id", group_id, ParamPosition.BODY, true);
        addParam(request, "lineup_id", goodId, ParamPosition.BODY, true);
        addParam(request, "admin", admin, ParamPosition.BODY, true);
        // Sends the same empty lineup as moveLineup, plus lineup_only=false. transport and
        // transport_extra are each optional and are skipped when empty.
        addParam(request, "lineup", new JSONObject().toString(), ParamPosition.BODY, false);
        addParam(request, "lineup_only", false, ParamPosition.BODY, true);
        if (!TextUtils.isEmpty(trans)){
            addParam(request, "transport", trans, ParamPosition.BODY, false);
        }
        if (!TextUtils.isEmpty(transExtra)){
            addParam(request, "transport_extra", transExtra, ParamPosition.BODY, false);
        }
        Log.e("@@@", "transLineup: "+request.getFormParams());
        sendAsyncRequest(request, callback);
    }
    /*
     * 重连
     * */
    public void getLineupData(String lineupId, String groupId,String msgId, ApiCallback callback) {
        String path = "/api/controllers/lineup";
        ApiRequest request =makeBasicRequest(HttpMethod.GET, path);
        request.addParam("lineup_id", lineupId, ParamPosition.QUERY, true);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        // message_id and type=check_message are added through request.addParam directly, so the
        // null filtering in the local addParam helper does not apply to them.
        request.addParam("message_id", msgId, ParamPosition.QUERY, false);
        request.addParam("type", "check_message", ParamPosition.QUERY, false);
        Log.e("@@@", "getLineupData: "+request.getQuerys());
        sendAsyncRequest(request, callback);
    }
    /*
    * 修改邮费
    * */
    public void updateMailFee(String mail_price, String group_id, String goodId, ApiCallback callback) {
        String path = "/api/v2/groups/[group_id]/goods/[goodId]/mail_price";
        // The bracketed placeholders are replaced with String.replace, so ids g1 and 42 give
        // /api/v2/groups/g1/goods/42/mail_price. A null id makes replace throw
        // NullPointerException.
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path.replace("[group_id]", group_id).replace("[goodId]", goodId));
        // The body key is the value's type name, double. The value itself is the caller's string,
        // unchanged.
        addParam(request, "double", mail_price, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 修改现折扣
    * */
    public void updateDiscount(String discount, String group_id, String goodId, ApiCallback callback) {
        String path = "/api/v2/groups/[group_id]/goods/[goodId]/discounts";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path.replace("[group_id]", group_id).replace("[goodId]", goodId));
        // Uses the float key; updateEstimatedDiscount sends the same key to its own
        // estimated_discount path.
        addParam(request, "float", discount, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 修改预计折扣
    * */
    public void updateEstimatedDiscount(String discount, String group_id, String goodId, ApiCallback callback) {
        String path = "/api/v2/groups/[group_id]/goods/[goodId]/estimated_discount";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path.replace("[group_id]", group_id).replace("[goodId]", goodId));
        // Same body shape as updateDiscount; only the final path segment differs.
        addParam(request, "float", discount, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 修改邮费版
    * */
    public void updateMailFeeMethod(String mail_price_method, String group_id, String goodId, ApiCallback callback) {
        String path = "/api/v2/groups/[group_id]/goods/[goodId]/mail_price_pay_rule";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path.replace("[group_id]", group_id).replace("[goodId]", goodId));
        // Uses the int key for the pay-rule number; new goods get mail_price_pay_rule 2 in
        // createOrEditGoods.
        addParam(request, "int", mail_price_method, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 修改昵称
    * */
    public void updateNickname(String nickname, ApiCallback callback) {
        String path = "/api/data/user";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        // Each PUT to /api/data/user here sends a single field; updateQQ sends qq_code the same
        // way.
        addParam(request, "nickname", nickname, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 个定推荐
    * */
    public void updatePersonalizedRecommendation(Boolean personalizedRecommendation, ApiCallback callback) {
        String path = "/api/v2/users/myself/personalized_recommendation";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        // String.valueOf turns a null Boolean into the text null, so the bool field is always
        // present.
        request.addParam("bool",  String.valueOf(personalizedRecommendation), ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 修改QQ号
    * */
    public void updateQQ(String qq, ApiCallback callback) {
        String path = "/api/data/user";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM, path);
        // qq is sent under the key qq_code, through the helper, so it must be non-null.
        addParam(request, "qq_code", qq, ParamPosition.BODY, true);

        sendAsyncRequest(request, callback);
    }
    /*
    * 催队
    * */
    public void payGoods(String action, String groupId, String goodId, String keys, ApiCallback callback) {
        // Sends a PUT audit event through the six-argument send_audit. groupId fills auditor_id
        // and goodId fills the id field.
        send_audit("payGoods",action,groupId,goodId,keys,callback);
    }
    /*
    * 催款
    * */
    public void payNotice(String group_id, String good_id, String payType,String reason, int payPercent, Float payNum, ApiCallback callback){
        String path = "/api/controllers/good";
        // A PATCH_FORM on the good path, with action multiple_pay and all ids in the query.
        ApiRequest request = makeBasicRequest(HttpMethod.PATCH_FORM, path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        request.addParam("action", "multiple_pay", ParamPosition.QUERY, true);
        request.addParam("pay_type", payType, ParamPosition.QUERY, true);
        // Zero counts as absent: pay_percent is left out when payPercent is 0. For example,
        // payPercent 30 with payNum null sends only pay_percent=30.
        if (payPercent != 0){
            request.addParam("pay_percent", String.valueOf(payPercent), ParamPosition.QUERY, true);
        }
        // The null test has to come first, because payNum!=0 unboxes the Float and would throw on
        // null. A value of 12.5f is sent as 12.5.
        if (payNum!=null && payNum!=0){
            request.addParam("pay_num", String.valueOf(payNum), ParamPosition.QUERY, true);
        }
        if (!TextUtils.isEmpty(reason)){
            // reason is an optional body field and is added only when non-empty.
            request.addParam("reason", reason, ParamPosition.BODY, false);
        }else{
            request.addParam("", "", ParamPosition.BODY, false);
        }
        sendAsyncRequest(request, callback);
    }
    /*
    * 修改状态
    * */
    public void setGoodStatus(String group_id, String good_id, String action, String imageName, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.PATCH_FORM,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        request.addParam("action", action, ParamPosition.QUERY, true);
        // image_name is added only when imageName is non-empty.
        if (!TextUtils.isEmpty(imageName)){
            request.addParam("image_name", imageName, ParamPosition.QUERY, true);
        }
        request.addParam("", "", ParamPosition.BODY, false);
        sendAsyncRequest(request, callback);
    }
    /*
    * 预上传
    * */
    public void pre_upload(String action, String groupId, String goodId, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.PATCH_FORM,path);
        // The required ids and action go through addParam, so each must be non-null.
        addParam(request, "group_id", groupId, ParamPosition.QUERY, true);
        addParam(request, "good_id", goodId, ParamPosition.QUERY, true);
        addParam(request, "action", action, ParamPosition.QUERY, true);
        // pre_upload is the Boolean true, which addParam turns into text. A pre_upload overload
        // with three arguments is a GET for signatures, so the argument count decides which one
        // runs.
        addParam(request, "pre_upload", true, ParamPosition.QUERY, false);
        addParam(request, "", "", ParamPosition.BODY, false);
        sendAsyncRequest(request, callback);
    }
    /*
    * 申请心愿
    * */
    public void notifications(String action, String groupId, String good_id, String extraId, ApiCallback callback) {
        String path = "/api/notifications";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM, path);
        request.addParam("action", action, ParamPosition.QUERY, true);
        addParam(request, "group_id", groupId, ParamPosition.QUERY, true);
        // good_id is marked optional but is added directly rather than through the helper;
        // extra_id is skipped when empty.
        request.addParam("good_id", good_id, ParamPosition.QUERY, false);
        if(!TextUtils.isEmpty(extraId)){
            request.addParam("extra_id", extraId, ParamPosition.QUERY, false);
        }
        request.addParam("", "", ParamPosition.BODY, false);
        sendAsyncRequest(request, callback);
    }

    /*
    * 团长特权类接口
    * */
    public void control_goods(String group_id, String good_id, String action, String imageName, ApiCallback callback) {
        String path = "/api/controllers/good";
        // Builds the same request as setGoodStatus: a PATCH on the good path carrying the caller's
        // action and an optional image_name.
        ApiRequest request = makeBasicRequest(HttpMethod.PATCH_FORM,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        request.addParam("action", action, ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(imageName)){
            request.addParam("image_name", imageName, ParamPosition.QUERY, true);
        }
        request.addParam("", "", ParamPosition.BODY, false);
        sendAsyncRequest(request, callback);
    }
    
    /*
    * 获取签名
    * */
    public void pre_upload(String extraIndex, String goodId, ApiCallback callback) {
        String path = "/api/controllers/good/pre_upload";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        // Both filters are optional and are skipped when empty; with neither set, the request is a
        // bare GET.
        if (!TextUtils.isEmpty(goodId)){
            addParam(request, "good_id", goodId, ParamPosition.QUERY, false);
        }
        if (!TextUtils.isEmpty(extraIndex)){
            addParam(request, "extra_indexes", extraIndex, ParamPosition.QUERY, false);
        }
        sendAsyncRequest(request, callback);
    }

    /*
     * 创建/编辑团购（有goodId即编辑）
     * */
    public void createOrEditGoods(Good good, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request;

        // A non-empty good id means an edit: a PUT with good_id in the query. Otherwise the call
        // is a create: a POST with mail_price_pay_rule fixed to 2 in the body.
        if (!TextUtils.isEmpty(good.getGoodId())){
            request = makeBasicRequest(HttpMethod.PUT_FORM, path);
            addParam(request, "good_id", good.getGoodId(), ParamPosition.QUERY, true);

        }else {
            request = makeBasicRequest(HttpMethod.POST_FORM, path);
            addParam(request, "mail_price_pay_rule", "2", ParamPosition.BODY, true);
        }

        // The field mapping is shared by both branches and adds group_id to the query when the
        // Good has one.
        addCreateGoodsParams(request,good);

        Log.e("@@@", "create_goods: "+request.getFormParams());

        sendAsyncRequest(request, callback);
    }
    /*
    * 创建/编辑团购
    * */
    public void createOrEditGoods(Boolean isEdit, Good good, ApiCallback callback) {
        String path = "/api/controllers/good";
        // Here the caller's flag, not the good id, chooses PUT or POST. isEdit must be non-null,
        // because the conditional unboxes it.
        ApiRequest request = isEdit ? makeBasicRequest(HttpMethod.PUT_FORM, path) : makeBasicRequest(HttpMethod.POST_FORM, path);

        if (isEdit){
            // With isEdit true, the good id is required, so a Good without an id fails in
            // addParam.
            addParam(request, "good_id", good.getGoodId(), ParamPosition.QUERY, true);
        }else{
            addParam(request, "mail_price_pay_rule", "2", ParamPosition.BODY, true);
        }

        addCreateGoodsParams(request,good);

        Log.e("@@@", "create_goods: "+request.getFormParams());

        sendAsyncRequest(request, callback);
    }
    /**
     * A DELETE with both ids, and the reason when it is non-empty, all in the query.
     */
    public void delGoods(String groupId, String goodId,String reason, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE, path);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        request.addParam("good_id", goodId, ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(reason)){
            request.addParam("reason", reason, ParamPosition.QUERY, true);
        }
        Log.e("@@@", "delGoods: "+request.getFormParams());
        sendAsyncRequest(request, callback);
    }
    /*
    * 添加团购参数
    * */
    private void addCreateGoodsParams(ApiRequest request, Good good) {
        // group_id is the only query field added here; every other field goes into the form body.
        if (!TextUtils.isEmpty(good.getGroupId())){
            addParam(request, "group_id", good.getGroupId(), ParamPosition.QUERY, true);
        }
        // title is required, so a null title throws in addParam; title0 below is optional and is
        // skipped when empty.
        addParam(request,"title", good.getTitle(), ParamPosition.BODY, true);
        if (!TextUtils.isEmpty(good.getTitle0())){
            addParam(request,"title0", good.getTitle0(), ParamPosition.BODY, true);
        }
        addParam(request,"description", good.getDescription(), ParamPosition.BODY, false);
        addParam(request,"workname", good.getWorkname(), ParamPosition.BODY, true);
        addParam(request,"workname_cn", good.getWorknameCn(), ParamPosition.BODY, true);
        // files is first turned into a string by Utils.getFilesString. characters and types are
        // joined with commas, so a list of a and b becomes a,b; both lists must be non-null for
        // TextUtils.join.
        addParam(request,"files", Utils.getFilesString(good.getFiles()), ParamPosition.BODY, true);
        addParam(request,"characters", TextUtils.join(",", good.getCharacters()), ParamPosition.BODY, true);
        addParam(request,"types", TextUtils.join(",", good.getTypes()), ParamPosition.BODY, true);
        // Values that are not String, Long, Boolean or Integer, and that Utils.checkInt does not
        // accept, are JSON-encoded by addParam. Each field's wire form therefore follows its
        // getter's type.
        addParam(request,"official", good.getOfficial(), ParamPosition.BODY, false);
        // goods_stage is always sent as true, whatever the Good holds.
        addParam(request,"goods_stage", true, ParamPosition.BODY, true);
        addParam(request,"goods_stage_starts", good.getGoodsStageStarts(), ParamPosition.BODY, false);
        if (good.getGoodsStageStarts0()!=null){
            addParam(request,"goods_stage_starts0", good.getGoodsStageStarts0(), ParamPosition.BODY, false);
        }
        // The required fields from cancel_limit through fenshi_e2 must be non-null, because
        // addParam calls toString on them.
        addParam(request,"cancel_limit", good.getCancelLimit(), ParamPosition.BODY, true);
        addParam(request,"cancel_limit_ends", good.getCancelLimitEnds(), ParamPosition.BODY, false);
        addParam(request,"set", good.getSet(), ParamPosition.BODY, true);
        addParam(request,"set_first", good.getSetFirst(), ParamPosition.BODY, true);
        addParam(request,"ma_protection", good.getMaProtection(), ParamPosition.BODY, true);
        addParam(request,"ma_protection_time", good.getMaProtectionTime(), ParamPosition.BODY, false);
        addParam(request,"qinma_e1", good.getQinmaE1(), ParamPosition.BODY, true);
        addParam(request,"qinma_e2", good.getQinmaE2(), ParamPosition.BODY, true);
        addParam(request,"fenshi_e1", good.getFenshiE1(), ParamPosition.BODY, true);
        addParam(request,"fenshi_e2", good.getFenshiE2(), ParamPosition.BODY, true);

        if (!TextUtils.isEmpty( good.getVersion())){
            addParam(request,"version", good.getVersion(), ParamPosition.BODY, true);
        }
        if(good.getAllowTaozouT() != null) {
            addParam(request, "allow_taozou_t", good.getAllowTaozouT(), ParamPosition.BODY, true);
        }

        // A zero limit counts as absent: buying_limit_all is sent only when it is non-null and
        // non-zero.
        if(good.getBuyingLimitAll() != null && good.getBuyingLimitAll()!=0) {
            addParam(request, "buying_limit_all", good.getBuyingLimitAll(), ParamPosition.BODY, true);
        }
        // Both per-item limits are skipped when null or empty.
        if(good.getBuyingLimitT() != null && !good.getBuyingLimitT().isEmpty()){
            addParam(request, "buying_limit_t", good.getBuyingLimitT(), ParamPosition.BODY, true);
        }
        if(good.getBuyingLimitC() != null && !good.getBuyingLimitC().isEmpty()){
            addParam(request, "buying_limit_c", good.getBuyingLimitC(), ParamPosition.BODY, true);
        }
        if (good.getAomaForce() != null ){
            addParam(request,"aoma_force", good.getAomaForce(), ParamPosition.BODY, false);
        }
        if (good.getShiliangForce() != null){
            addParam(request,"shiliang_force", good.getShiliangForce(), ParamPosition.BODY, false);
        }
        // These fields are sent whenever they are non-null, even if they are empty.
        if (good.getOriginPrices() != null  ){
            addParam(request,"origin_prices", good.getOriginPrices(), ParamPosition.BODY, true);
        }
        if (good.getPoints() != null  ){
            addParam(request,"points", good.getPoints(), ParamPosition.BODY, true);
        }
        if (good.getItemForbids() != null  ){
            addParam(request,"item_forbids", good.getItemForbids(), ParamPosition.BODY, false);
        }
        if (good.getAdjustPriceModes() != null  ){
            addParam(request,"adjust_price_modes", good.getAdjustPriceModes(), ParamPosition.BODY, false);
        }
        if (good.getAveragePrices() != null  ){
            addParam(request,"average_prices", good.getAveragePrices(), ParamPosition.BODY, false);
        }
        // extras becomes one JSON array string of per-Tokuten maps and is built only when there is
        // at least one extra.
        if (good.getExtras() != null && good.getExtras().size()!=0){
            ArrayList<HashMap<String,Object>> list = new ArrayList<>();
            // Each Tokuten becomes a HashMap with snake_case keys, and its nested collections are
            // pre-encoded as JSON strings. As a result the outer array holds strings inside
            // objects, for example a points value that is itself JSON text.
            for (Tokuten t: good.getExtras()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("extra_id",t.getExtraId());
                map.put("files", Utils.getExtraFilesString(t.getFiles()));
                map.put("title", t.getTitle());
                map.put("work", t.getWork());
                map.put("issuer", t.getIssuer());

                // types and characters are comma-joined like the top-level fields, but here they
                // are guarded against null.
                if (t.getTypes()!=null){
                    map.put("types", TextUtils.join( ",", t.getTypes()));
                }
                if(t.getCharacters() != null) {
                    map.put("characters", TextUtils.join(",", t.getCharacters()));
                }

                map.put("description", t.getDescription());
                map.put("goods_stage_starts", t.getGoodsStageStarts());
                if (t.getGoodsStageStarts0()!=null){
                    map.put("goods_stage_starts0", t.getGoodsStageStarts0());
                }
                map.put("set", t.getSet());
                map.put("set_first", t.getSetFirst());
                map.put("authorized",t.getAuthorized());
                map.put("cancel_limit", t.getCancelLimit());
                map.put("cancel_limit_ends", t.getCancelLimitEnds());
                map.put("ma_protection", t.getMaProtection());
                map.put("ma_protection_time", t.getMaProtectionTime());
                map.put("ma_protection_expire", t.getMaProtectionExpire());
                map.put("qinma_e1", t.getQinmaE1());
                map.put("qinma_e2", t.getQinmaE2());
                map.put("fenshi_e1", t.getFenshiE1());
                map.put("fenshi_e2", t.getFenshiE2());

                // The two force flags are copied only when non-null; the later flags is_average
                // and is_tedian are always copied.
                if(t.getAomaForce() != null){
                    map.put("aoma_force", t.getAomaForce());
                }
                if(t.getShiliangForce() != null){
                    map.put("shiliang_force", t.getShiliangForce());
                }
                map.put("is_average", t.isAverage());
                map.put("is_tedian", t.isTedian());

                // The same zero-means-absent rule applies as for the top-level buying_limit_all.
                if(t.getBuyingLimitAll() != null && t.getBuyingLimitAll()!=0) {
                    map.put("buying_limit_all", t.getBuyingLimitAll());
                }

                if (t.getBuyingLimitT() != null && !t.getBuyingLimitT().isEmpty()){
                    // DisableCircularReferenceDetect makes fastjson write objects that appear more
                    // than once in full instead of as $ref markers.
                    map.put("buying_limit_t", JSON.toJSONString(t.getBuyingLimitT(), SerializerFeature.DisableCircularReferenceDetect));
                }
                if (t.getBuyingLimitC() != null && !t.getBuyingLimitC().isEmpty()){
                    map.put("buying_limit_c", JSON.toJSONString(t.getBuyingLimitC(), SerializerFeature.DisableCircularReferenceDetect));
                }

                if (t.getAdjustPriceModes() != null){
                    map.put("adjust_price_modes", JSON.toJSONString(t.getAdjustPriceModes(), SerializerFeature.DisableCircularReferenceDetect));
                }
                if (t.getAveragePrices() != null){
                    map.put("average_prices", JSON.toJSONString(t.getAveragePrices(), SerializerFeature.DisableCircularReferenceDetect));
                }
                if (t.getAllowTaozouT() != null){
                    map.put("allow_taozou_t", JSON.toJSONString(t.getAllowTaozouT(), SerializerFeature.DisableCircularReferenceDetect));
                }
                //必有
                map.put("points", JSON.toJSONString(t.getPoints(), SerializerFeature.DisableCircularReferenceDetect));
                // points, origin_prices and item_forbids are written without null checks, and
                // fastjson writes a null list as the text null.
                map.put("origin_prices", JSON.toJSONString(t.getOriginPrices(), SerializerFeature.DisableCircularReferenceDetect));

                //必有
                map.put("item_forbids", JSON.toJSONString(t.getItemForbids(), SerializerFeature.DisableCircularReferenceDetect));
                list.add(map);
            }
            // The whole array goes out as one optional body field.
            addParam(request,"extras", JSON.toJSONString(list), ParamPosition.BODY, false);
        }
    }

    /*
    * 获取付款单
    * */
    public void getPayHistory(String good_id, String groupId, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        // Sends action get_pay_history with both ids on the good path.
        request.addParam("action", "get_pay_history", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取团购
    * */
    public void getMyGood(String good_id, String groupId, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        request.addParam("group_id", groupId, ParamPosition.QUERY, true);
        // Uses the same get_my_goods action as the controllers-path calls, but here on the good
        // path, narrowed by the good and group ids.
        request.addParam("action", "get_my_goods", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取团购
    * */
    public void get_goods(String good_id,String status, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        // No action is sent, and goods_status is optional.
        if (!TextUtils.isEmpty(status)){
            request.addParam("goods_status", status, ParamPosition.QUERY, true);
        }
        sendAsyncRequest(request, callback);
    }
    /*
    * 获取付款表
    * */
    public void get_paytable(String good_id,String status, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        // Adds action get_paytable; goods_status is optional, as in get_goods.
        request.addParam("action","get_paytable" , ParamPosition.QUERY, true);
        if (!TextUtils.isEmpty(status)){
            request.addParam("goods_status", status, ParamPosition.QUERY, true);
        }
        sendAsyncRequest(request, callback);
    }
    /*
     * 获取付款表CSV
     * */
    public void get_paytable_csv(String group_id, String good_id, ApiCallback callback) {
        String path = "/api/controllers/good";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("good_id", good_id, ParamPosition.QUERY, true);
        // Unlike get_paytable, this also needs group_id, and it sends action get_paytable_csv.
        request.addParam("action","get_paytable_csv" , ParamPosition.QUERY, true);

        sendAsyncRequest(request, callback);
    }

    /*
    * 获取排位
    * */
    public void get_ranks(String group_id,String workname,String action, ApiCallback callback) {
        String path = "/api/controllers/rank";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("version", "1.2", ParamPosition.QUERY, true);
        request.addParam("workname", workname, ParamPosition.QUERY, true);
        // action is optional, and version is fixed at 1.2.
        if(!TextUtils.isEmpty(action)){
            request.addParam("action", action, ParamPosition.QUERY, true);
        }
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 创建自定义
    * */
    public void create_custom_role(String group_id,String workname,String name, ApiCallback callback) {
        String path = "/api/controllers/custom_works";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("workname", workname, ParamPosition.QUERY, true);
        // For a create, the name goes in the body, whereas del_custom_role's DELETE sends it in
        // the query.
        request.addParam("name", name, ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }

    /*
    * 删除自定义
    * */
    public void del_custom_role(String group_id,String workname,String name, ApiCallback callback) {
        String path = "/api/controllers/custom_works";
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("workname", workname, ParamPosition.QUERY, true);
        request.addParam("name", name, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }

    /**
     * Deletes by ids instead of by name, on the same DELETE path as del_custom_role.
     */
    public void del_custom_role2(String group_id,String workname,String ids, ApiCallback callback) {
        String path = "/api/controllers/custom_works";
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("workname", workname, ParamPosition.QUERY, true);
        request.addParam("ids", ids, ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 删除官方
    * */
    public void del_official_role(String group_id,String workname,String ids, ApiCallback callback) {
        String path = "/api/controllers/custom_works";
        // Deleting official entries is a POST with type=delete and the ids in the body, not a
        // DELETE like the custom removals.
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM,path);

        request.addParam("group_id", group_id, ParamPosition.QUERY, true);

        request.addParam("workname", workname, ParamPosition.QUERY, true);
        request.addParam("type","delete", ParamPosition.QUERY, true);
        request.addParam("ids",ids, ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    * 创建子团
    * */

    public void create_new_puppet(String group_id,String puppet_name, ApiCallback callback) {
        String path = "/api/data/puppet";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        // The puppet name travels in the query as puppetname, and the body holds a name field with
        // a constant value.
        request.addParam("puppetname", puppet_name, ParamPosition.QUERY, true);
        request.addParam("name","laji", ParamPosition.BODY, true);
        sendAsyncRequest(request, callback);
    }

    /**
     * Lists a group's puppets with type=list on the shared puppet path.
     */
    public void get_puppets(String group_id, ApiCallback callback) {
        String path = "/api/data/puppet";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("group_id", group_id, ParamPosition.QUERY, true);
        request.addParam("type", "list", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }

    /*
    * 删除群
    * */
    public void delete_group(String object_id, ApiCallback callback){
        String path = "/api/v2/groups/%s/";
        // The %s placeholder is replaced with String.replace, not String.format, so object id 7
        // gives /api/v2/groups/7/.
        ApiRequest request = makeBasicRequest(HttpMethod.DELETE,path.replace("%s",object_id));
        sendAsyncRequest(request, callback);
    }
    /*
    返回所有版本的掉落、补偿机制
    */
    public void getAllVersions(ApiCallback callback){
        // With isGetAll true, getVersions sends only get_all and never reads the other arguments.
        getVersions(true,"","","","","", callback);
    }
    /*
    返回需要的版本的掉落、补偿机制
     */
    public void getPartVersions(String app, String works, String hot_cities, String hot_types, String user_agreement, ApiCallback callback){
        // Requests only the chosen sections; each null or empty argument is left out of the body.
        getVersions(false,app,works,hot_cities,hot_types,user_agreement, callback);
    }

    /**
     * POSTs action=get_versions. The body holds either get_all=true or the non-empty section
     * names, and when every section is empty the body is empty.
     */
    private void getVersions(boolean isGetAll,String app, String works, String hot_cities, String hot_types, String user_agreement, ApiCallback callback){
        String path = "/api/controllers/app_versions";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM,path);
        request.addParam("action", "get_versions", ParamPosition.QUERY, true);
        if(isGetAll){
            request.addParam("get_all", "true", ParamPosition.BODY, false);
        }else{
            if(!TextUtils.isEmpty(app)){
                request.addParam("app", app, ParamPosition.BODY, false);
            }
            if(!TextUtils.isEmpty(works)){
                request.addParam("works", works, ParamPosition.BODY, false);
            }
            if(!TextUtils.isEmpty(hot_cities)){
                request.addParam("hot_cities", hot_cities, ParamPosition.BODY, false);
            }
            if(!TextUtils.isEmpty(hot_types)){
                request.addParam("hot_types", hot_types, ParamPosition.BODY, false);
            }
            if(!TextUtils.isEmpty(user_agreement)){
                request.addParam("user_agreement", user_agreement, ParamPosition.BODY, false);
            }
        }
        sendAsyncRequest(request, callback);
    }

    /*
    * 获取个人信息
    * */
    public void get_myself(ApiCallback callback){
        String path = "/api/v2/users/myself";
        // Fetches the current user's profile with only the stored-token header.
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        sendAsyncRequest(request, callback);
    }

    /**
     * Uses the anonymous_data path but still goes through makeBasicRequest, so a stored token is
     * attached when there is one.
     */
    public void getAd(ApiCallback callback) {
        String path = "/api/v2/anonymous_data/ad";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        sendAsyncRequest(request, callback);
    }

    /*
    * 获取类型
    * */
    public void get_types(String workname, ApiCallback callback) {
        String path = "/api/v2/hotdata/goods_types/[workname]";
        // workname replaces [workname] in the path as it is, so a null workname makes
        // String.replace throw.
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path.replace("[workname]", workname));
        sendAsyncRequest(request, callback);
    }

    /*
    获取团群头像签名
    */
    public void getGroupHeadImage(ApiCallback callback){
        String path = "/api/controllers/file_upload";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        // Builds the same request as getCreateGroupAvatar, except that keynames is pic0 instead of
        // avatar.
        request.addParam("type", "group", ParamPosition.QUERY, true);
        request.addParam("keynames", "pic0", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    获取签名
     */
    public void getCreateGroupAvatar(ApiCallback callback){
        String path = "/api/controllers/file_upload";
        ApiRequest request = makeBasicRequest(HttpMethod.GET,path);
        request.addParam("type", "group", ParamPosition.QUERY, true);
        request.addParam("keynames", "avatar", ParamPosition.QUERY, true);
        sendAsyncRequest(request, callback);
    }
    /*
    创建团
    */
    public void create_group(Group group,ApiCallback callback){
        String path = "/api/data/group";
        ApiRequest request = makeBasicRequest(HttpMethod.POST_FORM,path);
        // Only groupname is required. tags and files are converted with
        // Utils.changeToSnakeCaseString, and rank_nums with Utils.getRankNum.
        request.addParam("groupname", group.getGroupname(), ParamPosition.BODY, true);
        request.addParam("tags", Utils.changeToSnakeCaseString(group.getTags()), ParamPosition.BODY, false);
        request.addParam("qq_group_number", group.getQqGroupNumber(), ParamPosition.BODY, false);
        request.addParam("rank_nums", Utils.getRankNum(group.getRankNums()), ParamPosition.BODY, false);
        if (!TextUtils.isEmpty(group.getVersion())){
            request.addParam("version", group.getVersion(), ParamPosition.BODY, false);
        }
        if (group.getFiles()!=null){
            request.addParam("files", Utils.changeToSnakeCaseString(group.getFiles()), ParamPosition.BODY, false);
        }
        // shiliang is sent as its toString text, and only when it is set.
        if (group.getShiliang() != null) {
            request.addParam("shiliang", group.getShiliang().toString(), ParamPosition.BODY, false);
        }
        sendAsyncRequest(request,callback);
    }
    /*
    * 编辑团
    * */
    public void editGroup(Group group,ApiCallback callback) {
        String path = "/api/data/group";
        ApiRequest request = makeBasicRequest(HttpMethod.PUT_FORM,path);
        // An edit sends only the fields that are set: each optional Group field is checked for
        // null, or for emptiness in the case of qq_group_number, and skipped otherwise.
        request.addParam("group_id", group.getGroupId(), ParamPosition.QUERY, true);
        request.addParam("groupname", group.getGroupname(), ParamPosition.BODY, true);
        if(group.getTags() != null) {
            request.addParam("tags", Utils.changeToSnakeCaseString(group.getTags()), ParamPosition.BODY, true);
        }
        if (!TextUtils.isEmpty(group.getQqGroupNumber())){
            request.addParam("qq_group_number", group.getQqGroupNumber(), ParamPosition.BODY, true);
        }
        if(group.getFiles() != null) {
            // files and rank_nums are Gson-encoded here, whereas create_group sends them through
            // the Utils helpers, so the two calls can format the same data differently.
            Gson gson = new Gson();
            String json = gson.toJson(group.getFiles());
            request.addParam("files", json, ParamPosition.BODY, true);
        }
        if(group.getRankNums() != null) {
            Gson gson = new Gson();
            request.addParam("rank_nums", gson.toJson(group.getRankNums()), ParamPosition.BODY, true);
        }
        if (group.getShiliang() != null) {
            request.addParam("shiliang", group.getShiliang().toString(), ParamPosition.BODY, false);
        }
        if (group.getPublicNotice() !=null){
            Gson gson = new Gson();
            // public_notice is also Gson-encoded into a single body string.
            request.addParam("public_notice",gson.toJson(group.getPublicNotice()),ParamPosition.BODY,true);
        }
        // The Boolean flags from here down are sent as true or false text through toString.
        if(group.getDayeVerify() !=null){
            request.addParam("daye_verify", group.getDayeVerify().toString(),ParamPosition.BODY,true);
        }
        if(group.getOpenLineup() != null) {
            request.addParam("open_lineup", group.getOpenLineup().toString(), ParamPosition.BODY, true);
        }
        if(group.getOpenPrices() != null) {
            request.addParam("open_prices", group.getOpenPrices().toString(), ParamPosition.BODY, true);
        }
        if(group.getAojianTogether() != null) {
            request.addParam("aojian_together", group.getAojianTogether().toString(), ParamPosition.BODY, true);
        }
        if(group.getOpenRanks() != null) {
            request.addParam("open_ranks", group.getOpenRanks().toString(), ParamPosition.BODY, true);
        }
        if(group.getSendAdminCancelLineupNotice() != null) {
            request.addParam("send_admin_cancel_lineup_notice", group.getSendAdminCancelLineupNotice().toString(), ParamPosition.BODY, true);
        }
        if(group.getSendAdminCancelRankNotice() != null) {
            request.addParam("send_admin_cancel_rank_notice", group.getSendAdminCancelRankNotice().toString(), ParamPosition.BODY, true);
        }
        sendAsyncRequest(request,callback);
    }
    /*
    * 转让团长身份
    * */
    public void transLeader(String groupId,
                            String keys, ApiCallback callback) {
        // Sends a POST audit event transLeader with action apply; the group id becomes auditor_id.
        send_audit_post("transLeader","apply",groupId, "",keys,callback);
    }
    
    /**
     * Builds a request with a token from the caller: X_TOKEN is set only when xToken is non-null.
     * bindQQ is the only caller of this overload.
     */
    private ApiRequest makeBasicRequest(HttpMethod method,String path, String xToken){
        ApiRequest request = new ApiRequest(method, path);
        if (xToken != null) {
            request.addParam("X_TOKEN", xToken, ParamPosition.HEAD,true);
        }
        if (!"pro".equals("pro")){
            request.addParam("X-Ca-Stage","PRO",ParamPosition.HEAD,true);//设置测试环境
        }
        return request;
    }
    /**
     * The default request builder reads the access token from SharedPreferencesUtil on every call,
     * so a token saved between two calls is used by the next request. When no token is stored,
     * X_TOKEN is left out.
     */
    private ApiRequest makeBasicRequest(HttpMethod method,String path) {
        ApiRequest request = new ApiRequest(method,path);
        String tokenNow = SharedPreferencesUtil.getAccessToken();
        if (tokenNow!=null){
            request.addParam("X_TOKEN", tokenNow, ParamPosition.HEAD, true);
        }
        if (!"pro".equals("pro")){
            request.addParam("X-Ca-Stage","PRO",ParamPosition.HEAD,true);//设置测试环境
        }
        return request;
    }
    /*
    * 自动转换数据：非基本类型转为JSON字符串
    * */
    private ApiRequest addParam(ApiRequest request, String name, Object value, ParamPosition position, boolean isRequired) {
        // Strings, Longs, Booleans and Integers, plus any value Utils.checkInt accepts, are left
        // as they are. Any other non-null value, such as a list or map, becomes a fastjson string;
        // for example, a list of 1 and 2 becomes [1,2].
        if (value !=null){
            if (!(value instanceof String) && !(value instanceof Long)&& !(value instanceof Boolean)&& !(value instanceof Integer) && !Utils.checkInt(value)){
                value = JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect);
            }
        }
        // A required parameter is always added, so its value must be non-null, or value.toString()
        // throws NullPointerException. An optional parameter is silently dropped when null.
        if (isRequired){
            request.addParam(name,value.toString(), position, true);
        }else{
            if (value != null){
                request.addParam(name,value.toString(), position, false);
            }
        }
        // Returns the same request so calls could be chained; the callers here ignore the result.
        return request;
    }

}
