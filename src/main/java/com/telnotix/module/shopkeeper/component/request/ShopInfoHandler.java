/*
 * Fetches and updates the merchant profile and loads the region list used to choose an address,
 * storing the results in public fields that screens read once notified. loadShopInfo, loadRegions
 * and updateShopInfo attach a cancel listener for their endpoint, and loadRegions shows the dialog
 * only on request; loadChildRegions posts without one. Both region methods share shop/region, so
 * the cacheRegions flag, set by whichever was called last, tells onResponse whether to also save
 * the raw region array in the "sk_userInfo" preferences under "area". Every parsed reply closes
 * the dialog and notifies listeners with its status.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.module.shopkeeper.hamster.model.SHOPINFO;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.model.TRADE_TIME;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.module.shopkeeper.util.AppLogger;

/**
 * 获取商家信息
 *
 */
public class ShopInfoHandler extends BaseRequest {
	/**
	 * Replaced in full by each successful shop/region reply, whether it comes from the full or the
	 * child request.
	 */
	public ArrayList<CategoryNode> regions = new ArrayList<CategoryNode>();
	public SHOPINFO shopInfo = new SHOPINFO();
	/**
	 * Read from the top level of the merchant info reply, outside the success check.
	 */
	public int privilege;
	/**
	 * Stored by loadChildRegions for callers to read back; onResponse does not use it.
	 */
	public int regionId;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * True after loadRegions and false after loadChildRegions; it only affects the next
	 * shop/region reply.
	 */
	private boolean cacheRegions;

	public ShopInfoHandler(Context context) {
		super(context);
		// The preferences and one editor are opened once here and reused for every region cache
		// write.
		prefs = context.getSharedPreferences("sk_userInfo",
				Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		apiClient.addListener(this);
	}

	/**
	 * 加载商家信息
	 */
	public void loadShopInfo(Session session, String token) {
		loadingDialog.show();
		JSONObject request = new JSONObject();

		try {
			request.put("device", deviceInfo.toJson());
			request.put("session", session.toJson());
		} catch (JSONException e) {
		}

		apiClient.postJson("admin/merchant/info", request.toString());

		loadingDialog.setOnCancelListener(new ShopInfoCancelListener(this));

	}

	/**
	 * 加载省市
	 */
	public void loadRegions(Session session, String token, boolean show) {
		// Set before posting so the matching reply knows it should be cached.
		this.cacheRegions = true;
		// show controls only the dialog; the cancel listener below is attached either way.
		if (show)
			loadingDialog.show();
		JSONObject request = new JSONObject();

		try {
			request.put("device", deviceInfo.toJson());
			// -1 as parent_id asks for the whole region tree, every level in one flat list.
			request.put("parent_id", -1);
			request.put("session", session.toJson());
		} catch (JSONException e) {
		}

		apiClient.postJson("shop/region", request.toString());

		loadingDialog.setOnCancelListener(new RegionCancelListener(this));
	}

	/**
	 * 加载城市
	 */
	public void loadChildRegions(String parentId, int regionId) {
		// Child region replies still replace regions but are never written to preferences.
		this.cacheRegions = false;
		this.regionId = regionId;
		JSONObject request = new JSONObject();

		try {
			request.put("device", deviceInfo.toJson());
			// Sends the parent id as given, with no session and no dialog or cancel listener.
			request.put("parent_id", parentId);
		} catch (JSONException e) {
		}

		apiClient.postJson("shop/region", request.toString());
	}

	/**
	 * 更新商家信息
	 */
	public void updateShopInfo(Session session, int country, String contact,
			int city, int district, String address, String desc, String memo,
			TRADE_TIME trade_time, int street, String attachment_name,
			String image) {
		loadingDialog.show();
		JSONObject request = new JSONObject();
		try {
			request.put("device", deviceInfo.toJson());
			request.put("session", session.toJson());
			request.put("token", session.sid);
			request.put("seller_telephone", contact);
			request.put("seller_address", address);
			request.put("seller_description", desc);
			request.put("seller_notice", memo);
			// trade_time is sent only when both start and end are non-empty, so a start with an
			// empty end leaves the field out.
			if (!TextUtils.isEmpty(trade_time.getStart())
					&& !TextUtils.isEmpty(trade_time.getEnd())) {
				request.put("trade_time", trade_time.toJson());
			}

		} catch (JSONException e) {
		}
		// With no image the request goes out as plain JSON; otherwise it goes out as a one-element
		// attachment list under attachment_name.
		if (TextUtils.isEmpty(image)) {
			apiClient.postJson("admin/merchant/update", request.toString());
		} else {
			ArrayList<String> attachments = new ArrayList<String>();
			attachments.add(image);

			apiClient.postWithImageKey("admin/merchant/update",
					request.toString(), attachment_name, attachments);
		}
		loadingDialog.setOnCancelListener(new ShopUpdateCancelListener(this));
	}

	@Override
	public void onResponse(String url, String content) {
		super.onResponse(url, content);

		try {
			JSONObject response = new JSONObject(content);
			AppLogger.info("===" + url + "返回===" + response.toString());

			ApiResult status = ApiResult.fromJson(response
					.optJSONObject("status"));

			if (url == "admin/merchant/info") {
				if (status.getSucceed() == 1) {
					shopInfo = SHOPINFO.fromJson(response
							.optJSONObject("data"));

				}
				// getInt throws JSONException if privilege is missing, which skips closeDialog and
				// notifyListeners and shows the data-lost error instead.
				privilege = response.getInt("privilege");
			} else if (url == "shop/region") {
				if (status.getSucceed() == 1) {
					JSONArray r = response.optJSONObject("data").optJSONArray(
							"regions");
					// Cleared before refilling, so an empty or missing regions array leaves the
					// list empty.
					regions.clear();
					if (r != null && r.length() > 0) {
						for (int i = 0, j = r.length(); i < j; i++) {
							CategoryNode region = CategoryNode
									.fromJson(r.getJSONObject(i));
							regions.add(region);
						}
					}
					// An empty array is still cached (as "[]"); only a missing array skips the
					// write.
					if (cacheRegions && r != null) {
						prefsEditor.putString("area", r.toString());
						// commit writes synchronously, so the cache is saved before listeners are
						// notified.
						prefsEditor.commit();
					}
				}
			}

			// Runs for every parsed reply, including failures and unmatched URLs.
			closeDialog();
			notifyListeners(url, content, status);
		} catch (JSONException e) {
			e.printStackTrace();
			AppLogger.info("===" + url + "返回===" + content);
			this.showDataLostError(content);
		}
	}
}
