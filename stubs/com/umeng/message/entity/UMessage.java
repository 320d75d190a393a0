// Stand-in for the Umeng push SDK's com.umeng.message.entity.UMessage (no registry serves the
// SDK): one push message, read from its JSON form
//   {"msg_id": "...", "display_type": "notification" | "custom",
//    "body": {"title", "text", "custom", "after_open", "url", "activity"}, "extra": {k: v, ...}}
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

	public static final String DISPLAY_TYPE_CUSTOM = "custom";

	public String msg_id;
	public String display_type;
	public String title;
	public String text;
	public String custom;
	public String after_open;
	public String url;
	public String activity;
	public Map<String, String> extra;

	private final JSONObject raw;

	public UMessage(JSONObject json) throws JSONException {
		raw = json;
		msg_id = json.getString("msg_id");
		display_type = json.optString("display_type", "notification");
		JSONObject body = json.optJSONObject("body");
		if (body != null) {
			title = body.optString("title", null);
			text = body.optString("text", null);
			custom = body.optString("custom", null);
			after_open = body.optString("after_open", null);
			url = body.optString("url", null);
			activity = body.optString("activity", null);
		}
		JSONObject extras = json.optJSONObject("extra");
		if (extras != null) {
			extra = new HashMap<String, String>();
			Iterator<String> keys = extras.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				extra.put(key, extras.getString(key));
			}
		}
	}

	public JSONObject getRaw() {
		return raw;
	}
}
