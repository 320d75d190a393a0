/*
 * Each request stores its path in url and posts a JSON body through requestManager. When succeed
 * is 1, onResponse fills the field that belongs to the reply's path. The two paged lists, shops
 * and sellerGoodsList, share one clearOnLoad flag and one paginated object. First-page calls clear
 * their list on reply, and More calls append the page derived from that list's own size.
 * getShopData always shows the dialog, the list calls show it only when asked, and
 * requestCategories never does.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SHOPDATA;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sellers near the user (seller/list), the sellers with goods matching a search
 * (goods/seller/list), one seller's home data (merchant/home/data) and the seller categories
 * (seller/category).
 */
public class MerchantHomeManager extends BaseRequest {

	public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	public ArrayList<ShopInfo> sellerGoodsList = new ArrayList<ShopInfo>();
	public SHOPDATA shopData;
	public ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
	/**
	 * Shared by both paged lists, so it describes whichever of seller/list or goods/seller/list
	 * replied last.
	 */
	public PageInfo paginated = new PageInfo();
	String url;
	/**
	 * One flag for both lists: a reply is cleared or appended by the value of the latest list
	 * call, not of the call that sent it.
	 */
	private boolean clearOnLoad;
	private ResultStatus status;

	public MerchantHomeManager(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void loadShops(String categoryId, String keywords, boolean showDialog) {
		url = "seller/list";
		clearOnLoad = true;
		if (showDialog) {
			loadingDialog.show();
		}
		requestManager.sendRequest(url, listParams(categoryId, keywords, 1).toString());
		loadingDialog.setOnCancelListener(new MerchantHomeCancelListener(this));
	}

	public void loadMoreShops(String categoryId, String keywords) {
		url = "seller/list";
		clearOnLoad = false;
		// The page comes from shops alone: 13 shops held give ceil(1.3) + 1 = 3.
		requestManager.sendRequest(url, listParams(categoryId, keywords, nextPage(shops.size())).toString());
	}

	public void getSellerGoods(String categoryId, String keywords, boolean showDialog) {
		url = "goods/seller/list";
		clearOnLoad = true;
		if (showDialog) {
			loadingDialog.show();
		}
		requestManager.sendRequest(url, listParams(categoryId, keywords, 1).toString());
		loadingDialog.setOnCancelListener(new MerchantHomeCancelListener(this));
	}

	public void getSellerGoodsMore(String categoryId, String keywords) {
		url = "goods/seller/list";
		clearOnLoad = false;
		requestManager.sendRequest(url, listParams(categoryId, keywords, nextPage(sellerGoodsList.size())).toString());
	}

	public void getShopData(String sellerId) {
		url = "merchant/home/data";
		// Unlike the list calls, this shows the dialog on every call.
		loadingDialog.show();
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			json.put("seller_id", sellerId);
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
		loadingDialog.setOnCancelListener(new MerchantHomeCancelListener(this));
	}

	public void requestCategories() {
		// No dialog and no listener here, but a listener set by an earlier call stays on the
		// dialog, and since url now holds seller/category, that listener would cancel this path.
		url = "seller/category";
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	/**
	 * The page after the items already loaded, 10 a page: 20 items give page 3.
	 */
	private int nextPage(int loaded) {
		// Used by both lists; the 10 must match setCount(10) in listParams, or More calls skip or
		// repeat items.
		return (int) Math.ceil(loaded / 10.0) + 1;
	}

	private JSONObject listParams(String categoryId, String keywords, int page) {
		PageParams pagination = new PageParams();
		pagination.setPage(page);
		pagination.setCount(10);
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			// JSONObject.put with a null value removes the key, so a null categoryId or keywords
			// is left out of the body.
			json.put("category_id", categoryId);
			json.put("keywords", keywords);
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
				if (path == "seller/list" || path == "goods/seller/list") {
					// The ternary picks the target list, so one parse loop serves both paths.
					ArrayList<ShopInfo> list = path == "seller/list" ? shops : sellerGoodsList;
					paginated = PageInfo.fromJson(json.optJSONObject("paginated"));
					if (clearOnLoad) {
						list.clear();
					}
					JSONArray data = json.optJSONArray("data");
					if (data != null) {
						for (int i = 0; i < data.length(); i++) {
							list.add(ShopInfo.fromJson(data.getJSONObject(i)));
						}
					}
				} else if (path == "merchant/home/data") {
					// Replaced on every successful reply; optJSONObject passes null to
					// SHOPDATA.fromJson when data is absent.
					shopData = SHOPDATA.fromJson(json.optJSONObject("data"));
				} else if (path == "seller/category") {
					categories.clear();
					JSONArray data = json.optJSONArray("data");
					if (data != null) {
						for (int i = 0; i < data.length(); i++) {
							categories.add(CATEGORY.fromJson(data.getJSONObject(i)));
						}
					}
				}
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			// On a parse failure hideLoading and notifyResponse are skipped, so onResponseDone
			// with the raw text is the only callback.
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
