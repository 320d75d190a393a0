/*
 * Loads two paged lists, coupons and favourable offers, by sending JSON bodies through the request
 * manager and merging each successful reply into the matching public list. Each list has its own
 * reload flag, set true by its first-page loader and false by its load-more variant, while url and
 * pagination are shared by both lists. The cancel listener reads url at cancel time, so it cancels
 * whichever endpoint was requested last.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.COUPON;
import com.telnotix.base.model.FAVOURABLE;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponFavourableRequest extends BaseRequest {

	/**
	 * Shared by both lists and replaced by every coupon or favourable reply, even a failed one,
	 * since it is parsed before the status check.
	 */
	public PageInfo pagination;
	private ResultStatus status;
	public ArrayList<COUPON> coupons = new ArrayList<COUPON>();
	public ArrayList<FAVOURABLE> favourables = new ArrayList<FAVOURABLE>();

	/**
	 * Package-private so both cancel listeners can read the latest endpoint.
	 */
	String url;
	/**
	 * Separate flags keep a coupon reload and a favourable load-more from overwriting each other's
	 * mode.
	 */
	private boolean reloadCoupons;
	private boolean reloadFavourables;

	public CouponFavourableRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	/**
	 * 优惠券
	 */
	public void loadCoupons(boolean showDialog) {
		this.url = "bonus/coupon";
		this.reloadCoupons = true;
		// Only the first-page loaders may show the dialog and attach a cancel listener.
		if (showDialog)
			loadingDialog.show();

		PageParams paginated = new PageParams();
		paginated.setPage(1);
		paginated.setCount(10);

		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			json.put("pagination", paginated.toJson());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		requestManager.sendRequest(url, json.toString());
		// Attached after sending; the coupon and favourable loaders install different listener
		// types that act the same way on this object.
		loadingDialog.setOnCancelListener(new CouponCancelListener(this));
	}

	public void loadMoreCoupons() {
		this.url = "bonus/coupon";
		this.reloadCoupons = false;

		PageParams paginated = new PageParams();
		// Page number is pages already held plus one: 10 coupons give ceil(1.0)+1 = 2, 11 give
		// ceil(1.1)+1 = 3.
		paginated.setPage((int) Math.ceil(coupons.size() * 1.0
				/ 10.0) + 1);
		paginated.setCount(10);

		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			json.put("pagination", paginated.toJson());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		requestManager.sendRequest(url, json.toString());

	}

	/**
	 * 优惠活动
	 */
	public void loadFavourables(boolean showDialog) {
		this.url = "favourable/list";
		this.reloadFavourables = true;

		if (showDialog)
			loadingDialog.show();

		PageParams paginated = new PageParams();
		paginated.setPage(1);
		paginated.setCount(10);

		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			json.put("pagination", paginated.toJson());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		requestManager.sendRequest(url, json.toString());
		loadingDialog.setOnCancelListener(new FavourableListCancelListener(this));
	}

	public void loadMoreFavourables() {
		this.url = "favourable/list";
		this.reloadFavourables = false;

		PageParams paginated = new PageParams();
		// Same rule over favourables: an empty list requests page 1, 25 items request ceil(2.5)+1
		// = 4.
		paginated.setPage((int) Math.ceil(favourables.size() * 1.0
				/ 10.0) + 1);
		paginated.setCount(10);

		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("location", getLocation().toJson());
			json.put("city_id", getCityId());
			json.put("pagination", paginated.toJson());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		requestManager.sendRequest(url, json.toString());

	}

	@Override
	public void onResponse(String requestUrl, String result) {
		super.onResponse(requestUrl, result);
		try {
			JSONObject json = new JSONObject(result);
			DebugLog.info("===" + requestUrl + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			if (requestUrl == "bonus/coupon") {
				pagination = PageInfo
						.fromJson(json.optJSONObject("paginated"));
				if (status.getSucceed() == 1) {
					JSONArray array = json.optJSONArray("data");

					// Clearing waits for a successful reply, so a failed reload keeps the old
					// coupons.
					if (reloadCoupons) {
						coupons.clear();
					}

					if (array != null && array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							COUPON coupon = COUPON.fromJson(array
									.getJSONObject(i));
							coupons.add(coupon);
						}
					}
				}
			} else if (requestUrl == "favourable/list") {
				pagination = PageInfo
						.fromJson(json.optJSONObject("paginated"));
				if (status.getSucceed() == 1) {
					JSONArray array = json.optJSONArray("data");

					// As with coupons, a failed reload leaves the existing favourables untouched.
					if (reloadFavourables) {
						favourables.clear();
					}

					if (array != null && array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							FAVOURABLE favourable = FAVOURABLE
									.fromJson(array.getJSONObject(i));
							favourables.add(favourable);
						}
					}
				}
			}
			// Reached for every parseable reply, whatever its url or status.
			hideLoading();
			notifyResponse(requestUrl, result, status);
		} catch (JSONException e) {
			e.printStackTrace();
			DebugLog.info("===" + requestUrl + "返回===" + result);
			// Here onResponseDone runs only when the response is not valid JSON.
			onResponseDone(result);
		}
	}
}
