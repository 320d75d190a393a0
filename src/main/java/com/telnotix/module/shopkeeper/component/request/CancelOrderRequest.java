/*
 * Posts an order-cancel call and reports its result. cancelOrder shows the shared loading dialog
 * and posts the body. It then arms the dialog with a listener that resets the same action.
 * onResponse parses the reply's status and hands it to listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderRequest extends BaseRequest {
    private ApiResult status;

    public CancelOrderRequest(Context context) {
        super(context);
        apiClient.addListener(this);
    }

    /**
     * Sends device, session and order id. If a put throws, the empty catch swallows it and the
     * post still goes out without the remaining fields.
     */
    public void cancelOrder(Session session, String orderId, String note) {
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("session", session.toJson());
            requestBody.put("id", orderId);
        } catch (JSONException ignored) {
        }

        apiClient.postJson("admin/orders/cancel", requestBody.toString());

        loadingDialog.setOnCancelListener(new CancelOrderCancelListener(this));
    }

    @Override
    public void onResponse(String action, String content) {
        super.onResponse(action, content);

        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + action + "返回===" + response.toString());

            status = ApiResult.fromJson(response.optJSONObject("status"));

            closeDialog();
            notifyListeners(action, content, status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + action + "返回===" + content);

            showDataLostError(content);
        }
    }
}
