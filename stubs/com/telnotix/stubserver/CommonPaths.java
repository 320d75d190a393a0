package com.telnotix.stubserver;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the shop server replacement (StubShopServer).
 * Paths the start and the shared layer call: shop token/config/regions/payments/info, device
 * info and token, customer sign-in/out and user info, shopkeeper/courier sign-in and user info.
 */
final class CommonPaths {
	/** error_code of a wrong user name or password. */
	static final int WRONG_PASSWORD = 6;

	private CommonPaths() {
	}

	static void register(StubShopServer server) {
		server.route("shop/token", CommonPaths::shopToken);
		server.route("shop/config", CommonPaths::shopConfig);
		server.route("shop/region", CommonPaths::region);
		server.route("shop/region/detail", CommonPaths::regionDetail);
		server.route("shop/payment", CommonPaths::payment);
		server.route("shop/info", CommonPaths::shopInfo);
		server.route("device/setDeviceinfo", CommonPaths::setDeviceInfo);
		server.route("device/setDeviceToken", CommonPaths::setDeviceToken);
		server.route("user/signin", CommonPaths::userSignin);
		server.route("user/signout", CommonPaths::userSignout);
		server.route("user/info", CommonPaths::userInfo);
		server.route("admin/user/signin", CommonPaths::adminSignin);
		server.route("admin/user/userinfo", CommonPaths::adminUserInfo);
	}

	static JSONObject shopToken(ApiCall call) throws JSONException {
		JSONObject data = new JSONObject();
		data.put("access_token", call.state.newToken());
		data.put("expires_in", "2592000");
		return Envelope.ok(data);
	}

	/** The config record plus recommend_city[]: the regions marked "recommend". */
	static JSONObject shopConfig(ApiCall call) throws JSONException {
		JSONObject data = ShopState.copy(call.state.object("config"));
		JSONArray cities = new JSONArray();
		for (JSONObject r : call.state.table("regions")) {
			if (ShopState.toInt(r.opt("recommend"), 0) == 1) {
				cities.put(regionView(call.state, r));
			}
		}
		data.put("recommend_city", cities);
		return Envelope.ok(data);
	}

	/**
	 * The children of parent_id (0 is the top level); -1 (or none) is the whole tree, every level
	 * in one flat list, as the area wheels build provinces, cities and districts from it.
	 */
	static JSONObject region(ApiCall call) throws JSONException {
		int parent = call.integer("parent_id", -1);
		JSONArray regions = new JSONArray();
		for (JSONObject r : parent < 0 ? call.state.table("regions") : call.state.where("regions", "parent_id", parent)) {
			regions.put(regionView(call.state, r));
		}
		JSONObject data = new JSONObject();
		data.put("regions", regions);
		return Envelope.ok(data);
	}

	static JSONObject regionView(ShopState state, JSONObject r) throws JSONException {
		JSONObject v = ShopState.without(r, "recommend");
		v.put("have", !state.where("regions", "parent_id", r.opt("id")).isEmpty());
		return v;
	}

	/** The region named city (a trailing "市" on either side is ignored). */
	static JSONObject regionDetail(ApiCall call) throws JSONException {
		String city = stripCity(call.str("city"));
		for (JSONObject r : call.state.table("regions")) {
			if (city.length() > 0 && city.equalsIgnoreCase(stripCity(r.optString("name")))) {
				JSONObject data = new JSONObject();
				data.put("region_id", ShopState.text(r.opt("id")));
				data.put("region_name", r.optString("name"));
				return Envelope.ok(data);
			}
		}
		throw new ApiError(404, "City not served: " + call.str("city"));
	}

	private static String stripCity(String name) {
		String n = name.trim();
		return n.endsWith("市") ? n.substring(0, n.length() - 1) : n;
	}

