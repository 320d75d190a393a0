package com.telnotix.stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shopkeeper paths (admin/*, signed in through admin/user/signin): home figures and the shop's
 * own record.
 */
final class ShopkeeperPaths {
	private ShopkeeperPaths() {
	}

	static void register(StubShopServer server) {
		server.route("admin/home/data", ShopkeeperPaths::homeData);
		server.route("admin/merchant/info", ShopkeeperPaths::merchantInfo);
	}

	/** The staff member's shop; the invalid-session error when the session has none. */
	static JSONObject seller(ApiCall call) {
		JSONObject staff = call.requireStaff();
		JSONObject seller = call.state.find("sellers", "id", staff.opt("seller_id"));
		if (seller == null) {
			throw new ApiError(ApiError.INVALID_SESSION, "This account has no shop");
		}
		return seller;
	}

	/**
	 * order_stats[6] of the shop's paid orders: today's income, orders, goods sold, then the same
	 * three for yesterday (the app reads 0, 3 and 4).
	 */
	static JSONObject homeData(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		String today = ShopState.today();
		String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
				.format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
		JSONArray stats = new JSONArray();
		for (String day : new String[] {today, yesterday}) {
			double income = 0;
			int orders = 0;
			int goods = 0;
			for (JSONObject o : call.state.where("orders", "seller_id", seller.opt("id"))) {
				if (o.optString("pay_time").startsWith(day)) {
					income += ShopState.toDouble(o.opt("order_amount"));
					orders++;
					JSONArray items = o.optJSONArray("goods_list");
					for (int i = 0; items != null && i < items.length(); i++) {
						goods += ShopState.toInt(items.getJSONObject(i).opt("goods_number"), 0);
					}
				}
			}
			String when = day.equals(today) ? "Today" : "Yesterday";
			stats.put(stat(when + " income", call.state.money(income)));
			stats.put(stat(when + " orders", String.valueOf(orders)));
			stats.put(stat(when + " goods sold", String.valueOf(goods)));
		}
		JSONObject data = new JSONObject();
		data.put("order_stats", stats);
		return Envelope.ok(data);
	}

	private static JSONObject stat(String label, String value) throws JSONException {
		JSONObject s = new JSONObject();
		s.put("label", label);
		s.put("value", value);
		return s;
	}

	/**
	 * The shop record, with the top-level "privilege" the app requires: 1 when the staff member's
	 * action_list is "all" or holds "merchant_manage", else 0.
	 */
	static JSONObject merchantInfo(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		JSONObject seller = seller(call);
		String actions = staff.optString("action_list");
		JSONObject reply = Envelope.ok(ShopState.without(seller, "location"));
		reply.put("privilege", "all".equals(actions) || actions.contains("merchant_manage") ? 1 : 0);
		return reply;
	}
}
