/*
 * Parses a named group of articles from JSON, building each ArticleItem from the "article" array
 * and stamping it with the group's name.
 */
package com.telnotix.base.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章分组
 * 
 */
public class ArticleGroup {

	private String name;
	public ArrayList<ArticleItem> articles = new ArrayList<ArticleItem>();

	public String getName() {
		return name;
	}

	public static ArticleGroup fromJson(JSONObject jsonObject)
			throws JSONException {
		ArticleGroup group = null;
		if (jsonObject == null)
			return null;
		else {
			group = new ArticleGroup();
			group.name = jsonObject.optString("name");
			JSONArray articleArr = jsonObject.optJSONArray("article");
			if (articleArr != null) {
				for (int i = 0; i < articleArr.length(); i++) {
					// getJSONObject throws JSONException on a non-object element, which aborts the
					// whole group.
					JSONObject articleObj = articleArr.getJSONObject(i);
					ArticleItem item = ArticleItem.fromJson(articleObj);
					// Each item's note becomes the group name, so an item on its own shows which
					// group it came from.
					item.setNote(group.name);
					group.articles.add(item);
				}
			}

		}
		return group;
	}
}
