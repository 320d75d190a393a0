/*
 * Sends one invite path with the token and device info. On a successful answer, it stores the
 * answer's data in its public fields, which screens read after they are notified. The reward and
 * record lists are cleared and refilled on every successful answer. Listeners get the parsed
 * status even when the call failed. A JSON parse error skips notification, but onResponseDone
 * still runs.
 */
package com.telnotix.module.invitation;

import android.content.Context;

import com.telnotix.base.model.INVITE_RECORD;
import com.telnotix.base.model.INVITE_REWARD;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The signed-in customer's invitation: the invite code and link (invite/user), the rewards by
 * month (invite/reward) and the rewards one by one (invite/record).
 */
public class InviteRequest extends BaseRequest {
	public String inviteCode = "";
	public String inviteUrl = "";
	public ArrayList<INVITE_REWARD> rewards = new ArrayList<INVITE_REWARD>();
	public ArrayList<INVITE_RECORD> records = new ArrayList<INVITE_RECORD>();

	public InviteRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	/**
	 * @param path invite/user, invite/reward or invite/record
	 */
	public void load(String path) {
		JSONObject json = new JSONObject();
		try {
			// A JSONException here is ignored, and the body is sent with whatever fields were put
			// before it.
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(path, json.toString());
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "===" + json.toString());
			ResultStatus status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (status.getSucceed() == 1) {
				if (path.equals("invite/user")) {
					JSONObject data = json.optJSONObject("data");
					// optString gives an empty string for a missing key, so the fields never
					// become null this way.
					inviteCode = data.optString("invite_code");
					inviteUrl = data.optString("invite_url");
				} else if (path.equals("invite/reward")) {
					rewards.clear();
					JSONArray data = json.optJSONArray("data");
					// When data is missing or not an array, the loop does not run and the list
					// stays empty after the clear.
					for (int i = 0; data != null && i < data.length(); i++) {
						rewards.add(INVITE_REWARD.fromJson(data.getJSONObject(i)));
					}
				} else if (path.equals("invite/record")) {
					records.clear();
					JSONArray data = json.optJSONArray("data");
					for (int i = 0; data != null && i < data.length(); i++) {
						records.add(INVITE_RECORD.fromJson(data.getJSONObject(i)));
					}
				}
			}
			// Runs for failed statuses too, so listeners must check getSucceed themselves.
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		onResponseDone(response);
	}
}
