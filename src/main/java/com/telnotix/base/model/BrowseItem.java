/*
 * Parses a goods detail from server JSON, including its pictures, main image, favours, coupons,
 * properties and specifications, and writes it back with the same keys so it can be stored as text
 * and rebuilt. Each of the five nested lists starts empty and is filled only from a JSON array,
 * and toJson always writes all five arrays, empty ones included. The list getters hand out the
 * lists themselves, not copies, so changes a caller makes to them show up in the next toJson.
 */
package com.telnotix.base.model;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods detail (goods/detail). It is also what the browse history stores, through toJson and fromJson.
 */
public class BrowseItem implements Serializable {

	private String id;
	private String goodsName;
	private ArrayList<PHOTO> pictures = new ArrayList<>();
	private PHOTO img;
	private String recType;
	private String goodsPrice;
	private String shopPrice;
	private String promotePrice;
	private String marketPrice;
	private String formattedShopPrice;
	private String formattedPromotePrice;
	private String mobileDiscount;
	private String promoteEndDate;
	private String goodsNumber;
	private String giveBalance;
	private String isShipping;
	private int collected;
	private String saving;
	private String activityType;
	private String manageMode;
	private ArrayList<FAVOUR> favours = new ArrayList<>();
	private ArrayList<COUPON> coupons = new ArrayList<>();
	private ArrayList<NameValue> properties = new ArrayList<>();
	/**
	 * Public and without a getter, unlike the other lists.
	 */
	public ArrayList<Specification> specifications = new ArrayList<>();

