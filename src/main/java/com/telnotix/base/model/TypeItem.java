/*
 * Parses an entry from JSON with its id, title, type and display label; the fields are
 * package-private, so other classes in this package can read them directly.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *         {"id":"1","title":"国家地理","type":"today","type_label":"今日清单"}
 * 
 */
public class TypeItem {

	String itemId;
	String title;
	String type;
	String typeLabel;

	public String getTypeLabel() {
		return typeLabel;
	}

	public String getTitle() {
		return title;
	}

	public static TypeItem fromJson(JSONObject jsonObject) throws JSONException {
		TypeItem type = null;
		if (jsonObject == null)
			return null;
		else {
			type = new TypeItem();
			// Kept as a string, matching the sample's quoted "1".
			type.itemId = jsonObject.optString("id");
			type.title = jsonObject.optString("title");
			type.type = jsonObject.optString("type");
			type.typeLabel = jsonObject.optString("type_label");
		}
		return type;
	}
}
