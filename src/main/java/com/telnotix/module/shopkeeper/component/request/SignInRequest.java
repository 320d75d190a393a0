/*
 * Signs an administrator in. On success it saves the session and user details to the "sk_userInfo"
 * preferences and uploads the device push token. signIn records shopApi before posting because
 * onResponse writes it into preferences when the reply arrives.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.module.shopkeeper.hamster.model.AdminUser;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.utils.PushUtils;
import com.telnotix.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInRequest extends BaseRequest {
    private ApiResult status;

    private String password;
    private String shopApi;

    /**
     * Opened once in the constructor; the single editor is reused across sign-ins.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    public SignInRequest(Context context) {
        super(context);
        prefs = context.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        apiClient.addListener(this);
    }

    public void signIn(String username, String password, String shopApi) {
        loadingDialog.show();

        // Kept in fields because the response handler runs later without these arguments; shopApi
        // is read there when saving.
        this.password = password;
        this.shopApi = shopApi;

        JSONObject params = new JSONObject();
        try {
            params.put("device", deviceInfo.toJson());
            params.put("username", username);
            params.put("password", password);
        } catch (JSONException ignored) {
        }

        apiClient.postJson("admin/user/signin", params.toString());

        loadingDialog.setOnCancelListener(new SignInCancelListener(this));
    }

    @Override
    public void onResponse(String action, String content) {
        super.onResponse(action, content);

        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + action + "返回===" + response.toString());

            status = ApiResult.fromJson(response.optJSONObject("status"));

            if (action == "admin/user/signin" && status.getSucceed() == 1) {
                JSONObject data = response.optJSONObject("data");

                Session session = Session.fromJson(data.optJSONObject("session"));
                AdminUser user = AdminUser.fromJson(data.optJSONObject("userinfo"));

                // Saved keys: uid and sid from the session, uname and group from the user, and
                // shopapi from signIn. Any stored password entry is deleted.
                prefsEditor.putString("uid", session.uid);
                prefsEditor.putString("sid", session.sid);
                prefsEditor.putString("uname", user.getUsername());
                prefsEditor.remove("password");
                prefsEditor.putString("group", user.getGroup());
                prefsEditor.putString("shopapi", shopApi);
                // commit writes synchronously and blocks this thread until done; its boolean
                // result is ignored.
                prefsEditor.commit();

                // Reads device_token from the deviceInfo store and uploads it tagged as merchant,
                // only after the session is saved.
                String deviceToken = SpUtils.getString(context, "deviceInfo", "device_token");
                PushUtils.uploadDeviceToken(context, deviceToken, "merchant");
            }

            closeDialog();
            notifyListeners(action, content, status);
        } catch (JSONException e) {
            // Non-JSON replies end here: nothing is saved and listeners are not notified.
            e.printStackTrace();
            AppLogger.info("===" + action + "返回===" + content);
            showDataLostError(content);
        }
    }
}