	public String getId() {
		return id;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public ArrayList<PHOTO> getPictures() {
		return pictures;
	}

	/**
	 * Returns the single "img" photo, not an entry of pictures.
	 */
	public PHOTO getProduct() {
		return img;
	}

	public String getRecType() {
		return recType;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public String getShopPrice() {
		return shopPrice;
	}

	public String getPromotePrice() {
		return promotePrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public String getFormattedShopPrice() {
		return formattedShopPrice;
	}

	public String getFormattedPromotePrice() {
		return formattedPromotePrice;
	}

	public String getMobileDiscount() {
		return mobileDiscount;
	}

	public String getPromoteEndDate() {
		return promoteEndDate;
	}

	public String getGoodsNumber() {
		return goodsNumber;
	}

	public String getGiveBalance() {
		return giveBalance;
	}

	public String getIsShipping() {
		return isShipping;
	}

	public int getCollected() {
		return collected;
	}

	public String getSaving() {
		return saving;
	}

	/**
	 * Reads the "activity_type" key.
	 */
	public String getGoodsType() {
		return activityType;
	}

	public String getManageMode() {
		return manageMode;
	}

	public void setManageMode(String manageMode) {
		this.manageMode = manageMode;
	}

	public ArrayList<FAVOUR> getFavours() {
		return favours;
	}

	public ArrayList<COUPON> getCoupons() {
		return coupons;
	}

	public ArrayList<NameValue> getProperties() {
		return properties;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static BrowseItem fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		BrowseItem item = new BrowseItem();
		item.id = json.optString("id");
		item.goodsName = json.optString("goods_name");
		// optJSONArray gives null when "pictures" is missing or is not an array, which leaves the
		// list empty instead of failing.
		JSONArray picturesArray = json.optJSONArray("pictures");
		if (picturesArray != null) {
			for (int i = 0; i < picturesArray.length(); i++) {
				// getJSONObject throws a JSONException for an element that is not an object, such
				// as a bare string, so the whole parse fails instead of skipping that element.
				item.pictures.add(PHOTO.fromJson(picturesArray.getJSONObject(i)));
			}
		}
		item.img = PHOTO.fromJson(json.optJSONObject("img"));
		item.recType = json.optString("rec_type");
		item.goodsPrice = json.optString("goods_price");
		item.shopPrice = json.optString("shop_price");
		item.promotePrice = json.optString("promote_price");
		item.marketPrice = json.optString("market_price");
		item.formattedShopPrice = json.optString("formatted_shop_price");
		item.formattedPromotePrice = json.optString("formatted_promote_price");
		item.mobileDiscount = json.optString("mobile_discount");
		item.promoteEndDate = json.optString("promote_end_date");
		item.goodsNumber = json.optString("goods_number");
		item.giveBalance = json.optString("give_balance");
		item.isShipping = json.optString("is_shipping");
		// optInt also reads a number sent as text, so "collected": "1" gives 1.
		item.collected = json.optInt("collected");
		item.saving = json.optString("saving");
		item.activityType = json.optString("activity_type");
		item.manageMode = json.optString("manage_mode");
		JSONArray favoursArray = json.optJSONArray("favours");
		if (favoursArray != null) {
			for (int i = 0; i < favoursArray.length(); i++) {
				item.favours.add(FAVOUR.fromJson(favoursArray.getJSONObject(i)));
			}
		}
		JSONArray couponsArray = json.optJSONArray("coupons");
		if (couponsArray != null) {
			for (int i = 0; i < couponsArray.length(); i++) {
				item.coupons.add(COUPON.fromJson(couponsArray.getJSONObject(i)));
			}
		}
		JSONArray propertiesArray = json.optJSONArray("properties");
		if (propertiesArray != null) {
			for (int i = 0; i < propertiesArray.length(); i++) {
				item.properties.add(NameValue.fromJson(propertiesArray.getJSONObject(i)));
			}
		}
		JSONArray specificationsArray = json.optJSONArray("specifications");
		if (specificationsArray != null) {
			for (int i = 0; i < specificationsArray.length(); i++) {
				item.specifications.add(Specification.fromJson(specificationsArray.getJSONObject(i)));
			}
		}
		return item;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("goods_name", goodsName);
		// The array is written even when pictures is empty, so the stored JSON always has the key
		// and fromJson reads it back as an empty list.
		JSONArray picturesArray = new JSONArray();
		for (int i = 0; i < pictures.size(); i++) {
			picturesArray.put(pictures.get(i).toJson());
		}
		json.put("pictures", picturesArray);
		// Skipping a null img avoids a NullPointerException; when the item is read back,
		// optJSONObject then hands null to PHOTO.fromJson.
		if (img != null) {
			json.put("img", img.toJson());
		}
		json.put("rec_type", recType);
		json.put("goods_price", goodsPrice);
		json.put("shop_price", shopPrice);
		json.put("promote_price", promotePrice);
		json.put("market_price", marketPrice);
		json.put("formatted_shop_price", formattedShopPrice);
		json.put("formatted_promote_price", formattedPromotePrice);
		json.put("mobile_discount", mobileDiscount);
		json.put("promote_end_date", promoteEndDate);
		json.put("goods_number", goodsNumber);
		json.put("give_balance", giveBalance);
		json.put("is_shipping", isShipping);
		json.put("collected", collected);
		json.put("saving", saving);
		json.put("activity_type", activityType);
		// manage_mode is the only scalar field with a setter, so it is the one a caller can change
		// between parsing and writing.
		json.put("manage_mode", manageMode);
		JSONArray favoursArray = new JSONArray();
		for (int i = 0; i < favours.size(); i++) {
			favoursArray.put(favours.get(i).toJson());
		}
		json.put("favours", favoursArray);
		JSONArray couponsArray = new JSONArray();
		for (int i = 0; i < coupons.size(); i++) {
			couponsArray.put(coupons.get(i).toJson());
		}
		json.put("coupons", couponsArray);
		JSONArray propertiesArray = new JSONArray();
		for (int i = 0; i < properties.size(); i++) {
			propertiesArray.put(properties.get(i).toJson());
		}
		json.put("properties", propertiesArray);
		JSONArray specificationsArray = new JSONArray();
		for (int i = 0; i < specifications.size(); i++) {
			// Specifications are written with toJson2 but read back with Specification.fromJson,
			// so a stored item rebuilds its specifications only as far as toJson2 writes the keys
			// that fromJson reads.
			specificationsArray.put(specifications.get(i).toJson2());
		}
		json.put("specifications", specificationsArray);
		return json;
	}

}
