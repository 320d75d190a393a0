/*
 * Holds a start and end pair as strings. fromJson and toJson use the same two keys, so a value
 * converted one way can be converted back.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营业时间
 */
public class TRADE_TIME implements Serializable {

	private String start;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	private String end;

	public TRADE_TIME() {
	}

	public TRADE_TIME(String start, String end) {
		super();
		this.start = start;
		this.end = end;
	}

	public static TRADE_TIME fromJson(JSONObject obj) throws JSONException {
		if (obj == null)
			return null;

		// Absent keys become empty strings, so parsing {"start":"09:00"} gives end "". Writing
		// that back gives "end": "".
		TRADE_TIME time = new TRADE_TIME();

		time.start = obj.optString("start");
		time.end = obj.optString("end");

		return time;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		JSONArray array = new JSONArray();

		// Fields are written as stored, and a null field leaves its key out of the result.
		obj.put("start", start);
		obj.put("end", end);
		return obj;
	}

}
