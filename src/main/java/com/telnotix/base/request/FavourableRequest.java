/*
 * Loads the goods category tree. loadCategories posts the token and device info to goods/category
 * with the loading dialog up. onResponse turns a succeeded reply's data array into CATEGORY
 * objects in the public categories list, then hides the dialog and notifies listeners.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The goods category tree (goods/category).
 */
public class FavourableRequest extends BaseRequest {

	public ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
	String url;
	private ResultStatus status;

	public FavourableRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void loadCategories() {
		url = "goods/category";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
		loadingDialog.setOnCancelListener(new FavourableCancelListener(this));
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (path == "goods/category" && status.getSucceed() == 1) {
				// The list is cleared only on success, so a failed reply leaves the previous
				// categories in place; a missing data array leaves it empty.
				categories.clear();
				JSONArray data = json.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					categories.add(CATEGORY.fromJson(data.getJSONObject(i)));
				}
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
