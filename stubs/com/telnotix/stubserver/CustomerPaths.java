package com.telnotix.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Customer paths: home, categories, shops and goods lists, goods detail and the cart. List
 * prices are shown prices ("¥5.00") with unformatted_* beside them; the cart needs a signed-in
 * customer (error 100 otherwise).
 */
final class CustomerPaths {
	/** error_code of goods that are missing or off the shelf (the app checks 13). */
	static final int NO_GOODS = 13;
	/** error_code of a quantity above the stock. */
	static final int NO_STOCK = 10008;
	/** error_code of a refused account, SMS code, settle-in, feedback or check-in request. */
	static final int ACCOUNT_ERROR = 10020;
	/** Points of a daily check-in and of each customer invited. */
	static final int CHECKIN_POINTS = 5;
	static final int INVITE_POINTS = 10;

	private CustomerPaths() {
	}

	static void register(StubShopServer server) {
		server.route("home/data", CustomerPaths::homeData);
		server.route("goods/category", CustomerPaths::category);
		server.route("seller/list", CustomerPaths::sellerList);
		server.route("goods/seller/list", CustomerPaths::sellerList);
		server.route("goods/list", CustomerPaths::goodsList);
		server.route("goods/detail", CustomerPaths::goodsDetail);
		server.route("goods/desc", CustomerPaths::goodsDesc);
		server.route("cart/list", CustomerPaths::cartList);
		server.route("cart/create", CustomerPaths::cartCreate);
		server.route("cart/update", CustomerPaths::cartUpdate);
		server.route("cart/delete", CustomerPaths::cartDelete);
		server.route("cart/checked", CustomerPaths::cartChecked);
		server.route("validate/mobile", CustomerPaths::validateMobile);
		server.route("user/checkMobile", CustomerPaths::checkMobile);
		server.route("user/signup", CustomerPaths::userSignup);
		server.route("user/resetPassword", CustomerPaths::resetPassword);
		server.route("user/password", CustomerPaths::userPassword);
		server.route("connect/signin", CustomerPaths::connectSignin);
		server.route("admin/merchant/validate", CustomerPaths::merchantValidate);
		server.route("admin/merchant/signup", CustomerPaths::merchantSignup);
		server.route("admin/merchant/resignup", CustomerPaths::merchantResignup);
		server.route("admin/merchant/process", CustomerPaths::merchantProcess);
		server.route("admin/merchant/preaudit", CustomerPaths::merchantPreaudit);
		server.route("admin/merchant/cancel", CustomerPaths::merchantCancel);
		server.route("seller/category", CustomerPaths::sellerCategory);
		server.route("shop/help", CustomerPaths::shopHelp);
		server.route("article/detail", CustomerPaths::articleDetail);
		server.route("feedback/create", CustomerPaths::feedbackCreate);
		server.route("feedback/list", CustomerPaths::feedbackList);
		server.route("user/checkin", CustomerPaths::userCheckin);
		server.route("user/checkin/list", CustomerPaths::userCheckinList);
		server.route("invite/user", CustomerPaths::inviteUser);
		server.route("invite/record", CustomerPaths::inviteRecord);
		server.route("invite/reward", CustomerPaths::inviteReward);
	}

	// ---- goods helpers ----

	static boolean onSale(JSONObject g) {
		return ShopState.toInt(g.opt("is_on_sale"), 1) == 1;
	}

	/** The promote price when one is set and today is inside its dates, else 0. */
	static double promotePrice(JSONObject g) {
		double p = ShopState.toDouble(g.opt("promote_price"));
		String today = ShopState.today();
		String start = g.optString("promote_start_date");
		String end = g.optString("promote_end_date");
		if (p <= 0 || (start.length() > 0 && start.compareTo(today) > 0) || (end.length() > 0 && end.compareTo(today) < 0)) {
			return 0;
		}
		return p;
	}

	static double price(JSONObject g) {
		double promote = promotePrice(g);
		return promote > 0 ? promote : ShopState.toDouble(g.opt("shop_price"));
	}

	/** Goods as list rows (SIMPLEGOODS / RecommendGoods / GoodsItem fields). */
	static JSONObject goodsRow(ApiCall call, JSONObject g, JSONObject user) throws JSONException {
		ShopState st = call.state;
		JSONObject v = new JSONObject();
		double promote = promotePrice(g);
		double shop = ShopState.toDouble(g.opt("shop_price"));
		double market = ShopState.toDouble(g.opt("market_price"));
		v.put("id", g.get("id"));
		v.put("goods_id", g.get("id"));
		v.put("name", g.optString("name"));
		v.put("img", g.optJSONObject("img") == null ? new JSONObject() : g.optJSONObject("img"));
		v.put("shop_price", st.money(shop));
		v.put("market_price", st.money(market));
		v.put("unformatted_shop_price", ShopState.amount(shop));
		v.put("promote_price", promote > 0 ? st.money(promote) : "");
		v.put("unformatted_promote_price", promote > 0 ? ShopState.amount(promote) : "");
		v.put("promote_start_date", g.optString("promote_start_date"));
		v.put("promote_end_date", g.optString("promote_end_date"));
		v.put("activity_type", promote > 0 ? "PROMOTE_GOODS" : "GENERAL_GOODS");
		v.put("rec_type", promote > 0 ? "PROMOTE_GOODS" : "GENERAL_GOODS");
		v.put("object_id", 0);
		v.put("saving_price", (int) Math.max(0, market - price(g)));
		v.put("formatted_saving_price", st.money(Math.max(0, market - price(g))));
		v.put("seller_id", ShopState.text(g.opt("seller_id")));
		JSONObject seller = st.find("sellers", "id", g.opt("seller_id"));
		v.put("seller_name", seller == null ? "" : seller.optString("seller_name"));
		v.put("goods_number", ShopState.toInt(g.opt("goods_number"), 0));
		v.put("specifications", g.optJSONArray("specifications") == null ? new JSONArray() : g.optJSONArray("specifications"));
		boolean inCart = false;
		if (user != null) {
			for (JSONObject line : st.where("carts", "user_id", user.opt("id"))) {
				inCart |= ShopState.same(line.opt("goods_id"), g.opt("id"));
			}
		}
		v.put("in_car", inCart);
		return v;
	}

