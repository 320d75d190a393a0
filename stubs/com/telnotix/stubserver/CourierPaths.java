package com.telnotix.stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the shop server replacement (StubShopServer).
 * Courier paths (admin/express/*, and the staff notifications), for "express" staff signed in
 * through admin/user/signin. An express order moves grab (unassigned) → wait_pickup (grabbed or
 * assigned: staff_id set) → wait_shipping (picked up) → finished. The staff account paths
 * (admin/user/update, signout, bind, admin/shop/captcha/*) serve couriers and shopkeepers alike.
 */
final class CourierPaths {
	static final int NOT_AVAILABLE = 8;

	private CourierPaths() {
	}

	static void register(StubShopServer server) {
		server.route("admin/express/user/info", CourierPaths::userInfo);
		server.route("admin/express/basicinfo", CourierPaths::basicInfo);
		server.route("admin/express/user/checkin", CourierPaths::checkin);
		server.route("admin/express/grab_list", CourierPaths::grabList);
		server.route("admin/express/grab", CourierPaths::grab);
		server.route("admin/express/list", CourierPaths::list);
		server.route("admin/express/detail", CourierPaths::detail);
		server.route("admin/express/pickup", CourierPaths::pickup);
		server.route("admin/merchant/notification", CourierPaths::notifications);
		server.route("admin/merchant/notification/read", CourierPaths::readNotification);
		server.route("admin/user/update", CourierPaths::updateStaff);
		server.route("admin/user/signout", CourierPaths::signout);
		server.route("admin/shop/captcha/sms", CourierPaths::captcha);
		server.route("admin/shop/captcha/mail", CourierPaths::captcha);
		server.route("admin/user/bind", CourierPaths::bind);
	}

	static List<JSONObject> mine(ApiCall call, JSONObject staff) {
		return call.state.where("express_orders", "staff_id", staff.opt("id"));
	}

	static JSONObject userInfo(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		int delivered = 0;
		double money = 0;
		double distance = 0;
		int assign = 0;
		int grab = 0;
		for (JSONObject e : mine(call, staff)) {
			if ("grab".equals(e.optString("express_type"))) {
				grab++;
			} else {
				assign++;
			}
			if ("finished".equals(e.optString("express_status"))) {
				delivered++;
				money += ShopState.toDouble(e.opt("shipping_fee"));
				distance += ShopState.toDouble(e.opt("distance"));
			}
		}
		JSONObject stats = new JSONObject();
		stats.put("assign_count", assign);
		stats.put("grab_count", grab);
		JSONObject data = new JSONObject();
		data.put("user_id", staff.get("id"));
		data.put("staff_name", staff.optString("staff_name", staff.optString("name")));
		data.put("role_name", staff.optString("role_name"));
		data.put("mobile", staff.optString("mobile"));
		data.put("email", staff.optString("email"));
		data.put("avatar_img", staff.optString("avatar_img"));
		data.put("last_login", staff.optString("last_login"));
		data.put("online_status", ShopState.toInt(staff.opt("online"), 0));
		data.put("delivery_count", delivered);
		data.put("sum_delivery_money", call.state.money(money));
		data.put("sum_delivery_distance", ShopState.amount(distance / 1000) + "km");
		data.put("express_type_stats", stats);
		return Envelope.ok(data);
	}

	static JSONObject basicInfo(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		int waitPick = 0;
		int shipping = 0;
		int finished = 0;
		for (JSONObject e : mine(call, staff)) {
			String status = e.optString("express_status");
			if ("wait_pickup".equals(status)) {
				waitPick++;
			} else if ("wait_shipping".equals(status)) {
				shipping++;
			} else if ("finished".equals(status)) {
				finished++;
			}
		}
		JSONObject data = new JSONObject();
		data.put("sum_express_grab", grabbable(call, staff).size());
		data.put("sum_express_wait_pick", waitPick);
		data.put("sum_express_shipping", shipping);
		data.put("sum_express_finished", finished);
		return Envelope.ok(data);
	}

	/** checkin_type online|offline: sets the courier's online flag and records the check-in. */
	static JSONObject checkin(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		String type = call.str("checkin_type");
		if (!"online".equals(type) && !"offline".equals(type)) {
			throw new ApiError(NOT_AVAILABLE, "Unknown check-in type: " + type);
		}
		staff.put("online", "online".equals(type) ? 1 : 0);
		JSONObject row = new JSONObject();
		row.put("id", call.state.nextId("checkins", "id"));
		row.put("user_id", staff.get("id"));
		row.put("checkin_type", type);
		row.put("location", call.object("location"));
		row.put("city_id", call.str("city_id"));
		row.put("time", ShopState.now());
		call.state.table("checkins").add(row);
		return Envelope.ok(null);
	}

	/** Unassigned grab orders of the courier's shop (any shop for a courier without one). */
	static List<JSONObject> grabbable(ApiCall call, JSONObject staff) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject e : call.state.table("express_orders")) {
			if ("grab".equals(e.optString("express_status")) && ShopState.toInt(e.opt("staff_id"), 0) == 0
					&& (!staff.has("seller_id") || ShopState.same(staff.opt("seller_id"), e.opt("seller_id")))) {
				found.add(e);
			}
		}
		return found;
	}

	static JSONObject grabList(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		JSONArray data = new JSONArray();
		for (JSONObject e : grabbable(call, staff)) {
			data.put(expressView(call, e, false));
		}
		return Envelope.ok(data);
	}

	/** Takes an unassigned grab order: it becomes the courier's, waiting for pickup. */
	static JSONObject grab(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		JSONObject e = call.state.find("express_orders", "express_id", call.str("express_id"));
		if (e == null || !grabbable(call, staff).contains(e)) {
			throw new ApiError(NOT_AVAILABLE, "This order has already been taken");
		}
		e.put("staff_id", staff.get("id"));
		e.put("express_status", "wait_pickup");
		e.put("receive_time", ShopState.now());
		notify(call, staff, e, "express_grab", "Order grabbed", "You took order " + e.optString("order_sn"));
		return Envelope.ok(null);
	}

	/** The courier's express orders, by express_type (= status) and/or order_sn, paged. */
	static JSONObject list(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		String status = call.str("express_type");
		String sn = call.str("order_sn");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject e : mine(call, staff)) {
			if ((status.length() == 0 || status.equals(e.optString("express_status")))
					&& (sn.length() == 0 || e.optString("order_sn").contains(sn))) {
				rows.add(expressView(call, e, false));
			}
		}
		return Envelope.page(rows, call);
	}

	static JSONObject detail(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		JSONObject e = call.body.has("express_id") ? call.state.find("express_orders", "express_id", call.str("express_id"))
				: call.state.find("express_orders", "order_sn", call.str("order_sn"));
		if (e == null || !(mine(call, staff).contains(e) || grabbable(call, staff).contains(e))) {
			throw new ApiError(404, "No such delivery");
		}
		return Envelope.ok(expressView(call, e, true));
	}

	/** Picks up the courier's order with this delivery_sn: wait_pickup → wait_shipping. */
	static JSONObject pickup(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		JSONObject e = call.state.find("express_orders", "delivery_sn", call.str("delivery_sn"));
		if (e == null || !mine(call, staff).contains(e)) {
			throw new ApiError(404, "No such delivery");
		}
		if (!"wait_pickup".equals(e.optString("express_status"))) {
			throw new ApiError(NOT_AVAILABLE, "This delivery has already been picked up");
		}
		e.put("express_status", "wait_shipping");
		e.put("pickup_time", ShopState.now());
		JSONObject order = call.state.find("orders", "order_id", e.opt("order_id"));
		if (order != null) {
			order.put("status", "shipped");
			order.put("shipping_status", 1);
			order.put("shipping_time", ShopState.now());
			JSONObject log = new JSONObject();
			log.put("status", "express_user_pickup");
			log.put("order_status", "Picked up");
			log.put("message", "Courier " + staff.optString("staff_name", staff.optString("name")) + " picked up the goods");
			log.put("time", ShopState.now());
			JSONArray logs = order.optJSONArray("logs");
			if (logs == null) {
				logs = new JSONArray();
				order.put("logs", logs);
			}
			logs.put(log);
		}
		notify(call, staff, e, "express_pickup", "Picked up", "Order " + e.optString("order_sn") + " is on its way");
		return Envelope.ok(expressView(call, e, true));
	}

	/**
	 * An express order as the app reads it: label_express_type, formatted_order_amount, the
	 * distance (m) from the call's location to the pickup address when given; with goods, the
	 * goods_items (from the linked order when there is one).
	 */
	static JSONObject expressView(ApiCall call, JSONObject e, boolean withGoods) throws JSONException {
		JSONObject v = ShopState.without(e, "goods_items", "staff_id", "seller_id");
		v.put("label_express_type", "grab".equals(e.optString("express_type")) ? "Grab order" : "Assigned");
		v.put("formatted_order_amount", call.state.money(ShopState.toDouble(e.opt("order_amount"))));
		JSONObject here = call.object("location");
		JSONObject from = e.optJSONObject("express_from_location");
		if (here.has("latitude") && from != null && ShopState.toDouble(here.opt("latitude")) != 0) {
			v.put("distance", Math.round(meters(here, from)));
		}
		if (withGoods) {
			JSONArray items = new JSONArray();
			JSONObject order = call.state.find("orders", "order_id", e.opt("order_id"));
			JSONArray source = order != null ? order.optJSONArray("goods_list") : e.optJSONArray("goods_items");
			for (int i = 0; source != null && i < source.length(); i++) {
				JSONObject g = ShopState.copy(source.getJSONObject(i));
				double price = ShopState.toDouble(g.has("goods_price") ? g.opt("goods_price") : g.opt("shop_price"));
				g.put("formatted_shop_price", call.state.money(price));
				items.put(g);
			}
			v.put("goods_items", items);
		}
		return v;
	}

	/** Great-circle distance in metres between two {latitude, longitude} objects. */
	static double meters(JSONObject a, JSONObject b) {
		double lat1 = Math.toRadians(ShopState.toDouble(a.opt("latitude")));
		double lat2 = Math.toRadians(ShopState.toDouble(b.opt("latitude")));
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(ShopState.toDouble(b.opt("longitude")) - ShopState.toDouble(a.opt("longitude")));
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}

	/** Adds a notification for the staff member about an express order. */
	static void notify(ApiCall call, JSONObject staff, JSONObject e, String type, String title, String text) throws JSONException {
		JSONObject data = new JSONObject();
		data.put("express_id", e.get("express_id"));
		JSONObject n = new JSONObject();
		n.put("id", call.state.nextId("notifications", "id"));
		n.put("user_id", staff.get("id"));
		n.put("type", type);
		n.put("time", ShopState.now());
		n.put("title", title);
		n.put("description", text);
		n.put("read_status", 0);
		n.put("data", data);
		call.state.table("notifications").add(n);
	}

	/** The staff member's notifications, newest first, paged; data holds the express order's fields. */
	static JSONObject notifications(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject n : call.state.where("notifications", "user_id", staff.opt("id"))) {
			JSONObject v = ShopState.without(n, "user_id");
			JSONObject data = n.optJSONObject("data") == null ? new JSONObject() : ShopState.copy(n.optJSONObject("data"));
			JSONObject e = call.state.find("express_orders", "express_id", data.opt("express_id"));
			if (e != null) {
				for (String key : new String[] {"order_id", "express_sn", "express_type", "delivery_sn", "payment_name",
						"express_from_address", "express_to_address", "distance", "consignee", "mobile", "shipping_fee"}) {
					data.put(key, e.opt(key));
				}
			}
			v.put("data", data);
			rows.add(0, v);
		}
		return Envelope.page(rows, call);
	}

	/** Marks read the staff member's notification with this id (or, failing that, about this express_id). */
	static JSONObject readNotification(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		String id = call.str("id");
		List<JSONObject> own = call.state.where("notifications", "user_id", staff.opt("id"));
		boolean marked = false;
		for (JSONObject n : own) {
			if (ShopState.same(n.opt("id"), id)) {
				n.put("read_status", 1);
				marked = true;
			}
		}
		for (JSONObject n : own) {
			JSONObject data = n.optJSONObject("data");
			if (!marked && data != null && ShopState.same(data.opt("express_id"), id)) {
				n.put("read_status", 1);
			}
		}
		return Envelope.ok(null);
	}

	// ---- the staff account (couriers and shopkeepers) ----

	/**
	 * Changes the staff member: username (the courier's shown name, staff_name), nickname,
	 * old_password + new_password (the old one must match, the new one differ and be 6+ long).
	 * Answers the member as admin/user/userinfo does.
	 */
	static JSONObject updateStaff(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		if (call.body.has("username")) {
			String name = call.str("username").trim();
			if (name.length() == 0) {
				throw new ApiError(NOT_AVAILABLE, "The name is empty");
			}
			staff.put("staff_name", name);
		}
		if (call.body.has("nickname")) {
			String nickname = call.str("nickname").trim();
			if (nickname.length() == 0) {
				throw new ApiError(NOT_AVAILABLE, "The nickname is empty");
			}
			staff.put("nickname", nickname);
		}
		if (call.body.has("old_password") || call.body.has("new_password")) {
			if (!call.str("old_password").equals(staff.optString("password"))) {
				throw new ApiError(CommonPaths.WRONG_PASSWORD, "The old password is wrong");
			}
			String password = call.str("new_password");
			if (password.length() < 6 || password.equals(call.str("old_password"))) {
				throw new ApiError(NOT_AVAILABLE, "The new password needs 6 or more characters and must differ from the old one");
			}
			staff.put("password", password);
		}
		String avatar = ShopkeeperPaths.upload(call, "avatar_img", "staff_avatar", staff.opt("id"));
		if (avatar != null) {
			staff.put("avatar", avatar);
			staff.put("avatar_img", avatar);
		}
		return Envelope.ok(CommonPaths.staffInfo(staff));
	}

	static JSONObject signout(ApiCall call) throws JSONException {
		Session s = call.requireSession();
		call.state.endSession(s);
		call.setCookie(ApiCall.ADMIN_COOKIE, "");
		return Envelope.ok(null);
	}

	/**
	 * A code for the new mobile (captcha/sms: mobile, 11 digits from 1) or mail (captcha/mail:
	 * mail with an "@"), kept in sms_codes under that value; a new code replaces the old.
	 */
	static JSONObject captcha(ApiCall call) throws JSONException {
		call.requireStaff();
		boolean mail = call.path.endsWith("/mail");
		String target = mail ? call.str("mail").trim() : call.str("mobile").trim();
		if (mail ? !target.matches("[^@\\s]+@[^@\\s]+") : !target.matches("1\\d{10}")) {
			throw new ApiError(NOT_AVAILABLE, mail ? "The mail address is not valid" : "The mobile number is not valid");
		}
		JSONObject row = call.state.newCode("sms_codes", "mobile", target);
		row.put("verified", 0);
		row.put("type", call.str("type"));
		return Envelope.ok(null);
	}

	/**
	 * Binds the mobile or mail its code was sent to: courier form mobile + validate_code, shopkeeper
	 * form type (mobile / email) + value + code. The code is used up.
	 */
	static JSONObject bind(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		boolean mail = "email".equals(call.str("type"));
		String target = call.body.has("value") ? call.str("value").trim() : call.str("mobile").trim();
		String code = call.body.has("code") ? call.str("code") : call.str("validate_code");
		JSONObject row = call.state.codeFor("sms_codes", "mobile", target, code);
		if (target.length() == 0 || row == null) {
			throw new ApiError(NOT_AVAILABLE, "The code is wrong");
		}
		call.state.table("sms_codes").remove(row);
		staff.put(mail ? "email" : "mobile", target);
		return Envelope.ok(null);
	}
}
