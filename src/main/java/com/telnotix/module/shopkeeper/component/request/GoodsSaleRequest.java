/*
 * Posts a goods on-sale toggle and relays the reply's status to listeners without keeping other
 * data. toggleSale builds a body of device, session, goods id and type and posts it, without
 * showing the loading dialog or attaching a cancel listener. onResponse parses the status, closes
 * the dialog and notifies listeners. On malformed JSON it instead logs the raw content and reports
 * a data-loss error.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSaleRequest extends BaseRequest{
	
	private ApiResult status;

	/**
	 * 构造一个请求
	 *
	 * @param context
	 */
	public GoodsSaleRequest(Context context) {
		super(context);
		apiClient.addListener(this);

	}

	//商品上下架
	public void toggleSale(Session session, String goodsId, String type, String isON_SALE){

		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("session", session.toJson());
			job.put("id", goodsId);
			job.put("type", type);
		} catch (JSONException e) {

		}
		apiClient.postJson("admin/goods/toggle/sale", job.toString());

	}

	@Override
	public void onResponse(String url, String content) {
		super.onResponse(url, content);
		try {
			JSONObject result = new JSONObject(content);
			AppLogger.info("===" + url + "返回===" + result.toString());

			status = ApiResult.fromJson(result.optJSONObject("status"));

			closeDialog();
			notifyListeners(url, content, status);
		} catch (JSONException e) {
			e.printStackTrace();
			AppLogger.info("===" + url + "返回===" + content);
			showDataLostError(content);
		}
	}
}
