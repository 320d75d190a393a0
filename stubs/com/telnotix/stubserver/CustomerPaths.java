/*
 * Maps each API path to a static handler through `server.route`. Every handler reads and changes
 * the tables of `call.state` (goods, carts, users, orders, `account_logs` and others) and answers
 * with `Envelope.ok` or `Envelope.page`, or throws `ApiError` with a numeric or text code.
 * Customer handlers get the signed-in user through `customer()` or `call.requireUser()`.
 * `orderPay` marks an order paid only for `pay_balance`; other payment codes get a request back
 * and stay unpaid. No handler here ever sets a recharge's `is_paid` to 1.
 */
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
 * Part of the shop server replacement (StubShopServer).
 * Customer paths: home, categories, shops and goods lists, goods detail and the cart. A price
 * the app shows as it comes is money text ("¥5.00": list prices, formatted_*); one it reads as a
 * number is a plain amount ("5.00": unformatted_*, the goods detail's shop, promote and market
 * prices, cart lines). The cart needs a signed-in customer (error 100 otherwise).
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
	/** error_code of goods already in the customer's favourites (the app checks 10007). */
	static final int COLLECTED = 10007;
	/** error_code of a refused address, checkout, order, payment, comment or account request. */
	static final int ORDER_ERROR = 10010;
	/** Points worth one currency unit, unless the config sets integral_scale. */
	static final int INTEGRAL_SCALE = 100;

	private CustomerPaths() {
	}

	static void register(StubShopServer server) {
		server.route("home/data", CustomerPaths::homeData);
		server.route("goods/category", CustomerPaths::category);
		server.route("seller/list", call -> sellerList(call, false));
		server.route("goods/seller/list", call -> sellerList(call, true));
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
		server.route("merchant/home/data", CustomerPaths::merchantHomeData);
		server.route("merchant/goods/category", CustomerPaths::merchantGoodsCategory);
		server.route("merchant/goods/list", CustomerPaths::merchantGoodsList);
		server.route("merchant/goods/suggestlist", CustomerPaths::merchantSuggestList);
		server.route("goods/comments", CustomerPaths::goodsComments);
		server.route("store/comments", CustomerPaths::storeComments);
		server.route("favourable/list", CustomerPaths::favourableList);
		server.route("bonus/coupon", CustomerPaths::bonusCoupon);
		server.route("receive/coupon", CustomerPaths::receiveCoupon);
		server.route("user/bonus", CustomerPaths::userBonus);
		server.route("user/collect/create", CustomerPaths::collectCreate);
		server.route("user/collect/delete", CustomerPaths::collectDelete);
		server.route("address/list", CustomerPaths::addressList);
		server.route("address/info", CustomerPaths::addressInfo);
		server.route("address/add", CustomerPaths::addressAdd);
		server.route("address/update", CustomerPaths::addressUpdate);
		server.route("address/delete", CustomerPaths::addressDelete);
		server.route("address/setDefault", CustomerPaths::addressSetDefault);
		server.route("flow/checkOrder", CustomerPaths::checkOrder);
		server.route("flow/done", CustomerPaths::flowDone);
		server.route("validate/integral", CustomerPaths::validateIntegral);
		server.route("order/list", CustomerPaths::orderList);
		server.route("order/detail", CustomerPaths::orderDetail);
		server.route("order/cancel", CustomerPaths::orderCancel);
		server.route("order/reminder", CustomerPaths::orderReminder);
		server.route("order/affirmReceived", CustomerPaths::orderAffirmReceived);
		server.route("order/payFee", CustomerPaths::orderPayFee);
		server.route("order/pay", CustomerPaths::orderPay);
		server.route("order/comment", CustomerPaths::orderComment);
		server.route("orders/comment", CustomerPaths::ordersComment);
		server.route("orders/comment/detail", CustomerPaths::ordersCommentDetail);
		server.route("comment/create", CustomerPaths::commentCreate);
		server.route("user/update", CustomerPaths::userUpdate);
		server.route("shop/captcha/sms", CustomerPaths::captchaSms);
		server.route("shop/captcha/mail", CustomerPaths::captchaMail);
		server.route("user/bind", CustomerPaths::userBind);
		server.route("user/account/deposit", CustomerPaths::accountDeposit);
		server.route("user/account/pay", CustomerPaths::accountPay);
		server.route("user/account/cancel", CustomerPaths::accountCancel);
		server.route("user/account/raply", CustomerPaths::accountRaply);
		server.route("user/account/record", CustomerPaths::accountRecord);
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
			List<JSONObject> goods = sellerGoods(call, s.opt("id"));
			sellers.put(sellerRow(call, s, goods.subList(0, Math.min(3, goods.size())), user));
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
	 * comment_percent, favours, and the given goods as goods_list.
	 */
	static JSONObject sellerRow(ApiCall call, JSONObject s, List<JSONObject> goods, JSONObject user) throws JSONException {
		JSONObject v = ShopState.without(s, "location");
		JSONObject trade = s.optJSONObject("trade_time");
		v.put("label_trade_time", trade == null ? "" : trade.optString("start") + "-" + trade.optString("end"));
		JSONObject here = call.object("location");
		JSONObject at = s.optJSONObject("location");
		v.put("distance", here.has("latitude") && at != null ? String.valueOf(Math.round(CourierPaths.meters(here, at))) : "");
		v.put("comment_percent", goodPercent(call.state.where("comments", "seller_id", s.opt("id"))));
		if (!v.has("favours")) {
			v.put("favours", favours(call, s.opt("id")));
		}
		JSONArray rows = new JSONArray();
		for (JSONObject g : goods) {
			rows.put(goodsRow(call, g, user));
		}
		v.put("goods_list", rows);
		return v;
	}

	/**
	 * Shops by keywords (the shop's name or one of its goods) and category_id, paged. For
	 * seller/list the shop's own category is that one or one below it, and a row holds up to 3 goods;
	 * for goods/seller/list a shop is in when it has goods on sale in the category or below, and
	 * its row holds all of those goods.
	 */
	static JSONObject sellerList(ApiCall call, boolean byGoods) throws JSONException {
		JSONObject user = userOrNull(call);
		String category = call.str("category_id");
		String keywords = call.body.has("keywords") ? call.str("keywords") : ShopState.text(call.object("filter").opt("keywords"));
		List<String> cats = category.length() > 0 && !"0".equals(category) ? categoryAndBelow(call.state, category) : null;
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject s : call.state.table("sellers")) {
			if (!byGoods && cats != null && !cats.contains(s.optString("seller_category"))) {
				continue;
			}
			boolean named = matches(s.optString("seller_name"), keywords);
			List<JSONObject> goods = new ArrayList<JSONObject>();
			for (JSONObject g : sellerGoods(call, s.opt("id"))) {
				if ((!byGoods || cats == null || cats.contains(ShopState.text(g.opt("category_id"))))
						&& (named || matches(g.optString("name"), keywords))) {
					goods.add(g);
				}
			}
			if (!goods.isEmpty() || (named && !(byGoods && cats != null))) {
				rows.add(sellerRow(call, s, byGoods ? goods : goods.subList(0, Math.min(3, goods.size())), user));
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
		sortGoods(found, ShopState.text(filter.opt("sort_by")));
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
		// ProductFragment reads these three as numbers and shows the formatted_* ones as they come
		double shopPrice = ShopState.toDouble(g.opt("shop_price"));
		double promote = promotePrice(g);
		v.put("shop_price", ShopState.amount(shopPrice));
		v.put("promote_price", promote > 0 ? ShopState.amount(promote) : "");
		v.put("market_price", ShopState.amount(ShopState.toDouble(g.opt("market_price"))));
		v.put("formatted_shop_price", call.state.money(shopPrice));
		v.put("formatted_promote_price", promote > 0 ? call.state.money(promote) : "");
		v.put("goods_number", ShopState.text(g.opt("goods_number")));
		v.put("pictures", g.optJSONArray("pictures") == null ? new JSONArray() : g.optJSONArray("pictures"));
		v.put("properties", g.optJSONArray("properties") == null ? new JSONArray() : g.optJSONArray("properties"));
		v.put("favours", new JSONArray());
		JSONArray coupons = new JSONArray();
		for (JSONObject t : call.state.table("bonus_types")) {
			boolean shop = ShopState.toInt(t.opt("seller_id"), 0) == 0 || ShopState.same(t.opt("seller_id"), g.opt("seller_id"));
			if (shop && current(t)) {
				coupons.put(couponView(call, t, user));
			}
		}
		v.put("coupons", coupons);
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
		v.put("subtotal", ShopState.amount(unit * number));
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

	static JSONObject totals(ShopState st, int number, double amount, double discount) throws JSONException {
		JSONObject t = new JSONObject();
		t.put("goods_number", number);
		t.put("goods_amount", ShopState.amount(amount));
		t.put("formated_goods_price", st.money(amount));
		t.put("discount", ShopState.amount(discount));
		t.put("discount_formated", st.money(discount));
		return t;
	}

	/**
	 * The customer's cart (of seller_id when given): data{total, cart_list[] per shop {seller_id,
	 * seller_name, manage_mode, local, goods_list[], total}}; totals count checked, enabled lines,
	 * with the shop's discount on them (discount(), the rule checkout uses).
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
		double allDiscount = 0;
		for (Map.Entry<String, JSONObject> e : groups.entrySet()) {
			double[] sum = sums.get(e.getKey());
			double discount = discount(call, e.getKey(), sum[1]);
			allDiscount += discount;
			e.getValue().put("total", totals(st, (int) sum[0], sum[1], discount));
			list.put(e.getValue());
		}
		JSONObject data = new JSONObject();
		data.put("total", totals(st, allNumber, allAmount, allDiscount));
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
	static void newSmsCode(ApiCall call, String mobile) throws JSONException {
		if (!mobile.matches("1\\d{10}")) {
			throw new ApiError(ACCOUNT_ERROR, "Mobile number is not valid");
		}
		call.state.newCode("sms_codes", "mobile", mobile).put("verified", 0);
	}

	/** Marks the mobile's code checked when it matches; the wrong-code error otherwise. */
	static void checkSmsCode(ApiCall call, String mobile, String code) throws JSONException {
		JSONObject row = call.state.codeFor("sms_codes", "mobile", mobile, code);
		if (row == null) {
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
		if (call.state.codeFor("sms_codes", "mobile", mobile, call.str("validate_code")) == null) {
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
		if (call.state.codeFor("sms_codes", "mobile", mobile, call.str("validate_code")) == null) {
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

	/** A feedback or consult message from the signed-in customer; a goods consult keeps its goods_id. */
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
		row.put("goods_id", call.str("goods_id"));
		row.put("time", ShopState.now());
		row.put("is_myself", 1);
		call.state.table("feedbacks").add(row);
		return Envelope.ok(null);
	}

	/** The signed-in customer's messages of the type and goods_id (and the shop's answers), oldest first. */
	static JSONObject feedbackList(ApiCall call) throws JSONException {
		JSONObject user = call.requireUser();
		JSONArray list = new JSONArray();
		for (JSONObject row : call.state.where("feedbacks", "user_id", user.opt("id"))) {
			if (call.str("type").equals(row.optString("type")) && call.str("goods_id").equals(row.optString("goods_id"))) {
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

	// ---- shop page: merchant home, its categories and goods ----

	static JSONObject sellerOf(ApiCall call, Object id) {
		JSONObject seller = call.state.find("sellers", "id", id);
		if (seller == null) {
			throw new ApiError(ORDER_ERROR, "No such shop");
		}
		return seller;
	}

	/** The shop's goods on sale. */
	static List<JSONObject> sellerGoods(ApiCall call, Object sellerId) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject g : call.state.where("goods", "seller_id", sellerId)) {
			if (onSale(g)) {
				found.add(g);
			}
		}
		return found;
	}

	/** The shop's running promotions (favourables: act_name, act_type, label_act_type) as FAVOUR {name, type, type_label}. */
	static JSONArray favours(ApiCall call, Object sellerId) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject f : call.state.where("favourables", "seller_id", sellerId)) {
			if ("going".equals(ShopkeeperPaths.favourableStatus(f))) {
				JSONObject v = new JSONObject();
				v.put("name", f.optString("act_name"));
				v.put("type", f.optString("act_type"));
				v.put("type_label", f.optString("label_act_type"));
				list.put(v);
			}
		}
		return list;
	}

	/**
	 * The shop page (SHOPDATA): the seller's fields, trade time, distance, favours, goods_count
	 * {count, new_goods, hot_goods, best_goods} and comment {comment_goods, comment_server,
	 * comment_delivery} (average ranks as percents of 5).
	 */
	static JSONObject merchantHomeData(ApiCall call) throws JSONException {
		JSONObject seller = sellerOf(call, call.str("seller_id"));
		JSONObject v = sellerRow(call, seller, new ArrayList<JSONObject>(), userOrNull(call));
		v.remove("goods_list");
		v.put("id", seller.get("id"));
		v.put("shop_name", seller.optString("seller_name"));
		v.put("shop_address", seller.optString("seller_address"));
		v.put("telephone", seller.optString("seller_telephone"));
		v.put("location", seller.optJSONObject("location") == null ? new JSONObject() : seller.optJSONObject("location"));
		v.put("favours", favours(call, seller.opt("id")));
		int count = 0;
		int fresh = 0;
		int hot = 0;
		int best = 0;
		for (JSONObject g : sellerGoods(call, seller.opt("id"))) {
			count++;
			fresh += ShopState.toInt(g.opt("is_new"), 0);
			hot += ShopState.toInt(g.opt("is_hot"), 0);
			best += ShopState.toInt(g.opt("is_best"), 0);
		}
		JSONObject goodsCount = new JSONObject();
		goodsCount.put("count", count);
		goodsCount.put("new_goods", fresh);
		goodsCount.put("hot_goods", hot);
		goodsCount.put("best_goods", best);
		v.put("goods_count", goodsCount);
		List<JSONObject> comments = call.state.where("comments", "seller_id", seller.opt("id"));
		JSONObject comment = new JSONObject();
		comment.put("comment_goods", percent(comments, "rank"));
		comment.put("comment_server", percent(comments, "comment_server"));
		comment.put("comment_delivery", percent(comments, "comment_delivery"));
		v.put("comment", comment);
		return Envelope.ok(v);
	}

	/** The average of a 1-5 rank as a percent ("100%" when nothing is rated). */
	static String percent(List<JSONObject> rows, String key) {
		int sum = 0;
		int n = 0;
		for (JSONObject r : rows) {
			int rank = ShopState.toInt(r.opt(key), 0);
			if (rank > 0) {
				sum += rank;
				n++;
			}
		}
		return n == 0 ? "100%" : Math.round(sum * 100.0 / (n * 5)) + "%";
	}

	/** The category tree pruned to the categories that hold the shop's goods (in them or below). */
	static JSONObject merchantGoodsCategory(ApiCall call) throws JSONException {
		sellerOf(call, call.str("seller_id"));
		List<String> used = new ArrayList<String>();
		for (JSONObject g : sellerGoods(call, call.str("seller_id"))) {
			used.add(ShopState.text(g.opt("category_id")));
		}
		return Envelope.ok(usedTree(call.state, "0", used));
	}

	static JSONArray usedTree(ShopState st, String parent, List<String> used) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject c : st.where("categories", "parent_id", parent)) {
			String id = ShopState.text(c.opt("id"));
			boolean holds = false;
			for (String below : categoryAndBelow(st, id)) {
				holds |= used.contains(below);
			}
			if (holds) {
				JSONObject v = ShopState.without(c, "parent_id");
				v.put("children", usedTree(st, id, used));
				if (!v.has("ad")) {
					v.put("ad", new JSONArray());
				}
				list.put(v);
			}
		}
		return list;
	}

	/** The shop's goods by filter{category_id (and below), keywords, price_range, sort_by}, paged. */
	static JSONObject merchantGoodsList(ApiCall call) throws JSONException {
		sellerOf(call, call.str("seller_id"));
		JSONObject user = userOrNull(call);
		JSONObject filter = call.object("filter");
		String category = ShopState.text(filter.opt("category_id"));
		List<String> cats = category.length() > 0 && !"0".equals(category) ? categoryAndBelow(call.state, category) : null;
		JSONObject range = filter.optJSONObject("price_range");
		double min = range == null ? 0 : ShopState.toDouble(range.opt("price_min"));
		double max = range == null ? 0 : ShopState.toDouble(range.opt("price_max"));
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject g : sellerGoods(call, call.str("seller_id"))) {
			double p = price(g);
			if ((cats == null || cats.contains(ShopState.text(g.opt("category_id"))))
					&& matches(g.optString("name"), ShopState.text(filter.opt("keywords"))) && p >= min && (max <= 0 || p <= max)) {
				found.add(g);
			}
		}
		sortGoods(found, ShopState.text(filter.opt("sort_by")));
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject g : found) {
			rows.add(goodsRow(call, g, user));
		}
		return Envelope.page(rows, call);
	}

	static void sortGoods(List<JSONObject> goods, final String sort) {
		Collections.sort(goods, new Comparator<JSONObject>() {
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
	}

	/** The shop's goods marked is_<type> (new, hot, best), paged. */
	static JSONObject merchantSuggestList(ApiCall call) throws JSONException {
		sellerOf(call, call.str("seller_id"));
		JSONObject user = userOrNull(call);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject g : sellerGoods(call, call.str("seller_id"))) {
			if (ShopState.toInt(g.opt("is_" + call.str("type")), 0) == 1) {
				rows.add(goodsRow(call, g, user));
			}
		}
		return Envelope.page(rows, call);
	}

	// ---- comments of goods and shops (comments: comment_id, user_id, user_name, goods_id, seller_id, order_id, rec_id, content, rank 1-5, comment_server, comment_delivery, is_anonymous, images[], create_time) ----

	/** The good comments (rank 4-5) of all, as a percent ("0%" with none). */
	static String goodPercent(List<JSONObject> comments) {
		int good = 0;
		for (JSONObject c : comments) {
			good += ofType(c, "good") ? 1 : 0;
		}
		return (comments.isEmpty() ? 0 : Math.round(good * 100.0 / comments.size())) + "%";
	}

	static boolean ofType(JSONObject c, String type) {
		int rank = ShopState.toInt(c.opt("rank"), 5);
		if ("good".equals(type)) {
			return rank >= 4;
		} else if ("general".equals(type)) {
			return rank == 2 || rank == 3;
		} else if ("low".equals(type)) {
			return rank <= 1;
		} else if ("picture".equals(type)) {
			return c.optJSONArray("images") != null && c.optJSONArray("images").length() > 0;
		}
		return true;
	}

	/**
	 * The rows' comments of comment_type (all, good 4-5, general 2-3, low 1, picture): data
	 * {comment_percent (good of all), comment_number {all, positive, moderate, negative,
	 * show_order}, list[] {user_name, content, rank, create_time}}, newest first, paged.
	 */
	static JSONObject commentsReply(ApiCall call, List<JSONObject> all) throws JSONException {
		String type = call.str("comment_type");
		List<JSONObject> chosen = new ArrayList<JSONObject>();
		for (JSONObject c : all) {
			if (ofType(c, type)) {
				chosen.add(0, c);
			}
		}
		int good = 0;
		int general = 0;
		int low = 0;
		int pictures = 0;
		for (JSONObject c : all) {
			good += ofType(c, "good") ? 1 : 0;
			general += ofType(c, "general") ? 1 : 0;
			low += ofType(c, "low") ? 1 : 0;
			pictures += ofType(c, "picture") ? 1 : 0;
		}
		int count = call.pageCount();
		int from = Math.min((call.page() - 1) * count, chosen.size());
		int to = Math.min(from + count, chosen.size());
		JSONArray list = new JSONArray();
		for (JSONObject c : chosen.subList(from, to)) {
			JSONObject v = new JSONObject();
			boolean anonymous = ShopState.toInt(c.opt("is_anonymous"), 0) == 1;
			v.put("user_name", anonymous ? "Anonymous" : c.optString("user_name"));
			v.put("content", c.optString("content"));
			v.put("rank", ShopState.text(c.opt("rank")));
			v.put("create_time", c.optString("create_time"));
			list.put(v);
		}
		JSONObject number = new JSONObject();
		number.put("all", all.size());
		number.put("positive", good);
		number.put("moderate", general);
		number.put("negative", low);
		number.put("show_order", pictures);
		JSONObject data = new JSONObject();
		data.put("comment_percent", goodPercent(all));
		data.put("comment_number", number);
		data.put("list", list);
		JSONObject paginated = new JSONObject();
		paginated.put("total", chosen.size());
		paginated.put("count", to - from);
		paginated.put("more", to < chosen.size() ? 1 : 0);
		JSONObject reply = Envelope.ok(data);
		reply.put("paginated", paginated);
		return reply;
	}

	static JSONObject goodsComments(ApiCall call) throws JSONException {
		return commentsReply(call, call.state.where("comments", "goods_id", call.str("goods_id")));
	}

	/** As goods/comments for a shop's goods; the shop's comments tab adds the "%" to comment_percent itself. */
	static JSONObject storeComments(ApiCall call) throws JSONException {
		JSONObject reply = commentsReply(call, call.state.where("comments", "seller_id", call.str("store_id")));
		JSONObject data = reply.getJSONObject("data");
		data.put("comment_percent", data.getString("comment_percent").replace("%", ""));
		return reply;
	}

	// ---- promotions, coupons (bonus_types) and red packets (bonuses) ----

	/** The running promotions as FAVOURABLE with their shop's name and logo, paged. */
	static JSONObject favourableList(ApiCall call) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject f : call.state.table("favourables")) {
			if (!"going".equals(ShopkeeperPaths.favourableStatus(f))) {
				continue;
			}
			JSONObject v = new JSONObject();
			JSONObject seller = call.state.find("sellers", "id", f.opt("seller_id"));
			v.put("seller_id", ShopState.toInt(f.opt("seller_id"), 0));
			v.put("seller_name", seller == null ? "" : seller.optString("seller_name"));
			v.put("seller_logo", seller == null ? "" : seller.optString("seller_logo"));
			v.put("favourable_name", f.optString("act_name"));
			v.put("favourable_type", f.optString("act_type"));
			v.put("label_favourable_type", f.optString("label_act_type"));
			rows.add(v);
		}
		return Envelope.page(rows, call);
	}

	static boolean current(JSONObject t) {
		String today = ShopState.today();
		return t.optString("end_date").length() == 0 || t.optString("end_date").compareTo(today) >= 0;
	}

	/** A coupon type as COUPON, received_coupon 1 when the customer holds one of it. */
	static JSONObject couponView(ApiCall call, JSONObject t, JSONObject user) throws JSONException {
		JSONObject v = CommonPaths.bonusView(call.state, t);
		v.remove("bonus_status");
		JSONObject seller = call.state.find("sellers", "id", t.opt("seller_id"));
		v.put("shop_name", seller == null ? t.optString("seller_name") : seller.optString("seller_name"));
		boolean held = false;
		if (user != null) {
			for (JSONObject b : call.state.where("bonuses", "user_id", user.opt("id"))) {
				held |= ShopState.same(b.opt("bonus_type_id"), t.opt("bonus_id"));
			}
		}
		v.put("received_coupon", held ? 1 : 0);
		return v;
	}

	/** The coupons still current, paged. */
	static JSONObject bonusCoupon(ApiCall call) throws JSONException {
		JSONObject user = userOrNull(call);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject t : call.state.table("bonus_types")) {
			if (current(t)) {
				rows.add(couponView(call, t, user));
			}
		}
		return Envelope.page(rows, call);
	}

	/** One red packet of the coupon type bonus_type_id for the customer, once per type. */
	static JSONObject receiveCoupon(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject t = call.state.find("bonus_types", "bonus_id", call.str("bonus_type_id"));
		if (t == null || !current(t)) {
			throw new ApiError(ORDER_ERROR, "This coupon is no longer offered");
		}
		for (JSONObject b : call.state.where("bonuses", "user_id", user.opt("id"))) {
			if (ShopState.same(b.opt("bonus_type_id"), t.opt("bonus_id"))) {
				throw new ApiError(ORDER_ERROR, "You already have this coupon");
			}
		}
		JSONObject b = ShopState.copy(t);
		b.put("bonus_id", call.state.nextId("bonuses", "bonus_id"));
		b.put("bonus_type_id", t.get("bonus_id"));
		b.put("user_id", user.get("id"));
		call.state.table("bonuses").add(b);
		return Envelope.ok(null);
	}

	/** The customer's red packets of bonus_type allow_use (status 0), is_used (1) or expired (2), paged. */
	static JSONObject userBonus(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		int wanted = "is_used".equals(call.str("bonus_type")) ? 1 : "expired".equals(call.str("bonus_type")) ? 2 : 0;
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject b : call.state.where("bonuses", "user_id", user.opt("id"))) {
			JSONObject v = CommonPaths.bonusView(call.state, b);
			if (v.getInt("bonus_status") == wanted) {
				rows.add(v);
			}
		}
		return Envelope.page(rows, call);
	}

	// ---- favourites (collects: user_id, goods_id, add_time) ----

	static JSONObject collectCreate(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject g = goodsOnSale(call, call.str("goods_id"));
		for (JSONObject c : call.state.where("collects", "user_id", user.opt("id"))) {
			if (ShopState.same(c.opt("goods_id"), g.opt("id"))) {
				throw new ApiError(COLLECTED, "Already in your favourites");
			}
		}
		JSONObject row = new JSONObject();
		row.put("user_id", user.get("id"));
		row.put("goods_id", g.get("id"));
		row.put("add_time", ShopState.now());
		call.state.table("collects").add(row);
		return Envelope.ok(null);
	}

	static JSONObject collectDelete(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		for (JSONObject c : call.state.where("collects", "user_id", user.opt("id"))) {
			if (ShopState.same(c.opt("goods_id"), call.str("goods_id"))) {
				call.state.table("collects").remove(c);
				return Envelope.ok(null);
			}
		}
		throw new ApiError(NO_GOODS, "This item is not in your favourites");
	}

	// ---- delivery addresses (addresses: id, user_id, consignee, mobile, tel, province, city, district and their *_name, address, address_info, location, default_address) ----

	/** The config's delivery_radius (m, default 10000) around the seller. */
	static boolean nearSeller(ApiCall call, JSONObject location, Object sellerId) {
		JSONObject seller = call.state.find("sellers", "id", sellerId);
		JSONObject at = seller == null ? null : seller.optJSONObject("location");
		if (at == null || location == null || ShopState.toDouble(location.opt("latitude")) == 0) {
			return true;
		}
		return CourierPaths.meters(location, at) <= call.state.object("config").optDouble("delivery_radius", 10000);
	}

	/** An address as ADDRESS; local 1 when the call's seller_id (if any) delivers there. */
	static JSONObject addressView(ApiCall call, JSONObject a) throws JSONException {
		JSONObject v = ShopState.without(a, "user_id");
		String seller = call.str("seller_id");
		v.put("local", seller.length() == 0 || nearSeller(call, a.optJSONObject("location"), seller) ? 1 : 0);
		return v;
	}

	static JSONObject addressOf(ApiCall call, JSONObject user, Object id) {
		JSONObject a = call.state.find("addresses", "id", id);
		if (a == null || !ShopState.same(a.opt("user_id"), user.opt("id"))) {
			throw new ApiError(ORDER_ERROR, "No such address");
		}
		return a;
	}

	/** The customer's addresses, the default first, paged. */
	static JSONObject addressList(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject a : call.state.where("addresses", "user_id", user.opt("id"))) {
			if (ShopState.toInt(a.opt("default_address"), 0) == 1) {
				rows.add(0, addressView(call, a));
			} else {
				rows.add(addressView(call, a));
			}
		}
		return Envelope.page(rows, call);
	}

	static JSONObject addressInfo(ApiCall call) throws JSONException {
		return Envelope.ok(addressView(call, addressOf(call, customer(call), call.str("address_id"))));
	}

	/**
	 * The fields of address{consignee, mobile, tel, address, address_info, city (region id),
	 * location}: consignee, mobile and address required; the province and names from the regions.
	 */
	static void fillAddress(ApiCall call, JSONObject a) throws JSONException {
		JSONObject in = call.object("address");
		for (String key : new String[]{"consignee", "mobile", "address"}) {
			if (ShopState.text(in.opt(key)).trim().length() == 0) {
				throw new ApiError(ORDER_ERROR, "Please fill in the " + key);
			}
		}
		a.put("consignee", ShopState.text(in.opt("consignee")));
		a.put("mobile", ShopState.text(in.opt("mobile")));
		a.put("tel", in.has("tel") ? ShopState.text(in.opt("tel")) : ShopState.text(in.opt("mobile")));
		a.put("address", ShopState.text(in.opt("address")));
		a.put("address_info", ShopState.text(in.opt("address_info")));
		if (in.optJSONObject("location") != null) {
			a.put("location", in.optJSONObject("location"));
		}
		JSONObject city = call.state.find("regions", "id", in.opt("city"));
		if (city == null && !a.has("city")) {
			throw new ApiError(ORDER_ERROR, "Please choose the city");
		}
		if (city != null) {
			JSONObject province = call.state.find("regions", "id", city.opt("parent_id"));
			a.put("city", city.get("id"));
			a.put("city_name", city.optString("name"));
			a.put("province", province == null ? 0 : province.get("id"));
			a.put("province_name", province == null ? "" : province.optString("name"));
			a.put("district", 0);
			a.put("district_name", "");
		}
	}

	/** A new address; the default when set_default is "true" or it is the first one. */
	static JSONObject addressAdd(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject a = new JSONObject();
		a.put("id", call.state.nextId("addresses", "id"));
		a.put("user_id", user.get("id"));
		fillAddress(call, a);
		boolean first = call.state.where("addresses", "user_id", user.opt("id")).isEmpty();
		a.put("default_address", 0);
		call.state.table("addresses").add(a);
		if (first || "true".equals(ShopState.text(call.object("address").opt("set_default")))) {
			makeDefault(call, user, a);
		}
		JSONObject data = new JSONObject();
		data.put("address_id", a.get("id"));
		return Envelope.ok(data);
	}

	static void makeDefault(ApiCall call, JSONObject user, JSONObject a) throws JSONException {
		for (JSONObject other : call.state.where("addresses", "user_id", user.opt("id"))) {
			other.put("default_address", other == a ? 1 : 0);
		}
	}

	static JSONObject addressUpdate(ApiCall call) throws JSONException {
		fillAddress(call, addressOf(call, customer(call), call.str("address_id")));
		return Envelope.ok(null);
	}

	/** Removes the address; when it was the default, the first one left becomes the default. */
	static JSONObject addressDelete(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject a = addressOf(call, user, call.str("address_id"));
		call.state.table("addresses").remove(a);
		List<JSONObject> left = call.state.where("addresses", "user_id", user.opt("id"));
		if (ShopState.toInt(a.opt("default_address"), 0) == 1 && !left.isEmpty()) {
			makeDefault(call, user, left.get(0));
		}
		return Envelope.ok(null);
	}

	static JSONObject addressSetDefault(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		makeDefault(call, user, addressOf(call, user, call.str("address_id")));
		return Envelope.ok(null);
	}

	// ---- checkout: flow/checkOrder, flow/done, validate/integral ----

	static int integralScale(ShopState st) {
		int scale = st.object("config").optInt("integral_scale", INTEGRAL_SCALE);
		return scale > 0 ? scale : INTEGRAL_SCALE;
	}

	/**
	 * The checked-out lines: the rec_id ones ("3,8"), else the customer's checked lines; all of
	 * one shop, on sale and in stock.
	 */
	static List<JSONObject> checkoutLines(ApiCall call, JSONObject user) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		if (call.str("rec_id").length() > 0) {
			found = lines(call, user, call.str("rec_id"));
		} else {
			for (JSONObject l : call.state.where("carts", "user_id", user.opt("id"))) {
				if (ShopState.toInt(l.opt("is_checked"), 1) == 1) {
					found.add(l);
				}
			}
		}
		if (found.isEmpty()) {
			throw new ApiError(ORDER_ERROR, "Your cart has nothing to check out");
		}
		Object seller = null;
		for (JSONObject l : found) {
			JSONObject g = goodsOnSale(call, l.opt("goods_id"));
			checkStock(g, ShopState.toInt(l.opt("goods_number"), 0));
			if (seller != null && !ShopState.same(seller, g.opt("seller_id"))) {
				throw new ApiError(ORDER_ERROR, "Check out one shop at a time");
			}
			seller = g.opt("seller_id");
		}
		return found;
	}

	static Object sellerIdOf(ApiCall call, List<JSONObject> lines) {
		return call.state.find("goods", "id", lines.get(0).opt("goods_id")).opt("seller_id");
	}

	static double goodsAmount(ApiCall call, List<JSONObject> lines) throws JSONException {
		double sum = 0;
		for (JSONObject l : lines) {
			sum += ShopState.toDouble(lineView(call, l, call.state.find("goods", "id", l.opt("goods_id"))).opt("subtotal"));
		}
		return sum;
	}

	/**
	 * The best running price_reduce promotion of the shop (or of all shops, seller_id 0) whose
	 * min_amount the amount reaches: act_type_ext off.
	 */
	static double discount(ApiCall call, Object sellerId, double amount) {
		double best = 0;
		for (JSONObject f : call.state.table("favourables")) {
			boolean shop = ShopState.same(f.opt("seller_id"), sellerId) || ShopState.toInt(f.opt("seller_id"), 0) == 0;
			if (shop && "price_reduce".equals(f.optString("act_type")) && "going".equals(ShopkeeperPaths.favourableStatus(f))
					&& amount >= ShopState.toDouble(f.opt("min_amount"))) {
				best = Math.max(best, ShopState.toDouble(f.opt("act_type_ext")));
			}
		}
		return Math.min(best, amount);
	}

	/** The shipping's fee for the amount: none from its free_money on (when set). */
	static double shippingFee(JSONObject s, double amount) {
		double free = ShopState.toDouble(s.opt("free_money"));
		return free > 0 && amount >= free ? 0 : ShopState.toDouble(s.opt("shipping_fee"));
	}

	/** The next 3 days, each with 2-hour slots inside the shop's trade time. */
	static JSONArray shippingDates(JSONObject seller) throws JSONException {
		JSONObject trade = seller == null ? null : seller.optJSONObject("trade_time");
		int start = trade == null ? 9 : ShopState.toInt(trade.optString("start").split(":")[0], 9);
		int end = trade == null ? 21 : ShopState.toInt(trade.optString("end").split(":")[0], 21);
		JSONArray dates = new JSONArray();
		java.util.Calendar day = java.util.Calendar.getInstance();
		for (int d = 0; d < 3; d++) {
			JSONObject date = new JSONObject();
			date.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime()));
			JSONArray times = new JSONArray();
			for (int h = start; h + 2 <= end; h += 2) {
				JSONObject slot = new JSONObject();
				slot.put("start_time", String.format(java.util.Locale.US, "%02d:00", h));
				slot.put("end_time", String.format(java.util.Locale.US, "%02d:00", h + 2));
				times.put(slot);
			}
			date.put("time", times);
			dates.put(date);
			day.add(java.util.Calendar.DATE, 1);
		}
		return dates;
	}

	/** The customer's usable red packets for the shop and amount (request_amount reached). */
	static List<JSONObject> usableBonuses(ApiCall call, JSONObject user, Object sellerId, double amount) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject b : call.state.where("bonuses", "user_id", user.opt("id"))) {
			boolean shop = ShopState.toInt(b.opt("seller_id"), 0) == 0 || ShopState.same(b.opt("seller_id"), sellerId);
			if (shop && CommonPaths.bonusView(call.state, b).getInt("bonus_status") == 0
					&& amount >= ShopState.toDouble(b.opt("request_amount"))
					&& b.optString("start_date").compareTo(ShopState.today()) <= 0) {
				found.add(b);
			}
		}
		return found;
	}

	static int maxIntegral(ApiCall call, JSONObject user, double amount) {
		return (int) Math.min(ShopState.toInt(user.opt("user_points"), 0), Math.floor(amount * integralScale(call.state)));
	}

	/**
	 * The checkout of the lines to address_id (or the default address): consignee, goods_list,
	 * bonus[] usable, your_integral and order_max_integral, discount, the config's invoice lists,
	 * shipping_list (fees for this amount, shipping_date[]) and payment_list.
	 */
	static JSONObject checkOrder(ApiCall call) throws JSONException {
		ShopState st = call.state;
		JSONObject user = customer(call);
		List<JSONObject> lines = checkoutLines(call, user);
		Object sellerId = sellerIdOf(call, lines);
		double amount = goodsAmount(call, lines);
		JSONObject data = new JSONObject();
		JSONObject address = null;
		if (call.str("address_id").length() > 0 && !"0".equals(call.str("address_id"))) {
			address = addressOf(call, user, call.str("address_id"));
		} else {
			address = st.find("addresses", "user_id", user.opt("id"));
			for (JSONObject a : st.where("addresses", "user_id", user.opt("id"))) {
				if (ShopState.toInt(a.opt("default_address"), 0) == 1) {
					address = a;
				}
			}
		}
		if (address != null) {
			JSONObject consignee = ShopState.without(address, "user_id");
			consignee.put("local", nearSeller(call, address.optJSONObject("location"), sellerId) ? 1 : 0);
			data.put("consignee", consignee);
		}
		JSONArray goods = new JSONArray();
		for (JSONObject l : lines) {
			goods.put(lineView(call, l, st.find("goods", "id", l.opt("goods_id"))));
		}
		data.put("goods_list", goods);
		JSONArray bonuses = new JSONArray();
		for (JSONObject b : usableBonuses(call, user, sellerId, amount)) {
			JSONObject v = CommonPaths.bonusView(st, b);
			v.put("type_money", ShopState.text(b.opt("bonus_amount")));
			bonuses.put(v);
		}
		data.put("allow_use_bonus", "1");
		data.put("bonus", bonuses);
		data.put("your_integral", String.valueOf(ShopState.toInt(user.opt("user_points"), 0)));
		data.put("allow_use_integral", "1");
		data.put("order_max_integral", String.valueOf(maxIntegral(call, user, amount)));
		double discount = discount(call, sellerId, amount);
		data.put("discount", ShopState.amount(discount));
		data.put("discount_formated", st.money(discount));
		JSONArray contents = st.object("config").optJSONArray("inv_content_list");
		JSONArray types = st.object("config").optJSONArray("inv_type_list");
		data.put("allow_can_invoice", contents != null && types != null ? "1" : "0");
		data.put("inv_content_list", contents == null ? new JSONArray() : contents);
		data.put("inv_type_list", types == null ? new JSONArray() : types);
		JSONArray shippings = new JSONArray();
		JSONObject seller = st.find("sellers", "id", sellerId);
		for (JSONObject s : st.table("shippings")) {
			JSONObject v = ShopState.copy(s);
			double fee = shippingFee(s, amount - discount);
			v.put("shipping_fee", ShopState.amount(fee));
			v.put("format_shipping_fee", st.money(fee));
			v.put("shipping_date", shippingDates(seller));
			shippings.put(v);
		}
		data.put("shipping_list", shippings);
		JSONArray payments = new JSONArray();
		for (JSONObject p : st.table("payments")) {
			if (ShopState.toInt(p.opt("enabled"), 1) == 1) {
				payments.put(ShopState.without(p, "enabled"));
			}
		}
		data.put("payment_list", payments);
		return Envelope.ok(data);
	}

	static JSONObject payment(ApiCall call, Object payId) {
		JSONObject p = call.state.find("payments", "pay_id", payId);
		if (p == null || ShopState.toInt(p.opt("enabled"), 1) != 1) {
			throw new ApiError(ORDER_ERROR, "Please choose a payment");
		}
		return p;
	}

	/**
	 * Places the order of the lines: address, payment, shipping (cash on delivery only with a
	 * shipping that supports it), optional bonus (a usable red packet's id), integral (points up
	 * to the order's maximum), invoice (need_inv, inv_type with its rate, inv_payee, inv_content),
	 * expect_shipping_time and postscript. order_amount = max(0, goods - discount - bonus -
	 * points money) + shipping + tax. The lines leave the cart, the stock goes down, the red packet
	 * is used and the points taken. data {order_id, order_info {order_id, order_amount, pay_code}}.
	 */
	static JSONObject flowDone(ApiCall call) throws JSONException {
		ShopState st = call.state;
		JSONObject user = customer(call);
		List<JSONObject> lines = checkoutLines(call, user);
		Object sellerId = sellerIdOf(call, lines);
		double goodsAmount = goodsAmount(call, lines);
		JSONObject address = addressOf(call, user, call.str("address_id"));
		JSONObject pay = payment(call, call.str("pay_id"));
		JSONObject shipping = st.find("shippings", "shipping_id", call.str("shipping_id"));
		if (shipping == null) {
			throw new ApiError(ORDER_ERROR, "Please choose a shipping");
		}
		boolean cod = "1".equals(ShopState.text(pay.opt("is_cod")));
		if (cod && !"1".equals(ShopState.text(shipping.opt("support_cod")))) {
			throw new ApiError(ORDER_ERROR, "This shipping does not take cash on delivery");
		}
		double discount = discount(call, sellerId, goodsAmount);
		JSONObject bonus = null;
		if (call.str("bonus").length() > 0 && !"0".equals(call.str("bonus"))) {
			for (JSONObject b : usableBonuses(call, user, sellerId, goodsAmount)) {
				if (ShopState.same(b.opt("bonus_id"), call.str("bonus"))) {
					bonus = b;
				}
			}
			if (bonus == null) {
				throw new ApiError(ORDER_ERROR, "This red packet cannot be used for this order");
			}
		}
		int integral = Math.max(0, call.integer("integral", 0));
		if (integral > maxIntegral(call, user, goodsAmount)) {
			throw new ApiError(ORDER_ERROR, "You cannot use so many points");
		}
		double bonusMoney = bonus == null ? 0 : ShopState.toDouble(bonus.opt("bonus_amount"));
		double integralMoney = integral / (double) integralScale(st);
		double shippingFee = shippingFee(shipping, goodsAmount - discount);
		double tax = 0;
		if (call.integer("need_inv", 0) == 1) {
			JSONArray types = st.object("config").optJSONArray("inv_type_list");
			for (int i = 0; types != null && i < types.length(); i++) {
				if (ShopState.same(types.getJSONObject(i).opt("id"), call.str("inv_type"))) {
					tax = goodsAmount * ShopState.toDouble(types.getJSONObject(i).opt("rate")) / 100;
				}
			}
		}
		double orderAmount = Math.max(0, goodsAmount - discount - bonusMoney - integralMoney) + shippingFee + tax;
		orderAmount = Math.round(orderAmount * 100) / 100.0;
		JSONObject seller = st.find("sellers", "id", sellerId);
		JSONObject order = new JSONObject();
		int id = st.nextId("orders", "order_id");
		order.put("order_id", id);
		order.put("order_sn", new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date())
				+ String.format(java.util.Locale.US, "%05d", id));
		order.put("user_id", user.get("id"));
		order.put("seller_id", sellerId);
		order.put("seller_name", seller == null ? "" : seller.optString("seller_name"));
		int recId = 0;
		for (JSONObject o : st.table("orders")) {
			JSONArray items = o.optJSONArray("goods_list");
			for (int i = 0; items != null && i < items.length(); i++) {
				recId = Math.max(recId, ShopState.toInt(items.getJSONObject(i).opt("rec_id"), 0));
			}
		}
		JSONArray goods = new JSONArray();
		for (JSONObject l : lines) {
			JSONObject g = st.find("goods", "id", l.opt("goods_id"));
			JSONObject v = lineView(call, l, g);
			JSONObject item = new JSONObject();
			item.put("rec_id", ++recId);
			item.put("goods_id", g.get("id"));
			item.put("name", g.optString("name"));
			item.put("goods_number", v.getInt("goods_number"));
			item.put("goods_price", v.getString("goods_price"));
			item.put("goods_attr_id", v.getString("goods_attr_id"));
			item.put("goods_attr", v.getString("attr"));
			item.put("img", v.getJSONObject("img"));
			goods.put(item);
			g.put("goods_number", ShopState.toInt(g.opt("goods_number"), 0) - v.getInt("goods_number"));
			g.put("sales_volume", ShopState.toInt(g.opt("sales_volume"), 0) + v.getInt("goods_number"));
		}
		order.put("goods_list", goods);
		order.put("goods_amount", ShopState.amount(goodsAmount));
		order.put("discount", ShopState.amount(discount));
		order.put("shipping_fee", ShopState.amount(shippingFee));
		order.put("bonus", ShopState.amount(bonusMoney));
		order.put("bonus_id", bonus == null ? 0 : bonus.get("bonus_id"));
		order.put("integral", integral);
		order.put("integral_money", ShopState.amount(integralMoney));
		order.put("tax", ShopState.amount(tax));
		order.put("order_amount", ShopState.amount(orderAmount));
		order.put("pay_id", pay.get("pay_id"));
		order.put("pay_code", pay.optString("pay_code"));
		order.put("pay_name", pay.optString("pay_name"));
		order.put("shipping_id", shipping.get("shipping_id"));
		order.put("shipping_name", shipping.optString("shipping_name"));
		order.put("address_id", address.get("id"));
		order.put("consignee", address.optString("consignee"));
		order.put("mobile", address.optString("mobile"));
		order.put("address", (address.optString("province_name") + " " + address.optString("city_name") + " "
				+ address.optString("district_name") + " " + address.optString("address") + " " + address.optString("address_info")).trim().replaceAll(" +", " "));
		order.put("expect_shipping_time", call.str("expect_shipping_time"));
		order.put("postscript", call.str("postscript"));
		order.put("need_inv", call.integer("need_inv", 0));
		order.put("inv_type", call.str("inv_type"));
		order.put("inv_payee", call.str("inv_payee"));
		order.put("inv_content", call.str("inv_content"));
		order.put("add_time", ShopState.now());
		order.put("pay_time", "");
		order.put("logs", new JSONArray());
		order.put("shipping_status", 0);
		order.put("status", "place_order");
		ShopkeeperPaths.log(order, "place_order", "Order placed", "The order was placed");
		if (orderAmount == 0) {
			markPaid(order, "Nothing left to pay");
		} else {
			order.put("pay_status", 0);
			order.put("order_status", cod ? 1 : 0);
			ShopkeeperPaths.log(order, "unpay", "Unpaid", cod ? "Pay the courier on delivery" : "Waiting for payment");
		}
		st.table("orders").add(order);
		st.table("carts").removeAll(lines);
		if (bonus != null) {
			bonus.put("order_id", id);
		}
		user.put("user_points", ShopState.toInt(user.opt("user_points"), 0) - integral);
		JSONObject info = new JSONObject();
		info.put("order_id", id);
		info.put("order_amount", ShopState.amount(orderAmount));
		info.put("pay_code", pay.optString("pay_code"));
		JSONObject data = new JSONObject();
		data.put("order_id", String.valueOf(id));
		data.put("order_info", info);
		return Envelope.ok(data);
	}

	/** What the points are worth: data {bonus, bonus_formated}; no more than the customer has. */
	static JSONObject validateIntegral(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		int integral = call.integer("integral", -1);
		if (integral <= 0) {
			throw new ApiError(ORDER_ERROR, "Please enter the points to use");
		}
		if (integral > ShopState.toInt(user.opt("user_points"), 0)) {
			throw new ApiError(ORDER_ERROR, "You do not have so many points");
		}
		double money = integral / (double) integralScale(call.state);
		JSONObject data = new JSONObject();
		data.put("bonus", ShopState.amount(money));
		data.put("bonus_formated", call.state.money(money));
		return Envelope.ok(data);
	}

	// ---- orders: order_status 0 unconfirmed (unpaid), 1 confirmed, 2 cancelled; pay_status 0/2; shipping_status 0 waiting, 1 shipped, 2 received; the tab code and label as the shop side sees them (ShopkeeperPaths.statusCode) ----

	static void markPaid(JSONObject order, String message) throws JSONException {
		order.put("pay_status", 2);
		order.put("order_status", 1);
		order.put("pay_time", ShopState.now());
		order.put("status", "payed");
		ShopkeeperPaths.log(order, "payed", "Paid", message);
	}

	static JSONObject orderOf(ApiCall call, JSONObject user) {
		JSONObject o = call.state.find("orders", "order_id", call.str("order_id"));
		if (o == null || !ShopState.same(o.opt("user_id"), user.opt("id"))) {
			throw new ApiError(ORDER_ERROR, "No such order");
		}
		return o;
	}

	static void requireStatus(JSONObject o, String code, String desc) {
		if (!code.equals(ShopkeeperPaths.statusCode(o))) {
			throw new ApiError(ORDER_ERROR, desc);
		}
	}

	/** An order's goods as ORDER_GOODS_LIST. */
	static JSONArray orderGoods(ApiCall call, JSONObject o) throws JSONException {
		JSONArray list = new JSONArray();
		JSONArray goods = o.optJSONArray("goods_list");
		for (int i = 0; goods != null && i < goods.length(); i++) {
			JSONObject g = goods.getJSONObject(i);
			JSONObject v = ShopState.copy(g);
			v.put("attr", g.optString("goods_attr"));
			v.put("goods_attr_id", g.optString("goods_attr_id"));
			v.put("formated_shop_price", call.state.money(ShopState.toDouble(g.opt("goods_price"))));
			list.put(v);
		}
		return list;
	}

	static JSONObject orderInfo(JSONObject o) throws JSONException {
		JSONObject info = new JSONObject();
		info.put("order_id", o.get("order_id"));
		info.put("order_amount", ShopState.text(o.opt("order_amount")));
		info.put("pay_code", o.optString("pay_code"));
		return info;
	}

	/** The customer's orders of type (await_pay, await_ship, shipped, finished; "" all) as GOODORDER, newest first, paged. */
	static JSONObject orderList(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		String type = call.str("type");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject o : call.state.where("orders", "user_id", user.opt("id"))) {
			String code = ShopkeeperPaths.statusCode(o);
			if (type.length() > 0 && !type.equals(code)) {
				continue;
			}
			JSONObject v = new JSONObject();
			v.put("order_id", ShopState.text(o.opt("order_id")));
			v.put("order_sn", o.optString("order_sn"));
			v.put("order_status", ShopState.text(o.opt("order_status")));
			v.put("order_status_code", code);
			v.put("label_order_status", ShopkeeperPaths.statusLabel(code));
			v.put("formated_total_fee", call.state.money(ShopState.toDouble(o.opt("order_amount"))));
			v.put("seller_id", ShopState.text(o.opt("seller_id")));
			v.put("seller_name", o.optString("seller_name"));
			v.put("goods_list", orderGoods(call, o));
			v.put("order_info", orderInfo(o));
			v.put("formated_add_time", o.optString("add_time"));
			rows.add(0, v);
		}
		return Envelope.page(rows, call);
	}

	/**
	 * One order (OrderDetail): amounts formatted, consignee, payment, shipping, courier
	 * (express_user, express_mobile from its delivery), is_commented (1 once any goods is
	 * commented), is_showorder (1 once all are), goods_list and order_status_log[].
	 */
	static JSONObject orderDetail(ApiCall call) throws JSONException {
		ShopState st = call.state;
		JSONObject o = orderOf(call, customer(call));
		JSONObject v = ShopState.without(o, "logs", "goods_list", "user_id");
		String code = ShopkeeperPaths.statusCode(o);
		v.put("order_id", ShopState.text(o.opt("order_id")));
		v.put("order_status_code", code);
		v.put("label_order_status", ShopkeeperPaths.statusLabel(code));
		v.put("formated_add_time", o.optString("add_time"));
		double amount = ShopState.toDouble(o.opt("order_amount"));
		v.put("total_fee", ShopState.amount(amount));
		v.put("formated_total_fee", st.money(amount));
		v.put("formated_order_amount", st.money(amount));
		v.put("formated_goods_amount", st.money(ShopState.toDouble(o.opt("goods_amount"))));
		v.put("formated_shipping_fee", st.money(ShopState.toDouble(o.opt("shipping_fee"))));
		v.put("formated_discount", st.money(ShopState.toDouble(o.opt("discount"))));
		v.put("formated_bonus", st.money(ShopState.toDouble(o.opt("bonus"))));
		v.put("formated_integral_money", st.money(ShopState.toDouble(o.opt("integral_money"))));
		v.put("formated_tax", st.money(ShopState.toDouble(o.opt("tax"))));
		v.put("service_phone", st.object("config").optString("service_phone"));
		v.put("shipping_time", o.optString("shipping_time"));
		String courier = "";
		String courierMobile = "";
		for (JSONObject e : st.where("express_orders", "order_id", o.opt("order_id"))) {
			JSONObject staff = st.find("users", "id", e.opt("staff_id"));
			if (staff != null) {
				courier = staff.optString("staff_name", staff.optString("name"));
				courierMobile = staff.optString("mobile");
			}
		}
		v.put("express_user", courier);
		v.put("express_mobile", courierMobile);
		JSONArray goods = orderGoods(call, o);
		int commented = 0;
		for (int i = 0; i < goods.length(); i++) {
			commented += goodsComment(st, o, goods.getJSONObject(i).opt("goods_id")) != null ? 1 : 0;
		}
		v.put("is_commented", commented > 0 ? 1 : 0);
		v.put("is_showorder", commented > 0 && commented == goods.length() ? 1 : 0);
		v.put("goods_list", goods);
		v.put("order_status_log", o.optJSONArray("logs") == null ? new JSONArray() : o.optJSONArray("logs"));
		return Envelope.ok(v);
	}

	/** Cancels an unpaid order: its red packet and points come back. */
	static JSONObject orderCancel(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject o = orderOf(call, user);
		requireStatus(o, "await_pay", "Only an unpaid order can be cancelled");
		o.put("order_status", 2);
		for (JSONObject b : call.state.where("bonuses", "order_id", o.opt("order_id"))) {
			b.remove("order_id");
		}
		user.put("user_points", ShopState.toInt(user.opt("user_points"), 0) + ShopState.toInt(o.opt("integral"), 0));
		o.put("status", "canceled");
		ShopkeeperPaths.log(o, "cancel", "Cancelled", "The order was cancelled by the customer");
		return Envelope.ok(null);
	}

	/** Asks the shop to hurry an order waiting to ship (order_reminders), once an hour at most. */
	static JSONObject orderReminder(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject o = orderOf(call, user);
		requireStatus(o, "await_ship", "Only an order waiting to ship can be reminded");
		String hourAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
				.format(new java.util.Date(System.currentTimeMillis() - 3600 * 1000L));
		for (JSONObject r : call.state.where("order_reminders", "order_id", o.opt("order_id"))) {
			if (r.optString("time").compareTo(hourAgo) > 0) {
				throw new ApiError(ORDER_ERROR, "The shop was reminded less than an hour ago");
			}
		}
		JSONObject r = new JSONObject();
		r.put("order_id", o.get("order_id"));
		r.put("seller_id", o.opt("seller_id"));
		r.put("user_id", user.get("id"));
		r.put("note", call.str("note"));
		r.put("time", ShopState.now());
		call.state.table("order_reminders").add(r);
		return Envelope.ok(null);
	}

	/** Confirms receipt of a shipped order; a cash-on-delivery order counts as paid then. */
	static JSONObject orderAffirmReceived(ApiCall call) throws JSONException {
		JSONObject o = orderOf(call, customer(call));
		requireStatus(o, "shipped", "Only a shipped order can be received");
		o.put("shipping_status", 2);
		if (ShopState.toInt(o.opt("pay_status"), 0) != 2) {
			o.put("pay_status", 2);
			o.put("pay_time", ShopState.now());
		}
		o.put("status", "finished");
		ShopkeeperPaths.log(o, "confirm_receipt", "Received", "The goods were received");
		ShopkeeperPaths.log(o, "finished", "Finished", "The order is finished");
		return Envelope.ok(null);
	}

	/** The payment's fee for the amount: its pay_fee, a fixed sum or a percent ("1%"). */
	static double payFee(JSONObject pay, double amount) {
		String fee = pay.optString("pay_fee").trim();
		if (fee.endsWith("%")) {
			return Math.round(amount * ShopState.toDouble(fee.substring(0, fee.length() - 1))) / 100.0;
		}
		return ShopState.toDouble(fee);
	}

	/** data {pay_fee, formated_pay_fee} of pay_id for the order's amount. */
	static JSONObject orderPayFee(ApiCall call) throws JSONException {
		JSONObject o = orderOf(call, customer(call));
		double fee = payFee(payment(call, call.str("pay_id")), ShopState.toDouble(o.opt("order_amount")));
		JSONObject data = new JSONObject();
		data.put("pay_fee", ShopState.amount(fee));
		data.put("formated_pay_fee", call.state.money(fee));
		return Envelope.ok(data);
	}

	/**
	 * What an outside payment needs, unpaid: pay_code, is_paid 0, the Alipay or WeChat request
	 * (signed with a token of this server) and a web form (html) for the other codes.
	 */
	static JSONObject payRequest(ApiCall call, JSONObject pay, String tradeNo, String subject, double amount) throws JSONException {
		JSONObject data = new JSONObject();
		String code = pay.optString("pay_code");
		String notify = call.state.object("config").optString("site_url") + "/notify/" + code;
		data.put("pay_code", code);
		data.put("is_paid", 0);
		if ("pay_alipay".equals(code)) {
			JSONObject alipay = new JSONObject();
			alipay.put("partner", pay.optString("partner"));
			alipay.put("seller_id", pay.optString("partner"));
			alipay.put("out_trade_no", tradeNo);
			alipay.put("subject", subject);
			alipay.put("body", subject);
			alipay.put("total_fee", ShopState.amount(amount));
			alipay.put("notify_url", notify);
			alipay.put("sign", call.state.newToken());
			alipay.put("sign_type", "RSA");
			data.put("alipay", alipay);
		} else if ("pay_wxpay".equals(code)) {
			JSONObject wxpay = new JSONObject();
			wxpay.put("appid", pay.optString("appid"));
			wxpay.put("partnerid", pay.optString("partner"));
			wxpay.put("prepayid", "wx" + tradeNo);
			wxpay.put("noncestr", call.state.newToken().substring(0, 16));
			wxpay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			wxpay.put("sign", call.state.newToken());
			data.put("wxpay", wxpay);
		} else {
			data.put("html", "<form action=\"" + notify + "\" method=\"post\"><input type=\"hidden\" name=\"out_trade_no\" value=\""
					+ tradeNo + "\"/><input type=\"hidden\" name=\"total_fee\" value=\"" + ShopState.amount(amount) + "\"/></form>");
		}
		return data;
	}

	/**
	 * Pays an unpaid order with pay_id: the balance (pay_balance) takes the order's amount from
	 * the customer's money and marks it paid (is_paid 1), or fails when the money is short; the
	 * other codes set the order's payment and answer the outside payment's request, unpaid.
	 */
	static JSONObject orderPay(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject o = orderOf(call, user);
		JSONObject pay = payment(call, call.str("pay_id"));
		if (ShopState.toInt(o.opt("order_status"), 0) == 2 || ShopState.toInt(o.opt("pay_status"), 0) == 2) {
			throw new ApiError(ORDER_ERROR, "This order cannot be paid");
		}
		o.put("pay_id", pay.get("pay_id"));
		o.put("pay_code", pay.optString("pay_code"));
		o.put("pay_name", pay.optString("pay_name"));
		double amount = ShopState.toDouble(o.opt("order_amount"));
		if ("pay_balance".equals(pay.optString("pay_code"))) {
			double money = ShopState.toDouble(user.opt("user_money"));
			if (money < amount) {
				throw new ApiError(ORDER_ERROR, "Your balance is too low: " + call.state.money(money));
			}
			user.put("user_money", ShopState.amount(money - amount));
			markPaid(o, "Paid with balance");
			JSONObject data = new JSONObject();
			data.put("pay_code", "pay_balance");
			data.put("is_paid", 1);
			return Envelope.ok(data);
		}
		return Envelope.ok(payRequest(call, pay, o.optString("order_sn"), "Order " + o.optString("order_sn"), amount));
	}

	// ---- order comments ----

	/** The customer's comment on the order's goods, or null. */
	static JSONObject goodsComment(ShopState st, JSONObject o, Object goodsId) {
		for (JSONObject c : st.where("comments", "order_id", o.opt("order_id"))) {
			if (ShopState.same(c.opt("goods_id"), goodsId)) {
				return c;
			}
		}
		return null;
	}

	/** Every goods line of the order as a comment item (comment_rank 0 while uncommented). */
	static JSONArray commentItems(ApiCall call, JSONObject o) throws JSONException {
		JSONArray list = new JSONArray();
		JSONArray goods = o.optJSONArray("goods_list");
		for (int i = 0; goods != null && i < goods.length(); i++) {
			JSONObject g = goods.getJSONObject(i);
			JSONObject c = goodsComment(call.state, o, g.opt("goods_id"));
			JSONObject v = new JSONObject();
			v.put("rec_id", ShopState.text(g.opt("rec_id")));
			v.put("goods_id", ShopState.text(g.opt("goods_id")));
			v.put("goods_name", g.optString("name"));
			v.put("img", g.optJSONObject("img") == null ? new JSONObject() : g.optJSONObject("img"));
			v.put("content", c == null ? "" : c.optString("content"));
			v.put("time", c == null ? "" : c.optString("create_time"));
			v.put("comment_rank", c == null ? 0 : ShopState.toInt(c.opt("rank"), 0));
			list.put(v);
		}
		return list;
	}

	static int rankOf(List<JSONObject> comments, String key) {
		int rank = 0;
		for (JSONObject c : comments) {
			rank = Math.max(rank, ShopState.toInt(c.opt(key), 0));
		}
		return rank;
	}

	/** The order's goods to comment: data {comment_delivery, comment_server, comment_goods[]}. */
	static JSONObject orderComment(ApiCall call) throws JSONException {
		JSONObject o = orderOf(call, customer(call));
		List<JSONObject> comments = call.state.where("comments", "order_id", o.opt("order_id"));
		JSONObject data = new JSONObject();
		data.put("comment_delivery", rankOf(comments, "comment_delivery"));
		data.put("comment_server", rankOf(comments, "comment_server"));
		data.put("comment_goods", commentItems(call, o));
		return Envelope.ok(data);
	}

	/** The order's comments: its scores (goods rank average) and comment_order_list[] of its goods, commented or not. */
	static JSONObject ordersComment(ApiCall call) throws JSONException {
		JSONObject o = orderOf(call, customer(call));
		List<JSONObject> comments = call.state.where("comments", "order_id", o.opt("order_id"));
		int sum = 0;
		for (JSONObject c : comments) {
			sum += ShopState.toInt(c.opt("rank"), 0);
		}
		JSONObject data = new JSONObject();
		data.put("comment_conformity_of_goods", comments.isEmpty() ? 0 : Math.round(sum / (float) comments.size()));
		data.put("comment_merchant_service", rankOf(comments, "comment_server"));
		data.put("comment_delivery", rankOf(comments, "comment_delivery"));
		data.put("comment_delivery_sender", rankOf(comments, "comment_delivery"));
		data.put("comment_order_list", commentItems(call, o));
		return Envelope.ok(data);
	}

	/** The comment on one ordered goods (its rec_id): comment_goods (rank), is_anonymous, comment_content, comment_image[]. */
	static JSONObject ordersCommentDetail(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject c = call.state.find("comments", "rec_id", call.str("rec_id"));
		if (c == null || !ShopState.same(c.opt("user_id"), user.opt("id"))) {
			throw new ApiError(ORDER_ERROR, "No such comment");
		}
		JSONObject data = new JSONObject();
		data.put("comment_goods", ShopState.toInt(c.opt("rank"), 0));
		data.put("is_anonymous", ShopState.toInt(c.opt("is_anonymous"), 0));
		data.put("comment_content", c.optString("content"));
		data.put("comment_image", c.optJSONArray("images") == null ? new JSONArray() : c.optJSONArray("images"));
		return Envelope.ok(data);
	}

	/**
	 * A comment on goods the customer ordered: object_id (goods) of order_id; rank,
	 * comment_server and comment_delivery 1-5; once per goods of an order; not on a cancelled
	 * order.
	 */
	static JSONObject commentCreate(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject o = orderOf(call, user);
		if (ShopState.toInt(o.opt("order_status"), 0) == 2) {
			throw new ApiError(ORDER_ERROR, "A cancelled order cannot be commented");
		}
		Object goodsId = call.str("object_id");
		JSONObject item = null;
		JSONArray goods = o.optJSONArray("goods_list");
		for (int i = 0; goods != null && i < goods.length(); i++) {
			if (ShopState.same(goods.getJSONObject(i).opt("goods_id"), goodsId)) {
				item = goods.getJSONObject(i);
			}
		}
		if (item == null) {
			throw new ApiError(ORDER_ERROR, "These goods are not in the order");
		}
		int rank = call.integer("rank", 0);
		int server = call.integer("comment_server", 0);
		int delivery = call.integer("comment_delivery", 0);
		if (rank < 1 || rank > 5 || server < 1 || server > 5 || delivery < 1 || delivery > 5) {
			throw new ApiError(ORDER_ERROR, "Please rate from 1 to 5");
		}
		if (goodsComment(call.state, o, goodsId) != null) {
			throw new ApiError(ORDER_ERROR, "These goods are commented already");
		}
		JSONObject c = new JSONObject();
		c.put("comment_id", call.state.nextId("comments", "comment_id"));
		c.put("user_id", user.get("id"));
		c.put("user_name", call.str("user_name").length() > 0 ? call.str("user_name") : user.optString("name"));
		c.put("goods_id", ShopState.toInt(goodsId, 0));
		c.put("seller_id", o.opt("seller_id"));
		c.put("order_id", o.get("order_id"));
		c.put("rec_id", item.opt("rec_id"));
		c.put("content", call.str("content"));
		c.put("rank", rank);
		c.put("comment_server", server);
		c.put("comment_delivery", delivery);
		c.put("is_anonymous", call.integer("is_anonymous", 0));
		c.put("images", new JSONArray());
		c.put("create_time", ShopState.now());
		call.state.table("comments").add(c);
		return Envelope.ok(null);
	}

	// ---- account: profile, binding mobile and mail ----

	/** A new user_name (unused by others) and/or an uploaded avatar_img; data is the USER. */
	static JSONObject userUpdate(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		String name = call.str("user_name").trim();
		if (name.length() > 0 && !name.equals(user.optString("name"))) {
			if (call.state.find("users", "name", name) != null) {
				throw new ApiError(ACCOUNT_ERROR, "This user name is taken");
			}
			user.put("name", name);
		}
		byte[] avatar = call.files.get("avatar_img");
		if (avatar != null && avatar.length > 0) {
			user.put("avatar_img", call.state.object("config").optString("site_url") + "/avatar/" + user.get("id")
					+ "_" + System.currentTimeMillis() + ".png");
			user.put("avatar_size", avatar.length);
		}
		return Envelope.ok(CommonPaths.userView(call.state, user));
	}

	/** An SMS code (sms_codes) for a new mobile of the signed-in customer (type user_modify_mobile). */
	static JSONObject captchaSms(ApiCall call) throws JSONException {
		customer(call);
		String mobile = call.str("mobile");
		if (call.state.find("users", "mobile_phone", mobile) != null) {
			throw new ApiError(ACCOUNT_ERROR, "This mobile is already registered");
		}
		newSmsCode(call, mobile);
		return Envelope.ok(null);
	}

	/** A mail code (mail_codes {mail, code}) for a new mail of the signed-in customer (type user_modify_mail). */
	static JSONObject captchaMail(ApiCall call) throws JSONException {
		customer(call);
		String mail = call.str("mail");
		if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			throw new ApiError(ACCOUNT_ERROR, "Mail address is not valid");
		}
		if (call.state.find("users", "email", mail) != null) {
			throw new ApiError(ACCOUNT_ERROR, "This mail is already registered");
		}
		call.state.newCode("mail_codes", "mail", mail);
		return Envelope.ok(null);
	}

	/** Binds type mobile|email to value once code matches the one sent to it (used up then). */
	static JSONObject userBind(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		String value = call.str("value");
		boolean mail = "email".equals(call.str("type"));
		String table = mail ? "mail_codes" : "sms_codes";
		JSONObject row = call.state.codeFor(table, mail ? "mail" : "mobile", value, call.str("code"));
		if (row == null) {
			throw new ApiError(ACCOUNT_ERROR, "The code is wrong");
		}
		JSONObject other = call.state.find("users", mail ? "email" : "mobile_phone", value);
		if (other != null && other != user) {
			throw new ApiError(ACCOUNT_ERROR, mail ? "This mail is already registered" : "This mobile is already registered");
		}
		call.state.table(table).remove(row);
		user.put(mail ? "email" : "mobile_phone", value);
		return Envelope.ok(null);
	}

	// ---- wallet (account_logs: account_id, user_id, type deposit|raply, amount, user_note, payment_id, payment_name, is_paid 0|1, add_time, paid_time) ----

	static JSONObject accountLog(ApiCall call, JSONObject user, String id) {
		JSONObject row = call.state.find("account_logs", "account_id", id);
		if (row == null || !ShopState.same(row.opt("user_id"), user.opt("id"))) {
			throw new ApiError(ACCOUNT_ERROR, "No such record");
		}
		return row;
	}

	static double positiveAmount(ApiCall call) {
		double amount = ShopState.toDouble(call.str("amount"));
		if (amount <= 0) {
			throw new ApiError(ACCOUNT_ERROR, "Please enter an amount");
		}
		return Math.round(amount * 100) / 100.0;
	}

	/** A payment a deposit can go through: an online one other than the balance. */
	static JSONObject depositPayment(ApiCall call, String id) {
		JSONObject pay = payment(call, id);
		if ("pay_balance".equals(pay.optString("pay_code")) || "1".equals(ShopState.text(pay.opt("is_cod")))) {
			throw new ApiError(ACCOUNT_ERROR, "Please choose an online payment");
		}
		return pay;
	}

	/** A recharge of amount by payment_id, unpaid (a new record, or the unpaid account_id one); data {account_id, payment_id}. */
	static JSONObject accountDeposit(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		double amount = positiveAmount(call);
		JSONObject pay = depositPayment(call, call.str("payment_id"));
		JSONObject row;
		if (call.str("account_id").length() > 0) {
			row = accountLog(call, user, call.str("account_id"));
			if (ShopState.toInt(row.opt("is_paid"), 0) == 1) {
				throw new ApiError(ACCOUNT_ERROR, "This recharge is paid already");
			}
		} else {
			row = new JSONObject();
			row.put("account_id", call.state.nextId("account_logs", "account_id"));
			row.put("user_id", user.get("id"));
			row.put("type", "deposit");
			row.put("is_paid", 0);
			row.put("add_time", ShopState.now());
			call.state.table("account_logs").add(row);
		}
		row.put("amount", ShopState.amount(amount));
		row.put("user_note", call.str("user_note"));
		row.put("payment_id", pay.get("pay_id"));
		row.put("payment_name", pay.optString("pay_name"));
		JSONObject data = new JSONObject();
		data.put("account_id", ShopState.text(row.opt("account_id")));
		data.put("payment_id", ShopState.text(pay.opt("pay_id")));
		return Envelope.ok(data);
	}

	/** The outside payment's request for an unpaid recharge (it stays unpaid until that payment reports back). */
	static JSONObject accountPay(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject row = accountLog(call, user, call.str("account_id"));
		if (!"deposit".equals(row.optString("type")) || ShopState.toInt(row.opt("is_paid"), 0) == 1) {
			throw new ApiError(ACCOUNT_ERROR, "This record cannot be paid");
		}
		JSONObject pay = depositPayment(call, call.str("payment_id"));
		row.put("payment_id", pay.get("pay_id"));
		row.put("payment_name", pay.optString("pay_name"));
		return Envelope.ok(payRequest(call, pay, "A" + row.opt("account_id"), "Balance recharge", ShopState.toDouble(row.opt("amount"))));
	}

	/** Drops an unpaid recharge or an unhandled withdrawal (whose money comes back from frozen_money). */
	static JSONObject accountCancel(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		JSONObject row = accountLog(call, user, call.str("account_id"));
		if (ShopState.toInt(row.opt("is_paid"), 0) == 1) {
			throw new ApiError(ACCOUNT_ERROR, "This record is finished and cannot be cancelled");
		}
		if ("raply".equals(row.optString("type"))) {
			double amount = ShopState.toDouble(row.opt("amount"));
			user.put("user_money", ShopState.amount(ShopState.toDouble(user.opt("user_money")) + amount));
			user.put("frozen_money", ShopState.amount(ShopState.toDouble(user.opt("frozen_money")) - amount));
		}
		call.state.table("account_logs").remove(row);
		return Envelope.ok(null);
	}

	/** A withdrawal of amount up to the balance: the money moves to frozen_money until handled; data is a message. */
	static JSONObject accountRaply(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		double amount = positiveAmount(call);
		double money = ShopState.toDouble(user.opt("user_money"));
		if (amount > money) {
			throw new ApiError(ACCOUNT_ERROR, "Your balance is too low: " + call.state.money(money));
		}
		JSONObject row = new JSONObject();
		row.put("account_id", call.state.nextId("account_logs", "account_id"));
		row.put("user_id", user.get("id"));
		row.put("type", "raply");
		row.put("amount", ShopState.amount(amount));
		row.put("user_note", call.str("user_note"));
		row.put("payment_id", "");
		row.put("payment_name", "");
		row.put("is_paid", 0);
		row.put("add_time", ShopState.now());
		call.state.table("account_logs").add(row);
		user.put("user_money", ShopState.amount(money - amount));
		user.put("frozen_money", ShopState.amount(ShopState.toDouble(user.opt("frozen_money")) + amount));
		return Envelope.ok("Your withdrawal of " + call.state.money(amount) + " was received and is being reviewed");
	}

	/** The customer's records of type (deposit, raply; "" all) as RECHARGE_INFO, newest first, paged. */
	static JSONObject accountRecord(ApiCall call) throws JSONException {
		JSONObject user = customer(call);
		String type = call.str("type");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject r : call.state.where("account_logs", "user_id", user.opt("id"))) {
			if (type.length() > 0 && !type.equals(r.optString("type"))) {
				continue;
			}
			boolean deposit = "deposit".equals(r.optString("type"));
			boolean paid = ShopState.toInt(r.opt("is_paid"), 0) == 1;
			JSONObject v = ShopState.without(r, "user_id");
			v.put("account_id", ShopState.text(r.opt("account_id")));
			v.put("amount", (deposit ? "" : "-") + call.state.money(ShopState.toDouble(r.opt("amount"))));
			v.put("type_lable", deposit ? "Recharge" : "Withdrawal");
			v.put("is_paid", paid ? "1" : "0");
			v.put("payment_id", ShopState.text(r.opt("payment_id")));
			v.put("pay_status", paid ? "Completed" : deposit ? "Unpaid" : "Under review");
			rows.add(0, v);
		}
		return Envelope.page(rows, call);
	}
}
