/*
 * Backs one order's detail view. It fetches the order detail and delivery list, and runs close,
 * confirm-payment and change-price operations. Every request method shows the shared loading
 * dialog, posts a JSON body, then installs an action-specific cancel listener. onResponse fills
 * orderDetail or deliveries on success and forwards the status to listeners. Callers read results
 * through the getters after notification, so a getter reflects only replies that have already
 * arrived.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.order.changeprice.ChangePriceModel;
import com.telnotix.module.shopkeeper.hamster.order.close.CloseOrderModel;
import com.telnotix.module.shopkeeper.hamster.order.surepay.SurePayModel;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailRequest extends BaseRequest implements
        ChangePriceModel, CloseOrderModel, SurePayModel {
    /**
     * Null until the first successful detail reply; a failed reply keeps the previous value.
     */
    private ORDER_DETAIL orderDetail;
    /**
     * One list for the object's lifetime. Replies clear and refill it in place, so a reference
     * obtained from getDeliveryList sees later updates.
     */
    private ArrayList<DELIVERY> deliveries;

    public OrderDetailRequest(Context context) {
        super(context);
        deliveries = new ArrayList<>();
        apiClient.addListener(this);
    }

    @Override
    public void onResponse(String action, String content) {
        super.onResponse(action, content);

        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + action + "返回===" + response.toString());

            // Listeners receive this rewritten text, while the fields were parsed from the
            // original. Only a null followed by a comma changes: {"a":null,"b":1} becomes
            // {"a":"","b":1}, but a trailing "c":null} stays.
            content = content.replace(":null,", ":\"\",");

            ApiResult status = ApiResult.fromJson(response.optJSONObject("status"));
            // A String switch compares by equals. The operation actions need only the status, so
            // they parse nothing.
            switch (action) {
                case "admin/orders/detail":
                    if (status.getSucceed() == 1) {
                        orderDetail = ORDER_DETAIL.fromJson(response.optJSONObject("data"));
                    }
                    break;
                case "admin/orders/delivery":
                    if (status.getSucceed() == 1) {
                        JSONArray deliveryArr = response.optJSONArray("data");
                        // Cleared only on success, so a failed reply leaves the previous
                        // deliveries in place.
                        deliveries.clear();

                        if (deliveryArr != null && deliveryArr.length() > 0) {
                            for (int i = 0; i < deliveryArr.length(); i++) {
                                // optJSONObject yields null for a non-object element instead of
                                // throwing, and that null is handed to fromJson.
                                DELIVERY delivery = DELIVERY.fromJson(deliveryArr.optJSONObject(i));
                                deliveries.add(delivery);
                            }
                        }
                    }
                    break;
                case "admin/orders/cancel":
                case "admin/order/operate/money":
                case "admin/order/operate/pay":
                case "admin/order/operate/cancel":
                    break;
            }

            closeDialog();
            notifyListeners(action, content, status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + action + "返回===" + content);

            showDataLostError(content);
        }
    }

    @Override
    public ORDER_DETAIL getOrderDetail() {
        return orderDetail;
    }

    @Override
    public ArrayList<DELIVERY> getDeliveryList() {
        return deliveries;
    }

    /**
     * 商家订单详情
     */
    @Override
    public void requestOrderDetail(String orderId) {
        // Uses the Session singleton, unlike requestDeliveryList, which sends the inherited token.
        loadingDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("device", deviceInfo.toJson());
            params.put("session", Session.getInstance().toJson());
            params.put("id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/orders/detail", params.toString());

        loadingDialog.setOnCancelListener(new OrderDetailCancelListener(this));
    }

    /**
     * 关闭订单
     */
    @Override
    public void closeOrder(String orderId, String closeReason) {
        loadingDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("device", deviceInfo.toJson());
            params.put("session", Session.getInstance().toJson());
            params.put("order_id", orderId);
            // The close reason is sent as cancel_note, under a different action from
            // admin/orders/cancel.
            params.put("cancel_note", closeReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/cancel", params.toString());

        loadingDialog.setOnCancelListener(new OrderCancelNoteCancelListener(this));
    }

    /**
     * 确认付款
     */
    @Override
    public void submitPayment(String orderId, String remark) {
        // Payment confirmation sends the remark as action_note; the reply is used only for its
        // status.
        loadingDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("device", deviceInfo.toJson());
            params.put("session", Session.getInstance().toJson());
            params.put("order_id", orderId);
            params.put("action_note", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/pay", params.toString());

        loadingDialog.setOnCancelListener(new OrderPayCancelListener(this));
    }

    /**
     * 订单改价
     */
    @Override
    public void changePrice(String orderId, String price, String expressFee) {
        loadingDialog.show();

        JSONObject params = new JSONObject();
        try {
            params.put("device", deviceInfo.toJson());
            params.put("session", Session.getInstance().toJson());
            params.put("order_id", orderId);
            // Both amounts go as the caller's strings; nothing here checks that they are numeric
            // or non-negative.
            params.put("goods_amount", price);
            params.put("shipping_fee", expressFee);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/money", params.toString());

        loadingDialog.setOnCancelListener(new OrderMoneyCancelListener(this));
    }

    /**
     * 订单发货单列表
     */
    @Override
    public void requestDeliveryList(String orderId) {

        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            // This body carries the inherited token rather than a session object.
            requestBody.put("token", token);
            requestBody.put("order_id", orderId);
        } catch (JSONException ignored) {
        }

        apiClient.postJson("admin/orders/delivery", requestBody.toString());

        loadingDialog.setOnCancelListener(new OrderDeliveryCancelListener(this));
    }
}
