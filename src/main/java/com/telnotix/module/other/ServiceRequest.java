/*
 * Builds the JSON body for each service call from base(), which adds the token and device info,
 * and sends it through requestManager under its path. onResponse parses each reply; when status
 * succeed is 1 it stores the data in the public fields helpGroups, articleHtml or messages, then
 * hides the loading dialog and notifies the listeners. The lists are cleared and refilled in place
 * rather than replaced, so an adapter holding one sees the new rows.
 */
package com.telnotix.module.other;

import android.content.Context;

import com.telnotix.base.model.ArticleGroup;
import com.telnotix.base.model.ChatMessage;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The customer service requests of the help, feedback and consult screens: the help groups
 * (shop/help), one article's page (article/detail), a feedback or consult message
 * (feedback/create) and the messages so far (feedback/list).
 */
public class ServiceRequest extends BaseRequest {
	public ArrayList<ArticleGroup> helpGroups = new ArrayList<ArticleGroup>();
	public String articleHtml = "";
	public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	/** The goods a consult is about, sent with its messages; null for none. */
	public String goodsId;

	public ServiceRequest(Context context) {
		super(context);
		requestManager.register(this);
	}

	/**
	 * Each call makes a new object, so keys added for one request never carry over to the next.
	 */
	private JSONObject base() {
		JSONObject json = new JSONObject();
		try {
			json.put("token", getToken());
			json.put("device", deviceInfo.toJson());
		} catch (JSONException e) {
		}
		return json;
	}

	public void loadHelp() {
		requestManager.sendRequest("shop/help", base().toString());
	}

	public void loadArticle(int id) {
		JSONObject json = base();
		try {
			json.put("article_id", id);
		} catch (JSONException e) {
		}
		requestManager.sendRequest("article/detail", json.toString());
	}

	/**
	 * @param type message, complain, enquire, customer_service, shopping_guide or goods_consult
	 */
	public void sendFeedback(String type, String content, String contact) {
		// Only sendFeedback shows the loading dialog; onResponse hides it for every path.
		loadingDialog.show();
		JSONObject json = base();
		try {
			json.put("type", type);
			json.put("content", content);
			json.put("contact", contact);
			// With org.json, putting a null value removes the key, so goods_id is left out of the
			// body when goodsId is null.
			json.put("goods_id", goodsId);
		} catch (JSONException e) {
		}
		requestManager.sendRequest("feedback/create", json.toString());
	}

	public void loadMessages(String type) {
		JSONObject json = base();
		try {
			json.put("type", type);
			json.put("goods_id", goodsId);
		} catch (JSONException e) {
		}
		requestManager.sendRequest("feedback/list", json.toString());
	}

	@Override
	public void onResponse(String path, String response) {
		super.onResponse(path, response);
		try {
			JSONObject json = new JSONObject(response);
			DebugLog.info("===" + path + "===" + json.toString());
			ResultStatus status = ResultStatus.fromJson(json.optJSONObject("status"));
			// On a failed status the stored fields keep their earlier values.
			if (status.getSucceed() == 1) {
				if (path.equals("shop/help")) {
					helpGroups.clear();
					JSONArray data = json.optJSONArray("data");
					// A missing or non-array "data" leaves the list empty after the clear.
					for (int i = 0; data != null && i < data.length(); i++) {
						helpGroups.add(ArticleGroup.fromJson(data.getJSONObject(i)));
					}
				} else if (path.equals("article/detail")) {
					articleHtml = json.optString("data");
				} else if (path.equals("feedback/list")) {
					messages.clear();
					JSONArray data = json.optJSONArray("data");
					for (int i = 0; data != null && i < data.length(); i++) {
						messages.add(ChatMessage.fromJson(data.getJSONObject(i)));
					}
				}
			}
			// These run whatever the status, so listeners read the status to tell success from
			// failure. A JSONException, from malformed text or a non-object element, skips both,
			// while onResponseDone still runs.
			hideLoading();
			notifyResponse(path, response, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		onResponseDone(response);
	}
}
