/*
 * Requests feedback entries from admin/feedback/list one page at a time and merges each successful
 * reply into one growing list. loadFeedbacks asks for page 1 and marks the next reply as a
 * refresh. loadNextPage works out the following page from how many entries are already held.
 * onResponse, reached because the constructor registers this object with the client, either clears
 * or appends, then closes the dialog and notifies listeners. The refreshing flag links a request
 * to its reply, so the last load method called decides how the next reply is merged.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.telnotix.module.shopkeeper.hamster.model.FeedbackListData;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

/**
 * 反馈列表请求
 *
 */
public class FeedbackListHandler extends BaseRequest {
	public FeedbackListData feedbackData;
	/**
	 * Holds entries from every page loaded so far; its size sets the page number that loadNextPage
	 * asks for.
	 */
	public ArrayList<FeedBackMessage> feedbacks = new ArrayList<FeedBackMessage>();
	public PageInfo paging;
	/**
	 * Used as the request count and as the divisor in the next-page arithmetic, so both always
	 * agree.
	 */
	public final int pageSize = 10;
	private ApiResult status;
	/**
	 * Set by the load methods and read by onResponse: true clears the list before adding, false
	 * appends.
	 */
	private boolean refreshing;

	public FeedbackListHandler(Context context) {
		super(context);
		// Without this registration, replies for this handler's requests never reach onResponse.
		apiClient.addListener(this);
	}

	/**
	 * 加载反馈信息列表
	 */
	public void loadFeedbacks(String object_type) {
		refreshing = true;

		JSONObject requestJson = new JSONObject();

		try {
			PageParams paged = new PageParams();
			paged.setPage(1);
			paged.setCount(pageSize);

			requestJson.put("device", deviceInfo.toJson());
			requestJson.put("object_type", object_type);
			requestJson.put("token", Session.getInstance().getSid());
			requestJson.put("pagination", paged.toJson());
		} catch (JSONException e) {
		}

		apiClient.postJson("admin/feedback/list", requestJson.toString());

		// The dialog is not shown here, but a cancel listener is attached so a cancel resets this
		// endpoint.
		loadingDialog.setOnCancelListener(new FeedbackCancelListener(this));
	}

	public void loadNextPage(String object_type) {
		refreshing = false;

		JSONObject requestJson = new JSONObject();

		try {
			PageParams paged = new PageParams();
			// Integer division, so 20 held entries give 20/10+1 = page 3.
			paged.setPage(feedbacks.size() / pageSize + 1);
			paged.setCount(pageSize);

			requestJson.put("device", deviceInfo.toJson());
			requestJson.put("object_type", object_type);
			requestJson.put("token", Session.getInstance().getSid());
			requestJson.put("pagination", paged.toJson());
		} catch (JSONException e) {
		}

		apiClient.postJson("admin/feedback/list", requestJson.toString());
	}

	@Override
	public void onResponse(String url, String content) {
		super.onResponse(url, content);

		try {
			JSONObject response = new JSONObject(content);
			AppLogger.info("===" + url + "返回===" + response.toString());

			status = ApiResult.fromJson(response.optJSONObject("status"));
			// Paging is replaced on every parsed reply, before the success check, so a failed
			// reply also overwrites it.
			paging = PageInfo.fromJson(response.optJSONObject("paginated"));

			if (url == "admin/feedback/list" && status.getSucceed() == 1) {

				feedbackData = FeedbackListData.fromJson(response
						.optJSONObject("data"));
				// The clear is inside the success branch, so a failed refresh keeps the previous
				// entries.
				if (refreshing) {
					feedbacks.clear();
				}
				if (feedbackData != null && feedbackData.getFeedbacks().size() > 0) {
					for (int i = 0, l = feedbackData.getFeedbacks().size(); i < l; i++) {
						feedbacks.add(feedbackData.getFeedbacks().get(i));
					}
				}
			}

			// Runs for every parsed reply, including failed ones, so listeners always hear back
			// and can read the status.
			closeDialog();
			notifyListeners(url, content, status);
		} catch (JSONException e) {
			e.printStackTrace();
			AppLogger.info("===" + url + "返回===" + content);
			// Reached when the content is not valid JSON; the dialog is left open and listeners
			// are not notified.
			this.showDataLostError(content);
		}
	}
}
