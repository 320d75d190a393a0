/*
 * Parses a category node from JSON, keeping its id, parent id and level, plus a selection flag
 * that is set only through setSelected.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类
 * 
 */
public class CategoryNode {

	private int categoryId;
	private String name;
	private int parentId;
	private int level;
	private boolean have;
	/**
	 * Not read from JSON; it starts false and changes only through setSelected.
	 */
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getParentId() {
		return parentId;
	}

	public int getLevel() {
		return level;
	}

	public static CategoryNode fromJson(JSONObject jsonObject) throws JSONException {
		CategoryNode type = null;
		if (jsonObject == null)
			return null;
		else {
			type = new CategoryNode();
			type.name = jsonObject.optString("name");
			// The "id" key feeds categoryId; optInt turns a missing id, parent_id or level into 0.
			type.categoryId = jsonObject.optInt("id");
			type.parentId = jsonObject.optInt("parent_id");
			type.level = jsonObject.optInt("level");
			type.have = jsonObject.optBoolean("have");
		}
		return type;
	}
}
