/*
 * Loads a goods page in two steps and adds the goods to, or removes it from, the user's
 * collection. getGoodsDetail posts the goods, area, object, location and city. A succeeded
 * goods/detail reply fills goods, seller, serviceInfo and relatedGoods, and at once sends
 * goods/desc for the same goods id, whose reply fills goodsDesc. Listeners are notified once per
 * reply, so a successful detail load reaches them twice. The collect calls only forward the
 * status.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.BrowseItem;
import com.telnotix.base.model.RELATED_GOOD;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One goods' detail (goods/detail, then its HTML description goods/desc) and adding it to or
 * removing it from the user's collection (user/collect/create, user/collect/delete).
 */
public class GoodsDescRequest extends BaseRequest {

	public BrowseItem goods;
	public ShopInfo seller;
	public ArrayList<RELATED_GOOD> relatedGoods = new ArrayList<RELATED_GOOD>();
	public String goodsDesc;
	public String serviceInfo;
	/**
	 * Path of the latest request; getGoodsDesc overwrites it while the detail reply is being
	 * handled.
	 */
	String requestUrl;
	private ResultStatus status;

	public GoodsDescRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void getGoodsDetail(String goodsId, String areaId, String objectId, String recType, boolean showDialog) {
		requestUrl = "goods/detail";
		// With showDialog false nothing is shown, but the cancel listener is still attached below.
		if (showDialog) {
			loadingDialog.show();
		}
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			// getLocation gives an empty LOCATION when none is saved, so the location key is
			// always present.
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			json.put("goods_id", goodsId);
			json.put("area_id", areaId);
			json.put("object_id", objectId);
			json.put("rec_type", recType);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(requestUrl, json.toString());
		loadingDialog.setOnCancelListener(new AddressCancelHandlerC(this));
	}

	/**
	 * Sent only from onResponse, with no dialog of its own; the dialog from the detail call is
	 * hidden right after this is sent.
	 */
	private void getGoodsDesc(String goodsId) {
		requestUrl = "goods/desc";
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("goods_id", goodsId);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(requestUrl, json.toString());
	}

	public void addCollect(String goodsId) {
		requestUrl = "user/collect/create";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("goods_id", goodsId);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(requestUrl, json.toString());
		loadingDialog.setOnCancelListener(new AddressCancelHandlerD(this));
	}

	public void removeCollect(String goodsId) {
		requestUrl = "user/collect/delete";
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("goods_id", goodsId);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(requestUrl, json.toString());
		loadingDialog.setOnCancelListener(new AddressCancelHandlerE(this));
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (status.getSucceed() == 1) {
				if (path == "goods/detail") {
					JSONObject data = json.optJSONObject("data");
					goods = BrowseItem.fromJson(data);
					// seller is null when the reply has no seller object, since ShopInfo.fromJson
					// returns null for null.
					seller = ShopInfo.fromJson(data.optJSONObject("seller"));
					serviceInfo = data.optString("service_info");
					relatedGoods.clear();
					JSONArray related = data.optJSONArray("related_goods");
					for (int i = 0; related != null && i < related.length(); i++) {
						relatedGoods.add(RELATED_GOOD.fromJson(related.getJSONObject(i)));
					}
					// The description comes with a second request once the detail is in.
					getGoodsDesc(goods.getId());
				} else if (path == "goods/desc") {
					// The description is the data field read as a string, whatever its JSON type.
					goodsDesc = json.optString("data");
				}
			}
			// Runs for every parsed reply, succeeded or not, before listeners are called.
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
