/*
 * Fetches one order's detail and its delivery records over the API client and keeps the parsed
 * results in public fields for callers to read. Each load method shows the loading dialog, builds
 * a JSON body with device info and session data, posts it, and then attaches a cancel listener
 * that resets that same path. The constructor registers this object with the client, so replies
 * come back through onResponse. On a successful status, onResponse fills order or deliveries. It
 * then closes the dialog and notifies listeners with the parsed status. A body that is not valid
 * JSON is passed to showDataLostError instead.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order Detail Request
 *
 */

public class OrderDetailRequest2 extends BaseRequest {
    private ApiResult status;
    /**
     * Starts as an empty ORDERS and is replaced only by a successful detail response, so callers
     * never read null here.
     */
    public ORDERS order = new ORDERS();
    public ArrayList<DELIVERY> deliveries = new ArrayList<>();

    public OrderDetailRequest2(Context context) {
        super(context);
        // Without this registration, replies to the posts below would not reach onResponse.
        this.apiClient.addListener(this);
    }

    public void loadDetail(Session session, String order_sn, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("session", session.toJson());
            jsonRequest.put("id", order_sn);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/orders/detail", jsonRequest.toString());
        // The listener is attached after the post, so cancelling the dialog resets the detail path
        // that is now in flight.
        this.loadingDialog.setOnCancelListener(new OrderDetailCancelListener2(this));
    }

    public void loadDelivery(Session session, String order_sn, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            // Unlike loadDetail, the delivery body carries only the session's sid under token, not
            // the whole session object.
            jsonRequest.put("token", session.sid);
            jsonRequest.put("order_id", order_sn);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/orders/delivery", jsonRequest.toString());
        this.loadingDialog.setOnCancelListener(new OrderDeliveryCancelListener2(this));
    }

    @Override
    public void onResponse(String path, String response) {
        super.onResponse(path, response);
        try {
            // Rewrites JSON nulls that are followed by a comma into empty strings before parsing;
            // for example {"a":null,"b":1} becomes {"a":"","b":1}. A null in the last position
            // (":null}") is left as it is. Listeners receive the rewritten text.
            response = response.replace(":null,", ":\"\",");
            JSONObject jsonResponse = new JSONObject(response);
            AppLogger.info("===" + path + "返回===" + jsonResponse.toString());
            this.status = ApiResult.fromJson(jsonResponse.optJSONObject("status"));
            if (path == "admin/orders/detail") {

                if (this.status.getSucceed() == 1) {
                    this.order = ORDERS.fromJson(jsonResponse.optJSONObject("data"));
                }
            } else if (path == "admin/orders/delivery") {

                if (this.status.getSucceed() == 1) {
                    JSONArray OrderItemsJson = jsonResponse.optJSONArray("data");
                    // The list is cleared only when the status succeeded, so a failed delivery
                    // response keeps the previous entries.
                    this.deliveries.clear();
                    if (OrderItemsJson != null && OrderItemsJson.length() > 0) {
                        for (int i = 0; i < OrderItemsJson.length(); i++) {
                            DELIVERY orderItem = DELIVERY.fromJson(OrderItemsJson.optJSONObject(i));
                            this.deliveries.add(orderItem);
                        }
                    }
                }
            }
            // Runs for every response that parses, whatever the path or status, so listeners must
            // check the status themselves.
            this.closeDialog();
            this.notifyListeners(path, response, this.status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + path + "返回===" + response);
            this.showDataLostError(response);
        }
    }
}
