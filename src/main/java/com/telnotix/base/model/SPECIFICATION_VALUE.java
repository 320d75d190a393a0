package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One value of a goods specification. The parent's name and attr_type are set by Specification when it parses its values.
 */
public class SPECIFICATION_VALUE implements Serializable {

	private String id;
	private String label;
	private String price;
	/**
	 * The parent fields and selected are never read from JSON; each starts as null, 0 or false
	 * until set.
	 */
	private String parentName;
	private int parentAttrType;
	private boolean selected;

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getPrice() {
		return price;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public int getParentAttr_type() {
		return parentAttrType;
	}

	public void setParentAttr_type(int parentAttrType) {
		this.parentAttrType = parentAttrType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static SPECIFICATION_VALUE fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		SPECIFICATION_VALUE item = new SPECIFICATION_VALUE();
		item.id = json.optString("id");
		item.label = json.optString("label");
		item.price = json.optString("price");
		return item;
	}

	/**
	 * Writes only id, label and price, so a round trip through JSON loses the parent fields and
	 * selected. A null field leaves its key out.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("label", label);
		json.put("price", price);
		return json;
	}

}
