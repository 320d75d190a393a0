package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The discount a bonus or integral gives (validate/bonus, validate/integral).
 */
public class BonusValidation implements Serializable {

	private String bonus;
	private String bonusFormated;

	public String getBonus() {
		return bonus;
	}

	public String getBonus_formated() {
		return bonusFormated;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static BonusValidation fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		// Read only: there is no toJson.
		BonusValidation item = new BonusValidation();
		item.bonus = json.optString("bonus");
		// The key is spelled "formated" as sent and must match exactly.
		item.bonusFormated = json.optString("bonus_formated");
		return item;
	}

}
