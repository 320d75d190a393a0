/*
 * Sends account requests for the signed-in staff user and keeps the latest profile in userInfo.
 * The requests cover fetching and updating the profile, signing out, sending SMS and mail
 * captchas, and binding an email or mobile. Requests carry the instance's token field. Profile
 * load, profile update and sign-out show the loading dialog and attach a cancel listener for their
 * endpoint, while the captcha and bind calls post without one. onResponse parses the status,
 * replaces userInfo only on a successful profile or update reply, then closes the dialog and
 * notifies listeners for every reply that parses as JSON.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.UserInfo;
import com.telnotix.module.shopkeeper.util.AppLogger;

/**
 * 获取用户信息
 *
 */
public class UserHandler extends BaseRequest {
    /**
     * Null until the first successful profile or update reply.
     */
    public UserInfo userInfo;
    /**
     * Latest parsed status, passed to listeners with each reply.
     */
    private ApiResult status;

    public UserHandler(Context context) {
        super(context);
        apiClient.addListener(this);
    }

    public void loadUserInfo(String token) {
        loadingDialog.show();
        JSONObject request = new JSONObject();

        try {
            request.put("device", deviceInfo.toJson());
            // Sends the instance token field inherited by this handler.
            request.put("token", this.token);
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/user/userinfo", request.toString());

        loadingDialog.setOnCancelListener(new UserInfoCancelListener(this));
    }

    /**
     * 修改用户信息
     *
     * @param nickname
     * @param attachment_name
     * @param image
     */
    public void updateUser(String nickname, String old_password,
                           String new_password, String attachment_name, String image) {
        loadingDialog.show();
        JSONObject request = new JSONObject();
        try {
            request.put("device", deviceInfo.toJson());
            request.put("token", token);
            // Each optional field is sent only when non-empty, so a call with "" for both
            // passwords changes only the nickname.
            if (!TextUtils.isEmpty(nickname)) {
                request.put("nickname", nickname);
            }
            if (!TextUtils.isEmpty(old_password)) {
                request.put("old_password", old_password);
            }
            if (!TextUtils.isEmpty(new_password)) {
                request.put("new_password", new_password);
            }
        } catch (JSONException e) {
        }
        // With no image the update goes out as plain JSON; otherwise it goes out as a one-element
        // attachment list under attachment_name.
        if (TextUtils.isEmpty(image)) {
            apiClient.postJson("admin/user/update", request.toString());
        } else {
            ArrayList<String> attachments = new ArrayList<String>();
            attachments.add(image);

            apiClient.postWithImageKey("admin/user/update",
                    request.toString(), attachment_name, attachments);
        }
        loadingDialog.setOnCancelListener(new UserUpdateCancelListener(this));
    }

    /**
     * 退出登录
     */
    public void signOut(String token) {
        loadingDialog.show();
        JSONObject request = new JSONObject();

        try {
            request.put("device", deviceInfo.toJson());
            request.put("token", this.token);
        } catch (JSONException e) {
            // Unlike the other builders, this one prints the stack trace if building the JSON
            // fails.
            e.printStackTrace();
        }

        apiClient.postJson("admin/user/signout", request.toString());
        loadingDialog.setOnCancelListener(new SignOutCancelListener(this));
    }

    /**
     * 发送验证码
     *
     * @param action
     * @param value
     */
    public void sendSmsCaptcha(String action, String value) {
        // Captcha requests carry no device info and show no dialog.
        JSONObject request = new JSONObject();

        try {
            request.put("token", token);

            // type carries the action string unchanged; the extra field is mail or mobile by
            // action, and any other action sends only token and type.
            request.put("type", action);
            // action must not be null, because equals is called on it.
            if (action.equals("staff_modify_mail")) {
                request.put("mail", value);
            } else if (action.equals("staff_modify_mobile")) {
                request.put("mobile", value);
            }
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/shop/captcha/sms", request.toString());
    }

    /**
     * 发送电子邮件验证码
     *
     * @param action
     * @param value
     */
    public void sendMailCaptcha(String action, String value) {
        // Builds the same body as sendSmsCaptcha; only the endpoint differs.
        JSONObject request = new JSONObject();

        try {
            request.put("token", token);

            request.put("type", action);
            if (action.equals("staff_modify_mail")) {
                request.put("mail", value);
            } else if (action.equals("staff_modify_mobile")) {
                request.put("mobile", value);
            }
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/shop/captcha/mail", request.toString());
    }

    /**
     * 用户绑定
     *
     * @param action
     * @param value
     * @param code
     */
    public void bindAccount(String action, String value, String code) {
        JSONObject request = new JSONObject();

        try {
            request.put("token", token);

            // Maps the action to type "email" or "mobile"; any other action leaves type out but
            // still sends value and code.
            if (action.equals("staff_modify_mail")) {
                request.put("type", "email");
            } else if (action.equals("staff_modify_mobile")) {
                request.put("type", "mobile");
            }
            request.put("value", value);
            request.put("code", code);
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/user/bind", request.toString());
    }

    @Override
    public void onResponse(String url, String content) {
        super.onResponse(url, content);

        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + url + "返回===" + response.toString());

            status = ApiResult.fromJson(response.optJSONObject("status"));

            // userInfo is replaced only on a successful userinfo or update reply.
            if (url == "admin/user/userinfo") {
                if (status.getSucceed() == 1) {
                    userInfo = UserInfo.fromJson(response.optJSONObject("data"));
                }
            } else {
                // A sign-out reply changes no field here; listeners still receive it below.
                if (url == "admin/user/signout") {

                } else if (url == "user/update") {
                    if (status.getSucceed() == 1) {
                        userInfo = UserInfo.fromJson(response
                                .optJSONObject("data"));
                    }
                } else if (url == "admin/user/update") {
                    if (status.getSucceed() == 1) {
                        userInfo = UserInfo.fromJson(response
                                .optJSONObject("data"));
                    }
                } else if (url == "admin/shop/captcha/sms") {
                    // No field is updated for captcha or bind replies, so callers read the result
                    // from the content passed to notifyListeners.
                    if (status.getSucceed() == 1) {
                        response.optJSONObject("data");

                    }
                } else if (url == "admin/shop/captcha/mail") {
                    if (status.getSucceed() == 1) {
                        response.optJSONObject("data");

                    }
                } else if (url == "admin/user/bind") {
                    if (status.getSucceed() == 1) {
                        response.optJSONObject("data");

                    }
                }
            }
            // Runs for every parsed reply, including failures and unmatched URLs.
            closeDialog();
            notifyListeners(url, content, status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + url + "返回===" + content);
            // Reached when the content is not valid JSON; the dialog stays open and listeners are
            // not notified.
            this.showDataLostError(content);
        }
    }
}
