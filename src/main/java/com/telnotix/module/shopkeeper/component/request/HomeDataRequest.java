/*
 * Loads home-screen order statistics into the public orderStats list, which callers read after
 * being notified. loadHomeData can skip showing the loading dialog, but it still attaches the
 * cancel listener. onResponse rebuilds orderStats only on a successful home-data reply, then
 * closes the dialog and notifies listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.OrderStat;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataRequest extends BaseRequest {
    public ArrayList<OrderStat> orderStats = new ArrayList<OrderStat>();

    private ApiResult status;

    public HomeDataRequest(Context context) {
        super(context);
        apiClient.addListener(this);
    }

    public void loadHomeData(Session session, String source, boolean showDialog) {
        // With showDialog false no dialog appears, yet the cancel listener below is still attached
        // to it.
        if (showDialog) {
            loadingDialog.show();
        }

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("session", session.toJson());
        } catch (JSONException ignored) {
        }

        apiClient.postJson("admin/home/data", requestBody.toString());

        loadingDialog.setOnCancelListener(new HomeDataCancelListener(this));
    }

    @Override
    public void onResponse(String action, String content) {
        super.onResponse(action, content);

        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + action + "返回===" + response.toString());

            status = ApiResult.fromJson(response.optJSONObject("status"));

            if (action == "admin/home/data" && status.getSucceed() == 1) {
                JSONObject data = response.optJSONObject("data");
                JSONArray orderStatArr = data.optJSONArray("order_stats");

                // The list is cleared before the null check. So a reply whose order_stats is
                // missing or empty leaves the list empty rather than holding stale entries.
                orderStats.clear();

                if (orderStatArr != null && orderStatArr.length() > 0) {
                    orderStats.clear();
                    for (int i = 0; i < orderStatArr.length(); i++) {
                        // getJSONObject throws when an element is not an object. Control then
                        // jumps to the catch with the list only partly rebuilt; for example, a bad
                        // third element leaves two entries.
                        OrderStat orderStat = OrderStat.fromJson(orderStatArr.getJSONObject(i));
                        orderStats.add(orderStat);
                    }
                }
            }

            closeDialog();
            notifyListeners(action, content, status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + action + "返回===" + content);

            showDataLostError(content);
        }
    }
}
