/*
 * Turns a JSON object holding an access token and its lifetime into an AccessToken; fromJson
 * returns null for a null object and otherwise copies both keys with optString.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {"expires_in":"2592000","access_token":"YOUR_ACCESS_TOKEN"}
 * 
 */
public class AccessToken {

	private String accessToken;
	private String expiresIn;

	public AccessToken() {
		super();
	}

	public String getAccessToken() {
		return accessToken;
	}

	public static AccessToken fromJson(JSONObject jsonObject) throws JSONException {
		AccessToken token = null;
		if (jsonObject == null)
			return null;
		else {
			token = new AccessToken();
			token.accessToken = jsonObject.optString("access_token");
			token.expiresIn = jsonObject.optString("expires_in");
		}
		return token;
	}

}
