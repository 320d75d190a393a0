/*
 * Handles order shipping. It loads shipping detail, shipping methods and stores, picks a method or
 * store, and marks an order delivered. Each request method shows the shared loading dialog, posts
 * device, token and order id plus its own fields, then installs a cancel listener for that action,
 * replacing the last one. onResponse refreshes sendDetail, shippings or stores from successful
 * replies and keeps the status. It then passes listeners the action, a null-rewritten copy of the
 * reply and that status.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.SEND_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.telnotix.module.shopkeeper.hamster.model.STORE;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingRequest extends BaseRequest implements ResponseListener2 {
    /**
     * Cleared and refilled in place on each successful shipping-list reply.
     */
    public ArrayList<SHIPPING> shippings = new ArrayList<SHIPPING>();
    /**
     * Cleared and refilled in place on each successful store-list reply.
     */
    public ArrayList<STORE> stores = new ArrayList<STORE>();

    /**
     * Starts as an empty object and is replaced, not updated, by each successful detail reply, so
     * references taken earlier keep the old data.
     */
    public SEND_DETAIL sendDetail = new SEND_DETAIL();

    /**
     * Status of the latest reply, whatever its action.
     */
    private ApiResult status;

    public ShippingRequest(Context context) {
        super(context);
        apiClient.addListener(this);
    }

    /**
     * 物流详情
     */
    public void loadShippingDetail(String orderId) {
        // The detail lands in sendDetail once the reply succeeds.
        loadingDialog.show();
        JSONObject params = new JSONObject();
        try {
            params.put("device", deviceInfo.toJson());
            params.put("token", token);
            params.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/shipping/detail", params.toString());

        loadingDialog.setOnCancelListener(new ShippingDetailCancelListener(this));
    }

    /**
     * 去发货
     */
    public void deliverOrder(String orderId, String shippingName, JSONObject sendNumber) {
        // shippingName is sent under invoice_no, and sendNumber is nested as a JSON object rather
        // than a string.
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("order_id", orderId);
            requestBody.put("invoice_no", shippingName);
            requestBody.put("send_number", sendNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/delivery", requestBody.toString());
        loadingDialog.setOnCancelListener(new ShippingDeliveryCancelListener(this));
    }

    /**
     * 确定配送方式
     */
    public void setShipping(String orderId, String id) {
        // The chosen method's id goes as shipping_id.
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("order_id", orderId);
            requestBody.put("shipping_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/shipping", requestBody.toString());

        loadingDialog.setOnCancelListener(new ShippingOperateCancelListener(this));
    }

    /**
     * 选择门店
     */
    public void setGrab(String orderId, String storeId) {
        // Assigns a store by store_id; cancelGrab posts its own action with only the order id.
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("order_id", orderId);
            requestBody.put("store_id", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/setgrab", requestBody.toString());

        loadingDialog.setOnCancelListener(new SetGrabCancelListener(this));
    }

    /**
     * 取消门店
     */
    public void cancelGrab(String orderId) {
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/operate/cancelgrab", requestBody.toString());

        loadingDialog.setOnCancelListener(new CancelGrabCancelListener(this));
    }

    /**
     * 加载门店列表
     */
    public void loadStores(String orderId) {
        // Results arrive in stores through onResponse, not as a return value.
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/store/list", requestBody.toString());

        loadingDialog.setOnCancelListener(new StoreListCancelListener(this));
    }

    /**
     * 配送方式列表
     */
    public void loadShippingList(String orderId) {
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiClient.postJson("admin/order/shipping/list", requestBody.toString());

        loadingDialog.setOnCancelListener(new ShippingListCancelListener(this));
    }

    @Override
    public void onResponse(String action, String content) {
        super.onResponse(action, content);

        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + action + "返回===" + response.toString());

            // Listeners get this rewritten text, while parsed fields come from the original. For
            // example "no":null,"x":1 becomes "no":"","x":1, while a null before a closing brace
            // is left.
            content = content.replace(":null,", ":\"\",");
            status = ApiResult.fromJson(response.optJSONObject("status"));

            // The shipping, delivery, setgrab and cancelgrab branches do nothing on success, so
            // only their status reaches listeners.
            if (action == "admin/order/operate/shipping/detail") {
                if (status.getSucceed() == 1) {
                    JSONObject data = response.optJSONObject("data");
                    // optJSONObject gives null when data is absent or not an object, and that null
                    // goes to fromJson.
                    sendDetail = SEND_DETAIL.fromJson(data);
                }
            } else if (action == "admin/order/operate/shipping") {
                if (status.getSucceed() == 1) {
                }
            } else if (action == "admin/order/operate/delivery") {
                if (status.getSucceed() == 1) {
                }
            } else if (action == "admin/order/operate/setgrab") {
                if (status.getSucceed() == 1) {
                }
            } else if (action == "admin/order/operate/cancelgrab") {
                if (status.getSucceed() == 1) {
                }
            } else if (action == "admin/order/shipping/list") {
                if (status.getSucceed() == 1) {
                    JSONArray shippingsArr = response.optJSONArray("data");
                    // Cleared only on success. A failed reply leaves the earlier list, while an
                    // absent or empty data array leaves it empty.
                    shippings.clear();

                    if (shippingsArr != null && shippingsArr.length() > 0) {
                        for (int i = 0; i < shippingsArr.length(); i++) {
                            // getJSONObject throws on a non-object element, jumping to the catch
                            // with the list only partly rebuilt.
                            SHIPPING shipping = SHIPPING.fromJson(shippingsArr.getJSONObject(i));
                            shippings.add(shipping);
                        }
                    }
                }
            } else if (action == "admin/order/store/list") {
                if (status.getSucceed() == 1) {
                    JSONArray storeArr = response.optJSONArray("data");
                    stores.clear();

                    if (storeArr != null && storeArr.length() > 0) {
                        for (int i = 0; i < storeArr.length(); i++) {
                            STORE store = STORE.fromJson(storeArr.getJSONObject(i));
                            stores.add(store);
                        }
                    }
                }
            }

            // Listeners are called after closeDialog and after the public fields are refreshed, so
            // they can read the new data.
            closeDialog();
            notifyListeners(action, content, status);
        } catch (JSONException e) {
            // Reached when the reply is not JSON; the dialog is not closed and listeners are not
            // notified here.
            e.printStackTrace();
            AppLogger.info("===" + action + "返回===" + content);

            showDataLostError(content);
        }
    }
}
