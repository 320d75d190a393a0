/*
 * Loads an order's consignee addresses and changes an order's consignee through the shared
 * apiClient, showing the loading dialog for each call. Each request builds a JSON body from the
 * device info, the session and the order id, posts it, and then sets a cancel listener that resets
 * that endpoint. Replies arrive in onResponse. It parses the status, refills addresses after a
 * successful list call, closes the dialog and notifies listeners. Text that is not JSON goes to
 * showDataLostError.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsigneeManager extends BaseRequest implements ResponseListener2 {

    private ApiResult status;
    /**
     * Refilled only by a successful list response, so a failed status leaves the earlier contents
     * in place.
     */
    public ArrayList<ADDRESS> addresses = new ArrayList<>();

    public ConsigneeManager(Context context) {
        super(context);
        // Registering with the client is what routes replies for both endpoints into onResponse.
        apiClient.addListener(this);
    }

    public void loadConsignees(String orderId) {
        loadingDialog.show();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("device", deviceInfo.toJson());
            jSONObject.put("session", Session.getInstance().toJson());
            // A JSONException on any put is only printed, and the request is still posted with the
            // fields added so far.
            jSONObject.put("order_id", orderId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        apiClient.postJson("admin/order/consignee/list", jSONObject.toString());
        // The listener is set after posting, so cancelling the dialog resets the list call just
        // sent.
        loadingDialog.setOnCancelListener(new ConsigneeListCancelListener(this));
    }



    public void updateConsignee(String orderId,ADDRESS address) {
        loadingDialog.show();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("device", deviceInfo.toJson());
            jSONObject.put("session", Session.getInstance().toJson());
            jSONObject.put("order_id", orderId);
            // A non-zero id sends only address_id to pick a saved address. With id 0 the fields
            // below are sent one by one, each only when non-empty, so blank fields are left out
            // rather than sent empty.
            if(address.getId()!=0) {
                jSONObject.put("address_id", address.getId());
            }else {
                if (!TextUtils.isEmpty(address.getConsignee())) {
                    jSONObject.put("consignee", address.getConsignee());
                }
                if (!TextUtils.isEmpty(address.getMobile())) {
                    jSONObject.put("mobile", address.getMobile());
                }
                if (!TextUtils.isEmpty(address.getCountry())) {
                    // The region values are strings taken from the address and sent under the *_id
                    // keys.
                    jSONObject.put("country_id", address.getCountry());
                }
                if (!TextUtils.isEmpty(address.getCity())) {
                    jSONObject.put("city_id", address.getCity());
                }
                if (!TextUtils.isEmpty(address.getProvince())) {
                    jSONObject.put("province_id", address.getProvince());
                }
                if (!TextUtils.isEmpty(address.getDistrict())) {
                    jSONObject.put("district_id", address.getDistrict());
                }
                if (!TextUtils.isEmpty(address.getAddress())) {
                    jSONObject.put("address", address.getAddress());
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        apiClient.postJson("admin/order/operate/consignee", jSONObject.toString());
        loadingDialog.setOnCancelListener(new ConsigneeOperateCancelListener(this));
    }



    @Override
    public void onResponse(String method, String content) {
        super.onResponse(method, content);
        try {
            JSONObject object = new JSONObject(content);
            AppLogger.info("===" + method + "返回===" + object.toString());
            // The replacement runs after parsing, so the JSON object is unchanged and only the
            // text later handed to listeners differs. A null just before a closing brace is not
            // replaced.
            content = content.replace(":null,", ":\"\",");

            status = ApiResult.fromJson(object.optJSONObject("status"));
            if (method == "admin/order/consignee/list") {
                if (status.getSucceed() == 1) {
                    JSONArray jsonArray = object.optJSONArray("data");
                    addresses.clear();
                    // A missing or empty data array leaves addresses empty after the clear.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ADDRESS address = ADDRESS.fromJson(jsonArray.getJSONObject(i));
                            addresses.add(address);
                        }
                    }
                }
            }else if(method == "admin/order/operate/consignee"){
                if (status.getSucceed() == 1) {

                }
            }
            // Every reply that parses closes the dialog and notifies listeners, whatever its
            // status.
            closeDialog();
            notifyListeners(method, content, status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + method + "返回===" + content);
            showDataLostError(content);
        }
    }
}
