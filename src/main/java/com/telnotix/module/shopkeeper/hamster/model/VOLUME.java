/*
 * Holds a number and a price as strings, and converts them to and from JSON under the keys number
 * and price.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VOLUME implements Serializable {

	private String number;
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	private String price;

	public VOLUME() {
	}


	public static VOLUME fromJson(JSONObject obj) throws JSONException {
		if (obj == null)
			return null;

		// Absent keys become empty strings. A round trip of {"number":"5"} therefore comes back
		// with "price": "".
		VOLUME time = new VOLUME();


		
		time.number = obj.optString("number");
		time.price = obj.optString("price");
		
		return time;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		JSONArray array = new JSONArray();
		
		// A null field leaves its key out of the result, because org.json drops keys put with a
		// null value.
		obj.put("number", number);
		obj.put("price", price);
		return obj;
	}
	

}
