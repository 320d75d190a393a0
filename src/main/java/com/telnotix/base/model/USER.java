/*
 * Holds the signed-in customer as read from a reply. fromJson copies eleven string keys and turns
 * each bonus_list element into a BONUS. toJson writes the same keys back, with bonus_list rebuilt
 * from each BONUS's own toJson. The avatar is the only field with a setter; every other value
 * changes only by parsing a new USER.
 */
package com.telnotix.base.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in customer.
 */
public class USER implements Serializable {

	private String id;
	private String name;
	private String rankName;
	private String email;
	private String mobilePhone;
	private String avatarImg;
	private String formatedUserMoney;
	private String userPoints;
	private String userBonusCount;
	private String openId;
	private String signupRewardUrl;
	/**
	 * Starts empty, so a reply without bonus_list, or a USER made with new, gives an empty list
	 * and toJson writes an empty array.
	 */
	private ArrayList<BONUS> bonusList = new ArrayList<>();

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRank_name() {
		return rankName;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile_phone() {
		return mobilePhone;
	}

	public String getAvatar_img() {
		return avatarImg;
	}

	public void setAvatar_img(String avatarImg) {
		this.avatarImg = avatarImg;
	}

	public String getFormated_user_money() {
		return formatedUserMoney;
	}

	public String getUser_points() {
		return userPoints;
	}

	public String getUser_bonus_count() {
		return userBonusCount;
	}

	public String getOpen_id() {
		return openId;
	}

	public String getSignup_reward_url() {
		return signupRewardUrl;
	}

	public ArrayList<BONUS> getBonus_list() {
		return bonusList;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static USER fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		USER item = new USER();
		// optString gives an empty string for a missing key, so every string field of a parsed
		// user is non-null. Money, points and bonus count stay text, as optString returns them.
		item.id = json.optString("id");
		item.name = json.optString("name");
		item.rankName = json.optString("rank_name");
		item.email = json.optString("email");
		item.mobilePhone = json.optString("mobile_phone");
		item.avatarImg = json.optString("avatar_img");
		item.formatedUserMoney = json.optString("formated_user_money");
		item.userPoints = json.optString("user_points");
		item.userBonusCount = json.optString("user_bonus_count");
		item.openId = json.optString("open_id");
		item.signupRewardUrl = json.optString("signup_reward_url");
		JSONArray bonusListArray = json.optJSONArray("bonus_list");
		if (bonusListArray != null) {
			for (int i = 0; i < bonusListArray.length(); i++) {
				// An element that is not an object makes getJSONObject throw, which ends the parse
				// of the whole user.
				item.bonusList.add(BONUS.fromJson(bonusListArray.getJSONObject(i)));
			}
		}
		return item;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("name", name);
		json.put("rank_name", rankName);
		json.put("email", email);
		json.put("mobile_phone", mobilePhone);
		json.put("avatar_img", avatarImg);
		json.put("formated_user_money", formatedUserMoney);
		json.put("user_points", userPoints);
		json.put("user_bonus_count", userBonusCount);
		json.put("open_id", openId);
		json.put("signup_reward_url", signupRewardUrl);
		// bonus_list is always written, as an empty array when the list has no entries.
		JSONArray bonusListArray = new JSONArray();
		for (int i = 0; i < bonusList.size(); i++) {
			bonusListArray.put(bonusList.get(i).toJson());
		}
		json.put("bonus_list", bonusListArray);
		return json;
	}

}
