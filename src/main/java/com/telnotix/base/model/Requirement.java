/*
 * Reads a requirement entry from JSON with its id, name and need flag; a null object gives null.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         {"need":"1","id":1,"name":"username"}
 * 
 */
public class Requirement {

	/**
	 * Kept as the string sent, such as "1", and not converted to a boolean.
	 */
	private String need;
	private int id;
	private String name;

	public static Requirement fromJson(JSONObject jsonObject) throws JSONException {
		Requirement type = null;
		if (jsonObject == null)
			return null;
		else {
			type = new Requirement();
			type.need = jsonObject.optString("need");
			type.id = jsonObject.optInt("id");
			type.name = jsonObject.optString("name");
		}
		return type;
	}
}
