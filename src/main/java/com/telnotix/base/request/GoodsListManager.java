/*
 * Each request builds a JSON body from token, device, location, city id and seller id, stores its
 * path in url and sends it through requestManager. onResponse fills categories or goodsList only
 * when the reply's status has succeed equal to 1. First-page calls set clearOnLoad, so their reply
 * replaces goodsList. The More calls leave it false and ask for the page that nextPage derives
 * from the goods already held, so their reply is appended. The goods list and the suggest list
 * share goodsList and pageInfo, so switching between them needs a first-page call.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.base.model.GoodsFilter;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One seller's goods: its goods categories (merchant/goods/category), its goods filtered
 * (merchant/goods/list) and its new/hot/best goods (merchant/goods/suggestlist), page by page into
 * goodsList.
 */
public class GoodsListManager extends BaseRequest {

	public ArrayList<SIMPLEGOODS> goodsList = new ArrayList<SIMPLEGOODS>();
	public ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
	public PageInfo pageInfo = new PageInfo();
	/**
	 * Path of the latest request; GoodsListManagerCancelListener cancels whatever path is here, so
	 * every call sets it before sending.
	 */
	String url;
	/**
	 * Read when a reply arrives, not when the request leaves, so a reply is cleared or appended by
	 * the value of the most recent list call.
	 */
	private boolean clearOnLoad;
	private ResultStatus status;

	public GoodsListManager(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void loadCategories(String sellerId) {
		url = "merchant/goods/category";
		JSONObject json = baseParams(sellerId);
		requestManager.sendRequest(url, json.toString());
	}

	public void getGoodsList(String sellerId) {
		getGoodsList(new GoodsFilter(), sellerId, false);
	}

	public void getGoodsList(GoodsFilter filter, String sellerId, boolean showDialog) {
		url = "merchant/goods/list";
		clearOnLoad = true;
		if (showDialog) {
			loadingDialog.show();
		}
		requestManager.sendRequest(url, goodsParams(filter, sellerId, 1).toString());
		// Set whether or not the dialog was shown, and Dialog.setOnCancelListener replaces any
		// listener an earlier call attached.
		loadingDialog.setOnCancelListener(new GoodsListManagerCancelListener(this));
	}

	public void getGoodsListMore(GoodsFilter filter, String sellerId) {
		url = "merchant/goods/list";
		clearOnLoad = false;
		// With no goods held this asks for page 1, the same page a first-page call asks for, but
		// the reply is appended rather than replacing.
		requestManager.sendRequest(url, goodsParams(filter, sellerId, nextPage()).toString());
	}

	/**
	 * @param type new, hot or best
	 */
	public void getSuggestList(String type, String sellerId, boolean showDialog) {
		url = "merchant/goods/suggestlist";
		clearOnLoad = true;
		if (showDialog) {
			loadingDialog.show();
		}
		requestManager.sendRequest(url, suggestParams(type, sellerId, 1).toString());
		loadingDialog.setOnCancelListener(new GoodsListManagerCancelListener(this));
	}

	public void getSuggestListMore(String type, String sellerId) {
		url = "merchant/goods/suggestlist";
		clearOnLoad = false;
		requestManager.sendRequest(url, suggestParams(type, sellerId, nextPage()).toString());
	}

	/**
	 * The page after the goods already loaded, 10 a page: 20 goods give page 3.
	 */
	private int nextPage() {
		// A short last page still counts as a page: 25 goods give ceil(2.5) + 1 = 4, and an empty
		// list gives 1.
		return (int) Math.ceil(goodsList.size() / 10.0) + 1;
	}

	private JSONObject baseParams(String sellerId) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			json.put("seller_id", sellerId);
		} catch (JSONException e) {
		}
		return json;
	}

	private JSONObject goodsParams(GoodsFilter filter, String sellerId, int page) {
		JSONObject json = baseParams(sellerId);
		PageParams pagination = new PageParams();
		pagination.setPage(page);
		// The count of 10 must match the divisor in nextPage, or the More calls skip or repeat
		// goods.
		pagination.setCount(10);
		try {
			// filter.toJson() runs on every list request, so filter must not be null;
			// getGoodsList(sellerId) passes a new GoodsFilter.
			json.put("filter", filter.toJson());
			json.put("pagination", pagination.toJson());
		} catch (JSONException e) {
		}
		return json;
	}

	private JSONObject suggestParams(String type, String sellerId, int page) {
		JSONObject json = baseParams(sellerId);
		PageParams pagination = new PageParams();
		pagination.setPage(page);
		pagination.setCount(10);
		try {
			json.put("type", type);
			json.put("pagination", pagination.toJson());
		} catch (JSONException e) {
		}
		return json;
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (status.getSucceed() == 1) {
				JSONArray data = json.optJSONArray("data");
				if (path == "merchant/goods/category") {
					categories.clear();
					if (data != null) {
						for (int i = 0; i < data.length(); i++) {
							categories.add(CATEGORY.fromJson(data.getJSONObject(i)));
						}
					}
				} else if (path == "merchant/goods/list" || path == "merchant/goods/suggestlist") {
					// Replaced on every successful list or suggest reply, first page or more.
					pageInfo = PageInfo.fromJson(json.optJSONObject("paginated"));
					if (clearOnLoad) {
						goodsList.clear();
					}
					if (data != null) {
						for (int i = 0; i < data.length(); i++) {
							goodsList.add(SIMPLEGOODS.fromJson(data.getJSONObject(i)));
						}
					}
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
