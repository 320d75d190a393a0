/*
 * Fetches one page of ten orders of a given type from order/list and collects them in orders.
 * loadOrders restarts at page 1, shows the loading dialog and marks the next reply as a reload
 * that replaces the list. loadMoreOrders asks for the following page and marks the reply as one
 * that appends. onResponse parses the reply and fills pagination and orders only when the status
 * succeeds. It then hides the loading dialog and hands the path, raw reply and status to
 * notifyResponse.
 */
package com.telnotix.module.orders;

import android.content.Context;

import com.telnotix.base.model.GOODORDER;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's orders of one kind (await_pay, await_ship, shipped, finished), ten a page:
 * order/list.
 */
public class OrderListRequest extends BaseRequest {
	public ArrayList<GOODORDER> orders = new ArrayList<GOODORDER>();
	public PageInfo pagination;
	/**
	 * One-based page number. loadMoreOrders raises it before sending, so the first call after
	 * loadOrders asks for page 2.
	 */
	private int page = 1;
	/**
	 * Set when a request is sent and read in onResponse to decide whether orders is cleared before
	 * the new page is added.
	 */
	private boolean reload;
	String url;
	private ResultStatus status;

	public OrderListRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void loadOrders(String type) {
		page = 1;
		reload = true;
		loadingDialog.show();
		send(type);
	}

	public void loadMoreOrders(String type) {
		page++;
		reload = false;
		send(type);
	}

	private void send(String type) {
		url = "order/list";
		PageParams paginated = new PageParams();
		paginated.setPage(page);
		paginated.setCount(10);
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("type", type);
			// Page size is fixed at 10 here.
			json.put("pagination", paginated.toJson());
		} catch (JSONException e) {
		}
		requestManager.sendRequest(url, json.toString());
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "返回===" + json.toString());
			status = ResultStatus.fromJson(json.optJSONObject("status"));
			// When the status is not a success, orders and pagination keep their old values, but
			// loading is still hidden and the status is still passed on.
			if (status.getSucceed() == 1) {
				pagination = PageInfo.fromJson(json.optJSONObject("paginated"));
				if (reload) {
					orders.clear();
				}
				JSONArray array = json.optJSONArray("data");
				// The null check sits in the loop condition. A reply without data therefore adds
				// nothing, yet it has already cleared the list on a reload.
				for (int i = 0; array != null && i < array.length(); i++) {
					orders.add(GOODORDER.fromJson(array.getJSONObject(i)));
				}
			}
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
			// On unparseable JSON, hideLoading and notifyResponse are skipped and only
			// onResponseDone gets the raw text.
			onResponseDone(response);
		}
	}
}
