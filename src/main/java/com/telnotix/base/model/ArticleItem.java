/*
 * Parses an article summary from JSON into a short title, a numeric id and a title, with a note
 * that callers attach separately.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleItem {
	
	
	private String shortTitle;
	private int id;
	private String title;
	private String note;
	
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getShortTitle() {
		return shortTitle;
	}

	public String getTitle() {
		return title;
	}

	public int getId() {
		return id;
	}
	
	
	/**
	 * A missing or non-numeric "id" gives 0 through optInt; note is never read from JSON and stays
	 * null until setNote is called.
	 */
	public static ArticleItem fromJson(JSONObject json) throws JSONException {
        if (json == null)
            return null;
        ArticleItem articleItem = new ArticleItem();
        articleItem.shortTitle = json.optString("short_title");
        articleItem.id = json.optInt("id");
        articleItem.title = json.optString("title");
        return articleItem;
    }
	
}