	/** The signed-in customer, or null (lists work without one). */
	static JSONObject userOrNull(ApiCall call) {
		Session s = call.session();
		return s == null || s.admin ? null : call.state.find("users", "id", s.uid);
	}

	/** The category and all below it. */
	static List<String> categoryAndBelow(ShopState st, String id) {
		List<String> ids = new ArrayList<String>();
		ids.add(id);
		for (int i = 0; i < ids.size(); i++) {
			for (JSONObject c : st.where("categories", "parent_id", ids.get(i))) {
				ids.add(ShopState.text(c.opt("id")));
			}
		}
		return ids;
	}

	static boolean matches(String text, String keywords) {
		return keywords.length() == 0 || text.toLowerCase().contains(keywords.toLowerCase());
	}

	// ---- home, categories, shops, goods ----

	/**
	 * The home page: the home record (banners, quick_news, adsense_group) plus promote_goods,
	 * new_goods, groupbuy_goods (none) and sellers from the goods and sellers tables.
	 */
	static JSONObject homeData(ApiCall call) throws JSONException {
		JSONObject user = userOrNull(call);
		JSONObject data = ShopState.copy(call.state.object("home"));
		JSONArray promote = new JSONArray();
		JSONArray fresh = new JSONArray();
		for (JSONObject g : call.state.table("goods")) {
			if (!onSale(g)) {
				continue;
			}
			if (promotePrice(g) > 0) {
				promote.put(goodsRow(call, g, user));
			}
			if (ShopState.toInt(g.opt("is_new"), 0) == 1) {
				fresh.put(goodsRow(call, g, user));
			}
		}
		data.put("promote_goods", promote);
		data.put("new_goods", fresh);
		data.put("groupbuy_goods", new JSONArray());
		JSONArray sellers = new JSONArray();
		for (JSONObject s : call.state.table("sellers")) {
			sellers.put(sellerRow(call, s, "", user));
		}
		data.put("sellers", sellers);
		return Envelope.ok(data);
	}

	/** The category tree: [{id, name, image, children[], ad[]}]. */
	static JSONObject category(ApiCall call) throws JSONException {
		return Envelope.ok(categoryTree(call.state, "0"));
	}

