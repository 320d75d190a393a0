/*
 * signup puts the registration values and device into one JSON body, shows the loading dialog and
 * posts it to user/signup. A successful reply carries a session and a user. The session's ids go
 * to the userInfo preferences, and the user goes to cartCountNotifier and to the same preferences,
 * all before notifyResponse runs.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.USER;
import com.telnotix.base.model.UserSession;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a customer (user/signup); a successful reply signs the new user in like user/signin.
 */
public class VoucherRequest extends BaseRequest {

	String url;
	private ResultStatus status;

	public VoucherRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void signup(String name, String password, String email, JSONArray fields, String mobile, String inviteCode) {
		url = "user/signup";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("password", password);
			json.put("email", email);
			// Put as a JSONArray, so the field values are sent nested in the body, not as one
			// string.
			json.put("field", fields);
			json.put("mobile", mobile);
			json.put("invite_code", inviteCode);
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
		loadingDialog.setOnCancelListener(new VoucherCancelListener(this));
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (path == "user/signup" && status.getSucceed() == 1) {
				JSONObject data = json.optJSONObject("data");
				UserSession userSession = UserSession.fromJson(data.optJSONObject("session"));
				SpUtils.putString(context, "userInfo", "uid", userSession.getUserId());
				SpUtils.putString(context, "userInfo", "sid", userSession.getSessionId());
				// The user id is written twice, under uid and under local_uid.
				SpUtils.putString(context, "userInfo", "local_uid", userSession.getUserId());
				USER user = USER.fromJson(data.optJSONObject("user"));
				cartCountNotifier.setUser(user);
				SpUtils.putObject(context, "userInfo", "userInfo", user);
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			// If a JSONException comes after the session ids are written, they stay saved while no
			// user object is stored; hideLoading and notifyResponse are skipped.
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
