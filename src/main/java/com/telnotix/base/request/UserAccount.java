/*
 * Sends the admin's account requests through the inherited request manager and handles their
 * replies: sign-in, sign-out, profile, updates, mobile binding and SMS captcha. Each request
 * method builds a JSON body, sends it under a path and attaches a dialog cancel listener for that
 * path. Every body except sign-in's carries the session token sid, and those after sign-in also
 * carry device info. onResponse dispatches on the path to update sid, the "sk_userInfo"
 * preferences and shopkeeperInfo. It then hides the loading view and passes the reply on through
 * notifyResponse.
 */
package com.telnotix.base.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.base.model.CommenUser;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.UserSession;
import com.telnotix.module.shopkeeper.hamster.model.UserInfo;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PushUtils;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.MyHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAccount extends BaseRequest {

    /**
     * Status of the latest reply; onResponse replaces it on each call and passes it to
     * notifyResponse.
     */
    private ResultStatus status;
    /**
     * Set only by a successful "admin/user/userinfo" reply, and null until then.
     */
    public UserInfo shopkeeperInfo;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String password;
    /**
     * Session token sent by every request except sign-in. It is loaded from preferences at
     * construction and replaced after a successful sign-in.
     */
    private String sid;
    /**
     * Package-private because SignInCancelListener reads it when the sign-in dialog is cancelled.
     */
    String requestPath;

    public UserAccount(Context context) {
        super(context);
        // Mode 0 is Context.MODE_PRIVATE. onResponse passes the same "sk_userInfo" name to
        // SpUtils.
        prefs = context.getSharedPreferences("sk_userInfo", 0);
        prefsEditor = prefs.edit();
        requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
        // Registers this instance with the request manager so that replies can reach onResponse.
        requestManager.register(this);
        // Gives an empty string when no session was stored, so token-bearing requests then send an
        // empty token.
        sid = prefs.getString("sid", "");
    }

    //登录
    public void signIn(final String username, final String password) {
        this.password = password;
        // The dialog is shown before sending. SignInCancelListener is attached just after the
        // send.
        loadingDialog.show();
        requestPath = "admin/user/signin";

        JSONObject json = new JSONObject();
        try {
            json.put("username", username);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(requestPath, json.toString());
        loadingDialog.setOnCancelListener(new SignInCancelListener(this));
    }

    //退出
    public void signOut() {
        loadingDialog.show();

        JSONObject json = new JSONObject();
        try {
            json.put("device", deviceInfo.toJson());
            // The token is the in-memory sid, which a successful sign-in on this instance has
            // already replaced.
            json.put("token", sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest("admin/user/signout", json.toString());
        loadingDialog.setOnCancelListener(new SignOutCancelListener2(this));
    }

    //获取用户信息
    public void loadUserInfo() {
        loadingDialog.show();

        JSONObject json = new JSONObject();
        try {
            json.put("device", deviceInfo.toJson());
            json.put("token", sid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest("admin/user/userinfo", json.toString());
        loadingDialog.setOnCancelListener(new UserInfoCancelListener(this));
    }
    //更新用户基础信息 - 附带额外参数
    public void updateAccount(final String type, final String value){

        JSONObject json = new JSONObject();
        try {
            json.put("token", sid);
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // postWithExtras passes type and value beside the JSON body. updateUsername and
        // changePassword instead put their fields inside the body.
        requestManager.postWithExtras("admin/user/update", json.toString(), type, value);
        loadingDialog.setOnCancelListener(new UpdateCancelListener2(this));
    }
    //更新用户基础信息 - 用户名
    public void updateUsername(final String username){

        JSONObject json = new JSONObject();
        try {
            json.put("token", sid);
            json.put("device", deviceInfo.toJson());
            json.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest("admin/user/update", json.toString());
        loadingDialog.setOnCancelListener(new UpdateCancelListener2(this));
    }
    //更新用户基础信息 - 密码
    public void changePassword(final String oldPassword, final String newPassword){

        JSONObject json = new JSONObject();
        try {
            json.put("token", sid);
            json.put("device", deviceInfo.toJson());
            // Uses the same "admin/user/update" path as the other updates, so onResponse cannot
            // tell a password change from a name change by path alone.
            json.put("old_password", oldPassword);
            json.put("new_password", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest("admin/user/update", json.toString());
        loadingDialog.setOnCancelListener(new ChangePasswordCancelListener(this));
    }
    //手机绑定
    public void bindMobile(final String mobile, final String captchaCode){
        JSONObject json = new JSONObject();
        try {
            json.put("token", sid);
            json.put("device", deviceInfo.toJson());
            json.put("mobile", mobile);
            json.put("validate_code", captchaCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest("admin/user/bind", json.toString());
        loadingDialog.setOnCancelListener(new BindMobileCancelListener(this));
    }
    //短信验证码请求
    public void requestMobileCaptcha(final String mobile){
        JSONObject json = new JSONObject();
        try {
            json.put("token", sid);
            json.put("device", deviceInfo.toJson());
            json.put("mobile", mobile);
            json.put("type", "staff_modify_mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest("admin/shop/captcha/sms", json.toString());
        loadingDialog.setOnCancelListener(new CaptchaCancelListener(this));
    }

    @Override
    public void onResponse(String path, String response) {
        // The base class handles the reply first, before this class parses it.
        super.onResponse(path, response);

        try {
            JSONObject json = new JSONObject(response);
            DebugLog.info("===" + path + "返回===" + json.toString());
            // Parsed for every path and kept in the status field. The branches below act only when
            // succeed is 1.
            status = ResultStatus.fromJson(json.optJSONObject("status"));
            switch (path) {
                case "admin/user/signin":
                    if (status.getSucceed() == 1) {
                        JSONObject data = json.optJSONObject("data");
                        UserSession session = UserSession.fromJson(data.optJSONObject("session"));
                        CommenUser commenUser = CommenUser.fromJson(data.optJSONObject("userinfo"));

                        // sid is updated in memory as well as in preferences, so later calls on
                        // this instance send the new token without reloading it.
                        sid = session.getSessionId();
                        prefsEditor.putString("uid", session.getUserId());
                        prefsEditor.putString("sid", session.getSessionId());
                        prefsEditor.putString("uname", commenUser.getUserName());
                        // Any stored password entry is removed on each successful sign-in. The new
                        // password is not written here.
                        prefsEditor.remove("password");
                        prefsEditor.putString("group", commenUser.getGroup());
                        // commit writes synchronously, so the session is on disk before the push
                        // token upload and before notifyResponse.
                        prefsEditor.commit();

                        // Reads the device push token from the "deviceInfo" store and uploads it
                        // with the tag "merchant" after the session is saved.
                        String device_token = SpUtils.getString(context, "deviceInfo", "device_token");
                        PushUtils.uploadDeviceToken(context, device_token, "merchant");
                    }

                    break;
                case "admin/user/signout":
                    cartCountNotifier.testMode = true;

                    // Runs whatever the reply status is. It clears uid, sid, group and location to
                    // empty strings and keeps uname.
                    prefsEditor.putString("uid", "").putString("sid", "").putString("group", "").putString("location", "").commit();
                    break;
                case "admin/user/userinfo":
                    if (status.getSucceed() == 1) {
                        shopkeeperInfo = UserInfo.fromJson(json.optJSONObject("data"));
                        //角色权限
                        String user_permission = shopkeeperInfo.getUserPermission();
                        // Stores the role permission string under "user_permission" through
                        // SpUtils.
                        SpUtils.putString(context,"sk_userInfo","user_permission",user_permission);
                    }
                    break;
                // Update replies need no local handling. Like the bind and captcha paths, they go
                // straight on to hideLoading and notifyResponse.
                case "admin/user/update":
                    break;
            }

            // Reached for every reply that parsed as JSON, so the loading view is hidden and the
            // reply is passed on even when the status is a failure.
            hideLoading();

            notifyResponse(path, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info ("===" + path + "返回===" + response);
            // When the reply cannot be parsed, hideLoading and notifyResponse are skipped, and the
            // raw text goes to onResponseDone instead.
            onResponseDone(response);
        }

    }
}
