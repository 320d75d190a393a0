/*
 * getShopInfo posts token and device to shop/info, and onResponse refills shopInfoList from the
 * data array of a successful reply. No loading dialog is shown and no path is stored, so there is
 * nothing to hide or cancel.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.BannerItem;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop's information articles (shop/info): id and title of each.
 */
public class ShopInfoRequest extends BaseRequest {

	public ArrayList<BannerItem> shopInfoList = new ArrayList<BannerItem>();
	private ResultStatus status;

	public ShopInfoRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void getShopInfo() {
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest("shop/info", json.toString());
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (path == "shop/info" && status.getSucceed() == 1) {
				// Cleared only on success, so a failed reply keeps the previous list; a successful
				// reply without data leaves it empty.
				shopInfoList.clear();
				JSONArray data = json.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					shopInfoList.add(BannerItem.fromJson(data.getJSONObject(i)));
				}
			}
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			// Entries added before a malformed one stay in the list; notifyResponse is skipped and
			// onResponseDone gets the raw text.
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