	static JSONArray categoryTree(ShopState st, String parent) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject c : st.where("categories", "parent_id", parent)) {
			JSONObject v = ShopState.without(c, "parent_id");
			v.put("children", categoryTree(st, ShopState.text(c.opt("id"))));
			if (!v.has("ad")) {
				v.put("ad", new JSONArray());
			}
			list.put(v);
		}
		return list;
	}

	/**
	 * A shop row (ShopInfo): its fields, label_trade_time, distance from the call's location,
	 * favours, and up to 3 goods (only those matching keywords when given).
	 */
	static JSONObject sellerRow(ApiCall call, JSONObject s, String keywords, JSONObject user) throws JSONException {
		JSONObject v = ShopState.without(s, "location");
		JSONObject trade = s.optJSONObject("trade_time");
		v.put("label_trade_time", trade == null ? "" : trade.optString("start") + "-" + trade.optString("end"));
		JSONObject here = call.object("location");
		JSONObject at = s.optJSONObject("location");
		v.put("distance", here.has("latitude") && at != null ? String.valueOf(Math.round(CourierPaths.meters(here, at))) : "");
		if (!v.has("comment_percent")) {
			v.put("comment_percent", "100%");
		}
		if (!v.has("favours")) {
			v.put("favours", new JSONArray());
		}
		JSONArray goods = new JSONArray();
		for (JSONObject g : call.state.where("goods", "seller_id", s.opt("id"))) {
			if (goods.length() < 3 && onSale(g) && matches(g.optString("name"), keywords)) {
				goods.put(goodsRow(call, g, user));
			}
		}
		v.put("goods_list", goods);
		return v;
	}

	/**
	 * Shops by category_id (the shop's category or one below it) and keywords (the shop's name or
	 * one of its goods), paged.
	 */
	static JSONObject sellerList(ApiCall call) throws JSONException {
		JSONObject user = userOrNull(call);
		String category = call.str("category_id");
		String keywords = call.body.has("keywords") ? call.str("keywords") : ShopState.text(call.object("filter").opt("keywords"));
		List<String> cats = category.length() > 0 && !"0".equals(category) ? categoryAndBelow(call.state, category) : null;
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject s : call.state.table("sellers")) {
			if (cats != null && !cats.contains(s.optString("seller_category"))) {
				continue;
			}
			boolean hit = matches(s.optString("seller_name"), keywords);
			for (JSONObject g : call.state.where("goods", "seller_id", s.opt("id"))) {
				hit |= onSale(g) && matches(g.optString("name"), keywords);
			}
			if (hit) {
				rows.add(sellerRow(call, s, matches(s.optString("seller_name"), keywords) ? "" : keywords, user));
			}
		}
		return Envelope.page(rows, call);
	}

	/**
	 * Goods on sale by filter{category_id (and below), keywords, price_range{price_min,price_max},
	 * sort_by is_new|is_hot|price_desc|price_asc}, paged.
	 */
	static JSONObject goodsList(ApiCall call) throws JSONException {
		JSONObject user = userOrNull(call);
		JSONObject filter = call.object("filter");
		String category = ShopState.text(filter.opt("category_id"));
		String keywords = ShopState.text(filter.opt("keywords"));
		JSONObject range = filter.optJSONObject("price_range");
		double min = range == null ? 0 : ShopState.toDouble(range.opt("price_min"));
		double max = range == null ? 0 : ShopState.toDouble(range.opt("price_max"));
		List<String> cats = category.length() > 0 && !"0".equals(category) ? categoryAndBelow(call.state, category) : null;
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject g : call.state.table("goods")) {
			double p = price(g);
			if (onSale(g) && (cats == null || cats.contains(ShopState.text(g.opt("category_id"))))
					&& matches(g.optString("name"), keywords) && p >= min && (max <= 0 || p <= max)) {
				found.add(g);
			}
		}
		final String sort = ShopState.text(filter.opt("sort_by"));
		Collections.sort(found, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				if ("price_asc".equals(sort)) {
					return Double.compare(price(a), price(b));
				} else if ("price_desc".equals(sort)) {
					return Double.compare(price(b), price(a));
				} else if ("is_hot".equals(sort)) {
					return ShopState.toInt(b.opt("sales_volume"), 0) - ShopState.toInt(a.opt("sales_volume"), 0);
				} else if ("is_new".equals(sort)) {
					return ShopState.toInt(b.opt("id"), 0) - ShopState.toInt(a.opt("id"), 0);
				}
				return 0;
			}
		});
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject g : found) {
			rows.add(goodsRow(call, g, user));
		}
		return Envelope.page(rows, call);
	}

	static JSONObject goodsOnSale(ApiCall call, Object id) {
		JSONObject g = call.state.find("goods", "id", id);
		if (g == null || !onSale(g)) {
			throw new ApiError(NO_GOODS, "This item is no longer on sale");
		}
		return g;
	}

	/**
	 * One goods item (BrowseItem fields) with seller{id, name, manage_mode}, related_goods (same
	 * category) and collected; the "no longer on sale" error for missing or off-sale goods.
	 */
	static JSONObject goodsDetail(ApiCall call) throws JSONException {
		JSONObject user = userOrNull(call);
		JSONObject g = goodsOnSale(call, call.str("goods_id"));
		JSONObject v = goodsRow(call, g, user);
		v.put("goods_name", g.optString("name"));
		v.put("goods_sn", g.optString("goods_sn"));
		v.put("goods_price", call.state.money(price(g)));
		v.put("formatted_shop_price", call.state.money(ShopState.toDouble(g.opt("shop_price"))));
		v.put("formatted_promote_price", v.optString("promote_price"));
		v.put("goods_number", ShopState.text(g.opt("goods_number")));
		v.put("pictures", g.optJSONArray("pictures") == null ? new JSONArray() : g.optJSONArray("pictures"));
		v.put("properties", g.optJSONArray("properties") == null ? new JSONArray() : g.optJSONArray("properties"));
		v.put("favours", new JSONArray());
		v.put("coupons", new JSONArray());
		v.put("sales_volume", ShopState.toInt(g.opt("sales_volume"), 0));
		boolean collected = false;
		if (user != null) {
			for (JSONObject c : call.state.where("collects", "user_id", user.opt("id"))) {
				collected |= ShopState.same(c.opt("goods_id"), g.opt("id"));
			}
		}
		v.put("collected", collected ? 1 : 0);
		JSONObject seller = call.state.find("sellers", "id", g.opt("seller_id"));
		JSONObject sv = new JSONObject();
		if (seller != null) {
			sv.put("id", seller.get("id"));
			sv.put("name", seller.optString("seller_name"));
			sv.put("seller_name", seller.optString("seller_name"));
			sv.put("seller_logo", seller.optString("seller_logo"));
			sv.put("manage_mode", seller.optString("manage_mode"));
			v.put("manage_mode", seller.optString("manage_mode"));
		}
		v.put("seller", sv);
		JSONArray related = new JSONArray();
		for (JSONObject r : call.state.where("goods", "category_id", g.opt("category_id"))) {
			if (r != g && onSale(r) && related.length() < 6) {
				related.put(goodsRow(call, r, user));
			}
		}
		v.put("related_goods", related);
		return Envelope.ok(v);
	}

	/** The goods description: data is its HTML text. */
	static JSONObject goodsDesc(ApiCall call) throws JSONException {
		return Envelope.ok(goodsOnSale(call, call.str("goods_id")).optString("goods_desc"));
	}

	// ---- cart ----

	/** The spec value objects of a goods item for the given value ids. */
	static List<JSONObject> specValues(JSONObject g, JSONArray ids) throws JSONException {
		List<JSONObject> values = new ArrayList<JSONObject>();
		JSONArray specs = g.optJSONArray("specifications");
		for (int i = 0; ids != null && i < ids.length(); i++) {
			for (int s = 0; specs != null && s < specs.length(); s++) {
				JSONArray vals = specs.getJSONObject(s).optJSONArray("value");
				for (int k = 0; vals != null && k < vals.length(); k++) {
					if (ShopState.same(vals.getJSONObject(k).opt("id"), ids.opt(i))) {
						JSONObject v = ShopState.copy(vals.getJSONObject(k));
						v.put("spec_name", specs.getJSONObject(s).optString("name"));
						values.add(v);
					}
				}
			}
		}
		return values;
	}

	/** A cart line as GOODS_LIST: unit price with spec prices, subtotal, disabled when short of stock. */
	static JSONObject lineView(ApiCall call, JSONObject line, JSONObject g) throws JSONException {
		ShopState st = call.state;
		double unit = price(g);
		StringBuilder attr = new StringBuilder();
		StringBuilder attrIds = new StringBuilder();
		for (JSONObject v : specValues(g, line.optJSONArray("spec"))) {
			unit += ShopState.toDouble(v.opt("price"));
			attr.append(v.optString("spec_name")).append(":").append(v.optString("label")).append(" ");
			attrIds.append(ShopState.text(v.opt("id"))).append(",");
		}
		int number = ShopState.toInt(line.opt("goods_number"), 0);
		boolean disabled = !onSale(g) || ShopState.toInt(g.opt("goods_number"), 0) < number;
		JSONObject seller = st.find("sellers", "id", g.opt("seller_id"));
		JSONObject v = new JSONObject();
		v.put("rec_id", ShopState.text(line.opt("rec_id")));
		v.put("goods_id", g.get("id"));
		v.put("goods_name", g.optString("name"));
		v.put("goods_number", number);
		v.put("goods_price", ShopState.amount(unit));
		v.put("formated_goods_price", st.money(unit));
		v.put("subtotal", st.money(unit * number));
		v.put("goods_attr_id", attrIds.length() > 0 ? attrIds.substring(0, attrIds.length() - 1) : "");
		v.put("attr", attr.toString().trim());
		v.put("img", g.optJSONObject("img") == null ? new JSONObject() : g.optJSONObject("img"));
		v.put("is_checked", ShopState.toInt(line.opt("is_checked"), 1) == 1 ? "1" : "0");
		v.put("is_disabled", disabled ? 1 : 0);
		v.put("disabled_label", disabled ? "Out of stock" : "");
		v.put("seller_id", ShopState.text(g.opt("seller_id")));
		v.put("seller_name", seller == null ? "" : seller.optString("seller_name"));
		return v;
	}

	static JSONObject totals(ShopState st, int number, double amount) throws JSONException {
		JSONObject t = new JSONObject();
		t.put("goods_number", number);
		t.put("goods_amount", ShopState.amount(amount));
		t.put("formated_goods_price", st.money(amount));
		t.put("discount", "0.00");
		t.put("discount_formated", st.money(0));
		return t;
	}

	/**
	 * The customer's cart (of seller_id when given): data{total, cart_list[] per shop {seller_id,
	 * seller_name, manage_mode, local, goods_list[], total}}; totals count checked, enabled lines.
	 */
	static JSONObject cartReply(ApiCall call, JSONObject user) throws JSONException {
		ShopState st = call.state;
		String sellerId = call.str("seller_id");
		Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
		Map<String, double[]> sums = new LinkedHashMap<String, double[]>();
		double allAmount = 0;
		int allNumber = 0;
		for (JSONObject line : st.where("carts", "user_id", user.opt("id"))) {
			JSONObject g = st.find("goods", "id", line.opt("goods_id"));
			if (g == null || (sellerId.length() > 0 && !ShopState.same(g.opt("seller_id"), sellerId))) {
				continue;
			}
			String sid = ShopState.text(g.opt("seller_id"));
			JSONObject group = groups.get(sid);
			if (group == null) {
				JSONObject seller = st.find("sellers", "id", sid);
				group = new JSONObject();
				group.put("seller_id", sid);
				group.put("seller_name", seller == null ? "" : seller.optString("seller_name"));
				group.put("manage_mode", seller == null ? "" : seller.optString("manage_mode"));
				group.put("local", local(call, seller) ? 1 : 0);
				group.put("goods_list", new JSONArray());
				groups.put(sid, group);
				sums.put(sid, new double[2]);
			}
			JSONObject v = lineView(call, line, g);
			group.getJSONArray("goods_list").put(v);
			if ("1".equals(v.getString("is_checked")) && v.getInt("is_disabled") == 0) {
				double sub = ShopState.toDouble(v.get("goods_price")) * v.getInt("goods_number");
				sums.get(sid)[0] += v.getInt("goods_number");
				sums.get(sid)[1] += sub;
				allNumber += v.getInt("goods_number");
				allAmount += sub;
			}
		}
		JSONArray list = new JSONArray();
		for (Map.Entry<String, JSONObject> e : groups.entrySet()) {
			double[] sum = sums.get(e.getKey());
			e.getValue().put("total", totals(st, (int) sum[0], sum[1]));
			list.put(e.getValue());
		}
		JSONObject data = new JSONObject();
		data.put("total", totals(st, allNumber, allAmount));
		data.put("cart_list", list);
		return Envelope.ok(data);
	}

	/** A shop delivers to the call's location when within the config's delivery_radius (m, default 10000). */
	static boolean local(ApiCall call, JSONObject seller) {
		JSONObject here = call.object("location");
		JSONObject at = seller == null ? null : seller.optJSONObject("location");
		if (at == null || ShopState.toDouble(here.opt("latitude")) == 0) {
			return true;
		}
		double radius = call.state.object("config").optDouble("delivery_radius", 10000);
		return CourierPaths.meters(here, at) <= radius;
	}

	static JSONObject customer(ApiCall call) {
		JSONObject user = call.requireUser();
		if (call.requireSession().admin) {
			throw new ApiError(ApiError.INVALID_SESSION, "Invalid session, please sign in again");
		}
		return user;
	}

	static JSONObject cartList(ApiCall call) throws JSONException {
		return cartReply(call, customer(call));
	}

	static void checkStock(JSONObject g, int number) {
		if (number > ShopState.toInt(g.opt("goods_number"), 0)) {
			throw new ApiError(NO_STOCK, "Only " + ShopState.toInt(g.opt("goods_number"), 0) + " left in stock");
		}
	}

	/** Adds number of goods_id with spec[] value ids: to the same line when goods and spec match. */
	static JSONObject cartCreate(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject g = goodsOnSale(call, call.str("goods_id"));
		int number = Math.max(1, call.integer("number", 1));
		JSONArray spec = call.body.optJSONArray("spec") == null ? new JSONArray() : call.body.optJSONArray("spec");
		JSONObject line = null;
		for (JSONObject l : call.state.where("carts", "user_id", user.opt("id"))) {
			if (ShopState.same(l.opt("goods_id"), g.opt("id")) && sameSpec(l.optJSONArray("spec"), spec)) {
				line = l;
			}
		}
		int total = number + (line == null ? 0 : ShopState.toInt(line.opt("goods_number"), 0));
		checkStock(g, total);
		if (line == null) {
			line = new JSONObject();
			line.put("rec_id", call.state.nextId("carts", "rec_id"));
			line.put("user_id", user.get("id"));
			line.put("goods_id", g.get("id"));
			line.put("spec", spec);
			line.put("object_id", call.str("object_id"));
			line.put("rec_type", call.str("rec_type"));
			call.state.table("carts").add(line);
		}
		line.put("goods_number", total);
		line.put("is_checked", 1);
		return cartReply(call, user);
	}

	static boolean sameSpec(JSONArray a, JSONArray b) {
		List<String> x = new ArrayList<String>();
		List<String> y = new ArrayList<String>();
		for (int i = 0; a != null && i < a.length(); i++) {
			x.add(ShopState.text(a.opt(i)));
		}
		for (int i = 0; b != null && i < b.length(); i++) {
			y.add(ShopState.text(b.opt(i)));
		}
		Collections.sort(x);
		Collections.sort(y);
		return x.equals(y);
	}

	/** The customer's lines with the given rec_ids ("4,9"); the missing-goods error for any other id. */
	static List<JSONObject> lines(ApiCall call, JSONObject user, String recIds) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (String id : recIds.split(",")) {
			JSONObject line = call.state.find("carts", "rec_id", id.trim());
			if (line == null || !ShopState.same(line.opt("user_id"), user.opt("id"))) {
				throw new ApiError(NO_GOODS, "This item is not in your cart");
			}
			found.add(line);
		}
		return found;
	}

	static JSONObject cartUpdate(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject line = lines(call, user, call.str("rec_id")).get(0);
		int number = call.integer("new_number", 0);
		if (number < 1) {
			throw new ApiError(NO_STOCK, "The quantity must be at least 1");
		}
		JSONObject g = goodsOnSale(call, line.opt("goods_id"));
		checkStock(g, number);
		line.put("goods_number", number);
		return cartReply(call, user);
	}

	static JSONObject cartDelete(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		call.state.table("carts").removeAll(lines(call, user, call.str("rec_id")));
		return cartReply(call, user);
	}

	/** Sets is_checked of the rec_id lines: one value for all, or one per line ("1,0"). */
	static JSONObject cartChecked(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		List<JSONObject> found = lines(call, user, call.str("rec_id"));
		String[] flags = call.str("is_checked").split(",");
		for (int i = 0; i < found.size(); i++) {
			String flag = flags[flags.length == 1 ? 0 : Math.min(i, flags.length - 1)].trim();
			found.get(i).put("is_checked", "1".equals(flag) ? 1 : 0);
		}
		return cartReply(call, user);
	}

	// ---- account: sign-up, SMS codes, passwords, connect sign-in ----

	/** A new 6-digit code for the mobile in sms_codes (replacing an older one), not yet checked. */
	static String newSmsCode(ApiCall call, String mobile) {
		if (!mobile.matches("1\\d{10}")) {
			throw new ApiError(ACCOUNT_ERROR, "Mobile number is not valid");
		}
		call.state.table("sms_codes").removeAll(call.state.where("sms_codes", "mobile", mobile));
		JSONObject row = new JSONObject();
		String code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
		try {
			row.put("mobile", mobile);
			row.put("code", code);
			row.put("verified", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		call.state.table("sms_codes").add(row);
		return code;
	}

	/** Marks the mobile's code checked when it matches; the wrong-code error otherwise. */
	static void checkSmsCode(ApiCall call, String mobile, String code) throws JSONException {
		JSONObject row = call.state.find("sms_codes", "mobile", mobile);
		if (row == null || code.length() == 0 || !code.equals(row.optString("code"))) {
			throw new ApiError(ACCOUNT_ERROR, "The code is wrong");
		}
		row.put("verified", 1);
	}

	/** Uses up the mobile's checked code; an error when none was checked. */
	static void useCheckedCode(ApiCall call, String mobile) {
		JSONObject row = call.state.find("sms_codes", "mobile", mobile);
		if (row == null || ShopState.toInt(row.opt("verified"), 0) != 1) {
			throw new ApiError(ACCOUNT_ERROR, "Check the SMS code first");
		}
		call.state.table("sms_codes").remove(row);
	}

	/** type "mobile", value: without validate_code a code is sent, with one it is checked. */
	static JSONObject validateMobile(ApiCall call) throws JSONException {
		String mobile = call.str("value");
		if (call.str("validate_code").length() == 0) {
			newSmsCode(call, mobile);
		} else {
			checkSmsCode(call, mobile, call.str("validate_code"));
		}
		return Envelope.ok(null);
	}

	/** Succeeds while no customer has the mobile. */
	static JSONObject checkMobile(ApiCall call) throws JSONException {
		if (call.state.find("users", "mobile_phone", call.str("mobile")) != null) {
			throw new ApiError(ACCOUNT_ERROR, "This mobile is already registered");
		}
		return Envelope.ok(null);
	}

	/** A new customer (name unused; a mobile unused whose SMS code was checked); signed in at once like user/signin. */
	static JSONObject userSignup(ApiCall call) throws JSONException {
		String name = call.str("name");
		String mobile = call.str("mobile");
		if (name.length() == 0 || call.str("password").length() == 0) {
			throw new ApiError(ACCOUNT_ERROR, "User name and password are required");
		}
		if (call.state.find("users", "name", name) != null) {
			throw new ApiError(ACCOUNT_ERROR, "This user name is taken");
		}
		if (mobile.length() > 0 && call.state.find("users", "mobile_phone", mobile) != null) {
			throw new ApiError(ACCOUNT_ERROR, "This mobile is already registered");
		}
		if (mobile.length() > 0) {
			useCheckedCode(call, mobile);
		}
		JSONObject user = new JSONObject();
		user.put("id", call.state.nextId("users", "id"));
		user.put("name", name);
		user.put("password", call.str("password"));
		user.put("group", "customer");
		user.put("email", call.str("email"));
		user.put("mobile_phone", mobile);
		user.put("invite_code", call.str("invite_code"));
		user.put("rank_name", "Member");
		user.put("user_money", "0.00");
		user.put("user_points", 0);
		user.put("avatar_img", "");
		user.put("last_login", ShopState.now());
		call.state.table("users").add(user);
		Session s = call.state.newSession(user.getInt("id"), false);
		call.setCookie(ApiCall.CUSTOMER_COOKIE, s.sid);
		JSONObject data = new JSONObject();
		data.put("session", CommonPaths.sessionJson(s));
		data.put("user", CommonPaths.userView(call.state, user));
		return Envelope.ok(data);
	}

	/** A new password for the customer with the mobile, once its SMS code was checked. */
	static JSONObject resetPassword(ApiCall call) throws JSONException {
		String mobile = call.str("value");
		JSONObject user = call.state.find("users", "mobile_phone", mobile);
		if (user == null) {
			throw new ApiError(ACCOUNT_ERROR, "No account has this mobile");
		}
		if (call.str("password").length() < 6) {
			throw new ApiError(ACCOUNT_ERROR, "The password is too short");
		}
		useCheckedCode(call, mobile);
		user.put("password", call.str("password"));
		return Envelope.ok(null);
	}

	/** The signed-in customer's password, when the old one is right. */
	static JSONObject userPassword(ApiCall call) throws JSONException {
		JSONObject user = call.requireUser();
		if (!call.str("password").equals(user.optString("password"))) {
			throw new ApiError(ACCOUNT_ERROR, "The current password is wrong");
		}
		if (call.str("new_password").length() < 6) {
			throw new ApiError(ACCOUNT_ERROR, "The password is too short");
		}
		user.put("password", call.str("new_password"));
		return Envelope.ok(null);
	}

	/** QQ/WeChat sign-in: the customer whose connect_<code> is open_id; connect_no_userbind otherwise. */
	static JSONObject connectSignin(ApiCall call) throws JSONException {
		JSONObject user = call.state.find("users", "connect_" + call.str("code"), call.str("open_id"));
		if (user == null || call.str("open_id").length() == 0) {
			throw new ApiError("connect_no_userbind", "This account is not linked yet");
		}
		Session s = call.state.newSession(user.getInt("id"), false);
		call.setCookie(ApiCall.CUSTOMER_COOKIE, s.sid);
		JSONObject data = new JSONObject();
		data.put("session", CommonPaths.sessionJson(s));
		data.put("user", CommonPaths.userView(call.state, user));
		return Envelope.ok(data);
	}

	// ---- account: settling in as a merchant (merchant_applies, check_status 1 reviewing, 2 passed, 3 rejected) ----

	/**
	 * validate_type "signup": an application for the mobile stops it (merchant_checking while
	 * reviewed, merchant_exist after); "process": there must be one. Then a code is sent, or the
	 * given validate_code checked.
	 */
	static JSONObject merchantValidate(ApiCall call) throws JSONException {
		String mobile = call.str("value");
		JSONObject apply = call.state.find("merchant_applies", "mobile", mobile);
		if ("signup".equals(call.str("validate_type")) && apply != null) {
			if (ShopState.toInt(apply.opt("check_status"), 1) == 1) {
				throw new ApiError("merchant_checking", "This mobile has an application under review");
			}
			throw new ApiError("merchant_exist", "This mobile has already applied");
		}
		if ("process".equals(call.str("validate_type")) && apply == null) {
			throw new ApiError(ACCOUNT_ERROR, "No application for this mobile");
		}
		if (call.str("validate_code").length() == 0) {
			newSmsCode(call, mobile);
		} else {
			checkSmsCode(call, mobile, call.str("validate_code"));
		}
		return Envelope.ok(null);
	}

	/** The application's fields from the call. */
	static void fillApply(ApiCall call, JSONObject apply) throws JSONException {
		for (String key : new String[]{"responsible_person", "email", "mobile", "seller_name", "address"}) {
			apply.put(key, call.str(key));
		}
		for (String key : new String[]{"seller_category", "validate_type", "province", "city", "district"}) {
			apply.put(key, call.integer(key, 0));
		}
		apply.put("location", call.object("location"));
		apply.put("check_status", 1);
		apply.put("remark", "");
	}

	/** The mobile's application after its SMS code: the checked code itself, or the one sent. */
	static JSONObject applyFor(ApiCall call) throws JSONException {
		String mobile = call.str("mobile");
		JSONObject row = call.state.find("sms_codes", "mobile", mobile);
		if (row == null || !call.str("validate_code").equals(row.optString("code"))) {
			throw new ApiError(ACCOUNT_ERROR, "The code is wrong");
		}
		JSONObject apply = call.state.find("merchant_applies", "mobile", mobile);
		if (apply == null) {
			throw new ApiError(ACCOUNT_ERROR, "No application for this mobile");
		}
		return apply;
	}

	static JSONObject merchantSignup(ApiCall call) throws JSONException {
		String mobile = call.str("mobile");
		if (call.state.find("merchant_applies", "mobile", mobile) != null) {
			throw new ApiError("merchant_exist", "This mobile has already applied");
		}
		JSONObject row = call.state.find("sms_codes", "mobile", mobile);
		if (row == null || !call.str("validate_code").equals(row.optString("code"))) {
			throw new ApiError(ACCOUNT_ERROR, "The code is wrong");
		}
		JSONObject apply = new JSONObject();
		apply.put("id", call.state.nextId("merchant_applies", "id"));
		fillApply(call, apply);
		call.state.table("merchant_applies").add(apply);
		return Envelope.ok(null);
	}

	static JSONObject merchantResignup(ApiCall call) throws JSONException {
		fillApply(call, applyFor(call));
		return Envelope.ok(null);
	}

	/** check_status and merchant_info, the category by its name. */
	static JSONObject merchantProcess(ApiCall call) throws JSONException {
		JSONObject apply = applyFor(call);
		JSONObject info = new JSONObject();
		for (String key : new String[]{"responsible_person", "email", "mobile", "seller_name", "address", "remark"}) {
			info.put(key, apply.optString(key));
		}
		JSONObject category = call.state.find("categories", "id", apply.opt("seller_category"));
		info.put("seller_category", category == null ? "" : category.optString("name"));
		JSONObject data = new JSONObject();
		data.put("check_status", ShopState.toInt(apply.opt("check_status"), 1));
		data.put("merchant_info", info);
		return Envelope.ok(data);
	}

	static JSONObject merchantPreaudit(ApiCall call) throws JSONException {
		return Envelope.ok(ShopState.copy(applyFor(call)));
	}

	static JSONObject merchantCancel(ApiCall call) throws JSONException {
		call.state.table("merchant_applies").remove(applyFor(call));
		return Envelope.ok(null);
	}

	/** The shop categories a merchant can choose: the top goods categories. */
	static JSONObject sellerCategory(ApiCall call) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject c : call.state.where("categories", "parent_id", 0)) {
			JSONObject v = new JSONObject();
			v.put("id", c.get("id"));
			v.put("name", c.optString("name"));
			list.put(v);
		}
		return Envelope.ok(list);
	}

	// ---- account: help, feedback, check-in, invitation ----

	/** The help groups (help record: [{name, article[{id, title, short_title, content}]}]) without contents. */
	static JSONObject shopHelp(ApiCall call) throws JSONException {
		JSONArray groups = new JSONArray();
		for (JSONObject g : call.state.table("help")) {
			JSONObject group = new JSONObject();
			group.put("name", g.optString("name"));
			JSONArray articles = new JSONArray();
			JSONArray all = g.optJSONArray("article");
			for (int i = 0; all != null && i < all.length(); i++) {
				articles.put(ShopState.without(all.getJSONObject(i), "content"));
			}
			group.put("article", articles);
			groups.put(group);
		}
		return Envelope.ok(groups);
	}

	/** One article's content (HTML text) by article_id: a help article or a shop_info one. */
	static JSONObject articleDetail(ApiCall call) throws JSONException {
		Object id = call.body.opt("article_id");
		for (JSONObject g : call.state.table("help")) {
			JSONArray all = g.optJSONArray("article");
			for (int i = 0; all != null && i < all.length(); i++) {
				if (ShopState.same(all.getJSONObject(i).opt("id"), id)) {
					return Envelope.ok(all.getJSONObject(i).optString("content"));
				}
			}
		}
		JSONObject info = call.state.find("shop_info", "id", id);
		if (info == null) {
			throw new ApiError(ACCOUNT_ERROR, "No such article");
		}
		return Envelope.ok(info.optString("content"));
	}

	/** A feedback or consult message from the signed-in customer. */
	static JSONObject feedbackCreate(ApiCall call) throws JSONException {
		JSONObject user = call.requireUser();
		if (call.str("content").length() == 0) {
			throw new ApiError(ACCOUNT_ERROR, "The message is empty");
		}
		JSONObject row = new JSONObject();
		row.put("id", call.state.nextId("feedbacks", "id"));
		row.put("user_id", user.get("id"));
		row.put("type", call.str("type"));
		row.put("content", call.str("content"));
		row.put("contact", call.str("contact"));
		row.put("time", ShopState.now());
		row.put("is_myself", 1);
		call.state.table("feedbacks").add(row);
		return Envelope.ok(null);
	}

	/** The signed-in customer's messages of the type (and the shop's answers), oldest first. */
	static JSONObject feedbackList(ApiCall call) throws JSONException {
		JSONObject user = call.requireUser();
		JSONArray list = new JSONArray();
		for (JSONObject row : call.state.where("feedbacks", "user_id", user.opt("id"))) {
			if (call.str("type").equals(row.optString("type"))) {
				list.put(ShopState.without(row, "user_id", "contact"));
			}
		}
		return Envelope.ok(list);
	}

	/** One check-in a day (customer_checkins), worth CHECKIN_POINTS points. */
	static JSONObject userCheckin(ApiCall call) throws JSONException {
		JSONObject user = call.requireUser();
		for (JSONObject row : call.state.where("customer_checkins", "user_id", user.opt("id"))) {
			if (row.optString("time").startsWith(ShopState.today())) {
				throw new ApiError(ACCOUNT_ERROR, "Already checked in today");
			}
		}
		JSONObject row = new JSONObject();
		row.put("id", call.state.nextId("customer_checkins", "id"));
		row.put("user_id", user.get("id"));
		row.put("time", ShopState.now());
		row.put("points", CHECKIN_POINTS);
		call.state.table("customer_checkins").add(row);
		user.put("user_points", ShopState.toInt(user.opt("user_points"), 0) + CHECKIN_POINTS);
		JSONObject data = new JSONObject();
		data.put("message", "+" + CHECKIN_POINTS + " points");
		return Envelope.ok(data);
	}

	static JSONObject userCheckinList(ApiCall call) throws JSONException {
		JSONObject user = call.requireUser();
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject row : call.state.where("customer_checkins", "user_id", user.opt("id"))) {
			rows.add(0, ShopState.without(row, "user_id"));
		}
		return Envelope.page(rows, call);
	}

	/** The customer's invite code (made on first use) and link. */
	static JSONObject inviteUser(ApiCall call) throws JSONException {
		JSONObject user = call.requireUser();
		if (user.optString("own_invite_code").length() == 0) {
			user.put("own_invite_code", "U" + user.get("id") + call.state.newToken().substring(0, 6));
		}
		JSONObject data = new JSONObject();
		data.put("invite_code", user.optString("own_invite_code"));
		data.put("invite_url", call.state.object("config").optString("site_url") + "/invite?code=" + user.optString("own_invite_code"));
		return Envelope.ok(data);
	}

	/** One reward per customer who signed up with this customer's invite code. */
	static List<JSONObject> invited(ApiCall call, JSONObject user) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		String code = user.optString("own_invite_code");
		for (JSONObject u : call.state.table("users")) {
			if (code.length() > 0 && code.equals(u.optString("invite_code"))) {
				found.add(u);
			}
		}
		return found;
	}

	static JSONObject inviteRecord(ApiCall call) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject u : invited(call, call.requireUser())) {
			JSONObject v = new JSONObject();
			v.put("label_award_type", "Invited " + u.optString("name"));
			v.put("award_time", u.optString("last_login"));
			v.put("give_award", INVITE_POINTS + " points");
			list.put(v);
		}
		return Envelope.ok(list);
	}

	/** The rewards by month ("2026年12月"). */
	static JSONObject inviteReward(ApiCall call) throws JSONException {
		Map<String, Integer> months = new LinkedHashMap<String, Integer>();
		for (JSONObject u : invited(call, call.requireUser())) {
			String time = u.optString("last_login");
			String month = time.length() >= 7 ? time.substring(0, 4) + "年" + Integer.parseInt(time.substring(5, 7)) + "月" : "";
			months.put(month, (months.containsKey(month) ? months.get(month) : 0) + INVITE_POINTS);
		}
		JSONArray list = new JSONArray();
		for (Map.Entry<String, Integer> e : months.entrySet()) {
			JSONObject v = new JSONObject();
			v.put("label_invite_data", e.getKey());
			v.put("points", e.getValue());
			list.put(v);
		}
		return Envelope.ok(list);
	}
}
