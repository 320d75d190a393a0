package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An invitation reward rule.
 */
public class INVITE_REWARD implements Serializable {

	private String labelInviteData;

	public String getLabel_invite_data() {
		return labelInviteData;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static INVITE_REWARD fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		INVITE_REWARD item = new INVITE_REWARD();
		// This is the only field read; any other key in the reward object is ignored.
		item.labelInviteData = json.optString("label_invite_data");
		return item;
	}

}