	/** The enabled payments (rows without "enabled":0). */
	static JSONObject payment(ApiCall call) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject p : call.state.table("payments")) {
			if (ShopState.toInt(p.opt("enabled"), 1) == 1) {
				list.put(ShopState.without(p, "enabled"));
			}
		}
		JSONObject data = new JSONObject();
		data.put("payment", list);
		return Envelope.ok(data);
	}

	/** The shop's articles: [{id, title, ...}]. */
	static JSONObject shopInfo(ApiCall call) throws JSONException {
		return Envelope.ok(Envelope.array(call.state.table("shop_info")));
	}

	/** The device row of this call's udid, made when new. */
	private static JSONObject device(ApiCall call) throws JSONException {
		String udid = call.udid();
		JSONObject row = udid.length() > 0 ? call.state.find("devices", "udid", udid) : null;
		if (row == null) {
			row = new JSONObject();
			row.put("id", call.state.nextId("devices", "id"));
			row.put("udid", udid);
			call.state.table("devices").add(row);
		}
		Session s = call.session();
		if (s != null) {
			row.put("user_id", s.uid);
		}
		row.put("updated", ShopState.now());
		return row;
	}

	static JSONObject setDeviceInfo(ApiCall call) throws JSONException {
		JSONObject row = device(call);
		for (String key : new String[] {"device_name", "device_os", "device_type", "province", "city", "device_token", "user_type"}) {
			if (call.body.has(key)) {
				row.put(key, call.str(key));
			}
		}
		return Envelope.ok(null);
	}

	static JSONObject setDeviceToken(ApiCall call) throws JSONException {
		JSONObject row = device(call);
		row.put("device_token", call.str("device_token"));
		row.put("user_type", call.str("user_type"));
		return Envelope.ok(null);
	}

	/** A user by name (or mobile) and password on one side; the wrong-password error otherwise. */
	private static JSONObject checkPassword(ApiCall call, String name, String password, boolean staff) {
		for (JSONObject u : call.state.table("users")) {
			String group = u.optString("group", "customer");
			boolean isStaff = "admin".equals(group) || "express".equals(group);
			if (isStaff == staff && name.length() > 0
					&& (name.equals(u.optString("name")) || name.equals(u.optString("mobile_phone")))) {
				if (password.equals(u.optString("password"))) {
					return u;
				}
				break;
			}
		}
		throw new ApiError(WRONG_PASSWORD, "Wrong user name or password");
	}

	static JSONObject sessionJson(Session s) throws JSONException {
		JSONObject session = new JSONObject();
		session.put("uid", s.uid);
		session.put("sid", s.sid);
		return session;
	}

	/** Customer sign-in: name (or username) and password → session{uid,sid} and user. */
	static JSONObject userSignin(ApiCall call) throws JSONException {
		String name = call.body.has("name") ? call.str("name") : call.str("username");
		JSONObject user = checkPassword(call, name, call.str("password"), false);
		Session s = call.state.newSession(user.getInt("id"), false);
		user.put("last_login", ShopState.now());
		call.setCookie(ApiCall.CUSTOMER_COOKIE, s.sid);
		JSONObject data = new JSONObject();
		data.put("session", sessionJson(s));
		data.put("user", userView(call.state, user));
		return Envelope.ok(data);
	}

	static JSONObject userSignout(ApiCall call) throws JSONException {
		Session s = call.requireSession();
		call.state.endSession(s);
		call.setCookie(ApiCall.CUSTOMER_COOKIE, "");
		return Envelope.ok(null);
	}

	static JSONObject userInfo(ApiCall call) throws JSONException {
		return Envelope.ok(userView(call.state, call.requireUser()));
	}

	/**
	 * The customer as USER: the record without password, with formated_user_money, user_points,
	 * bonus_list[] (each with bonus_status) and user_bonus_count (usable ones).
	 */
	static JSONObject userView(ShopState state, JSONObject u) throws JSONException {
		JSONObject v = ShopState.without(u, "password");
		v.put("formated_user_money", state.money(ShopState.toDouble(u.opt("user_money"))));
		v.put("user_points", ShopState.toInt(u.opt("user_points"), 0));
		JSONArray bonuses = new JSONArray();
		int usable = 0;
		for (JSONObject b : state.where("bonuses", "user_id", u.opt("id"))) {
			JSONObject bv = bonusView(state, b);
			if (bv.getInt("bonus_status") == 0) {
				usable++;
			}
			bonuses.put(bv);
		}
		v.put("bonus_list", bonuses);
		v.put("user_bonus_count", usable);
		return v;
	}

	/**
	 * A bonus (red packet) with bonus_status 0 usable, 1 used (has an order_id), 2 expired
	 * (end_date before today), and its formatted amounts and dates.
	 */
	static JSONObject bonusView(ShopState state, JSONObject b) throws JSONException {
		JSONObject v = ShopState.copy(b);
		int status = 0;
		if (ShopState.toInt(b.opt("order_id"), 0) > 0) {
			status = 1;
		} else if (b.optString("end_date").length() > 0 && b.optString("end_date").compareTo(ShopState.today()) < 0) {
			status = 2;
		}
		v.put("bonus_status", status);
		v.put("formatted_bonus_amount", state.money(ShopState.toDouble(b.opt("bonus_amount"))));
		v.put("formatted_request_amount", state.money(ShopState.toDouble(b.opt("request_amount"))));
		v.put("formatted_start_date", b.optString("start_date"));
		v.put("formatted_end_date", b.optString("end_date"));
		return v;
	}

	/** Shopkeeper/courier sign-in: username and password → session{uid,sid} and userinfo. */
	static JSONObject adminSignin(ApiCall call) throws JSONException {
		JSONObject user = checkPassword(call, call.str("username"), call.str("password"), true);
		Session s = call.state.newSession(user.getInt("id"), true);
		JSONObject info = new JSONObject();
		info.put("id", user.get("id"));
		info.put("username", user.optString("name"));
		info.put("email", user.optString("email"));
		info.put("group", user.optString("group"));
		info.put("last_ip", user.optString("last_ip"));
		info.put("last_login", user.optString("last_login"));
		user.put("last_ip", call.remoteIp);
		user.put("last_login", ShopState.now());
		call.setCookie(ApiCall.ADMIN_COOKIE, s.sid);
		JSONObject data = new JSONObject();
		data.put("session", sessionJson(s));
		data.put("userinfo", info);
		return Envelope.ok(data);
	}

	static JSONObject adminUserInfo(ApiCall call) throws JSONException {
		return Envelope.ok(staffInfo(call.requireStaff()));
	}

	/**
	 * A shopkeeper or courier as the app's UserInfo reads it: the staff view plus name (the
	 * courier's staff_name, else the sign-in name), phone (mobile), avatar and user_permission
	 * (the action_list).
	 */
	static JSONObject staffInfo(JSONObject u) throws JSONException {
		JSONObject v = staffView(u);
		v.put("name", u.optString("staff_name", u.optString("name")));
		v.put("nickname", u.optString("nickname", u.optString("staff_name", u.optString("name"))));
		v.put("phone", u.optString("mobile"));
		v.put("avatar", u.optString("avatar", u.optString("avatar_img")));
		v.put("user_permission", u.optString("action_list"));
		return v;
	}

	/** A shopkeeper or courier: the record without password, username = name. */
	static JSONObject staffView(JSONObject u) throws JSONException {
		JSONObject v = ShopState.without(u, "password");
		v.put("username", u.optString("name"));
		return v;
	}

	static JSONArray arrayOf(List<JSONObject> rows) {
		return Envelope.array(rows);
	}
}
