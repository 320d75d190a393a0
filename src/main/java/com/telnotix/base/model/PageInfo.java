/*
 * Reads paging totals from a JSON object: total, more and count each default to 0 when absent, and
 * a null object yields null rather than an empty PageInfo.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PageInfo {
	private int total;
	private int more;
	private int count;

	public int getTotal() {
		return this.total;
	}

	public int getMore() {
		return this.more;
	}

	public int getCount() {
		return this.count;
	}

	public static PageInfo fromJson(JSONObject json) throws JSONException {
		if (json == null)
			return null;
		PageInfo info = new PageInfo();
		info.total = json.optInt("total");
		info.more = json.optInt("more");
		info.count = json.optInt("count");
		return info;
	}
}
