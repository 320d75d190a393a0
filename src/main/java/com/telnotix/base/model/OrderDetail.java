/*
 * Holds one order's details as parsed from a JSON object: fromJson fills every field and the
 * getters only read them, so an instance does not change after parsing. Amounts, times and ids
 * stay in the string form the server sends, and keys spelled formated_ feed the fields named
 * formatted.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetail {
	private String orderId;
	private String orderSn;
	private String mobile;
	private String addTime;
	private String consignee;
	private String address;
	private String totalFee;
	private String formattedGoodsAmount;
	private String formattedShippingFee;
	private String formattedTotalFee;
	private String province;
	private String city;
	private String payName;
	private String payId;
	private String formattedBonus;
	private String formattedDiscount;
	private String formattedIntegralMoney;
	private String integralMoney;
	private String bonus;
	private String shippingTime;
	private String postscript;
	private String formattedOrderAmount;
	private String formattedTax;
	private String servicePhone;
	private String expectShippingTime;
	private String sellerName;
	private String expressUser;
	private String expressMobile;
	/**
	 * Both int flags come from is_commented and is_showorder and are 0 when the key is missing.
	 */
	private int commented;
	private int showOrder;

	public String getPayId() {
		return payId;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getExpectShippingTime() {
		return expectShippingTime;
	}

	public String getServicePhone() {
		return servicePhone;
	}

	public String getFormattedOrderAmount() {
		return formattedOrderAmount;
	}

	public String getBonus() {
		return bonus;
	}

	public String getIntegralMoney() {
		return integralMoney;
	}

	public String getPostscript() {
		return postscript;
	}

	public String getShippingTime() {
		return shippingTime;
	}

	public String getFormattedIntegralMoney() {
		return formattedIntegralMoney;
	}

	public String getFormattedDiscount() {
		return formattedDiscount;
	}

	public String getFormattedBonus() {
		return formattedBonus;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderSn() {
		return orderSn;
	}

	/**
	 * Despite the getter name, the field is addTime; fromJson fills it from formated_add_time, so
	 * it returns the server's preformatted text.
	 */
	public String getFormattedAddTime() {
		return addTime;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public String getFormattedGoodsAmount() {
		return formattedGoodsAmount;
	}

	public String getFormattedShippingFee() {
		return formattedShippingFee;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}

	public String getPayName() {
		return payName;
	}

	public String getFormattedTax() {
		return formattedTax;
	}

	public String getExpressUser() {
		return expressUser;
	}

	public String getExpressMobile() {
		return expressMobile;
	}

	public int getCommented() {
		return commented;
	}

	public int getShowOrder() {
		return showOrder;
	}

	/**
	 * Returns null for a null object; otherwise each key is read with optString or optInt, so a
	 * missing key gives an empty string or 0 instead of an exception, even though JSONException is
	 * declared.
	 */
	public static OrderDetail fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		OrderDetail item = new OrderDetail();
		item.orderSn = json.optString("order_sn");
		item.addTime = json.optString("formated_add_time");
		item.formattedTotalFee = json.optString("formated_total_fee");
		item.totalFee = json.optString("total_fee");
		item.formattedGoodsAmount = json.optString("formated_goods_amount");
		item.formattedShippingFee = json.optString("formated_shipping_fee");
		item.consignee = json.optString("consignee");
		item.province = json.optString("province");
		item.city = json.optString("city");
		item.address = json.optString("address");
		item.payName = json.optString("pay_name");
		item.mobile = json.optString("mobile");
		item.orderId = json.optString("order_id");
		item.formattedDiscount = json.optString("formated_discount");
		item.formattedBonus = json.optString("formated_bonus");
		item.formattedIntegralMoney = json
				.optString("formated_integral_money");
		// Some money values arrive twice, raw (integral_money, bonus) and formatted
		// (formated_integral_money, formated_bonus), and are stored in separate fields that are
		// never derived from one another.
		item.integralMoney = json.optString("integral_money");
		item.bonus = json.optString("bonus");
		item.shippingTime = json.optString("shipping_time");
		item.postscript = json.optString("postscript");
		item.formattedOrderAmount = json.optString("formated_order_amount");
		item.formattedTax = json.optString("formated_tax");
		item.servicePhone = json.optString("service_phone");
		item.expectShippingTime = json.optString("expect_shipping_time");
		item.sellerName = json.optString("seller_name");
		// optString turns a non-string value into its text, so a numeric pay_id of 3 is stored as
		// "3".
		item.payId = json.optString("pay_id");
		item.expressUser = json.optString("express_user");
		item.expressMobile = json.optString("express_mobile");
		// optInt also converts numeric strings, so "1" gives 1, while a value like "yes" or a JSON
		// null falls back to 0.
		item.commented = json.optInt("is_commented");
		item.showOrder = json.optInt("is_showorder");
		return item;
	}
}
