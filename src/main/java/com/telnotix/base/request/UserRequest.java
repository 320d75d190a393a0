/*
 * Each public method sets url, adds its own fields to the token and device from baseParams and
 * hands the body to send. send shows the dialog, posts the body and sets the cancel listener.
 * onResponse keeps the ids from a deposit reply, or the text of a withdrawal reply, in public
 * fields before notifyResponse runs; a cancel reply only passes its status on.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's account records: a deposit (user/account/deposit), a withdrawal
 * (user/account/raply) and cancelling an unpaid record (user/account/cancel).
 */
public class UserRequest extends BaseRequest {

	/**
	 * Set only by a successful user/account/deposit reply, and kept through later requests until
	 * the next one.
	 */
	public String accountId;
	public String paymentId;
	/**
	 * Read with optString, so it holds the data value as text.
	 */
	public String resultMessage;
	String url;
	private ResultStatus status;

	public UserRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void submitPayment(String amount, String note, String paymentId, String accountId) {
		url = "user/account/deposit";
		JSONObject json = baseParams();
		try {
			json.put("amount", amount);
			json.put("user_note", note);
			json.put("payment_id", paymentId);
			json.put("account_id", accountId);
		} catch (JSONException e) {
		}
		send(json);
	}

	public void applyWithdrawal(String amount, String note) {
		url = "user/account/raply";
		JSONObject json = baseParams();
		try {
			json.put("amount", amount);
			json.put("user_note", note);
		} catch (JSONException e) {
		}
		send(json);
	}

	public void processAccount(String accountId) {
		url = "user/account/cancel";
		JSONObject json = baseParams();
		try {
			json.put("account_id", accountId);
		} catch (JSONException e) {
		}
		send(json);
	}

	private JSONObject baseParams() {
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		return json;
	}

	/**
	 * url must be set before this runs: the request goes to url, and the cancel listener cancels
	 * the same path.
	 */
	private void send(JSONObject json) {
		loadingDialog.show();
		requestManager.sendRequest(url, json.toString());
		loadingDialog.setOnCancelListener(new UserRequestCancelListener(this));
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (status.getSucceed() == 1) {
				if (path == "user/account/deposit") {
					JSONObject data = json.optJSONObject("data");
					accountId = data.optString("account_id");
					paymentId = data.optString("payment_id");
				} else if (path == "user/account/raply") {
					resultMessage = json.optString("data");
				}
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			// The throwing steps all come before the field writes, so a parse failure leaves
			// accountId, paymentId and resultMessage unchanged and skips hideLoading and
			// notifyResponse.
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
