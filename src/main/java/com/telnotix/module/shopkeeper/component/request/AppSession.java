/*
 * Requests one customer conversation and sends the shop's replies as JSON posts through the shared
 * apiClient. It is a single instance built on the xUtils application context and registers itself
 * for the client's responses. onResponse refills messages from a messages response, closes the
 * loading dialog, and then tells the listeners. As a result, listeners read the new list when they
 * are called. customerInfo is a plain shared field, set and read by other screens.
 */
package com.telnotix.module.shopkeeper.component.request;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CustomerInfo;
import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.telnotix.module.shopkeeper.util.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import java.util.ArrayList;

/**
 * The shared shopkeeper request for one customer conversation: its messages
 * (admin/feedback/messages) and the shop's replies (admin/feedback/reply). It also holds the
 * customer shown on the customer detail page.
 */
public class AppSession extends BaseRequest {

    private static AppSession instance;

    public CustomerInfo customerInfo;
    public ArrayList<FeedBackMessage> messages = new ArrayList<FeedBackMessage>();

    private AppSession() {
        super(x.app());
        // Without this registration, responses to this request's posts would never reach
        // onResponse.
        apiClient.addListener(this);
    }

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * Messages of a conversation: by feedback id, or for an order ("orders" with its id).
     */
    public void loadMessages(String feedbackId, String type, String orderId) {
        JSONObject request = new JSONObject();
        try {
            request.put("device", deviceInfo.toJson());
            request.put("token", token);
            request.put("type", type);
            request.put("feedback_id", feedbackId);
            request.put("order_id", orderId);
        } catch (JSONException ignored) {
        }
        apiClient.postJson("admin/feedback/messages", request.toString());
        // The cancel listener is attached after the post starts and is replaced by the next call
        // to either method.
        loadingDialog.setOnCancelListener(new FeedbackMessagesCancelListener(this));
    }

    public void reply(String feedbackId, String type, String orderId, String content) {
        JSONObject request = new JSONObject();
        try {
            request.put("device", deviceInfo.toJson());
            request.put("token", token);
            request.put("type", type);
            request.put("feedback_id", feedbackId);
            request.put("order_id", orderId);
            request.put("content", content);
        } catch (JSONException ignored) {
        }
        apiClient.postJson("admin/feedback/reply", request.toString());
        loadingDialog.setOnCancelListener(new FeedbackReplyCancelListener(this));
    }

    @Override
    public void onResponse(String url, String content) {
        // The base handling runs before this class parses the response.
        super.onResponse(url, content);
        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + url + "返回===" + response.toString());
            ApiResult status = ApiResult.fromJson(response.optJSONObject("status"));
            if (url == "admin/feedback/messages" && status.getSucceed() == 1) {
                // The list is emptied before it is refilled, so messages from an earlier
                // conversation never mix with the new ones. A missing data array leaves the list
                // empty.
                messages.clear();
                JSONArray data = response.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    messages.add(FeedBackMessage.fromJson(data.getJSONObject(i)));
                }
            }
            // The dialog is closed and the listeners are told for every parsed response, whether
            // it succeeded or failed. Content that is not valid JSON skips both and goes to
            // showDataLostError instead.
            closeDialog();
            notifyListeners(url, content, status);
        } catch (JSONException e) {
            e.printStackTrace();
            showDataLostError(content);
        }
    }
}
