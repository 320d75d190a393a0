/*
 * Loads four kinds of statistics for a date range (sales, orders, visitors and paged sales-detail
 * rows) and keeps the latest of each in public fields. Each load method posts the session, device
 * info and start and end dates to its own endpoint. onResponse, reached through the constructor's
 * listener registration, picks the field by URL and replaces it only on success. Only sales
 * details are paged: loadSalesDetails asks for page 1 and sets reset, while loadNextSalesDetails
 * derives the next page from the rows held and clears reset, so each reply either replaces or
 * extends salesDetails. The three summary fields start as empty objects rather than null.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.OrdersStats;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.hamster.model.ReportItem;
import com.telnotix.module.shopkeeper.hamster.model.SalesStats;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.model.VisitorStats;
import com.telnotix.module.shopkeeper.util.AppLogger;

/**
 * 统计
 * 
 *
 */
public class StatsHandler extends BaseRequest {
	public SalesStats salesStats = new SalesStats();
	public OrdersStats orderStats = new OrdersStats();
	public VisitorStats visitorStats = new VisitorStats();
	/**
	 * Grows across pages; its size drives the next-page number.
	 */
	public ArrayList<ReportItem> salesDetails = new ArrayList<ReportItem>();
	/**
	 * Set from the paginated block of sales-detail replies only, and replaced even when the reply
	 * failed.
	 */
	public PageInfo paging;
	/**
	 * Latest parsed status, shared by all endpoints and passed to listeners.
	 */
	private ApiResult status;
	/**
	 * Set by the two sales-detail loaders and read by onResponse to choose between clear-then-add
	 * and append.
	 */
	private boolean reset;

	public StatsHandler(Context context) {
		super(context);
		apiClient.addListener(this);
	}

	/**
	 * 加载销售统计
	 * 
	 * @param start
	 * @param end
	 */
	public void loadSales(Session session, String start, String end,
			String token) {
		loadingDialog.show();
		JSONObject requestJson = new JSONObject();

		try {
			requestJson.put("device", deviceInfo.toJson());
			requestJson.put("session", session.toJson());
			requestJson.put("start_date", start);
			requestJson.put("end_date", end);

		} catch (JSONException e) {
		}

		apiClient.postJson("admin/stats/sales", requestJson.toString());

		// Each summary loader installs a cancel listener tied to its own endpoint.
		loadingDialog.setOnCancelListener(new SalesCancelListener(this));
	}

	/**
	 * 加载订单统计
	 * 
	 * @param start
	 * @param end
	 */
	public void loadOrders(Session session, String start, String end,
			String token) {
		loadingDialog.show();
		JSONObject requestJson = new JSONObject();

		try {
			requestJson.put("device", deviceInfo.toJson());
			requestJson.put("session", session.toJson());

			requestJson.put("start_date", start);
			requestJson.put("end_date", end);

		} catch (JSONException e) {
		}

		apiClient.postJson("admin/stats/orders", requestJson.toString());

		loadingDialog.setOnCancelListener(new OrdersCancelListener(this));
	}

	/**
	 * 加载浏览统计
	 * 
	 * @param start
	 * @param end
	 */
	public void loadVisitors(Session session, String start, String end,
			String token) {
		loadingDialog.show();
		JSONObject requestJson = new JSONObject();

		try {
			requestJson.put("device", deviceInfo.toJson());
			requestJson.put("session", session.toJson());
			requestJson.put("start_date", start);
			requestJson.put("end_date", end);

		} catch (JSONException e) {
		}

		apiClient.postJson("admin/stats/visitor", requestJson.toString());

		loadingDialog.setOnCancelListener(new VisitorCancelListener(this));
	}

	/**
	 * 加载销售明细
	 * 
	 * @param start
	 * @param end
	 */
	public void loadSalesDetails(Session session, String start, String end,
			String token, boolean show_progress) {
		// When show_progress is false no dialog appears, but the cancel listener below is still
		// attached.
		if (show_progress) {
			loadingDialog.show();
		}
		reset = true;

		// This local request object shadows the paging field, which holds the server's reply
		// instead.
		PageParams paging = new PageParams();
		paging.setPage(1);
		// Page size 20 is repeated in loadNextSalesDetails and must match it for the page
		// arithmetic to hold.
		paging.setCount(20);

		JSONObject requestJson = new JSONObject();

		try {
			requestJson.put("session", session.toJson());
			requestJson.put("pagination", paging.toJson());
			requestJson.put("device", deviceInfo.toJson());
			requestJson.put("start_date", start);
			requestJson.put("end_date", end);

		} catch (JSONException e) {

		}

		apiClient.postJson("admin/stats/sales_details",
				requestJson.toString());

		loadingDialog.setOnCancelListener(new SalesDetailsCancelListener(this));
	}

	/**
	 * 加载下一页销售明细
	 * 
	 * @param start
	 * @param end
	 */
	public void loadNextSalesDetails(Session session, String start,
			String end, String token) {

		PageParams paging = new PageParams();
		// Rounds up, so 40 rows give ceil(2.0)+1 = page 3 and 45 rows give ceil(2.25)+1 = page 4.
		paging.setPage((int) Math.ceil((salesDetails.size() * 1.0) / 20) + 1);
		paging.setCount(20);

		// Tells the reply to append rather than replace.
		reset = false;

		JSONObject requestJson = new JSONObject();

		try {
			requestJson.put("session", session.toJson());
			requestJson.put("pagination", paging.toJson());
			requestJson.put("device", deviceInfo.toJson());
			requestJson.put("start_date", start);
			requestJson.put("end_date", end);
		} catch (JSONException e) {

		}

		// The next page posts with no dialog and no cancel listener.
		apiClient.postJson("admin/stats/sales_details",
				requestJson.toString());

	}

	@Override
	public void onResponse(String url, String content) {
		super.onResponse(url, content);

		try {
			JSONObject response = new JSONObject(content);
			AppLogger.info("===" + url + "返回===" + response.toString());
			status = ApiResult.fromJson(response.optJSONObject("status"));

			if (url == "admin/stats/sales") {
				if (status.getSucceed() == 1) {
					this.salesStats = SalesStats.fromJson(response
							.optJSONObject("data"));
				}
			} else if (url == "admin/stats/orders") {
				if (status.getSucceed() == 1) {
					this.orderStats = OrdersStats.fromJson(response
							.optJSONObject("data"));
				}
			} else if (url == "admin/stats/visitor") {
				if (status.getSucceed() == 1) {
					this.visitorStats = VisitorStats.fromJson(response
							.optJSONObject("data"));
				}
			} else if (url == "admin/stats/sales_details") {
				// Read before the success check, so a failed reply also replaces paging.
				this.paging = PageInfo.fromJson(response
						.optJSONObject("paginated"));

				if (status.getSucceed() == 1) {
					// Here data is an array of rows, unlike the other endpoints, where it is an
					// object.
					JSONArray details = response.optJSONArray("data");
					// The clear is inside the success branch, so a failed first-page load keeps
					// the rows shown earlier.
					if (reset) {
						this.salesDetails.clear();
					}
					if (details != null && details.length() > 0) {
						for (int i = 0, l = details.length(); i < l; i++) {
							ReportItem r = ReportItem.fromJson(details
									.getJSONObject(i));
							this.salesDetails.add(r);
						}
					}
				}
			}

			// Runs for every parsed reply, so listeners hear about failures too and can read
			// status.
			closeDialog();
			notifyListeners(url, content, status);
		} catch (JSONException e) {
			e.printStackTrace();
			AppLogger.info("===" + url + "返回===" + content);
			this.showDataLostError(content);
		}
	}
}
