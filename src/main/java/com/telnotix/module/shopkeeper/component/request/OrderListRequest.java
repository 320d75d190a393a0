/*
 * Loads the shop's orders page by page and keeps them in one growing list. loadList requests page
 * 1 and marks the next response as a refresh. loadMore works out the next page from how many
 * orders are already held and marks the response as an append. onResponse reads the status and the
 * pagination info; on success it clears the list (refresh only) and then appends the returned
 * orders. It closes the dialog and notifies listeners. All requests and replies go through the API
 * client that the constructor registers with.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order Request
 *
 */

public class OrderListRequest extends BaseRequest {
    /**
     * Pagination info from the most recent list response, or null before the first one.
     */
    public PageInfo paginated;
    public ArrayList<ORDERS> orders = new ArrayList<>();
    private ApiResult status;
    /**
     * Set to true by loadList and to false by loadMore; onResponse reads it to decide whether to
     * clear orders before appending.
     */
    private boolean refresh;

    public OrderListRequest(Context context) {
        super(context);
        this.apiClient.addListener(this);
    }

    public void loadList(final Session session, final String type, final String keyword, final String api_version, boolean dialogLoading) {
        this.refresh = true;
        if (dialogLoading) {
            this.loadingDialog.show();
        }
        PageParams page = new PageParams();
        // A fresh load always asks for page 1 with 10 items, matching the page size that loadMore
        // assumes.
        page.setPage(1);
        page.setCount(10);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("session", session.toJson());
            jsonRequest.put("pagination", page.toJson());
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("type", type);
            jsonRequest.put("keywords", keyword);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/orders/list", jsonRequest.toString());
        // Only loadList attaches a cancel listener; loadMore shows no dialog at all.
        this.loadingDialog.setOnCancelListener(new OrderListCancelListener(this));
    }

    public void loadMore(final Session session, String selectorState, String selectorSort, String api_version) {
        this.refresh = false;
        PageParams page = new PageParams();
        // The next page number comes from the orders already held at 10 per page: 20 orders give
        // ceil(2.0)+1 = 3, and 25 orders give ceil(2.5)+1 = 4. With 0 orders it gives page 1.
        page.setPage((int) (Math.ceil(this.orders.size() * 1.0 / 10) + 1));
        page.setCount(10);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("session", session.toJson());
            jsonRequest.put("pagination", page.toJson());
            jsonRequest.put("type", selectorState);
            jsonRequest.put("keywords", selectorSort);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/orders/list", jsonRequest.toString());
    }

    @Override
    public void onResponse(String path, String response) {
        super.onResponse(path, response);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            AppLogger.info("===" + path + "返回===" + jsonResponse.toString());
            this.status = ApiResult.fromJson(jsonResponse.optJSONObject("status"));
            if (path == "admin/orders/list") {
                // Pagination is replaced before the status is checked, so even a failed list
                // response overwrites it.
                this.paginated = PageInfo.fromJson(jsonResponse.optJSONObject("paginated"));
                if (this.status.getSucceed() == 1) {
                    if (this.status.getSucceed() == 1) {
                        JSONArray OrderItemsJson = jsonResponse.optJSONArray("data");
                        // Clearing only on refresh lets loadMore results accumulate after the
                        // earlier pages.
                        if (this.refresh) {
                            this.orders.clear();
                        }
                        if (OrderItemsJson != null && OrderItemsJson.length() > 0) {
                            for (int i = 0; i < OrderItemsJson.length(); i++) {
                                // getJSONObject throws on an element that is not an object, which
                                // jumps to the catch block after some orders may already have been
                                // appended.
                                ORDERS orderItem = ORDERS.fromJson(OrderItemsJson.getJSONObject(i));
                                this.orders.add(orderItem);
                            }
                        }
                    }
                }
            }
            this.closeDialog();
            this.notifyListeners(path, response, this.status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + path + "返回===" + response);
            this.showDataLostError(response);
        }
    }
}
