/*
 * Sends user account requests (profile fetch, password change, profile update, sign-out) and
 * applies their replies to local state. Each method stores its endpoint in the shared url field,
 * builds a JSON body with token and device info, and sends it through requestManager; onResponse
 * then branches on the endpoint name. Successful profile replies refresh user, persist it through
 * SpUtils and pass it to cartCountNotifier, and the info reply also sorts bonuses by status. A
 * sign-out reply clears the stored session values.
 */
package com.telnotix.base.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.base.model.BONUS;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.USER;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRequest2 extends BaseRequest {

    /**
     * Endpoint of the latest request, read by the cancel listeners when the dialog is cancelled.
     */
    String url;
    private ResultStatus status;

    /**
     * Null until a successful info or update reply, and set back to null by a sign-out reply.
     */
    public USER user;
    /**
     * mobile and email are refreshed only by a successful user/info reply; mobile comes from the
     * mobile_phone key.
     */
    public String mobile;
    public String email;
    /**
     * allBonuses holds every bonus of the last info reply; the other three lists split them by
     * bonus status.
     */
    public ArrayList<BONUS> allBonuses = new ArrayList<>();
    public ArrayList<BONUS> unusedBonuses = new ArrayList<>();
    public ArrayList<BONUS> usedBonuses = new ArrayList<>();
    public ArrayList<BONUS> expiredBonuses = new ArrayList<>();

    public UserRequest2(Context context) {

        super(context);
        // Registers with the inherited requestManager before any request is sent.
        requestManager.register(this);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Sends only the token and device; the result is read back in onResponse under this
        // same url key.
        url = "user/info";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }

        // No loading dialog is shown and no cancel listener is set for this request.
        requestManager.sendRequest(url, postJSON.toString());
    }

    /**
     * 修改用户登录密码
     *
     * @param password     旧密码
     * @param new_pwd 新密码
     */
    public void changePassword(String password, String new_pwd) {
        // Shows the loading dialog first; the new password goes out under the new_password key,
        // and the reply only updates status.
        loadingDialog.show();
        url = "user/password";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("password", password);
            postJSON.put("new_password", new_pwd);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new PasswordCancelListener(this));
    }

    /**
     * 修改用户信息
     *
     * @param user_name 用户新昵称
     * @param filepath 上传文件路径
     */
    public void updateUser(String user_name,String filekey, String filepath) {
        // Unlike changePassword, the dialog is not shown here, though a cancel listener is still
        // attached after sending.
        url = "user/update";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("user_name", user_name);

        } catch (JSONException e) {
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        // The single path is wrapped in a list and sent under filekey; a null filepath still
        // becomes one null element.
        arrayList.add(filepath);
        requestManager.sendRequestWithFiles(url, postJSON.toString(),filekey, arrayList);
        loadingDialog.setOnCancelListener(new UpdateCancelListener(this));
    }

    /**
     * 注销
     */
    public void signOut() {
        // Local session data is cleared in onResponse, not here, so nothing changes until a
        // response arrives.
        url = "user/signout";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new SignOutCancelListener(this));
    }

    @Override
    public void onResponse(String callbackName, String responseString) {
        super.onResponse(callbackName, responseString);
        try {
            JSONObject jo = new JSONObject(responseString);

            DebugLog.info("===" + callbackName + "返回===" + jo.toString());

            // Status is parsed with ResultStatus.fromJson.
            status = ResultStatus.fromJson(jo.optJSONObject("status"));
            if (callbackName == "user/info") {
                if (status.getSucceed() == 1) {
                    JSONObject data = jo.optJSONObject("data");
                    mobile = data.optString("mobile_phone");
                    email = data.optString("email");
                    user = USER.fromJson(data);

                    // If the user signed in through a third party and the server sent no avatar,
                    // the stored image for thirdWay is used: sns_qq reads qq_log_img, sns_wx reads
                    // wx_log_img, and any other value leaves the avatar empty.
                    if (SpUtils.getBoolean(context, "userInfo", "thirdLog", false) && TextUtils.isEmpty(user.getAvatar_img())) {
                        String thirdWay = SpUtils.getString(context, "userInfo", "thirdWay");
                        if ("sns_qq".equals(thirdWay)) {
                            user.setAvatar_img(SpUtils.getString(context, "userInfo", "qq_log_img"));
                        }
                        else if ("sns_wx".equals(thirdWay)) {
                            user.setAvatar_img(SpUtils.getString(context, "userInfo", "wx_log_img"));
                        }
                    }

                    // The notifier and the stored userInfo entry both receive the avatar-adjusted
                    // user.
                    cartCountNotifier.setUser(user);
                    SpUtils.putObject(context, "userInfo", "userInfo", user);
                    JSONArray bonusList = data.optJSONArray("bonus_list");
                    // All four lists are cleared before refilling, so a repeated call does not
                    // double them and an empty or missing bonus_list leaves them empty.
                    allBonuses.clear();
                    unusedBonuses.clear();
                    usedBonuses.clear();
                    expiredBonuses.clear();
                    if (bonusList != null && bonusList.length() > 0) {
                        for (int i = 0; i < bonusList.length(); i++) {
                            BONUS bonus = BONUS.fromJson(bonusList.optJSONObject(i));
                            allBonuses.add(bonus);
                            // Statuses 0, 1 and 2 go to unused, used and expired; for statuses [0,
                            // 2, 5], allBonuses gets 3, unused 1, expired 1, and the 5 appears
                            // only in allBonuses.
                            if (bonus.getBonus_status() == 0) {
                                unusedBonuses.add(bonus);
                            } else if (bonus.getBonus_status() == 1) {
                                usedBonuses.add(bonus);
                            } else if (bonus.getBonus_status() == 2) {
                                expiredBonuses.add(bonus);
                            }
                        }
                    }

                }
            } else if (callbackName == "user/password") {
            } else if (callbackName == "user/update") {
                // Applies the same avatar fallback and storage as user/info, but leaves mobile,
                // email and the bonus lists untouched.
                if (status.getSucceed() == 1) {
                    JSONObject data = jo.optJSONObject("data");
                    user = USER.fromJson(data);

                    if (SpUtils.getBoolean(context, "userInfo", "thirdLog", false) && TextUtils.isEmpty(user.getAvatar_img())) {
                        String thirdWay = SpUtils.getString(context, "userInfo", "thirdWay");
                        if ("sns_qq".equals(thirdWay)) {
                            user.setAvatar_img(SpUtils.getString(context, "userInfo", "qq_log_img"));
                        }
                        else if ("sns_wx".equals(thirdWay)) {
                            user.setAvatar_img(SpUtils.getString(context, "userInfo", "wx_log_img"));
                        }
                    }

                    cartCountNotifier.setUser(user);
                    SpUtils.putObject(context, "userInfo", "userInfo", user);
                }
            } else if (callbackName == "user/signout") {

                // Runs without checking succeed, so the local session is cleared even when the
                // server reports failure.
                cartCountNotifier.resetUser();
                user = null;
                cartCountNotifier.testMode=true;
                // An empty USER, blank uid, sid and shop_token, and a null address replace the
                // stored session values.
                SpUtils.putObject(context,"userInfo","userInfo",new USER());
                SpUtils.putString(context,"userInfo","uid","");
                SpUtils.putString(context,"userInfo","sid","");
                SpUtils.putString(context,"userInfo","shop_token","");
                SpUtils.putString(context,"location","address",null);
            }

            // Runs for every reply that parses, password and unsuccessful replies included.
            hideLoading();
            notifyResponse(callbackName, responseString, status);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("===" + callbackName + "返回===" + responseString);
        }
        // Runs whether or not the reply parsed as JSON.
        onResponseDone(responseString);
    }

}
