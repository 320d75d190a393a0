/*
 * Loads one order and performs actions on it, all in the same way. Each public method stores its
 * path in url, shows the loading dialog, posts orderParams plus any extra field, and attaches a
 * FlowCancelListener that cancels whatever url holds. onResponse parses only order/detail replies
 * into orderDetail and the two lists. For the three actions it just forwards the status to
 * listeners.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ORDER_GOODS_LIST;
import com.telnotix.base.model.OrderDetail;
import com.telnotix.base.model.OrderStatus;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One order: its detail with goods and status log (order/detail), and the order actions: remind
 * the seller (order/reminder), confirm receipt (order/affirmReceived), cancel (order/cancel).
 */
public class FlowRequester extends BaseRequest {

	public OrderDetail orderDetail;
	public ArrayList<ORDER_GOODS_LIST> orderGoodsList = new ArrayList<ORDER_GOODS_LIST>();
	public ArrayList<OrderStatus> orderStatusList = new ArrayList<OrderStatus>();
	/**
	 * Path of the latest call; a second call before the first reply changes which path a dialog
	 * cancel stops.
	 */
	String url;
	private ResultStatus status;

	public FlowRequester(Context context) {
		super(context);
		requestManager.register(this);
	}

	public void getOrderDetail(int orderId) {
		url = "order/detail";
		loadingDialog.show();
		requestManager.sendRequest(url, orderParams(orderId).toString());
		loadingDialog.setOnCancelListener(new FlowCancelListener(this));
	}

	public void remindOrder(int orderId, String note) {
		url = "order/reminder";
		JSONObject json = orderParams(orderId);
		try {
			// The note is added on top of orderParams, so the reminder carries token, device,
			// order_id and note.
			json.put("note", note);
		} catch (JSONException e) {
		}
		loadingDialog.show();
		requestManager.sendRequest(url, json.toString());
		loadingDialog.setOnCancelListener(new FlowCancelListener(this));
	}

	public void affirmReceived(int orderId) {
		url = "order/affirmReceived";
		loadingDialog.show();
		requestManager.sendRequest(url, orderParams(orderId).toString());
		loadingDialog.setOnCancelListener(new FlowCancelListener(this));
	}

	public void removeOrder(int orderId) {
		url = "order/cancel";
		loadingDialog.show();
		requestManager.sendRequest(url, orderParams(orderId).toString());
		loadingDialog.setOnCancelListener(new FlowCancelListener(this));
	}

	/**
	 * Every order request carries the same three fields: token, device info and the order id as a
	 * number.
	 */
	private JSONObject orderParams(int orderId) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
			json.put("order_id", orderId);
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
			if (path == "order/detail" && status.getSucceed() == 1) {
				JSONObject data = json.optJSONObject("data");
				// The same data object feeds OrderDetail and, below, the goods and status-log
				// arrays.
				orderDetail = OrderDetail.fromJson(data);
				// Both lists are cleared before refilling, so a second detail load replaces rather
				// than appends; a failed load keeps the previous order's lists.
				orderGoodsList.clear();
				JSONArray goods = data.optJSONArray("goods_list");
				for (int i = 0; goods != null && i < goods.length(); i++) {
					orderGoodsList.add(ORDER_GOODS_LIST.fromJson(goods.getJSONObject(i)));
				}
				orderStatusList.clear();
				JSONArray log = data.optJSONArray("order_status_log");
				for (int i = 0; log != null && i < log.length(); i++) {
					orderStatusList.add(OrderStatus.fromJson(log.getJSONObject(i)));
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
