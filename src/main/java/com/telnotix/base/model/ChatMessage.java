/*
 * Parses one chat message JSON object into content, time and the is_myself marker, all stored as
 * strings.
 */
package com.telnotix.base.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage {
	
	
	// {"content":"来了是是是是是是是","time":"2015年06月20日 11:37","is_myself":0}
	
	private String content;
	private String time;
	private String isMyself;
	
	
	public String getIsMyself() {
		return isMyself;
	}
	public void setIsMyself(String isMyself) {
		this.isMyself = isMyself;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public static ChatMessage fromJson(JSONObject json) throws JSONException {
        if (json == null)
            return null;
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.content = json.optString("content");
        chatMessage.time = json.optString("time");
        // optString turns the numeric is_myself into text, so 0 in the JSON becomes "0", and
        // callers must compare it in string form.
        chatMessage.isMyself = json.optString("is_myself");
        return chatMessage;
    }

}
