/*
 * Parses one order of the order list from server JSON. Its status fields and total come in as
 * text, its goods as a list of ORDER_GOODS_LIST entries and its details as one ORDER_INFO. It has
 * no setters and no toJson, so it only carries what the server sent.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order of the customer's order list.
 */
public class GOODORDER implements Serializable {

	private String orderId;
	private String orderStatus;
	private String orderStatusCode;
	private String labelOrderStatus;
	private String formatedTotalFee;
	private String sellerName;
	private String sellerId;
	/**
	 * Starts empty and stays empty when "goods_list" is missing; getGoods_list hands out this list
	 * itself, not a copy.
	 */
	private ArrayList<ORDER_GOODS_LIST> goodsList = new ArrayList<>();
	private ORDER_INFO orderInfo;

	public String getOrder_id() {
		return orderId;
	}

	public String getOrder_status() {
		return orderStatus;
	}

	public String getOrder_status_code() {
		return orderStatusCode;
	}

	public String getLabel_order_status() {
		return labelOrderStatus;
	}

	public String getFormated_total_fee() {
		return formatedTotalFee;
	}

	public String getSeller_name() {
		return sellerName;
	}

	public String getSeller_id() {
		return sellerId;
	}

	public ArrayList<ORDER_GOODS_LIST> getGoods_list() {
		return goodsList;
	}

	public ORDER_INFO getOrder_info() {
		return orderInfo;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static GOODORDER fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		GOODORDER item = new GOODORDER();
		item.orderId = json.optString("order_id");
		item.orderStatus = json.optString("order_status");
		item.orderStatusCode = json.optString("order_status_code");
		item.labelOrderStatus = json.optString("label_order_status");
		item.formatedTotalFee = json.optString("formated_total_fee");
		item.sellerName = json.optString("seller_name");
		item.sellerId = json.optString("seller_id");
		JSONArray goodsListArray = json.optJSONArray("goods_list");
		if (goodsListArray != null) {
			for (int i = 0; i < goodsListArray.length(); i++) {
				// getJSONObject throws a JSONException for an element that is not an object, which
				// fails the parse of the whole order.
				item.goodsList.add(ORDER_GOODS_LIST.fromJson(goodsListArray.getJSONObject(i)));
			}
		}
		// optJSONObject passes null to ORDER_INFO.fromJson when "order_info" is missing or is not
		// an object.
		item.orderInfo = ORDER_INFO.fromJson(json.optJSONObject("order_info"));
		return item;
	}

}
