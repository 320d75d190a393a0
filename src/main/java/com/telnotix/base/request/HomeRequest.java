/*
 * loadHomeData sends token, device, location and city id to home/data. onResponse splits the data
 * object of a successful reply into seven public lists, and all of them are filled before
 * notifyResponse runs. Every list is cleared before refilling, so one reply replaces all sections
 * at once, and a missing array leaves its section empty. url holds the path that
 * HomeDataCancelListener cancels.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ADSENSE_GROUP;
import com.telnotix.base.model.BannerItem;
import com.telnotix.base.model.GoodsItem;
import com.telnotix.base.model.GroupBuyGoods;
import com.telnotix.base.model.ImageLink;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home page sections (home/data): banners, quick links, ad groups, promoted, group-buy and new
 * goods, and the sellers near the user.
 */
public class HomeRequest extends BaseRequest {

	public ArrayList<BannerItem> banners = new ArrayList<BannerItem>();
	public ArrayList<ImageLink> quickNews = new ArrayList<ImageLink>();
	public ArrayList<ADSENSE_GROUP> events = new ArrayList<ADSENSE_GROUP>();
	public ArrayList<GoodsItem> promoteGoods = new ArrayList<GoodsItem>();
	public ArrayList<GroupBuyGoods> groupBuyGoods = new ArrayList<GroupBuyGoods>();
	public ArrayList<SIMPLEGOODS> newGoods = new ArrayList<SIMPLEGOODS>();
	public ArrayList<ShopInfo> sellers = new ArrayList<ShopInfo>();
	String url;
	private ResultStatus status;

	public HomeRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void loadHomeData(boolean showDialog) {
		url = "home/data";
		if (showDialog) {
			loadingDialog.show();
		}
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
		// Set on every call, whether or not the dialog was shown, and it replaces any cancel
		// listener set earlier.
		loadingDialog.setOnCancelListener(new HomeDataCancelListener(this));
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			// Any other path, or a succeed value other than 1, leaves every list as it was, but
			// the dialog is still hidden and notifyResponse still runs.
			if (path == "home/data" && status.getSucceed() == 1) {
				JSONObject data = json.optJSONObject("data");
				// The lists are cleared only after the status check, so a failed reply keeps the
				// previous home data.
				banners.clear();
				quickNews.clear();
				events.clear();
				promoteGoods.clear();
				groupBuyGoods.clear();
				newGoods.clear();
				sellers.clear();
				JSONArray array = data.optJSONArray("banners");
				// The null test sits in the loop condition, so a missing banners key runs the loop
				// zero times; each section below repeats this form.
				for (int i = 0; array != null && i < array.length(); i++) {
					banners.add(BannerItem.fromJson(array.getJSONObject(i)));
				}
				array = data.optJSONArray("quick_news");
				for (int i = 0; array != null && i < array.length(); i++) {
					quickNews.add(ImageLink.fromJson(array.getJSONObject(i)));
				}
				array = data.optJSONArray("adsense_group");
				for (int i = 0; array != null && i < array.length(); i++) {
					events.add(ADSENSE_GROUP.fromJson(array.getJSONObject(i)));
				}
				array = data.optJSONArray("promote_goods");
				for (int i = 0; array != null && i < array.length(); i++) {
					promoteGoods.add(GoodsItem.fromJson(array.getJSONObject(i)));
				}
				array = data.optJSONArray("groupbuy_goods");
				for (int i = 0; array != null && i < array.length(); i++) {
					groupBuyGoods.add(GroupBuyGoods.fromJson(array.getJSONObject(i)));
				}
				array = data.optJSONArray("new_goods");
				for (int i = 0; array != null && i < array.length(); i++) {
					newGoods.add(SIMPLEGOODS.fromJson(array.getJSONObject(i)));
				}
				array = data.optJSONArray("sellers");
				for (int i = 0; array != null && i < array.length(); i++) {
					sellers.add(ShopInfo.fromJson(array.getJSONObject(i)));
				}
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			// After a bad entry the sections parsed before it keep their items and later sections
			// stay cleared; only onResponseDone is called, with the raw text.
			e.printStackTrace();
			DebugLog.info("===" + path + "返回===" + response);
			onResponseDone(response);
		}
	}
}
