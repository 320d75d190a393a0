/*
 * Represents a category tree node that is built from and written back to JSON, with each node
 * holding child categories and a list of LinkItem entries. fromJson walks the "children" array
 * recursively, so nested input becomes a tree of the same depth, and toJson mirrors that
 * recursion. The checked and choose flags are view state: fromJson sets checked to false and
 * leaves choose at false, and toJson writes neither flag. A JSON round trip therefore keeps only
 * id, name, image, children and ads.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CATEGORY implements Serializable{
	private int id;
	private String name;
	private String image;
	private boolean checked;
	/**
	 * Starts empty so fromJson can append through getChildren, which returns this same list;
	 * toJson iterates it directly, so it must not be set to null before serialising.
	 */
	private ArrayList<CATEGORY> children = new ArrayList<CATEGORY>();
	private ArrayList<LinkItem> ads = new ArrayList<LinkItem>();
	private boolean choose;
	
	public CATEGORY() {
		super();
	}

	public CATEGORY(int id, String name, boolean checked, String image, boolean choose) {
		super();
		this.id = id;
		this.name = name;
		this.checked = checked;
		this.image = image;
		this.choose = choose;
	}


	public boolean isIschecked() {
		return checked;
	}

	public void setIschecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	
	public ArrayList<CATEGORY> getChildren() {
		return children;
	}

	public void setChildren(ArrayList<CATEGORY> children) {
		this.children = children;
	}

	public ArrayList<LinkItem> getAd() {
		return ads;
	}

	public void setAd(ArrayList<LinkItem> ad) {
		this.ads = ad;
	}

	/**
	 * Returns null only for null input; an element of "children" or "ad" that is not an object
	 * makes getJSONObject throw JSONException, which aborts the whole parse.
	 */
	public static CATEGORY fromJson(JSONObject paramJSONObject)
			throws JSONException {
		if (paramJSONObject == null)
			return null;
		CATEGORY category = new CATEGORY();
		// Missing keys fall back to the org.json defaults: 0 for id and an empty string for name
		// and image.
		category.setId(paramJSONObject.optInt("id"));
		category.setName(paramJSONObject.optString("name"));
		category.setImage(paramJSONObject.optString("image"));
		category.setIschecked(false);
		JSONArray localJSONArray1 = paramJSONObject.optJSONArray("children");
		if (localJSONArray1 != null) {
			for (int i = 0; i < localJSONArray1.length(); i++) {
				CATEGORY category1 = fromJson(localJSONArray1.getJSONObject(i));
				category.getChildren().add(category1);
			}
		}
		JSONArray localJSONArray2 = paramJSONObject.optJSONArray("ad");
		if (localJSONArray2 != null)
			for (int j = 0; j < localJSONArray2.length(); j++) {
				LinkItem linkitem = LinkItem.fromJson(localJSONArray2
						.getJSONObject(j));
				category.getAd().add(linkitem);
			}

		return category;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localJSONObject1 = new JSONObject();
		JSONArray localJSONArray1 = new JSONArray();
		JSONArray localJSONArray2 = new JSONArray();
		localJSONObject1.put("id", this.id);
		localJSONObject1.put("name", this.name);
		localJSONObject1.put("image", this.image);
		for (int i = 0; i < this.children.size(); i++)
			localJSONArray1.put(this.children.get(i).toJson());
		localJSONObject1.put("children", localJSONArray1);
		for (int j = 0; j < this.ads.size(); j++)
			localJSONArray2.put(this.ads.get(j).toJson());
		// Both arrays are always written, empty when there are no children or ads, and the ads go
		// under the singular key "ad" that fromJson reads.
		localJSONObject1.put("ad", localJSONArray2);
		return localJSONObject1;
	}

}
