package com.telnotix.stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Part of the shop server replacement (StubShopServer).
 * Shopkeeper paths (admin/*, signed in through admin/user/signin): home figures, the shop's own
 * record and account, its goods (with categories, gallery, promote prices, trash), promotions,
 * discounts (favourable), orders (operations, shipping, returns), buyers, stats, feedback and
 * the QR sign-in. Everything works on the staff member's shop (its seller_id).
 *
 * An order's status code (await_pay, await_ship, shipped, finished, canceled) follows its
 * order_status (2 canceled), shipping_status (1 shipped, 2 received) and pay_status (2 paid);
 * cash on delivery needs no payment before shipping.
 */
final class ShopkeeperPaths {
	static final int NOT_FOUND = 404;
	/** error_code of a field the path checks. */
	static final int BAD_FIELD = 400;
	/** error_code of an operation the order's state does not allow. */
	static final int NOT_ALLOWED = 8;

	private ShopkeeperPaths() {
	}

	static void register(StubShopServer server) {
		server.route("admin/home/data", ShopkeeperPaths::homeData);
		server.route("admin/merchant/info", ShopkeeperPaths::merchantInfo);
		server.route("admin/merchant/update", ShopkeeperPaths::merchantUpdate);
		server.route("admin/merchant/account/info", ShopkeeperPaths::accountInfo);
		server.route("admin/merchant/account/validate", ShopkeeperPaths::accountValidate);
		server.route("admin/shop/attach/add", ShopkeeperPaths::attachAdd);
		// goods
		server.route("admin/goods/list", ShopkeeperPaths::goodsList);
		server.route("admin/goods/trash/list", ShopkeeperPaths::trashList);
		server.route("admin/goods/detail", ShopkeeperPaths::goodsDetail);
		server.route("admin/goods/desc", ShopkeeperPaths::goodsDesc);
		server.route("admin/goods/add", ShopkeeperPaths::goodsAdd);
		server.route("admin/goods/update", ShopkeeperPaths::goodsUpdate);
		server.route("admin/goods/update/desc", ShopkeeperPaths::updateDesc);
		server.route("admin/goods/trash", ShopkeeperPaths::trash);
		server.route("admin/goods/restore", ShopkeeperPaths::restore);
		server.route("admin/goods/toggle/sale", ShopkeeperPaths::toggleSale);
		server.route("admin/goods/toggle/suggest", ShopkeeperPaths::toggleSuggest);
		server.route("admin/goods/toggle/gifts", ShopkeeperPaths::toggleGifts);
		server.route("admin/goods/toggle/free_shipping", ShopkeeperPaths::toggleFreeShipping);
		server.route("admin/goods/updatePrice", ShopkeeperPaths::updatePrice);
		server.route("admin/goods/promote/add", ShopkeeperPaths::promoteSet);
		server.route("admin/goods/promote/update", ShopkeeperPaths::promoteSet);
		server.route("admin/goods/promote/delete", ShopkeeperPaths::promoteDelete);
		server.route("admin/goods/gallery/add", ShopkeeperPaths::galleryAdd);
		server.route("admin/goods/gallery/sort", ShopkeeperPaths::gallerySort);
		server.route("admin/goods/gallery/delete", ShopkeeperPaths::galleryDelete);
		server.route("admin/goods/gallery/delete/batch", ShopkeeperPaths::galleryDelete);
		server.route("admin/goods/brand", ShopkeeperPaths::brands);
		server.route("admin/goods/move/category", ShopkeeperPaths::moveCategory);
		// categories: the platform's (categories) and the shop's own (merchant_categories)
		server.route("admin/goods/category", ShopkeeperPaths::platformCategories);
		server.route("admin/goods/merchant/category/list", ShopkeeperPaths::merchantCategories);
		server.route("admin/goods/category/add", ShopkeeperPaths::categorySave);
		server.route("admin/goods/category/update", ShopkeeperPaths::categorySave);
		server.route("admin/goods/category/detail", ShopkeeperPaths::categoryDetail);
		server.route("admin/goods/category/delete", ShopkeeperPaths::categoryDelete);
		server.route("admin/merchant/goods/category/add", ShopkeeperPaths::categorySave);
		server.route("admin/merchant/goods/category/update", ShopkeeperPaths::categorySave);
		server.route("admin/merchant/goods/category/detail", ShopkeeperPaths::categoryDetail);
		server.route("admin/merchant/goods/category/delete", ShopkeeperPaths::categoryDelete);
		// promotions (promote prices) and discounts (favourable activities)
		server.route("admin/promotion/list", ShopkeeperPaths::promotionList);
		server.route("admin/promotion/detail", ShopkeeperPaths::promotionDetail);
		server.route("admin/promotion/add", ShopkeeperPaths::promotionSave);
		server.route("admin/promotion/update", ShopkeeperPaths::promotionSave);
		server.route("admin/promotion/delete", ShopkeeperPaths::promoteDelete);
		server.route("admin/favourable/list", ShopkeeperPaths::favourableList);
		server.route("admin/favourable/detail", ShopkeeperPaths::favourableDetail);
		server.route("admin/favourable/add", ShopkeeperPaths::favourableSave);
		server.route("admin/favourable/update", ShopkeeperPaths::favourableSave);
		// orders
		server.route("admin/orders/list", ShopkeeperPaths::ordersList);
		server.route("admin/orders/detail", ShopkeeperPaths::orderDetail);
		server.route("admin/orders/delivery", ShopkeeperPaths::orderDeliveries);
		server.route("admin/orders/cancel", ShopkeeperPaths::orderCancel);
		server.route("admin/order/operate/cancel", ShopkeeperPaths::orderCancel);
		server.route("admin/order/operate/pay", ShopkeeperPaths::orderPay);
		server.route("admin/order/operate/money", ShopkeeperPaths::orderMoney);
		server.route("admin/order/operate/shipping/detail", ShopkeeperPaths::shippingDetail);
		server.route("admin/order/operate/shipping", ShopkeeperPaths::orderShipping);
		server.route("admin/order/operate/delivery", ShopkeeperPaths::orderDelivery);
		server.route("admin/order/operate/setgrab", ShopkeeperPaths::setGrab);
		server.route("admin/order/operate/cancelgrab", ShopkeeperPaths::cancelGrab);
		server.route("admin/order/operate/consignee", ShopkeeperPaths::setConsignee);
		server.route("admin/order/consignee/list", ShopkeeperPaths::consigneeList);
		server.route("admin/order/shipping/list", ShopkeeperPaths::shippingList);
		server.route("admin/order/store/list", ShopkeeperPaths::storeList);
		server.route("admin/order/express", ShopkeeperPaths::orderExpress);
		server.route("admin/order/return/list", ShopkeeperPaths::returnList);
		server.route("admin/order/return/operate/agree", ShopkeeperPaths::returnAgree);
		server.route("admin/order/return/operate/receive", ShopkeeperPaths::returnReceive);
		// buyers, stats, feedback, QR sign-in
		server.route("admin/user/info", ShopkeeperPaths::buyerInfo);
		server.route("admin/user/rank", ShopkeeperPaths::userRanks);
		server.route("admin/stats/sales", ShopkeeperPaths::statsSales);
		server.route("admin/stats/orders", ShopkeeperPaths::statsOrders);
		server.route("admin/stats/visitor", ShopkeeperPaths::statsVisitor);
		server.route("admin/stats/sales_details", ShopkeeperPaths::statsDetails);
		server.route("admin/feedback/list", ShopkeeperPaths::feedbackList);
		server.route("admin/feedback/messages", ShopkeeperPaths::feedbackMessages);
		server.route("admin/feedback/reply", ShopkeeperPaths::feedbackReply);
		server.route("mobile/qrcode/validate", ShopkeeperPaths::qrValidate);
		server.route("mobile/qrcode/bind", ShopkeeperPaths::qrBind);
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
		String yesterday = day(-1);
		JSONArray stats = new JSONArray();
		for (String day : new String[] {today, yesterday}) {
			double income = 0;
			int orders = 0;
			int goods = 0;
			for (JSONObject o : call.state.where("orders", "seller_id", seller.opt("id"))) {
				if (o.optString("pay_time").startsWith(day)) {
					income += ShopState.toDouble(o.opt("order_amount"));
					orders++;
					goods += goodsCount(o);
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

	/** The day offset days from today, yyyy-MM-dd. */
	static String day(int offset) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
				.format(new Date(System.currentTimeMillis() + offset * 24L * 3600 * 1000));
	}

	private static int goodsCount(JSONObject order) throws JSONException {
		int goods = 0;
		JSONArray items = order.optJSONArray("goods_list");
		for (int i = 0; items != null && i < items.length(); i++) {
			goods += ShopState.toInt(items.getJSONObject(i).opt("goods_number"), 0);
		}
		return goods;
	}

	private static JSONObject stat(String label, String value) throws JSONException {
		JSONObject s = new JSONObject();
		s.put("label", label);
		s.put("value", value);
		return s;
	}

	/**
	 * The shop record with seller_qrcode (its QR code image, served by this server), its category,
	 * province and city by name (the shop tab shows them and its pickers match them by name), and
	 * the top-level "privilege" the app requires: 2 (may edit the shop; the edit screens save from
	 * 2 up) when the staff member's action_list is "all" or holds "merchant_manage", else 0.
	 */
	static JSONObject merchantInfo(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		JSONObject seller = seller(call);
		String actions = staff.optString("action_list");
		JSONObject data = ShopState.without(seller, "location", "account");
		data.put("seller_qrcode", StubShopServer.address() + "/qrcode/seller_" + ShopState.text(seller.opt("id")) + ".png");
		data.put("seller_category", name(call, "categories", seller.opt("seller_category")));
		data.put("seller_province", name(call, "regions", seller.opt("seller_province")));
		data.put("seller_city", name(call, "regions", seller.opt("seller_city")));
		JSONObject reply = Envelope.ok(data);
		reply.put("privilege", "all".equals(actions) || actions.contains("merchant_manage") ? 2 : 0);
		return reply;
	}

	/** The name of a table's row by id; empty when there is none. */
	private static String name(ApiCall call, String table, Object id) {
		JSONObject row = call.state.find(table, "id", id);
		return row == null ? "" : row.optString("name");
	}

	/**
	 * The QR code of a shop's page (merchant.php?id= under the config's site_url) as a PNG image;
	 * null for no such shop.
	 */
	static byte[] sellerQrCode(ShopState state, String sellerId) throws IOException, WriterException {
		JSONObject seller = state.find("sellers", "id", sellerId);
		if (seller == null) {
			return null;
		}
		String page = state.object("config").optString("site_url") + "/merchant.php?id=" + ShopState.text(seller.opt("id"));
		BitMatrix code = new QRCodeWriter().encode(page, BarcodeFormat.QR_CODE, 300, 300);
		BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	/**
	 * Sets the sent shop fields (an empty one is left as it is: the edit screens send the fields
	 * they do not edit empty); trade_time only with both ends; the logo from the seller_logo upload.
	 */
	static JSONObject merchantUpdate(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		for (String key : new String[] {"seller_telephone", "seller_address", "seller_description", "seller_notice"}) {
			if (call.str(key).length() > 0) {
				seller.put(key, call.str(key));
			}
		}
		JSONObject trade = call.object("trade_time");
		if (trade.optString("start").length() > 0 && trade.optString("end").length() > 0) {
			seller.put("trade_time", trade);
		}
		String logo = upload(call, "seller_logo", "seller", seller.opt("id"));
		if (logo != null) {
			seller.put("seller_logo", logo);
		}
		return Envelope.ok(null);
	}

	// ---- uploads ----

	/**
	 * Keeps the uploaded file of this part (or, with no such part, nothing) in the attachments
	 * table and answers its address under the config's site_url; null when not uploaded.
	 */
	static String upload(ApiCall call, String part, String type, Object objectId) throws JSONException {
		byte[] bytes = call.files.get(part);
		if (bytes == null) {
			return null;
		}
		int id = call.state.nextId("attachments", "id");
		String url = call.state.object("config").optString("site_url") + "/uploads/" + type + "_" + id + ".png";
		JSONObject row = new JSONObject();
		row.put("id", id);
		row.put("attach_type", type);
		row.put("object_id", ShopState.text(objectId));
		row.put("size", bytes.length);
		row.put("url", url);
		row.put("time", ShopState.now());
		call.state.table("attachments").add(row);
		return url;
	}

	/** The uploaded files of parts named key, key[0], key[1], ... in that order. */
	static List<String> uploads(ApiCall call, String key, String type, Object objectId) throws JSONException {
		List<String> urls = new ArrayList<String>();
		String one = upload(call, key, type, objectId);
		if (one != null) {
			urls.add(one);
		}
		for (int i = 0; call.files.containsKey(key + "[" + i + "]"); i++) {
			urls.add(upload(call, key + "[" + i + "]", type, objectId));
		}
		return urls;
	}

	/** An upload for the description editor (any part name): data.url. */
	static JSONObject attachAdd(ApiCall call) throws JSONException {
		seller(call);
		String url = null;
		for (String part : new ArrayList<String>(call.files.keySet())) {
			url = upload(call, part, call.str("attach_type"), call.str("object_id"));
		}
		if (url == null) {
			throw new ApiError(BAD_FIELD, "No file uploaded");
		}
		JSONObject data = new JSONObject();
		data.put("url", url);
		return Envelope.ok(data);
	}

	// ---- the shop's identity verification ----

	/** The mobile the verification's SMS code goes to: the account's, else the staff member's. */
	static String contactMobile(ApiCall call, JSONObject seller) {
		JSONObject account = seller.optJSONObject("account");
		if (account != null && account.optString("contact_mobile").length() > 0) {
			return account.optString("contact_mobile");
		}
		return call.requireStaff().optString("mobile");
	}

	/** The shop's verification record (validate_type 0 when none was sent), with contact_mobile. */
	static JSONObject accountInfo(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		JSONObject account = seller.optJSONObject("account");
		JSONObject data = account == null ? new JSONObject() : ShopState.copy(account);
		if (!data.has("validate_type")) {
			data.put("validate_type", 0);
		}
		data.put("contact_mobile", contactMobile(call, seller));
		return Envelope.ok(data);
	}

	/**
	 * Sends the verification: validate_type 1 personal or 2 company (company_name needed), the
	 * person and identity fields, the SMS code of the contact mobile (sent by
	 * admin/merchant/validate, CustomerPaths), and the photos. The shop's validated_status becomes 1 (checking).
	 */
	static JSONObject accountValidate(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		int type = call.integer("validate_type", 0);
		if (type != 1 && type != 2) {
			throw new ApiError("validate_type_error", "Choose personal or company verification");
		}
		if (call.str("responsible_person").length() == 0 || call.str("identity_number").length() == 0) {
			throw new ApiError("info_error", "The name and identity number are required");
		}
		if (type == 2 && call.str("company_name").length() == 0) {
			throw new ApiError("info_error", "The company name is required");
		}
		JSONObject old = seller.optJSONObject("account");
		String mobile = contactMobile(call, seller);
		JSONObject code = call.state.codeFor("sms_codes", "mobile", mobile, call.str("validate_code"));
		if (code == null) {
			throw new ApiError("code_error", "The code is wrong");
		}
		call.state.table("sms_codes").remove(code);
		JSONObject account = new JSONObject();
		account.put("validate_type", type);
		for (String key : new String[] {"responsible_person", "identity_type", "identity_number", "company_name"}) {
			account.put(key, call.str(key));
		}
		account.put("contact_mobile", mobile);
		for (String pic : new String[] {"identity_pic", "identity_pic_front", "identity_pic_back", "business_licence_pic"}) {
			String url = upload(call, pic, "merchant_account", seller.opt("id"));
			account.put(pic, url != null ? url : old != null ? old.optString(pic) : "");
		}
		seller.put("account", account);
		seller.put("validated_status", 1);
		return Envelope.ok(null);
	}

	// ---- goods ----

	/** A goods row of the staff member's shop; 404 when the shop has none with this id. */
	static JSONObject ownGoods(ApiCall call, Object id) {
		JSONObject seller = seller(call);
		JSONObject g = call.state.find("goods", "id", id);
		if (g == null || !ShopState.same(g.opt("seller_id"), seller.opt("id"))) {
			throw new ApiError(NOT_FOUND, "No such goods");
		}
		return g;
	}

	/** The ids of a comma list (or a single id, or a JSON array). */
	static List<String> idList(ApiCall call, String key) {
		List<String> ids = new ArrayList<String>();
		Object value = call.body.opt(key);
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			for (int i = 0; i < array.length(); i++) {
				ids.add(ShopState.text(array.opt(i)));
			}
		} else {
			for (String id : ShopState.text(value).split(",")) {
				if (id.trim().length() > 0) {
					ids.add(id.trim());
				}
			}
		}
		if (ids.isEmpty()) {
			throw new ApiError(BAD_FIELD, "No goods chosen");
		}
		return ids;
	}

	static boolean trashed(JSONObject g) {
		return ShopState.toInt(g.opt("is_delete"), 0) == 1;
	}

	/** True while the goods has a promote price whose dates hold today. */
	static boolean promoting(JSONObject g) {
		String today = ShopState.today();
		return ShopState.toDouble(g.opt("promote_price")) > 0
				&& g.optString("promote_start_date").compareTo(today) <= 0
				&& (g.optString("promote_end_date").length() == 0 || g.optString("promote_end_date").compareTo(today) >= 0);
	}

	/** A goods row as GOODS: prices formatted, stock, image (the thumb), promote dates. */
	static JSONObject goodsView(ApiCall call, JSONObject g) throws JSONException {
		JSONObject v = new JSONObject();
		v.put("id", g.opt("id"));
		v.put("goods_id", g.opt("id"));
		v.put("name", g.optString("name"));
		v.put("goods_sn", g.optString("goods_sn"));
		JSONObject img = g.optJSONObject("img") == null ? new JSONObject() : g.optJSONObject("img");
		v.put("img", img);
		v.put("image", img.optString("thumb"));
		v.put("shop_price", call.state.money(ShopState.toDouble(g.opt("shop_price"))));
		v.put("market_price", call.state.money(ShopState.toDouble(g.opt("market_price"))));
		boolean promote = ShopState.toDouble(g.opt("promote_price")) > 0;
		v.put("promote_price", promote ? call.state.money(ShopState.toDouble(g.opt("promote_price"))) : "");
		v.put("formatted_promote_price", v.get("promote_price"));
		v.put("formatted_promote_start_date", promote ? g.optString("promote_start_date") : "");
		v.put("formatted_promote_end_date", promote ? g.optString("promote_end_date") : "");
		v.put("is_best", ShopState.toInt(g.opt("is_best"), 0));
		v.put("is_hot", ShopState.toInt(g.opt("is_hot"), 0));
		v.put("is_new", ShopState.toInt(g.opt("is_new"), 0));
		v.put("is_on_sale", ShopState.toInt(g.opt("is_on_sale"), 0));
		v.put("stock", ShopState.text(g.opt("goods_number")));
		v.put("goods_number", ShopState.text(g.opt("goods_number")));
		v.put("sales_volume", ShopState.text(g.opt("sales_volume")));
		v.put("clicks", ShopState.text(g.opt("clicks")));
		v.put("time", g.optString("add_time"));
		v.put("price", v.get("shop_price"));
		return v;
	}

	/** The category and all below it in a table of {key, parent_id}. */
	static List<String> withChildren(ApiCall call, String table, String key, String top) {
		List<String> ids = new ArrayList<String>();
		ids.add(top);
		for (int i = 0; i < ids.size(); i++) {
			for (JSONObject c : call.state.where(table, "parent_id", ids.get(i))) {
				ids.add(ShopState.text(c.opt(key)));
			}
		}
		return ids;
	}

	/** The shop's goods matching keywords and category_id (platform or own category, with those below). */
	static List<JSONObject> shopGoods(ApiCall call, boolean inTrash) {
		JSONObject seller = seller(call);
		String keywords = call.str("keywords").trim().toLowerCase(Locale.US);
		String category = call.str("category_id");
		List<String> platform = category.length() > 0 && !"0".equals(category)
				? withChildren(call, "categories", "id", category) : null;
		List<String> own = platform != null ? withChildren(call, "merchant_categories", "cat_id", category) : null;
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject g : call.state.where("goods", "seller_id", seller.opt("id"))) {
			if (trashed(g) != inTrash) {
				continue;
			}
			if (keywords.length() > 0 && !g.optString("name").toLowerCase(Locale.US).contains(keywords)
					&& !g.optString("goods_sn").toLowerCase(Locale.US).contains(keywords)) {
				continue;
			}
			if (platform != null && !platform.contains(ShopState.text(g.opt("category_id")))
					&& !own.contains(ShopState.text(g.opt("merchant_category_id")))) {
				continue;
			}
			found.add(g);
		}
		return found;
	}

	/**
	 * The shop's goods: on_sale "true" on sale, "false" off sale, "" all; sorted by sort_by
	 * (sort_order = as added; a numeric goods field = highest first), paged.
	 */
	static JSONObject goodsList(ApiCall call) throws JSONException {
		String onSale = call.str("on_sale");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject g : shopGoods(call, false)) {
			int sale = ShopState.toInt(g.opt("is_on_sale"), 0);
			if (("true".equals(onSale) && sale != 1) || ("false".equals(onSale) && sale == 1)) {
				continue;
			}
			rows.add(g);
		}
		final String sort = "price".equals(call.str("sort_by")) ? "shop_price"
				: "stock".equals(call.str("sort_by")) ? "goods_number" : call.str("sort_by");
		if (sort.length() > 0 && !"sort_order".equals(sort)) {
			Collections.sort(rows, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return Double.compare(ShopState.toDouble(b.opt(sort)), ShopState.toDouble(a.opt(sort)));
				}
			});
		}
		return goodsPage(call, rows);
	}

	static JSONObject goodsPage(ApiCall call, List<JSONObject> rows) throws JSONException {
		List<JSONObject> views = new ArrayList<JSONObject>();
		for (JSONObject g : rows) {
			views.add(goodsView(call, g));
		}
		return Envelope.page(views, call);
	}

	static JSONObject trashList(ApiCall call) throws JSONException {
		return goodsPage(call, shopGoods(call, true));
	}

	/** Platform categories as CATEGORY: cat_id, cat_name, parent_id, level. */
	static JSONObject categoryView(JSONObject c, boolean own) throws JSONException {
		JSONObject v = new JSONObject();
		v.put("cat_id", ShopState.toInt(c.opt(own ? "cat_id" : "id"), 0));
		v.put("cat_name", c.optString(own ? "cat_name" : "name"));
		v.put("parent_id", ShopState.toInt(c.opt("parent_id"), 0));
		v.put("level", ShopState.toInt(c.opt("level"), 0));
		v.put("is_show", ShopState.toInt(c.opt("is_show"), 1));
		v.put("category_image", c.optString(own ? "category_image" : "image"));
		return v;
	}

	/** The goods as GOODSDETAIL (and GOODS): raw and formatted prices, categories, pictures, flags. */
	static JSONObject goodsDetailView(ApiCall call, JSONObject g) throws JSONException {
		JSONObject v = goodsView(call, g);
		v.put("goods_id", ShopState.text(g.opt("id")));
		v.put("category_id", ShopState.text(g.opt("category_id")));
		v.put("merchant_category_id", ShopState.text(g.opt("merchant_category_id")));
		v.put("category", path(call, "categories", "id", g.opt("category_id"), false));
		v.put("merchant_category", path(call, "merchant_categories", "cat_id", g.opt("merchant_category_id"), true));
		v.put("unformatted_shop_price", ShopState.amount(ShopState.toDouble(g.opt("shop_price"))));
		v.put("unformatted_market_price", ShopState.amount(ShopState.toDouble(g.opt("market_price"))));
		v.put("unformatted_promote_price", ShopState.toDouble(g.opt("promote_price")) > 0
				? ShopState.amount(ShopState.toDouble(g.opt("promote_price"))) : "");
		v.put("promote_start_date", g.optString("promote_start_date"));
		v.put("promote_end_date", g.optString("promote_end_date"));
		v.put("is_alone_sale", ShopState.toInt(g.opt("is_alone_sale"), 1));
		v.put("is_shipping", ShopState.toInt(g.opt("is_shipping"), 0));
		v.put("goods_desc", g.optString("goods_desc"));
		v.put("brand_id", ShopState.text(g.opt("brand_id")));
		v.put("give_integral", ShopState.text(g.opt("give_integral")));
		v.put("rank_integral", ShopState.text(g.opt("rank_integral")));
		v.put("integral", ShopState.text(g.opt("integral")));
		v.put("volume_number", g.optJSONArray("volume_number") == null ? new JSONArray() : g.optJSONArray("volume_number"));
		v.put("user_rank", g.optJSONArray("user_rank") == null ? new JSONArray() : g.optJSONArray("user_rank"));
		v.put("pictures", pictures(g));
		return v;
	}

	/** The category and its parents, top first, as CATEGORY rows. */
	static JSONArray path(ApiCall call, String table, String key, Object id, boolean own) throws JSONException {
		List<JSONObject> chain = new ArrayList<JSONObject>();
		JSONObject c = call.state.find(table, key, id);
		while (c != null && chain.size() < 10) {
			chain.add(0, categoryView(c, own));
			c = ShopState.toInt(c.opt("parent_id"), 0) == 0 ? null : call.state.find(table, key, c.opt("parent_id"));
		}
		return Envelope.array(chain);
	}

	/** The goods' pictures, each with an img_id (given on first use). */
	static JSONArray pictures(JSONObject g) throws JSONException {
		JSONArray pics = g.optJSONArray("pictures");
		if (pics == null) {
			pics = new JSONArray();
			g.put("pictures", pics);
		}
		int max = 0;
		for (int i = 0; i < pics.length(); i++) {
			max = Math.max(max, ShopState.toInt(pics.getJSONObject(i).opt("img_id"), 0));
		}
		for (int i = 0; i < pics.length(); i++) {
			if (!pics.getJSONObject(i).has("img_id")) {
				pics.getJSONObject(i).put("img_id", ++max);
			}
		}
		return pics;
	}

	static JSONObject goodsDetail(ApiCall call) throws JSONException {
		return Envelope.ok(goodsDetailView(call, ownGoods(call, call.str("goods_id"))));
	}

	/** data is the description HTML itself. */
	static JSONObject goodsDesc(ApiCall call) throws JSONException {
		return Envelope.ok(ownGoods(call, call.str("goods_id")).optString("goods_desc"));
	}

	static JSONObject updateDesc(ApiCall call) throws JSONException {
		ownGoods(call, call.str("goods_id")).put("goods_desc", call.str("goods_desc"));
		return Envelope.ok(null);
	}

	/**
	 * New goods of the shop, off sale: goods_name, category_id and goods_price required,
	 * merchant_category, stock (default 0), the photo upload; answers its GOODSDETAIL.
	 */
	static JSONObject goodsAdd(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		JSONObject g = new JSONObject();
		int id = call.state.nextId("goods", "id");
		g.put("id", id);
		g.put("seller_id", seller.get("id"));
		g.put("goods_sn", String.format(Locale.US, "G%04d", id));
		g.put("market_price", "");
		g.put("promote_price", "");
		g.put("is_on_sale", 0);
		g.put("is_new", 0);
		g.put("is_hot", 0);
		g.put("is_best", 0);
		g.put("sales_volume", 0);
		g.put("img", new JSONObject());
		g.put("pictures", new JSONArray());
		g.put("specifications", new JSONArray());
		g.put("goods_desc", "");
		g.put("add_time", ShopState.now());
		fillGoods(call, g, true);
		call.state.table("goods").add(g);
		return Envelope.ok(goodsDetailView(call, g));
	}

	/** Changes the shop's goods (goods_id) with the fields add takes; answers its GOODSDETAIL. */
	static JSONObject goodsUpdate(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("goods_id"));
		fillGoods(call, g, false);
		return Envelope.ok(goodsDetailView(call, g));
	}

	private static void fillGoods(ApiCall call, JSONObject g, boolean adding) throws JSONException {
		if (adding || call.body.has("goods_name")) {
			if (call.str("goods_name").trim().length() == 0) {
				throw new ApiError(BAD_FIELD, "The goods name is required");
			}
			g.put("name", call.str("goods_name").trim());
		}
		if (adding || call.body.has("category_id")) {
			if (call.state.find("categories", "id", call.str("category_id")) == null) {
				throw new ApiError(BAD_FIELD, "Choose a category");
			}
			g.put("category_id", call.integer("category_id", 0));
		}
		if (call.str("merchant_category").length() > 0) {
			g.put("merchant_category_id", call.integer("merchant_category", 0));
		}
		if (adding || call.body.has("goods_price")) {
			double price = ShopState.toDouble(call.body.opt("goods_price"));
			if (price <= 0) {
				throw new ApiError(BAD_FIELD, "The price must be above 0");
			}
			g.put("shop_price", ShopState.amount(price));
			if (ShopState.toDouble(g.opt("market_price")) == 0) {
				g.put("market_price", ShopState.amount(price * 1.2));
			}
		}
		if (adding || call.body.has("stock")) {
			g.put("goods_number", Math.max(0, call.integer("stock", 0)));
		}
		List<String> urls = new ArrayList<String>();
		for (String part : new ArrayList<String>(call.files.keySet())) {
			urls.add(upload(call, part, "goods", g.opt("id")));
		}
		if (!urls.isEmpty()) {
			JSONObject img = new JSONObject();
			img.put("small", urls.get(0));
			img.put("thumb", urls.get(0));
			img.put("url", urls.get(0));
			g.put("img", img);
		}
	}

	/** Moves the listed goods (id) to the recycle bin; they leave sale. */
	static JSONObject trash(ApiCall call) throws JSONException {
		for (String id : idList(call, "id")) {
			JSONObject g = ownGoods(call, id);
			g.put("is_delete", 1);
			g.put("is_on_sale", 0);
		}
		return Envelope.ok(null);
	}

	/** Takes the listed goods (id) out of the recycle bin, off sale. */
	static JSONObject restore(ApiCall call) throws JSONException {
		for (String id : idList(call, "id")) {
			JSONObject g = ownGoods(call, id);
			if (!trashed(g)) {
				throw new ApiError(NOT_ALLOWED, "The goods is not in the recycle bin");
			}
			g.put("is_delete", 0);
		}
		return Envelope.ok(null);
	}

	/** type online / offline for the listed goods (id). */
	static JSONObject toggleSale(ApiCall call) throws JSONException {
		String type = call.str("type");
		if (!"online".equals(type) && !"offline".equals(type)) {
			throw new ApiError(BAD_FIELD, "Unknown type: " + type);
		}
		for (String id : idList(call, "id")) {
			JSONObject g = ownGoods(call, id);
			if (trashed(g)) {
				throw new ApiError(NOT_ALLOWED, "The goods is in the recycle bin");
			}
			g.put("is_on_sale", "online".equals(type) ? 1 : 0);
		}
		return Envelope.ok(null);
	}

	/** Sets is_hot / is_new / is_best (type hot, new, best) to is_suggest; answers {type, is_suggest}. */
	static JSONObject toggleSuggest(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("id"));
		String type = call.str("type");
		if (!"hot".equals(type) && !"new".equals(type) && !"best".equals(type)) {
			throw new ApiError(BAD_FIELD, "Unknown type: " + type);
		}
		int on = call.integer("is_suggest", 0) == 1 ? 1 : 0;
		g.put("is_" + type, on);
		JSONObject data = new JSONObject();
		data.put("type", type);
		data.put("is_suggest", on);
		return Envelope.ok(data);
	}

	/** is_gift "1" makes the goods a gift only: it is then not sold alone (is_alone_sale 0). */
	static JSONObject toggleGifts(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("id"));
		g.put("is_alone_sale", call.integer("is_gift", 0) == 1 ? 0 : 1);
		return Envelope.ok(null);
	}

	static JSONObject toggleFreeShipping(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("id"));
		g.put("is_shipping", call.integer("is_free", 0) == 1 ? 1 : 0);
		return Envelope.ok(null);
	}

	/**
	 * The price page: shop_price (above 0), market_price, promote price and dates (an empty
	 * promote_price clears the promotion), integrals, user_rank and volume_number prices.
	 */
	static JSONObject updatePrice(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("goods_id"));
		double shop = ShopState.toDouble(call.body.opt("shop_price"));
		if (shop <= 0) {
			throw new ApiError(BAD_FIELD, "The shop price must be above 0");
		}
		g.put("shop_price", ShopState.amount(shop));
		if (call.body.has("market_price")) {
			g.put("market_price", ShopState.amount(ShopState.toDouble(call.body.opt("market_price"))));
		}
		if (call.body.has("promote_price")) {
			double promote = ShopState.toDouble(call.body.opt("promote_price"));
			if (promote > 0) {
				setPromote(g, promote, call.str("promote_start_date"), call.str("promote_end_date"));
			} else {
				clearPromote(g);
			}
		}
		for (String key : new String[] {"give_integral", "rank_integral", "integral"}) {
			if (call.body.has(key)) {
				g.put(key, call.integer(key, 0));
			}
		}
		for (String key : new String[] {"user_rank", "volume_number"}) {
			if (call.body.optJSONArray(key) != null) {
				g.put(key, call.body.optJSONArray(key));
			}
		}
		return Envelope.ok(null);
	}

	/** A promote price below the shop price, with start and end dates in order. */
	static void setPromote(JSONObject g, double price, String start, String end) throws JSONException {
		if (price <= 0 || price >= ShopState.toDouble(g.opt("shop_price"))) {
			throw new ApiError(BAD_FIELD, "The promote price must be above 0 and below the shop price");
		}
		if (start.length() == 0 || end.length() == 0 || start.compareTo(end) > 0) {
			throw new ApiError(BAD_FIELD, "Choose a start date before the end date");
		}
		g.put("promote_price", ShopState.amount(price));
		g.put("promote_start_date", start);
		g.put("promote_end_date", end);
	}

	static void clearPromote(JSONObject g) throws JSONException {
		g.put("promote_price", "");
		g.remove("promote_start_date");
		g.remove("promote_end_date");
	}

	/** admin/goods/promote/{add,update}: id, promote_price, start_date, end_date. */
	static JSONObject promoteSet(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("id"));
		setPromote(g, ShopState.toDouble(call.body.opt("promote_price")), call.str("start_date"), call.str("end_date"));
		return Envelope.ok(null);
	}

	/** Ends the promote price of goods id (or goods_id). */
	static JSONObject promoteDelete(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.body.has("goods_id") ? call.str("goods_id") : call.str("id"));
		clearPromote(g);
		return Envelope.ok(null);
	}

	/** Adds the uploaded image / image[i] files to the goods' pictures; the first becomes its image when it has none. */
	static JSONObject galleryAdd(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("goods_id"));
		List<String> urls = uploads(call, "image", "goods_gallery", g.opt("id"));
		if (urls.isEmpty()) {
			throw new ApiError(BAD_FIELD, "No image uploaded");
		}
		JSONArray pics = pictures(g);
		int max = 0;
		for (int i = 0; i < pics.length(); i++) {
			max = Math.max(max, ShopState.toInt(pics.getJSONObject(i).opt("img_id"), 0));
		}
		for (String url : urls) {
			JSONObject p = new JSONObject();
			p.put("img_id", ++max);
			p.put("small", url);
			p.put("thumb", url);
			p.put("url", url);
			pics.put(p);
		}
		JSONObject img = g.optJSONObject("img");
		if (img == null || img.optString("url").length() == 0) {
			JSONObject first = ShopState.without(pics.getJSONObject(0), "img_id");
			g.put("img", first);
		}
		return Envelope.ok(null);
	}

	/** Orders the pictures as gallery_sort lists their img_ids (the rest keep their order after). */
	static JSONObject gallerySort(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("goods_id"));
		JSONArray pics = pictures(g);
		JSONArray sorted = new JSONArray();
		List<String> order = idList(call, "gallery_sort");
		for (String id : order) {
			for (int i = 0; i < pics.length(); i++) {
				if (ShopState.same(pics.getJSONObject(i).opt("img_id"), id)) {
					sorted.put(pics.getJSONObject(i));
				}
			}
		}
		for (int i = 0; i < pics.length(); i++) {
			if (!order.contains(ShopState.text(pics.getJSONObject(i).opt("img_id")))) {
				sorted.put(pics.getJSONObject(i));
			}
		}
		g.put("pictures", sorted);
		return Envelope.ok(null);
	}

	/** Removes the pictures img_id (one or a list). */
	static JSONObject galleryDelete(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("goods_id"));
		JSONArray pics = pictures(g);
		List<String> ids = idList(call, "img_id");
		JSONArray kept = new JSONArray();
		for (int i = 0; i < pics.length(); i++) {
			if (!ids.contains(ShopState.text(pics.getJSONObject(i).opt("img_id")))) {
				kept.put(pics.getJSONObject(i));
			}
		}
		if (kept.length() == pics.length()) {
			throw new ApiError(NOT_FOUND, "No such picture");
		}
		g.put("pictures", kept);
		return Envelope.ok(null);
	}

	/** Brands (table brands {id, brand_name}) matching keywords, paged. */
	static JSONObject brands(ApiCall call) throws JSONException {
		seller(call);
		String keywords = call.str("keywords").trim().toLowerCase(Locale.US);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject b : call.state.table("brands")) {
			if (b.optString("brand_name").toLowerCase(Locale.US).contains(keywords)) {
				rows.add(b);
			}
		}
		return Envelope.page(rows, call);
	}

	/** Moves goods_id (one or a list) from category_id to target_category_id (shop categories first, else platform). */
	static JSONObject moveCategory(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		String target = call.str("target_category_id");
		boolean own = ownCategory(call, seller, target) != null;
		if (!own && call.state.find("categories", "id", target) == null) {
			throw new ApiError(NOT_FOUND, "No such category");
		}
		for (String id : idList(call, "goods_id")) {
			ownGoods(call, id).put(own ? "merchant_category_id" : "category_id", Integer.parseInt(target));
		}
		return Envelope.ok(null);
	}

	// ---- categories ----

	static JSONObject ownCategory(ApiCall call, JSONObject seller, String id) {
		JSONObject c = call.state.find("merchant_categories", "cat_id", id);
		return c != null && ShopState.same(c.opt("seller_id"), seller.opt("id")) ? c : null;
	}

	static JSONObject platformCategories(ApiCall call) throws JSONException {
		seller(call);
		JSONArray data = new JSONArray();
		for (JSONObject c : call.state.table("categories")) {
			data.put(categoryView(c, false).put("level", depth(call, "categories", "id", c)));
		}
		return Envelope.ok(data);
	}

	static JSONObject merchantCategories(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		JSONArray data = new JSONArray();
		for (JSONObject c : call.state.where("merchant_categories", "seller_id", seller.opt("id"))) {
			data.put(categoryView(c, true).put("level", depth(call, "merchant_categories", "cat_id", c)));
		}
		return Envelope.ok(data);
	}

	/** How many parents the category has (0 at the top). */
	static int depth(ApiCall call, String table, String key, JSONObject c) {
		int depth = 0;
		JSONObject parent = call.state.find(table, key, c.opt("parent_id"));
		while (parent != null && depth < 10) {
			depth++;
			parent = call.state.find(table, key, parent.opt("parent_id"));
		}
		return depth;
	}

	/**
	 * admin/goods/category/* works on the platform categories, admin/merchant/goods/category/* on
	 * the shop's own.
	 */
	static boolean ownPath(ApiCall call) {
		return call.path.startsWith("admin/merchant/");
	}

	/** The category of category_id on the path's side; 404 when missing. */
	static JSONObject category(ApiCall call, String id) {
		JSONObject c = ownPath(call) ? ownCategory(call, seller(call), id) : call.state.find("categories", "id", id);
		if (c == null) {
			throw new ApiError(NOT_FOUND, "No such category");
		}
		return c;
	}

	/** add / update: category_name, parent_id (0 = top, never itself or below), is_show, the icon upload. */
	static JSONObject categorySave(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		boolean own = ownPath(call);
		String table = own ? "merchant_categories" : "categories";
		String key = own ? "cat_id" : "id";
		String name = call.str("category_name").trim();
		if (name.length() == 0) {
			throw new ApiError(BAD_FIELD, "The category name is required");
		}
		String parent = call.str("parent_id").length() == 0 ? "0" : call.str("parent_id");
		if (!"0".equals(parent)) {
			category(call, parent);
		}
		JSONObject c;
		if (call.path.endsWith("/add")) {
			c = new JSONObject();
			c.put(key, call.state.nextId(table, key));
			if (own) {
				c.put("seller_id", seller.get("id"));
			}
			call.state.table(table).add(c);
		} else {
			c = category(call, call.str("category_id"));
			if (withChildren(call, table, key, ShopState.text(c.opt(key))).contains(parent)) {
				throw new ApiError(BAD_FIELD, "A category cannot be put under itself");
			}
		}
		c.put(own ? "cat_name" : "name", name);
		c.put("parent_id", Integer.parseInt(parent));
		c.put("is_show", call.integer("is_show", 1));
		String icon = null;
		for (String part : new ArrayList<String>(call.files.keySet())) {
			icon = upload(call, part, "category", c.opt(key));
		}
		if (icon != null) {
			c.put(own ? "category_image" : "image", icon);
		}
		return Envelope.ok(null);
	}

	/** CATEGORY_DETAIL: category_id, category_name, category_image, goods_count, category (its parents). */
	static JSONObject categoryDetail(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		boolean own = ownPath(call);
		String key = own ? "cat_id" : "id";
		JSONObject c = category(call, call.str("category_id"));
		int count = 0;
		for (JSONObject g : call.state.where("goods", "seller_id", seller.opt("id"))) {
			if (!trashed(g) && ShopState.same(g.opt(own ? "merchant_category_id" : "category_id"), c.opt(key))) {
				count++;
			}
		}
		JSONObject data = new JSONObject();
		data.put("category_id", ShopState.text(c.opt(key)));
		data.put("category_name", c.optString(own ? "cat_name" : "name"));
		data.put("category_image", c.optString(own ? "category_image" : "image"));
		data.put("parent_id", ShopState.toInt(c.opt("parent_id"), 0));
		data.put("is_show", ShopState.toInt(c.opt("is_show"), 1));
		data.put("goods_count", String.valueOf(count));
		data.put("category", path(call, own ? "merchant_categories" : "categories", key, c.opt("parent_id"), own));
		return Envelope.ok(data);
	}

	/** Deletes an empty category: none below it and no goods in it. */
	static JSONObject categoryDelete(ApiCall call) throws JSONException {
		boolean own = ownPath(call);
		String table = own ? "merchant_categories" : "categories";
		String key = own ? "cat_id" : "id";
		JSONObject c = category(call, call.str("category_id"));
		if (!call.state.where(table, "parent_id", c.opt(key)).isEmpty()) {
			throw new ApiError(NOT_ALLOWED, "The category has categories below it");
		}
		if (!call.state.where("goods", own ? "merchant_category_id" : "category_id", c.opt(key)).isEmpty()) {
			throw new ApiError(NOT_ALLOWED, "The category still holds goods");
		}
		call.state.table(table).remove(c);
		return Envelope.ok(null);
	}

	// ---- promotions (promote prices) ----

	/** coming (starts later), going (holds today) or finished (ended), by the goods' promote dates. */
	static String promoteStatus(JSONObject g) {
		String today = ShopState.today();
		if (g.optString("promote_start_date").compareTo(today) > 0) {
			return "coming";
		}
		return promoting(g) ? "going" : "finished";
	}

	static JSONObject promotionList(ApiCall call) throws JSONException {
		String status = call.str("status");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject g : shopGoods(call, false)) {
			if (ShopState.toDouble(g.opt("promote_price")) > 0
					&& (status.length() == 0 || status.equals(promoteStatus(g)))) {
				rows.add(g);
			}
		}
		return goodsPage(call, rows);
	}

	static JSONObject promotionDetail(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("goods_id"));
		JSONObject v = goodsView(call, g);
		v.put("goods_name", g.optString("name"));
		v.put("unformatted_promote_price", g.optString("promote_price"));
		v.put("status", promoteStatus(g));
		return Envelope.ok(v);
	}

	/** promotion/{add,update}: goods_id, promote_price, start_time, end_time (a date, or date and time). */
	static JSONObject promotionSave(ApiCall call) throws JSONException {
		JSONObject g = ownGoods(call, call.str("goods_id"));
		if (call.path.endsWith("/add") && promoting(g)) {
			throw new ApiError(NOT_ALLOWED, "The goods already has a promotion");
		}
		setPromote(g, ShopState.toDouble(call.body.opt("promote_price")), datePart(call.str("start_time")),
				datePart(call.str("end_time")));
		return Envelope.ok(null);
	}

	static String datePart(String time) {
		return time.trim().length() > 10 ? time.trim().substring(0, 10) : time.trim();
	}

	// ---- discounts (favourable activities, table favourables) ----

	static String favourableStatus(JSONObject f) {
		String now = ShopState.now();
		if (f.optString("start_time").compareTo(now) > 0) {
			return "coming";
		}
		return f.optString("end_time").compareTo(now) < 0 ? "finished" : "going";
	}

	static JSONObject favourableView(ApiCall call, JSONObject f) throws JSONException {
		JSONObject v = ShopState.without(f, "seller_id");
		v.put("status", favourableStatus(f));
		if (!v.has("rank_names")) {
			v.put("rank_names", new JSONArray());
		}
		if (!v.has("label_act_type")) {
			v.put("label_act_type", "");
		}
		return v;
	}

	static JSONObject favourableList(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		String status = call.str("status");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject f : call.state.where("favourables", "seller_id", seller.opt("id"))) {
			if (status.length() == 0 || status.equals(favourableStatus(f))) {
				rows.add(favourableView(call, f));
			}
		}
		return Envelope.page(rows, call);
	}

	static JSONObject ownFavourable(ApiCall call, String id) {
		JSONObject seller = seller(call);
		JSONObject f = call.state.find("favourables", "act_id", id);
		if (f == null || !ShopState.same(f.opt("seller_id"), seller.opt("id"))) {
			throw new ApiError(NOT_FOUND, "No such discount");
		}
		return f;
	}

	static JSONObject favourableDetail(ApiCall call) throws JSONException {
		return Envelope.ok(favourableView(call, ownFavourable(call, call.str("act_id"))));
	}

	/** add / update (act_id): act_name, start_time before end_time, max_amount. */
	static JSONObject favourableSave(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		if (call.str("act_name").trim().length() == 0) {
			throw new ApiError(BAD_FIELD, "The discount name is required");
		}
		String start = call.str("start_time");
		String end = call.str("end_time");
		if (start.length() == 0 || end.length() == 0 || start.compareTo(end) > 0) {
			throw new ApiError(BAD_FIELD, "Choose a start time before the end time");
		}
		JSONObject f;
		if (call.path.endsWith("/add")) {
			f = new JSONObject();
			f.put("act_id", call.state.nextId("favourables", "act_id"));
			f.put("seller_id", seller.get("id"));
			call.state.table("favourables").add(f);
		} else {
			f = ownFavourable(call, call.str("act_id"));
		}
		f.put("act_name", call.str("act_name").trim());
		f.put("start_time", start);
		f.put("end_time", end);
		f.put("max_amount", call.str("max_amount"));
		// ranks, range and gifts: left out they keep what was saved; sent, even empty, they are written
		if (call.body.has("user_rank")) {
			JSONArray names = new JSONArray();
			for (String rankId : call.str("user_rank").split(",")) {
				JSONObject rank = call.state.find("user_ranks", "rank_id", rankId);
				if (rank != null) {
					names.put(rank.optString("rank_name"));
				}
			}
			f.put("user_rank", call.str("user_rank"));
			f.put("rank_names", names);
		}
		if (call.body.has("act_range")) {
			f.put("act_range", call.str("act_range"));
			f.put("act_range_ext", call.body.optJSONArray("act_range_ext"));
		}
		if (call.body.has("gift")) {
			f.put("gift", call.body.optJSONArray("gift"));
		}
		return Envelope.ok(null);
	}

	// ---- orders ----

	static JSONObject ownOrder(ApiCall call, String id) {
		JSONObject seller = seller(call);
		JSONObject o = call.state.find("orders", "order_id", id);
		if (o == null) {
			o = call.state.find("orders", "order_sn", id);
		}
		if (o == null || !ShopState.same(o.opt("seller_id"), seller.opt("id"))) {
			throw new ApiError(NOT_FOUND, "No such order");
		}
		return o;
	}

	static boolean isCod(JSONObject o) {
		return "pay_cod".equals(o.optString("pay_code"));
	}

	/** await_pay, await_ship, shipped, finished or canceled (see the class comment). */
	static String statusCode(JSONObject o) {
		int orderStatus = ShopState.toInt(o.opt("order_status"), 0);
		int shipping = ShopState.toInt(o.opt("shipping_status"), 0);
		String s = o.optString("status");
		if (orderStatus == 2 || orderStatus == 3 || "canceled".equals(s) || "closed".equals(s)) {
			return "canceled";
		}
		if (shipping == 2 || "finished".equals(s)) {
			return "finished";
		}
		if (shipping == 1 || "shipped".equals(s)) {
			return "shipped";
		}
		if (ShopState.toInt(o.opt("pay_status"), 0) == 2 || isCod(o)) {
			return "await_ship";
		}
		return "await_pay";
	}

	static String statusLabel(String code) {
		if ("await_pay".equals(code)) {
			return "Awaiting payment";
		}
		if ("await_ship".equals(code)) {
			return "Awaiting shipping";
		}
		if ("shipped".equals(code)) {
			return "Shipped";
		}
		if ("finished".equals(code)) {
			return "Finished";
		}
		return "Closed";
	}

	/** Adds a log entry to the order (the format the customer side reads). */
	static void log(JSONObject o, String status, String label, String message) throws JSONException {
		JSONArray logs = o.optJSONArray("logs");
		if (logs == null) {
			logs = new JSONArray();
			o.put("logs", logs);
		}
		JSONObject log = new JSONObject();
		log.put("status", status);
		log.put("order_status", label);
		log.put("message", message);
		log.put("time", ShopState.now());
		logs.put(log);
	}

	/** The order's logs as ACTION rows, newest first. */
	static JSONArray actions(JSONObject o) throws JSONException {
		JSONArray actions = new JSONArray();
		JSONArray logs = o.optJSONArray("logs");
		for (int i = logs == null ? -1 : logs.length() - 1; i >= 0; i--) {
			JSONObject log = logs.getJSONObject(i);
			JSONObject a = new JSONObject();
			a.put("action_time", log.optString("time"));
			a.put("log_description", log.optString("order_status") + ": " + log.optString("message"));
			actions.put(a);
		}
		return actions;
	}

	/** The order's goods: goods_list rows with goods_name, formatted prices and subtotal. */
	static JSONArray orderGoods(ApiCall call, JSONObject o) throws JSONException {
		JSONArray goods = new JSONArray();
		JSONArray items = o.optJSONArray("goods_list");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject g = ShopState.copy(items.getJSONObject(i));
			double price = ShopState.toDouble(g.opt("goods_price"));
			int number = ShopState.toInt(g.opt("goods_number"), 0);
			g.put("id", g.opt("goods_id"));
			g.put("goods_name", g.optString("name"));
			g.put("shop_price", call.state.money(price));
			g.put("formated_shop_price", call.state.money(price));
			g.put("formatted_goods_price", call.state.money(price));
			g.put("subtotal", call.state.money(price * number));
			g.put("formated_subtotal", call.state.money(price * number));
			g.put("image", g.optJSONObject("img") == null ? "" : g.optJSONObject("img").optString("thumb"));
			goods.put(g);
		}
		return goods;
	}

	/** An order as ORDERS (list row). */
	static JSONObject orderView(ApiCall call, JSONObject o) throws JSONException {
		String code = statusCode(o);
		boolean paid = ShopState.toInt(o.opt("pay_status"), 0) == 2;
		double amount = ShopState.toDouble(o.opt("order_amount"));
		JSONObject v = new JSONObject();
		v.put("id", ShopState.text(o.opt("order_id")));
		v.put("order_id", ShopState.text(o.opt("order_id")));
		v.put("sn", o.optString("order_sn"));
		v.put("order_sn", o.optString("order_sn"));
		v.put("time", o.optString("add_time"));
		v.put("label_order_status", statusLabel(code));
		v.put("order_status_code", code);
		v.put("is_grab", ShopState.toInt(o.opt("is_grab"), 0));
		v.put("order_amount", ShopState.amount(amount));
		v.put("formated_order_amount", call.state.money(amount));
		v.put("money_paid", ShopState.amount(paid ? amount : 0));
		v.put("formated_money_paid", call.state.money(paid ? amount : 0));
		v.put("surplus", ShopState.amount(ShopState.toDouble(o.opt("surplus"))));
		v.put("formated_surplus", call.state.money(ShopState.toDouble(o.opt("surplus"))));
		v.put("goodslist", orderGoods(call, o));
		v.put("mobile", o.optString("mobile"));
		v.put("consignee", o.optString("consignee"));
		v.put("number", String.valueOf(goodsCount(o)));
		v.put("actions", actions(o));
		return v;
	}

	/** type: await_pay, payed (paid, not closed), await_ship, shipped, finished, closed/canceled; keywords on sn or consignee. */
	static JSONObject ordersList(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		String type = call.str("type");
		String keywords = call.str("keywords").trim().toLowerCase(Locale.US);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		List<JSONObject> orders = call.state.where("orders", "seller_id", seller.opt("id"));
		for (int i = orders.size() - 1; i >= 0; i--) {
			JSONObject o = orders.get(i);
			String code = statusCode(o);
			boolean match;
			if ("payed".equals(type)) {
				match = ShopState.toInt(o.opt("pay_status"), 0) == 2 && !"canceled".equals(code);
			} else if ("closed".equals(type) || "canceled".equals(type)) {
				match = "canceled".equals(code);
			} else {
				match = type.length() == 0 || type.equals(code);
			}
			if (match && keywords.length() > 0) {
				match = o.optString("order_sn").contains(keywords)
						|| o.optString("consignee").toLowerCase(Locale.US).contains(keywords)
						|| o.optString("mobile").contains(keywords);
			}
			if (match) {
				rows.add(orderView(call, o));
			}
		}
		return Envelope.page(rows, call);
	}

	/** An order as ORDER_DETAIL (and ORDERS): sums, consignee_detail, goods, actions, sub-orders. */
	static JSONObject orderDetailView(ApiCall call, JSONObject o) throws JSONException {
		JSONObject v = orderView(call, o);
		String code = statusCode(o);
		double goods = ShopState.toDouble(o.opt("goods_amount"));
		double shipping = ShopState.toDouble(o.opt("shipping_fee"));
		double bonus = ShopState.toDouble(o.opt("bonus"));
		double integral = ShopState.toDouble(o.opt("integral_money"));
		double amount = ShopState.toDouble(o.opt("order_amount"));
		boolean paid = ShopState.toInt(o.opt("pay_status"), 0) == 2;
		v.put("user_id", ShopState.text(o.opt("user_id")));
		v.put("order_status", statusLabel(code));
		v.put("order_status_lable", statusLabel(code));
		v.put("create_time", o.optString("add_time"));
		v.put("pay_time", o.optString("pay_time"));
		v.put("pay_name", o.optString("pay_name"));
		v.put("shipping_name", o.optString("shipping_name"));
		v.put("expect_shipping_time", o.optString("best_time"));
		v.put("postscript", o.optString("postscript"));
		v.put("need_invoice", o.optString("inv_payee").length() > 0 ? "1" : "0");
		v.put("order_origin", o.optString("order_origin", "app"));
		v.put("goods_number", goodsCount(o));
		v.put("goods_amount", ShopState.amount(goods));
		v.put("formatted_goods_amount", call.state.money(goods));
		v.put("shipping_fee", ShopState.amount(shipping));
		v.put("formatted_shipping_fee", call.state.money(shipping));
		v.put("formatted_bonus_fee", call.state.money(bonus));
		v.put("formatted_integral_fee", call.state.money(integral));
		v.put("formatted_discount", call.state.money(ShopState.toDouble(o.opt("discount"))));
		v.put("formatted_invoice_fee", call.state.money(ShopState.toDouble(o.opt("tax"))));
		v.put("total_fee", ShopState.amount(goods + shipping));
		v.put("formatted_total_fee", call.state.money(goods + shipping));
		v.put("order_amount", ShopState.amount(amount));
		v.put("formatted_order_amount", call.state.money(amount));
		v.put("paid_fee", ShopState.amount(paid ? amount : 0));
		v.put("formatted_paid_fee", call.state.money(paid ? amount : 0));
		v.put("surplus_fee", ShopState.amount(ShopState.toDouble(o.opt("surplus"))));
		v.put("formatted_surplus_fee", call.state.money(ShopState.toDouble(o.opt("surplus"))));
		JSONArray numbers = new JSONArray();
		for (JSONObject d : call.state.where("deliveries", "order_id", o.opt("order_id"))) {
			numbers.put(d.optString("invoice_no"));
		}
		v.put("shipping_no", numbers);
		v.put("consignee_detail", consigneeDetail(call, o));
		// sub-orders: the orders split off this one (parent_id), as SubOrder {id, order_state, goods}
		JSONArray subs = new JSONArray();
		for (JSONObject child : call.state.where("orders", "parent_id", o.opt("order_id"))) {
			JSONObject sub = new JSONObject();
			sub.put("id", ShopState.text(child.opt("order_id")));
			sub.put("order_state", statusLabel(statusCode(child)));
			sub.put("goods", orderGoods(call, child));
			subs.put(sub);
		}
		v.put("suborderses", subs);
		return v;
	}

	/** The order's consignee as ADDRESS (names of its region ids filled in from regions). */
	static JSONObject consigneeDetail(ApiCall call, JSONObject o) throws JSONException {
		JSONObject a = new JSONObject();
		a.put("consignee", o.optString("consignee"));
		a.put("mobile", o.optString("mobile"));
		a.put("tel", o.optString("mobile"));
		a.put("address", o.optString("address"));
		JSONObject saved = call.state.find("addresses", "id", o.opt("address_id"));
		for (String key : new String[] {"country", "province", "city", "district"}) {
			Object id = o.has(key) ? o.opt(key) : saved != null ? saved.opt(key) : null;
			JSONObject region = call.state.find("regions", "id", id);
			a.put(key, ShopState.text(id));
			a.put(key + "_name", region == null ? "" : region.optString("name"));
		}
		if (saved != null && !o.has("province")) {
			a.put("address", saved.optString("address"));
			a.put("address_info", saved.optString("address_info"));
			a.put("location", saved.optJSONObject("location"));
		}
		return a;
	}

	static JSONObject orderDetail(ApiCall call) throws JSONException {
		return Envelope.ok(orderDetailView(call, ownOrder(call, call.str("id"))));
	}

	/** The order's delivery notes as DELIVERY rows. */
	static JSONObject orderDeliveries(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		JSONArray data = new JSONArray();
		for (JSONObject d : call.state.where("deliveries", "order_id", o.opt("order_id"))) {
			data.put(ShopState.without(d, "first_log"));
		}
		return Envelope.ok(data);
	}

	/**
	 * Closes an order not yet shipped: cancel_note (or action_note) is logged; its courier orders
	 * not yet picked up are cancelled.
	 */
	static JSONObject orderCancel(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.body.has("order_id") ? call.str("order_id") : call.str("id"));
		String code = statusCode(o);
		if (!"await_pay".equals(code) && !"await_ship".equals(code)) {
			throw new ApiError(NOT_ALLOWED, "This order can no longer be closed");
		}
		o.put("order_status", 2);
		o.put("status", "canceled");
		for (JSONObject e : call.state.where("express_orders", "order_id", o.opt("order_id"))) {
			String status = e.optString("express_status");
			if ("grab".equals(status) || "wait_pickup".equals(status)) {
				e.put("express_status", "canceled");
			}
		}
		String note = call.str("cancel_note").length() > 0 ? call.str("cancel_note") : call.str("action_note");
		log(o, "canceled", "Closed", note.length() > 0 ? note : "Closed by the shop");
		return Envelope.ok(null);
	}

	/** True while the order is unpaid and open (cash on delivery too, until it is paid). */
	static boolean unpaid(JSONObject o) {
		return ShopState.toInt(o.opt("pay_status"), 0) != 2 && !"canceled".equals(statusCode(o));
	}

	/** Confirms the payment of an unpaid order. */
	static JSONObject orderPay(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		if (!unpaid(o)) {
			throw new ApiError(NOT_ALLOWED, "This order awaits no payment");
		}
		o.put("pay_status", 2);
		o.put("pay_time", ShopState.now());
		if ("await_pay".equals(o.optString("status")) || o.optString("status").length() == 0) {
			o.put("status", "payed");
		}
		String note = call.str("action_note");
		log(o, "payed", "Paid", note.length() > 0 ? note : "Payment confirmed by the shop");
		return Envelope.ok(null);
	}

	/** Changes goods_amount and shipping_fee of an unpaid order not shipped; order_amount follows. */
	static JSONObject orderMoney(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		String code = statusCode(o);
		if (!unpaid(o) || (!"await_pay".equals(code) && !"await_ship".equals(code))) {
			throw new ApiError(NOT_ALLOWED, "Only an unpaid order's price can change");
		}
		double goods = ShopState.toDouble(call.body.opt("goods_amount"));
		double shipping = ShopState.toDouble(call.body.opt("shipping_fee"));
		if (goods <= 0 || shipping < 0) {
			throw new ApiError(BAD_FIELD, "Enter a goods amount above 0");
		}
		double amount = Math.max(0, goods + shipping - ShopState.toDouble(o.opt("bonus"))
				- ShopState.toDouble(o.opt("integral_money")) - ShopState.toDouble(o.opt("surplus")));
		o.put("goods_amount", ShopState.amount(goods));
		o.put("shipping_fee", ShopState.amount(shipping));
		o.put("order_amount", ShopState.amount(amount));
		log(o, "money", "Price changed", "The order now costs " + call.state.money(amount));
		return Envelope.ok(null);
	}

	/**
	 * The order's shipping page: consignee, shipping and goods (goods_number = how many are left to
	 * send, send_number = already sent; deliveryed_number in all).
	 */
	static JSONObject shippingDetail(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		JSONObject c = consigneeDetail(call, o);
		JSONObject data = new JSONObject();
		data.put("order_id", ShopState.text(o.opt("order_id")));
		data.put("order_sn", o.optString("order_sn"));
		data.put("shipping_id", ShopState.text(o.opt("shipping_id")));
		data.put("shipping_name", o.optString("shipping_name"));
		data.put("add_time", o.optString("add_time"));
		data.put("pay_time", o.optString("pay_time"));
		data.put("consignee", o.optString("consignee"));
		data.put("mobile", o.optString("mobile"));
		data.put("address", c.optString("address"));
		for (String key : new String[] {"country", "province", "city", "district"}) {
			data.put(key + "_id", c.optString(key));
			data.put(key, c.optString(key + "_name"));
		}
		JSONArray goods = new JSONArray();
		int sentTotal = 0;
		JSONArray items = o.optJSONArray("goods_list");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject g = new JSONObject();
			g.put("rec_id", ShopState.text(item.opt("rec_id")));
			g.put("goods_id", ShopState.text(item.opt("goods_id")));
			g.put("goods_name", item.optString("name"));
			g.put("product_id", ShopState.text(item.opt("product_id")));
			int sent = ShopState.toInt(item.opt("send_number"), 0);
			g.put("goods_number", ShopState.toInt(item.opt("goods_number"), 0) - sent);
			g.put("goods_price", ShopState.amount(ShopState.toDouble(item.opt("goods_price"))));
			g.put("goods_attr", item.optString("goods_attr"));
			g.put("img", item.optJSONObject("img") == null ? new JSONObject() : item.optJSONObject("img"));
			g.put("send_number", sent);
			sentTotal += sent;
			goods.put(g);
		}
		data.put("deliveryed_number", sentTotal);
		data.put("order_goods", goods);
		return Envelope.ok(data);
	}

	/** Sets the order's shipping (shipping_id "0": delivered without logistics). */
	static JSONObject orderShipping(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		String id = call.str("shipping_id");
		if ("0".equals(id)) {
			o.put("shipping_id", 0);
			o.put("shipping_code", "");
			o.put("shipping_name", "No logistics");
			return Envelope.ok(null);
		}
		JSONObject s = call.state.find("shippings", "shipping_id", id);
		if (s == null) {
			throw new ApiError(NOT_FOUND, "No such shipping");
		}
		o.put("shipping_id", s.get("shipping_id"));
		o.put("shipping_code", s.optString("shipping_code"));
		o.put("shipping_name", s.optString("shipping_name"));
		return Envelope.ok(null);
	}

	/**
	 * Ships goods of an order awaiting shipping: invoice_no, send_number {"rec_id":"qty"} (none sent
	 * means all that are left). Makes a delivery note; once all goods are sent the order is
	 * shipped; with the shop's courier shipping, a grab order for the couriers (unless the order
	 * has one already).
	 */
	static JSONObject orderDelivery(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		if (!"await_ship".equals(statusCode(o))) {
			throw new ApiError(NOT_ALLOWED, "This order is not awaiting shipping");
		}
		JSONObject numbers = call.object("send_number");
		JSONArray items = o.optJSONArray("goods_list");
		JSONArray sentItems = new JSONArray();
		boolean all = true;
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			int left = ShopState.toInt(item.opt("goods_number"), 0) - ShopState.toInt(item.opt("send_number"), 0);
			String rec = ShopState.text(item.opt("rec_id"));
			int send = numbers.length() == 0 ? left : ShopState.toInt(numbers.opt(rec), 0);
			if (send < 0 || send > left) {
				throw new ApiError(BAD_FIELD, "Send between 0 and " + left + " of " + item.optString("name"));
			}
			if (send > 0) {
				JSONObject g = new JSONObject();
				g.put("goods_id", item.opt("goods_id"));
				g.put("name", item.optString("name"));
				g.put("goods_name", item.optString("name"));
				g.put("send_number", send);
				g.put("goods_number", send);
				g.put("img", item.optJSONObject("img") == null ? new JSONObject() : item.optJSONObject("img"));
				sentItems.put(g);
			}
			if (send < left) {
				all = false;
			}
		}
		if (sentItems.length() == 0) {
			throw new ApiError(BAD_FIELD, "Choose the goods to send");
		}
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			int send = numbers.length() == 0
					? ShopState.toInt(item.opt("goods_number"), 0) - ShopState.toInt(item.opt("send_number"), 0)
					: ShopState.toInt(numbers.opt(ShopState.text(item.opt("rec_id"))), 0);
			item.put("send_number", ShopState.toInt(item.opt("send_number"), 0) + send);
		}
		int id = call.state.nextId("deliveries", "delivery_id");
		String sn = String.format(Locale.US, "D%s%02d", o.optString("order_sn"), id);
		JSONObject d = new JSONObject();
		d.put("delivery_id", id);
		d.put("delivery_sn", sn);
		d.put("order_id", o.get("order_id"));
		d.put("invoice_no", call.str("invoice_no"));
		d.put("pickup_qrcode_sn", sn);
		d.put("send_time", ShopState.now());
		d.put("goods_items", sentItems);
		d.put("first_log", o.optJSONArray("logs") == null ? 0 : o.optJSONArray("logs").length());
		call.state.table("deliveries").add(d);
		if (all) {
			o.put("shipping_status", 1);
			o.put("status", "shipped");
			o.put("shipping_time", ShopState.now());
		}
		log(o, "shipped", all ? "Shipped" : "Partly shipped", "Delivery " + sn
				+ (call.str("invoice_no").length() > 0 ? ", invoice " + call.str("invoice_no") : ""));
		JSONObject shipping = call.state.find("shippings", "shipping_id", o.opt("shipping_id"));
		String shippingCode = o.has("shipping_code") ? o.optString("shipping_code") : shipping == null ? "" : shipping.optString("shipping_code");
		if ("ship_o2o_express".equals(shippingCode) && liveExpress(call, o) == null) {
			expressFor(call, o, sn, "grab", 0);
		}
		return Envelope.ok(null);
	}

	/** The order's courier order that is not cancelled, or null. */
	static JSONObject liveExpress(ApiCall call, JSONObject o) {
		for (JSONObject e : call.state.where("express_orders", "order_id", o.opt("order_id"))) {
			if (!"canceled".equals(e.optString("express_status"))) {
				return e;
			}
		}
		return null;
	}

	/** A courier order (express_orders) for the order: grab (anyone) or assign to staffId. */
	static JSONObject expressFor(ApiCall call, JSONObject o, String deliverySn, String type, int staffId) throws JSONException {
		JSONObject seller = call.state.find("sellers", "id", o.opt("seller_id"));
		JSONObject address = consigneeDetail(call, o);
		int id = call.state.nextId("express_orders", "express_id");
		JSONObject e = new JSONObject();
		e.put("express_id", id);
		e.put("express_sn", String.format(Locale.US, "E%04d", id));
		e.put("delivery_sn", deliverySn);
		e.put("order_id", o.get("order_id"));
		e.put("order_sn", o.optString("order_sn"));
		e.put("seller_id", o.get("seller_id"));
		e.put("staff_id", staffId);
		e.put("express_type", type);
		e.put("express_status", staffId == 0 ? "grab" : "wait_pickup");
		for (String key : new String[] {"payment_name", "consignee", "mobile", "best_time", "shipping_fee", "order_amount", "pay_time"}) {
			e.put(key, o.optString("payment_name".equals(key) ? "pay_name" : key));
		}
		e.put("order_time", o.optString("add_time"));
		e.put("express_from_address", seller == null ? "" : seller.optString("seller_address"));
		e.put("express_from_location", seller == null ? new JSONObject() : seller.optJSONObject("location"));
		e.put("express_to_address", o.optString("address"));
		JSONObject to = address.optJSONObject("location");
		e.put("express_to_location", to == null ? new JSONObject() : to);
		if (seller != null && seller.optJSONObject("location") != null && to != null) {
			e.put("distance", Math.round(CourierPaths.meters(seller.optJSONObject("location"), to)));
		}
		e.put("receive_time", "");
		e.put("express_time", "");
		call.state.table("express_orders").add(e);
		return e;
	}

	/**
	 * Hands an order awaiting shipping to its stores (store_id, one id or a comma list "1,2") for
	 * their couriers to grab: the order gets a grab courier order unless it has one.
	 */
	static JSONObject setGrab(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		if (!"await_ship".equals(statusCode(o))) {
			throw new ApiError(NOT_ALLOWED, "This order is not awaiting shipping");
		}
		if (ShopState.toInt(o.opt("is_grab"), 0) == 1) {
			throw new ApiError(NOT_ALLOWED, "This order is already dispatched");
		}
		List<String> names = new ArrayList<String>();
		for (String id : call.str("store_id").split(",")) {
			JSONObject store = id.trim().length() > 0 ? call.state.find("stores", "store_id", id.trim()) : null;
			if (id.trim().length() > 0 && store == null) {
				throw new ApiError(NOT_FOUND, "No such store");
			}
			if (store != null) {
				names.add(store.optString("store_name"));
			}
		}
		o.put("is_grab", 1);
		o.put("store_id", names.isEmpty() ? "0" : call.str("store_id").replace(" ", ""));
		if (liveExpress(call, o) == null) {
			expressFor(call, o, "D" + o.optString("order_sn") + "G", "grab", 0);
		}
		log(o, "setgrab", "Dispatched", "Sent to " + (names.isEmpty() ? "the couriers" : String.join(", ", names)));
		return Envelope.ok(null);
	}

	/** Takes a dispatched order back while no courier has it; its grab order is cancelled. */
	static JSONObject cancelGrab(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		if (ShopState.toInt(o.opt("is_grab"), 0) != 1) {
			throw new ApiError(NOT_ALLOWED, "This order is not dispatched");
		}
		for (JSONObject e : call.state.where("express_orders", "order_id", o.opt("order_id"))) {
			if (!"grab".equals(e.optString("express_status")) && !"canceled".equals(e.optString("express_status"))) {
				throw new ApiError(NOT_ALLOWED, "A courier has taken this order");
			}
		}
		for (JSONObject e : call.state.where("express_orders", "order_id", o.opt("order_id"))) {
			e.put("express_status", "canceled");
		}
		o.put("is_grab", 0);
		o.remove("store_id");
		log(o, "cancelgrab", "Dispatch cancelled", "Taken back from the couriers");
		return Envelope.ok(null);
	}

	/** The buyer's saved addresses (ADDRESS) for the order. */
	static JSONObject consigneeList(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		JSONArray data = new JSONArray();
		for (JSONObject a : call.state.where("addresses", "user_id", o.opt("user_id"))) {
			data.put(ShopState.without(a, "user_id"));
		}
		return Envelope.ok(data);
	}

	/**
	 * Changes the consignee of an order not shipped: address_id (one of the buyer's), or
	 * consignee, mobile, country_id ... district_id and address.
	 */
	static JSONObject setConsignee(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		String code = statusCode(o);
		if (!"await_pay".equals(code) && !"await_ship".equals(code)) {
			throw new ApiError(NOT_ALLOWED, "The consignee of this order can no longer change");
		}
		if (call.str("address_id").length() > 0) {
			JSONObject a = call.state.find("addresses", "id", call.str("address_id"));
			if (a == null || !ShopState.same(a.opt("user_id"), o.opt("user_id"))) {
				throw new ApiError(NOT_FOUND, "No such address");
			}
			o.put("address_id", a.get("id"));
			o.put("consignee", a.optString("consignee"));
			o.put("mobile", a.optString("mobile"));
			for (String key : new String[] {"province", "city", "district"}) {
				o.put(key, a.opt(key));
			}
			o.put("address", (a.optString("province_name") + " " + a.optString("city_name") + " "
					+ a.optString("district_name") + " " + a.optString("address")).trim());
		} else {
			if (call.str("consignee").trim().length() == 0 || call.str("mobile").trim().length() == 0
					|| call.str("address").trim().length() == 0) {
				throw new ApiError(BAD_FIELD, "Name, mobile and address are required");
			}
			o.put("consignee", call.str("consignee").trim());
			o.put("mobile", call.str("mobile").trim());
			o.put("address", call.str("address").trim());
			o.put("address_id", 0);
			for (String key : new String[] {"country", "province", "city", "district"}) {
				o.put(key, call.str(key + "_id"));
			}
		}
		log(o, "consignee", "Consignee changed", o.optString("consignee") + ", " + o.optString("address"));
		return Envelope.ok(null);
	}

	/** The shippings for the order, with format_shipping_fee (free above free_money). */
	static JSONObject shippingList(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		JSONArray data = new JSONArray();
		for (JSONObject s : call.state.table("shippings")) {
			JSONObject v = ShopState.copy(s);
			double free = ShopState.toDouble(s.opt("free_money"));
			double fee = free > 0 && ShopState.toDouble(o.opt("goods_amount")) >= free ? 0 : ShopState.toDouble(s.opt("shipping_fee"));
			v.put("shipping_fee", ShopState.amount(fee));
			v.put("format_shipping_fee", call.state.money(fee));
			data.put(v);
		}
		return Envelope.ok(data);
	}

	/** The shop's stores (table stores, by seller_id); is_checked marks the order's. */
	static JSONObject storeList(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		List<String> checked = Arrays.asList(ShopState.text(o.opt("store_id")).split(","));
		JSONArray data = new JSONArray();
		for (JSONObject s : call.state.where("stores", "seller_id", o.opt("seller_id"))) {
			JSONObject v = ShopState.without(s, "seller_id");
			v.put("is_checked", checked.contains(ShopState.text(s.opt("store_id"))) ? 1 : 0);
			data.put(v);
		}
		return Envelope.ok(data);
	}

	/**
	 * ExpressItem per delivery note: express{express_name, express_number, express_status}, goods,
	 * logs (the order's logs from that delivery on, newest first).
	 */
	static JSONObject orderExpress(ApiCall call) throws JSONException {
		JSONObject o = ownOrder(call, call.str("order_id"));
		JSONArray data = new JSONArray();
		for (JSONObject d : call.state.where("deliveries", "order_id", o.opt("order_id"))) {
			JSONObject express = new JSONObject();
			express.put("express_name", o.optString("shipping_name"));
			express.put("express_number", d.optString("invoice_no").length() > 0 ? d.optString("invoice_no") : d.optString("delivery_sn"));
			JSONObject courier = call.state.find("express_orders", "delivery_sn", d.opt("delivery_sn"));
			String status = courier != null ? courier.optString("express_status") : statusCode(o);
			express.put("express_status", status);
			JSONArray logs = new JSONArray();
			JSONArray orderLogs = o.optJSONArray("logs");
			for (int i = orderLogs == null ? -1 : orderLogs.length() - 1; i >= ShopState.toInt(d.opt("first_log"), 0); i--) {
				JSONObject log = orderLogs.getJSONObject(i);
				JSONObject l = new JSONObject();
				l.put("time", log.optString("time"));
				l.put("context", log.optString("message"));
				logs.put(l);
			}
			JSONObject item = new JSONObject();
			item.put("express", express);
			item.put("goods", d.optJSONArray("goods_items"));
			item.put("goods_number", d.optJSONArray("goods_items") == null ? 0 : d.optJSONArray("goods_items").length());
			item.put("logs", logs);
			data.put(item);
		}
		return Envelope.ok(data);
	}

	// ---- returns (table returns) ----

	/** A return as OrderItem, with goods: the returned item of its order (rec_id, else the first). */
	static JSONObject returnView(ApiCall call, JSONObject r) throws JSONException {
		JSONObject v = ShopState.without(r, "seller_id");
		JSONObject order = call.state.find("orders", "order_id", r.opt("order_id"));
		JSONArray items = order == null ? null : order.optJSONArray("goods_list");
		JSONObject item = null;
		for (int i = 0; items != null && i < items.length(); i++) {
			if (item == null || ShopState.same(items.getJSONObject(i).opt("rec_id"), r.opt("rec_id"))) {
				item = items.getJSONObject(i);
			}
		}
		if (item != null) {
			JSONObject goods = new JSONObject();
			goods.put("rec_id", ShopState.text(item.opt("rec_id")));
			goods.put("goods_name", item.optString("name"));
			goods.put("goods_number", ShopState.toInt(item.opt("goods_number"), 0));
			goods.put("goods_attr", item.optString("goods_attr"));
			goods.put("amount", call.state.money(ShopState.toDouble(item.opt("goods_price")) * ShopState.toInt(item.opt("goods_number"), 0)));
			goods.put("img", item.optJSONObject("img") == null ? new JSONObject() : item.optJSONObject("img"));
			v.put("goods", goods);
		}
		String status = r.optString("status");
		v.put("status_code", status);
		v.put("label_status", "wait_check".equals(status) ? "Awaiting check" : "checked".equals(status) ? "Checked"
				: "received".equals(status) ? "Received" : "refunded".equals(status) ? "Refunded" : status);
		if (!v.has("is_grab")) {
			v.put("is_grab", 0);
		}
		return v;
	}

	/** The shop's returns (type return / service / all), newest first, keywords on order_sn or contact. */
	static JSONObject returnList(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		String type = call.str("type");
		String keywords = call.str("keywords").trim().toLowerCase(Locale.US);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject r : call.state.where("returns", "seller_id", seller.opt("id"))) {
			if ((type.length() == 0 || type.equals(r.optString("return_type")))
					&& (keywords.length() == 0 || r.optString("order_sn").contains(keywords)
					|| r.optString("contact").toLowerCase(Locale.US).contains(keywords))) {
				rows.add(0, returnView(call, r));
			}
		}
		return Envelope.page(rows, call);
	}

	static JSONObject ownReturn(ApiCall call) {
		JSONObject seller = seller(call);
		JSONObject r = call.state.find("returns", "return_id", call.str("return_id"));
		if (r == null || !ShopState.same(r.opt("seller_id"), seller.opt("id"))) {
			throw new ApiError(NOT_FOUND, "No such return");
		}
		return r;
	}

	/** wait_check → checked. */
	static JSONObject returnAgree(ApiCall call) throws JSONException {
		JSONObject r = ownReturn(call);
		if (!"wait_check".equals(r.optString("status"))) {
			throw new ApiError(NOT_ALLOWED, "This return is not awaiting a check");
		}
		r.put("status", "checked");
		return Envelope.ok(null);
	}

	/** checked → received. */
	static JSONObject returnReceive(ApiCall call) throws JSONException {
		JSONObject r = ownReturn(call);
		if (!"checked".equals(r.optString("status"))) {
			throw new ApiError(NOT_ALLOWED, "This return has not been checked");
		}
		r.put("status", "received");
		return Envelope.ok(null);
	}

	// ---- buyers ----

	/** A customer who ordered from the shop, as UserProfile. */
	static JSONObject buyerInfo(ApiCall call) throws JSONException {
		JSONObject seller = seller(call);
		JSONObject user = call.state.find("users", "id", call.str("user_id"));
		boolean buyer = false;
		for (JSONObject o : call.state.where("orders", "user_id", call.str("user_id"))) {
			buyer |= ShopState.same(o.opt("seller_id"), seller.opt("id"));
		}
		if (user == null || !buyer) {
			throw new ApiError(NOT_FOUND, "No such buyer");
		}
		JSONObject v = CommonPaths.userView(call.state, user);
		v.remove("bonus_list");
		JSONObject address = null;
		for (JSONObject a : call.state.where("addresses", "user_id", user.opt("id"))) {
			if (address == null || ShopState.toInt(a.opt("default_address"), 0) == 1) {
				address = a;
			}
		}
		v.put("address", address == null ? "" : (address.optString("province_name") + " " + address.optString("city_name")
				+ " " + address.optString("district_name") + " " + address.optString("address")).trim());
		if (!v.has("reg_time")) {
			v.put("reg_time", "");
		}
		return Envelope.ok(v);
	}

	/** The member ranks (table user_ranks {rank_id, rank_name, ...}). */
	static JSONObject userRanks(ApiCall call) throws JSONException {
		seller(call);
		return Envelope.ok(Envelope.array(call.state.table("user_ranks")));
	}

	// ---- stats over start_date .. end_date ----

	/** The days from start_date to end_date (at most a year; default the last 7 days). */
	static List<String> days(ApiCall call) {
		String start = datePart(call.str("start_date"));
		String end = datePart(call.str("end_date"));
		if (end.length() == 0) {
			end = ShopState.today();
		}
		if (start.length() == 0) {
			start = day(-6);
		}
		if (start.compareTo(end) > 0) {
			throw new ApiError(BAD_FIELD, "The start date is after the end date");
		}
		List<String> days = new ArrayList<String>();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		try {
			Date d = f.parse(start);
			while (f.format(d).compareTo(end) <= 0 && days.size() < 366) {
				days.add(f.format(d));
				d = new Date(d.getTime() + 24L * 3600 * 1000 + 3600 * 1000);
				d = f.parse(f.format(d));
			}
		} catch (java.text.ParseException e) {
			throw new ApiError(BAD_FIELD, "Dates are yyyy-MM-dd");
		}
		return days;
	}

	/** One ReportItem per day: amount (paid income), orders, visitors (devices seen that day). */
	static List<JSONObject> report(ApiCall call, String value) throws JSONException {
		JSONObject seller = seller(call);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (String day : days(call)) {
			double amount = 0;
			int orders = 0;
			for (JSONObject o : call.state.where("orders", "seller_id", seller.opt("id"))) {
				if (o.optString("pay_time").startsWith(day)) {
					amount += ShopState.toDouble(o.opt("order_amount"));
				}
				if (o.optString("add_time").startsWith(day)) {
					orders++;
				}
			}
			int visitors = 0;
			for (JSONObject d : call.state.table("devices")) {
				if (d.optString("updated").startsWith(day)) {
					visitors++;
				}
			}
			JSONObject r = new JSONObject();
			r.put("time", day);
			r.put("formatted_time", day.substring(5));
			r.put("amount", ShopState.amount(amount));
			r.put("orders", String.valueOf(orders));
			r.put("visitors", String.valueOf(visitors));
			r.put("value", "amount".equals(value) ? ShopState.amount(amount) : r.optString(value));
			rows.add(r);
		}
		return rows;
	}

	/** {total, stats[ReportItem]} with value the given figure. */
	static JSONObject stats(ApiCall call, String value) throws JSONException {
		List<JSONObject> rows = report(call, value);
		double total = 0;
		for (JSONObject r : rows) {
			total += ShopState.toDouble(r.opt(value));
		}
		JSONObject data = new JSONObject();
		data.put("total", "amount".equals(value) ? call.state.money(total) : String.valueOf((long) total));
		data.put("stats", Envelope.array(rows));
		return Envelope.ok(data);
	}

	static JSONObject statsSales(ApiCall call) throws JSONException {
		return stats(call, "amount");
	}

	static JSONObject statsOrders(ApiCall call) throws JSONException {
		return stats(call, "orders");
	}

	static JSONObject statsVisitor(ApiCall call) throws JSONException {
		return stats(call, "visitors");
	}

	/** The days newest first, paged (the app pages by 20). */
	static JSONObject statsDetails(ApiCall call) throws JSONException {
		List<JSONObject> rows = report(call, "amount");
		Collections.reverse(rows);
		return Envelope.page(rows, call);
	}

	// ---- feedback (the customers' feedbacks table; the shop answers with is_myself 0) ----

	/** One conversation per customer, type and goods; its id is its first message's id. */
	static JSONObject feedbackList(ApiCall call) throws JSONException {
		seller(call);
		Map<String, List<JSONObject>> threads = new java.util.LinkedHashMap<String, List<JSONObject>>();
		for (JSONObject row : call.state.table("feedbacks")) {
			String key = ShopState.text(row.opt("user_id")) + "/" + row.optString("type") + "/" + row.optString("goods_id");
			if (!threads.containsKey(key)) {
				threads.put(key, new ArrayList<JSONObject>());
			}
			threads.get(key).add(row);
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		int orders = 0;
		int goods = 0;
		for (Iterator<List<JSONObject>> it = threads.values().iterator(); it.hasNext();) {
			List<JSONObject> thread = it.next();
			JSONObject first = thread.get(0);
			JSONObject last = thread.get(thread.size() - 1);
			int unread = 0;
			for (JSONObject m : thread) {
				if (ShopState.toInt(m.opt("is_myself"), 1) == 1 && ShopState.toInt(m.opt("shop_read"), 0) == 0) {
					unread++;
				}
			}
			if ("orders".equals(first.optString("type")) || first.has("order_id")) {
				orders++;
			}
			if ("goods".equals(first.optString("type"))) {
				goods++;
			}
			JSONObject v = messageView(call, last);
			v.put("id", ShopState.text(first.opt("id")));
			v.put("unread_count", unread);
			v.put("type", first.optString("type"));
			rows.add(0, v);
		}
		JSONObject data = new JSONObject();
		data.put("list", Envelope.array(page(rows, call)));
		data.put("order_count", String.valueOf(orders));
		data.put("goods_count", String.valueOf(goods));
		JSONObject reply = Envelope.ok(data);
		reply.put("paginated", Envelope.page(rows, call).get("paginated"));
		return reply;
	}

	static List<JSONObject> page(List<JSONObject> rows, ApiCall call) {
		int from = Math.min((call.page() - 1) * call.pageCount(), rows.size());
		return rows.subList(from, Math.min(from + call.pageCount(), rows.size()));
	}

	/** A feedback row as FeedBackMessage: the customer's name and avatar, or the shop's. */
	static JSONObject messageView(ApiCall call, JSONObject m) throws JSONException {
		boolean mine = ShopState.toInt(m.opt("is_myself"), 1) == 1;
		JSONObject user = call.state.find("users", "id", m.opt("user_id"));
		JSONObject v = new JSONObject();
		v.put("id", ShopState.text(m.opt("id")));
		v.put("content", m.optString("content"));
		v.put("time", m.optString("time"));
		v.put("user_type", mine ? "user" : "merchant");
		v.put("user_name", mine ? (user == null ? "" : user.optString("name")) : m.optString("staff_name", "Shop"));
		v.put("avatar", mine ? (user == null ? "" : user.optString("avatar_img")) : "");
		return v;
	}

	/** The conversation of feedback_id, oldest first; the customer's messages become read. */
	static List<JSONObject> thread(ApiCall call) {
		seller(call);
		JSONObject first = call.state.find("feedbacks", "id", call.str("feedback_id"));
		if (first == null) {
			throw new ApiError(NOT_FOUND, "No such feedback");
		}
		List<JSONObject> thread = new ArrayList<JSONObject>();
		for (JSONObject row : call.state.where("feedbacks", "user_id", first.opt("user_id"))) {
			if (row.optString("type").equals(first.optString("type")) && row.optString("goods_id").equals(first.optString("goods_id"))) {
				thread.add(row);
			}
		}
		return thread;
	}

	static JSONObject feedbackMessages(ApiCall call) throws JSONException {
		JSONArray data = new JSONArray();
		for (JSONObject m : thread(call)) {
			m.put("shop_read", 1);
			data.put(messageView(call, m));
		}
		return Envelope.ok(data);
	}

	/** The shop's answer (content) in the conversation of feedback_id. */
	static JSONObject feedbackReply(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		List<JSONObject> thread = thread(call);
		if (call.str("content").trim().length() == 0) {
			throw new ApiError(BAD_FIELD, "The answer is empty");
		}
		JSONObject first = thread.get(0);
		JSONObject row = new JSONObject();
		row.put("id", call.state.nextId("feedbacks", "id"));
		row.put("user_id", first.get("user_id"));
		row.put("type", first.optString("type"));
		row.put("goods_id", first.optString("goods_id"));
		row.put("content", call.str("content").trim());
		row.put("time", ShopState.now());
		row.put("is_myself", 0);
		row.put("staff_name", staff.optString("nickname", staff.optString("name")));
		call.state.table("feedbacks").add(row);
		return Envelope.ok(null);
	}

	// ---- QR sign-in on the web back office (table qrcodes {code, status, user_id}) ----

	static JSONObject qrcode(ApiCall call) {
		call.requireStaff();
		JSONObject q = call.state.find("qrcodes", "code", call.str("code"));
		if (q == null || "used".equals(q.optString("status"))) {
			throw new ApiError(NOT_FOUND, "This QR code is not valid");
		}
		return q;
	}

	static JSONObject qrValidate(ApiCall call) throws JSONException {
		JSONObject q = qrcode(call);
		q.put("status", "scanned");
		return Envelope.ok(null);
	}

	/** type bind signs the staff member in on the code's page; unbind (any other) drops the code. */
	static JSONObject qrBind(ApiCall call) throws JSONException {
		JSONObject staff = call.requireStaff();
		JSONObject q = qrcode(call);
		if ("bind".equals(call.str("type"))) {
			q.put("user_id", staff.get("id"));
			q.put("status", "used");
		} else {
			q.put("status", "cancelled");
		}
		return Envelope.ok(null);
	}
}
