/*
 * Sends the check-in request and the paged check-in history request, and parses their answers into
 * public fields for the screen to read. Both requests carry the token and device info. The history
 * request also carries a pagination object with the current page and a count of 10. onResponse
 * fills signInMessage or records, then hides the loading dialog and notifies listeners with the
 * parsed status.
 */
package com.telnotix.module.sign;

import android.content.Context;

import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The customer's daily check-in (user/checkin: data {message}) and the check-ins so
 * far, ten a page (user/checkin/list: data[] {time, points}).
 */
public class CheckInRequest extends BaseRequest {
	public String signInMessage = "";
	public PageInfo paginated = new PageInfo();
	public ArrayList<String> records = new ArrayList<String>();
	/**
	 * The 1-based page of history last asked for; loadRecords resets it to 1 and loadMore adds
	 * one.
	 */
	int page = 1;

	public CheckInRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void checkIn() {
		// Only the check-in shows the loading dialog, though hideLoading runs after every parsed
		// response.
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest("user/checkin", json.toString());
	}

	public void loadRecords() {
		page = 1;
		sendListRequest();
	}

	public void loadMore() {
		page++;
		sendListRequest();
	}

	private void sendListRequest() {
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			JSONObject pagination = new JSONObject();
			pagination.put("page", page);
			pagination.put("count", 10);
			json.put("pagination", pagination);
		} catch (JSONException e) {
		}
		requestManager.sendRequest("user/checkin/list", json.toString());
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "===" + json.toString());
			ResultStatus status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (status.getSucceed() == 1) {
				if (path.equals("user/checkin")) {
					JSONObject data = json.optJSONObject("data");
					signInMessage = data.optString("message");
				} else if (path.equals("user/checkin/list")) {
					// Page 1 starts a fresh list and later pages are appended, so a loadRecords
					// after several loadMore calls replaces what was shown.
					if (page == 1) {
						records.clear();
					}
					JSONArray data = json.optJSONArray("data");
					for (int i = 0; data != null && i < data.length(); i++) {
						JSONObject row = data.getJSONObject(i);
						// Each row becomes one display line. For example, a row {time: T, points:
						// 5} becomes "T  +5", with two spaces before the plus sign.
						records.add(row.optString("time") + "  +" + row.optString("points"));
					}
					paginated = PageInfo.fromJson(json.optJSONObject("paginated"));
				}
			}
			// Listeners are notified after the fields are updated, and on a failed status too, so
			// the screen can show the error.
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs even when the body fails to parse; in that case no listener is notified.
		onResponseDone(response);
	}
}
