/*
 * Keeps one shared user session holding a user id and session id, filled from JSON.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户session
 * {"uid":1,"sid":"YOUR_SESSION_ID"}
 */
public class UserSession {

	private String userId;
	private String sessionId;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UserSession instance;

	public String getUserId() {
		return userId;
	}

	public String getSessionId() {
		return sessionId;
	}
    public static UserSession getInstance(){
        if(instance == null)
            instance = new UserSession();

        return instance;
    }


	public static UserSession fromJson(JSONObject jsonObject)
			throws JSONException {
		UserSession session = null;
		if (jsonObject == null)
			return null;
		else {
			// Fills the shared instance instead of a new one, so every earlier reference sees the
			// new ids.
			session = getInstance();
			session.userId = jsonObject.optString("uid");
            session.sessionId = jsonObject.optString("sid");
		}
		return session;
	}
}
