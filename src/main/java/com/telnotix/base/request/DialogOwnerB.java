/*
 * Signs a customer in by name and password or by a social account, and on a successful reply
 * stores the session and the user. Each sign-in call records its path in cancelTag, shows the
 * loading dialog, posts JSON with the device info but no token, and attaches a cancel listener.
 * The reply returns through onResponse, which saves uid and sid for getToken and puts the user on
 * the application object. It then hides the dialog and notifies listeners.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.USER;
import com.telnotix.base.model.UserSession;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customer sign-in: with name and password (user/signin) or with a QQ/WeChat account
 * (connect/signin). A successful reply's session and user are kept as the signed-in user.
 */
public class DialogOwnerB extends BaseRequest {

	String cancelTag;
	private ResultStatus status;

	public DialogOwnerB(Context context) {
		super(context);
		// Registering routes every reply of this requestManager to onResponse below.
		requestManager.register(this);
	}

	public void signin(String name, String password) {
		cancelTag = "user/signin";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("password", password);
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(cancelTag, json.toString());
		loadingDialog.setOnCancelListener(new CancelHandler5(this));
	}

	/**
	 * @param platform the connect code, sns_qq or sns_wx
	 */
	public void connectSignin(String openId, String password, String platform) {
		cancelTag = "connect/signin";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("open_id", openId);
			json.put("password", password);
			json.put("code", platform);
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(cancelTag, json.toString());
		loadingDialog.setOnCancelListener(new CancelHandler6(this));
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			// connect/signin answers error codes as text (connect_no_userbind).
			status = ResultStatus.fromJsonStringCode(json.optJSONObject("status"));
			// Only a succeeded sign-in reply is stored; a failed one is still passed to listeners
			// with its parsed status.
			if ((path == "user/signin" || path == "connect/signin") && status.getSucceed() == 1) {
				JSONObject data = json.optJSONObject("data");
				UserSession userSession = UserSession.fromJson(data.optJSONObject("session"));
				// sid saved here is what BaseRequest.getToken returns first, so later requests
				// carry this session.
				SpUtils.putString(context, "userInfo", "uid", userSession.getUserId());
				SpUtils.putString(context, "userInfo", "sid", userSession.getSessionId());
				SpUtils.putString(context, "userInfo", "local_uid", userSession.getUserId());
				USER user = USER.fromJson(data.optJSONObject("user"));
				cartCountNotifier.setUser(user);
				SpUtils.putObject(context, "userInfo", "userInfo", user);
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
