/*
 * Holds a user's profile data parsed from a JSON object. fromJson fills only six fields: id,
 * username, email, last_ip, last_login and group. Mobile, rankLevel, rankName, comment and
 * avatarImg keep the defaults set by the no-argument constructor. There is no toJson, so this type
 * only reads JSON.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CommenUser implements Serializable {
	private String userId;
	private String userName;
	private String mobile;
	private String rankLevel;
	private String rankName;
	private int  comment;
	private String email;
	private String avatarImg;
	private String lastIp;
	private String lastLoginTime;
	/**
	 * Unlike the other string fields, group, lastIp and lastLoginTime are not set by the
	 * no-argument constructor, so they stay null until assigned.
	 */
	private String group;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getLastIp() {
		return lastIp;
	}

	public void setLastIp(String lastIp) {
		this.lastIp = lastIp;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public CommenUser() {
		super();
		userId = "";
		userName = "";
		mobile = "";
		rankLevel = "";
		rankName = "";
		comment = 0;
		email = "";
		avatarImg = "";
	}

	/**
	 * Assigns all eleven fields as given, nulls included; no defaults are applied here.
	 */
	public CommenUser(String userId, String userName, String mobile,
					  String rankLevel, String rankName, int comment, String email,
					  String avatarImg, String lastIp,String lastLoginTime, String group) {
		super();
		this.userId = userId;
		this.userName = userName;
		this.mobile = mobile;
		this.rankLevel = rankLevel;
		this.rankName = rankName;
		this.comment = comment;
		this.email = email;
		this.avatarImg = avatarImg;
		this.lastIp = lastIp;
		this.lastLoginTime = lastLoginTime;
		this.group = group;

	}
	
	
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	
	public String getMobile() {
		return mobile;
	}
	public String getRankLevel() {
		return rankLevel;
	}
	public String getRankName() {
		return rankName;
	}
	public int  getComment() {
		return comment;
	}
	public String getEmail() {
		return email;
	}
	public String getAvatarImg() {
		return avatarImg;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setRankLevel(String rankLevel) {
		this.rankLevel = rankLevel;
	}
	public void setRankName(String rankName) {
		this.rankName = rankName;
	}
	public void setComment(int comment) {
		this.comment = comment;
	}
	public void setEmail(String email) {
		this.email = email;
	}	
	public void setAvatarImg(String avatarImg) {
		this.avatarImg = avatarImg;
	}
	/**
	 * The argument must be non-null, because there is no null check and the first optString call
	 * dereferences it.
	 */
	public static CommenUser fromJson(JSONObject paramJSONObject){
		CommenUser sctrdetails = new CommenUser();
		// The "id" key is read with optString, so a numeric id is stored as its string form and a
		// missing one as an empty string.
		sctrdetails.setUserId(paramJSONObject.optString("id"));
		sctrdetails.setUserName(paramJSONObject.optString("username"));
		sctrdetails.setEmail(paramJSONObject.optString("email"));
		sctrdetails.setLastIp(paramJSONObject.optString("last_ip"));
		sctrdetails.setLastLoginTime(paramJSONObject.optString("last_login"));
		sctrdetails.setGroup(paramJSONObject.optString("group"));

		return sctrdetails;
	}

}
