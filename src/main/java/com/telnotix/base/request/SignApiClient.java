/*
 * Each request method stores its path in url and posts a small JSON body through requestManager;
 * only verifySmsCode shows the loading dialog, and none sets a cancel listener. onResponse keeps
 * no data from any reply: it parses the status, hides the dialog and passes path, raw text and
 * status to notifyResponse. The outcome therefore reaches the caller only through that status.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customer's SMS code and password reset requests, for the register, forgotten password and
 * bind screens: validate/mobile sends a code (no validate_code) or checks one; user/checkMobile
 * tells whether a mobile is free; user/resetPassword sets a new password for a checked mobile.
 */
public class SignApiClient extends BaseRequest {

	String url;
	private ResultStatus status;

	public SignApiClient(Context context) {
		super(context);
		requestManager.register(this);
	}

	/**
	 * @param type  what value is, "mobile"
	 */
	public void requestSmsCode(String type, String value) {
		url = "validate/mobile";
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("type", type);
			json.put("value", value);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	public void verifySmsCode(String type, String value, String code) {
		url = "validate/mobile";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("type", type);
			json.put("value", value);
			json.put("validate_code", code);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	public void checkMobile(String mobile) {
		url = "user/checkMobile";
		JSONObject json = new JSONObject();
		try {
			// Unlike the SMS calls, this sends no token, only device and the mobile.
			json.put("device", deviceInfo.toJson());
			json.put("mobile", mobile);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	public void resetPassword(String type, String value, String password) {
		url = "user/resetPassword";
		JSONObject json = new JSONObject();
		try {
			// Like checkMobile this sends no token, and the reply's status is the only report of
			// whether the reset took.
			json.put("device", deviceInfo.toJson());
			json.put("type", type);
			json.put("value", value);
			json.put("password", password);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Placed outside the try, so onResponseDone runs after every reply. After a good reply it
		// follows notifyResponse; after a parse failure it is the only callback, and the dialog is
		// not hidden.
		onResponseDone(response);
	}
}
