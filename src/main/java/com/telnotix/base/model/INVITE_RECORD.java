package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reward received for an invitation.
 */
public class INVITE_RECORD implements Serializable {

	private String labelAwardType;
	/**
	 * award_time is kept as the server's string and is not parsed as a date here, so its format is
	 * whatever the server sends.
	 */
	private String awardTime;
	private String giveAward;

	public String getLabel_award_type() {
		return labelAwardType;
	}

	public String getAward_time() {
		return awardTime;
	}

	public String getGive_award() {
		return giveAward;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static INVITE_RECORD fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		INVITE_RECORD item = new INVITE_RECORD();
		item.labelAwardType = json.optString("label_award_type");
		item.awardTime = json.optString("award_time");
		item.giveAward = json.optString("give_award");
		return item;
	}

}
