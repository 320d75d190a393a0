/*
 * Holds a seller's promotion summary: the seller's id, name and logo plus the promotion's name,
 * type and type label. fromJson and toJson use the same six snake_case keys, which the getter and
 * setter names also follow, so the values pass unchanged through a round trip.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FAVOURABLE implements Serializable {

	private int sellerId;
	private String sellerName;
	private String sellerLogo;
	private String favourableName;
	private String favourableType;
	private String labelFavourableType;

	public int getSeller_id() {
		return sellerId;
	}

	public void setSeller_id(int sellerId) {
		this.sellerId = sellerId;
	}

	public String getSeller_name() {
		return sellerName;
	}

	public void setSeller_name(String sellerName) {
		this.sellerName = sellerName;
	}

	public String getSeller_logo() {
		return sellerLogo;
	}

	public void setSeller_logo(String sellerLogo) {
		this.sellerLogo = sellerLogo;
	}

	public String getFavourable_name() {
		return favourableName;
	}

	public void setFavourable_name(String favourableName) {
		this.favourableName = favourableName;
	}

	public String getFavourable_type() {
		return favourableType;
	}

	public void setFavourable_type(String favourableType) {
		this.favourableType = favourableType;
	}

	public String getLabel_favourable_type() {
		return labelFavourableType;
	}

	public void setLabel_favourable_type(String labelFavourableType) {
		this.labelFavourableType = labelFavourableType;
	}


    
    /**
     * Returns null for null input; a missing or non-numeric seller_id becomes 0 and each missing
     * string key becomes an empty string, so callers cannot tell an absent seller from id 0.
     */
    public static FAVOURABLE fromJson(JSONObject obj) throws JSONException{
		if (obj == null)
			return null;
		FAVOURABLE home_item = new FAVOURABLE();
		home_item.setSeller_id(obj.optInt("seller_id"));
		home_item.setSeller_name(obj.optString("seller_name"));
		home_item.setSeller_logo(obj.optString("seller_logo"));
		home_item.setFavourable_name(obj.optString("favourable_name"));
		home_item.setFavourable_type(obj.optString("favourable_type"));
		home_item.setLabel_favourable_type(obj.optString("label_favourable_type"));
		return home_item;
	}
	/**
	 * All six keys are written unless a string field is still null, which put drops; seller_id is
	 * always present because it is an int.
	 */
	public JSONObject toJson() throws JSONException {		
		JSONObject object1 = new JSONObject();
		object1.put("seller_id", this.sellerId);
		object1.put("seller_name", this.sellerName);
		object1.put("seller_logo", this.sellerLogo);
		object1.put("favourable_name", this.favourableName);
		object1.put("favourable_type", this.favourableType);
		object1.put("label_favourable_type", this.labelFavourableType);
		return object1;
   }

}
