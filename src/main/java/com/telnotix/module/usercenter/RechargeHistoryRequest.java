/*
 * Posts user/account/record with the record type and page 1 with a count of 99, and shows the
 * loading dialog while it waits. On a successful reply it replaces records with the entries of the
 * "data" array and then notifies the listeners, so anything holding that list sees the new
 * contents.
 */
package com.telnotix.module.usercenter;

import android.content.Context;

import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.RECHARGE_INFO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's account records (user/account/record): all ("") or only deposits or withdrawals.
 */
public class RechargeHistoryRequest extends BaseRequest {
	/**
	 * This class only changes the list in place, so an adapter built on it stays in step after
	 * notifyDataSetChanged.
	 */
	public ArrayList<RECHARGE_INFO> records = new ArrayList<RECHARGE_INFO>();
	String url;
	private ResultStatus status;

	public RechargeHistoryRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void fetchRecords(String type) {
		url = "user/account/record";
		PageParams paginated = new PageParams();
		paginated.setPage(1);
		paginated.setCount(99);
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("type", type);
			json.put("pagination", paginated.toJson());
		} catch (JSONException e) {
		}
		loadingDialog.show();
		requestManager.sendRequest(url, json.toString());
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (status.getSucceed() == 1) {
				// Cleared only on success: a failed reply keeps the previous records, and a
				// missing "data" array leaves the list empty.
				records.clear();
				JSONArray array = json.optJSONArray("data");
				for (int i = 0; array != null && i < array.length(); i++) {
					records.add(RECHARGE_INFO.fromJson(array.getJSONObject(i)));
				}
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			onResponseDone(response);
		}
	}
}
