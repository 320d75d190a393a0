/*
 * Builds and sends the two requests that bind a mobile number or mail address, and turns each
 * reply into a ResultStatus for the listeners. sendCode picks the captcha endpoint and the field
 * name from type, and submit always posts to user/bind. onResponse handles both replies the same
 * way and passes the path on, so a listener tells them apart by url.
 */
package com.telnotix.module.usercenter;

import android.content.Context;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a mobile number or a mail address to the signed-in user: a code is sent to it
 * (shop/captcha/sms or shop/captcha/mail), then user/bind checks the code and binds. type is
 * user_modify_mobile or user_modify_mail.
 */
public class BindRequest extends BaseRequest {
	String url;
	private ResultStatus status;

	public BindRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void sendCode(String type, String value) {
		// Any type other than "user_modify_mail" counts as mobile: it goes to shop/captcha/sms
		// with the value under "mobile".
		url = "user_modify_mail".equals(type) ? "shop/captcha/mail" : "shop/captcha/sms";
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("type", type);
			json.put("user_modify_mail".equals(type) ? "mail" : "mobile", value);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	public void submit(String type, String value, String code) {
		url = "user/bind";
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			// user/bind uses its own names for the kind: "email" for user_modify_mail, otherwise
			// "mobile".
			json.put("type", "user_modify_mail".equals(type) ? "email" : "mobile");
			json.put("value", value);
			json.put("code", code);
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
			// A body that is not a JSON object skips the status and the listeners and goes to
			// onResponseDone instead.
			onResponseDone(response);
		}
	}
}
