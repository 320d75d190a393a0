package com.telnotix.stubserver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the shop server replacement (StubShopServer).
 * The reply envelope the app reads:
 * {"status":{"succeed":1|0,"error_code":..,"error_desc":".."},"data":..,"paginated":{"total","count","more"}}.
 */
public final class Envelope {

	private Envelope() {
	}

	public static JSONObject ok(Object data) throws JSONException {
		JSONObject status = new JSONObject();
		status.put("succeed", 1);
		JSONObject reply = new JSONObject();
		reply.put("status", status);
		reply.put("data", data == null ? new JSONObject() : data);
		return reply;
	}

	public static JSONObject fail(Object code, String desc) throws JSONException {
		JSONObject status = new JSONObject();
		status.put("succeed", 0);
		status.put("error_code", code);
		status.put("error_desc", desc);
		JSONObject reply = new JSONObject();
		reply.put("status", status);
		reply.put("data", new JSONObject());
		return reply;
	}

	/**
	 * One page of items (the call's pagination{page,count}) as data, with paginated{total,count,more}.
	 */
	public static JSONObject page(List<JSONObject> items, ApiCall call) throws JSONException {
		int count = call.pageCount();
		int from = Math.min((call.page() - 1) * count, items.size());
		int to = Math.min(from + count, items.size());
		JSONArray data = new JSONArray();
		for (int i = from; i < to; i++) {
			data.put(items.get(i));
		}
		JSONObject paginated = new JSONObject();
		paginated.put("total", items.size());
		paginated.put("count", to - from);
		paginated.put("more", to < items.size() ? 1 : 0);
		JSONObject reply = ok(data);
		reply.put("paginated", paginated);
		return reply;
	}

	public static JSONArray array(List<JSONObject> items) {
		JSONArray array = new JSONArray();
		for (JSONObject item : items) {
			array.put(item);
		}
		return array;
	}
}
