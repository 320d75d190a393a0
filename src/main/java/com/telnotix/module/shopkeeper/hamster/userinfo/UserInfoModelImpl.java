/*
 * Requests a user's profile from the server and keeps the parsed result for the presenter.
 * requestUserInfo shows the loading dialog, posts a JSON body with the device info, token and user
 * id, and attaches a cancel listener. onResponse parses the status of the reply, stores the
 * profile on success, closes the dialog and notifies listeners with the path, the raw JSON and the
 * status. A reply that is not valid JSON is logged and reported through showDataLostError instead.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import android.content.Context;

import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.component.request.BaseRequest;
import com.telnotix.module.shopkeeper.hamster.model.USERINFO;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoModelImpl extends BaseRequest implements UserInfoModel {

    /**
     * Null until a successful user-info response arrives; a failed response leaves the previous
     * value in place.
     */
    private USERINFO userInfo;

    private ApiResult status;

    public UserInfoModelImpl(Context application) {
        super(application);
        // Registers with the API client so that replies come back to onResponse.
        apiClient.addListener(this);
    }

    @Override
    public USERINFO getUserInfo() {
        return userInfo;
    }

    /**
     * 获取用户资料
     */
    @Override
    public void requestUserInfo(String user_id) {
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only printed, and the request is still posted with whatever keys
        // were added before it.
        try {
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("token", token);
            jsonObject.put("user_id", user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postJson("admin/user/info", jsonObject.toString());
        // The cancel listener is attached after posting; cancelling closes the dialog and resets
        // this path on the API client.
        loadingDialog.setOnCancelListener(new UserInfoCancelListener(this));
    }

    @Override
    public void onResponse(String urlPath, String json) {
        super.onResponse(urlPath, json);

        try {

            JSONObject jsonObject = new JSONObject(json);
            AppLogger.info("===" + urlPath + "返回===" + jsonObject.toString());
            status = ApiResult.fromJson(jsonObject.optJSONObject("status"));

            if (urlPath == "admin/user/info") {
                if (status.getSucceed() == 1) {
                    userInfo = USERINFO.fromBean(UserProfile.fromJson(jsonObject.optJSONObject("data")));
                }
            }
            // The dialog is closed and listeners are notified for every path and status, not only
            // on success.
            closeDialog();
            notifyListeners(urlPath, json, status);

        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + urlPath + "返回===" + json);
            showDataLostError(json);
        }

    }
}
