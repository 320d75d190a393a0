/*
 * Copies the time and context strings from a JSON object, which must be non-null; missing keys
 * become empty strings.
 */
package com.telnotix.base.model;

import org.json.JSONObject;

public class TimedNote {
	private String time;
	private String context;

	public static TimedNote fromJson(JSONObject obj) {
		TimedNote note = new TimedNote();
		note.time = obj.optString("time");
		note.context = obj.optString("context");
		return note;
	}
}
