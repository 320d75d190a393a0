package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "filter" of a goods list request. Only the conditions that are set are written, so a new or
 * reset filter asks for all goods.
 */
public class GoodsFilter implements Serializable {

	private String categoryId;
	private String brandId;
	private String keywords;
	private String sortBy;
	private PriceRange priceRange;

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public void setPriceRange(PriceRange priceRange) {
		this.priceRange = priceRange;
	}

	/**
	 * Drops every condition, so an earlier category or keyword does not carry over into the next
	 * request.
	 */
	public void reset() {
		categoryId = null;
		brandId = null;
		keywords = null;
		sortBy = null;
		priceRange = null;
	}

	/**
	 * Null and empty values are left out.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// Empty strings count as unset, so setting keywords to "" drops that condition without
		// calling reset().
		if (categoryId != null && categoryId.length() > 0) {
			json.put("category_id", categoryId);
		}
		if (brandId != null && brandId.length() > 0) {
			json.put("brand_id", brandId);
		}
		if (keywords != null && keywords.length() > 0) {
			json.put("keywords", keywords);
		}
		if (sortBy != null && sortBy.length() > 0) {
			json.put("sort_by", sortBy);
		}
		// Any non-null range is sent, with no emptiness check. For example, category "12", empty
		// keywords and no range give {"category_id":"12"}.
		if (priceRange != null) {
			json.put("price_range", priceRange.toJson());
		}
		return json;
	}
}
