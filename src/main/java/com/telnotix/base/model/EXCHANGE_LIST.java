/*
 * Models one item of an exchange list, with exchange integral, shop price and market price
 * strings, a PHOTO image and a selection flag inherited from SelectedInterface. fromJson and
 * toJson map snake_case keys, which the getter and setter names also use, onto camelCase fields.
 * Both include "selected", so the selection state survives a JSON round trip.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EXCHANGE_LIST extends SelectedInterface implements Cloneable {

	private int goodsId;
	private String goodsName;
	private String exchangeIntegral;
	private String shopPrice;
	private String formattedShopPrice;
	private String marketPrice;
	private String formattedMarketPrice;
	private int isHot;
	private PHOTO img;

    public int getGoods_id() {
		return goodsId;
	}

	public void setGoods_id(int goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoods_name() {
		return goodsName;
	}

	public void setGoods_name(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getExchange_integral() {
		return exchangeIntegral;
	}

	public void setExchange_integral(String exchangeIntegral) {
		this.exchangeIntegral = exchangeIntegral;
	}

	public String getShop_price() {
		return shopPrice;
	}

	public void setShop_price(String shopPrice) {
		this.shopPrice = shopPrice;
	}

	public String getFormatted_market_price() {
		return formattedMarketPrice;
	}

	public void setFormatted_market_price(String formattedMarketPrice) {
		this.formattedMarketPrice = formattedMarketPrice;
	}

	public String getMarket_price() {
		return marketPrice;
	}

	public void setMarket_price(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getFormatted_shop_price() {
		return formattedShopPrice;
	}

	public void setFormatted_shop_price(String formattedShopPrice) {
		this.formattedShopPrice = formattedShopPrice;
	}

	public int getIs_hot() {
		return isHot;
	}

	public void setIs_hot(int isHot) {
		this.isHot = isHot;
	}

	public PHOTO getImg() {
		return img;
	}

	public void setImg(PHOTO img) {
		this.img = img;
	}



	/**
	 * Returns null for null input; an absent goods_id or is_hot becomes 0, absent strings become
	 * empty, and an absent selected becomes false through optBoolean.
	 */
	public static EXCHANGE_LIST fromJson(JSONObject obj) throws JSONException{
		if (obj == null)
			return null;
		EXCHANGE_LIST home_item = new EXCHANGE_LIST();
		home_item.setGoods_id(obj.optInt("goods_id"));
		// PHOTO.fromJson receives null when "img" is missing or not an object.
		home_item.setImg(PHOTO.fromJson(obj.optJSONObject("img")));
		home_item.setGoods_name(obj.optString("goods_name"));
	    // exchange_integral and every price stay strings as received; nothing here parses them as
	    // numbers, so a non-numeric value is kept as text.
	    home_item.setExchange_integral(obj.optString("exchange_integral"));
	    home_item.setMarket_price(obj.optString("market_price"));
	    home_item.setFormatted_market_price(obj.optString("formatted_market_price"));
	    home_item.setShop_price(obj.optString("shop_price"));
	    home_item.setFormatted_shop_price(obj.optString("formatted_shop_price"));
	    home_item.setIs_hot(obj.optInt("is_hot"));
	    home_item.setSelected(obj.optBoolean("selected"));
		return home_item;
	}
	public JSONObject toJson() throws JSONException {		
		JSONObject object1 = new JSONObject();
		JSONArray object2 = new JSONArray();
		// The "img" key is left out when there is no image; the other keys are always written,
		// except that put drops any string field that is still null.
		if(img != null){
			object1.put("img", img.toJson());
		}
		object1.put("goods_name", this.goodsName);
		object1.put("goods_id", this.goodsId);
		object1.put("is_hot", this.isHot);
		object1.put("exchange_integral", this.exchangeIntegral);
		object1.put("market_price", this.marketPrice);
		object1.put("formatted_market_price", this.formattedMarketPrice);
		object1.put("shop_price", this.shopPrice);
		object1.put("formatted_shop_price", this.formattedShopPrice);
		object1.put("selected", this.selected);
		return object1;
   }
	
	/**
	 * Both overrides read and write the inherited selected field directly, so fromJson, toJson and
	 * other callers share one flag.
	 */
	@Override
	public  boolean isSelected() {
		return selected;
	}

	@Override
	public  void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Shallow clone: the copy shares the same PHOTO instance as the original.
	 */
	@Override
	public  Object clone() throws CloneNotSupportedException {
		  // Implementing Cloneable is what lets Object.clone, reached through super.clone, copy
		  // the object instead of throwing CloneNotSupportedException.
		  return super.clone();
	}

}
