/*
 * Accepts and agrees to return or exchange orders, and pages through the return list, using the
 * API client. The two operation methods take the session from the Session singleton; the list
 * methods send the base-class token and the DeviceInfo singleton. loadList asks for page 1 and
 * marks a refresh, while loadMoreReturns derives the next page from the returns already held.
 * onResponse clears the list on refresh and appends the parsed OrderItem entries. It then closes
 * the dialog and notifies listeners with the status.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.DeviceInfo;
import com.telnotix.module.shopkeeper.hamster.model.OrderItem;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnRequest extends BaseRequest{
    public PageInfo paginated;
    /**
     * Accumulated return entries; a refresh clears them and a load-more appends to them.
     */
    public ArrayList<OrderItem> returns = new ArrayList<>();

    private ApiResult status;
    /**
     * Set to true by loadList and false by loadMoreReturns; onResponse reads it when the list
     * reply arrives.
     */
    private boolean refresh;
    /**
     * The page size shared by the first-page request and the next-page calculation.
     */
    private final int pageSize = 10;

    public ReturnRequest(Context context) {
        super(context);
        this.apiClient.addListener(this);
    }

    /**
     * 退货单受理
     */
    public void receiveReturn(String returnId) {
        this.loadingDialog.show();

        JSONObject jsonRequest = new JSONObject();

        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            // The session comes from the singleton, so a session must already be set up before
            // this call.
            jsonRequest.put("session", Session.getInstance().toJson());
            jsonRequest.put("return_id", returnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.apiClient.postJson("admin/order/return/operate/receive", jsonRequest.toString());

        // A cancel resets only the receive path.
        this.loadingDialog.setOnCancelListener(new ReturnReceiveCancelListener(this));
    }

    /**
     * 退货，同意换货
     */
    public void agreeReturn(String returnId) {
        this.loadingDialog.show();

        JSONObject jsonRequest = new JSONObject();

        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("session", Session.getInstance().toJson());
            jsonRequest.put("return_id", returnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.apiClient.postJson("admin/order/return/operate/agree", jsonRequest.toString());

        // A cancel resets only the agree path.
        this.loadingDialog.setOnCancelListener(new ReturnAgreeCancelListener(this));
    }

    /**
     * 退货/换货列表
     */
    public void loadList(String type,String keyword, boolean needDialog) {
        this.refresh = true;

        if (needDialog) {
            this.loadingDialog.show();
        }

        JSONObject jsonRequest = new JSONObject();

        try {
            // The list methods use the DeviceInfo singleton rather than the deviceInfo field used
            // by the operation methods.
            jsonRequest.put("device", DeviceInfo.getInstance().toJson());
            jsonRequest.put("token", this.token);
            // Keywords are left out of the body when they are null or empty, so the server gets no
            // keyword filter.
            if (!TextUtils.isEmpty(keyword)) {
                jsonRequest.put("keywords", keyword);
            }
            jsonRequest.put("type",type);
            PageParams page = new PageParams();
            page.setPage(1);
            page.setCount(pageSize);
            jsonRequest.put("pagination", page.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.apiClient.postJson("admin/order/return/list", jsonRequest.toString());

        // Only the first-page load attaches a cancel listener; loadMoreReturns shows no dialog.
        this.loadingDialog.setOnCancelListener(new OrderReturnCancelListener(this));
    }

    public void loadMoreReturns(String type, String keyword) {
        this.refresh = false;

        JSONObject jsonRequest = new JSONObject();

        try {
            jsonRequest.put("device", DeviceInfo.getInstance().toJson());
            jsonRequest.put("token", this.token);
            if (!TextUtils.isEmpty(keyword)) {
                jsonRequest.put("keywords", keyword);
            }
            jsonRequest.put("type",type);
            PageParams page = new PageParams();
            // Integer division gives the next page: 0 returns give page 1, 20 give 20/10+1 = 3,
            // and 25 give 25/10+1 = 3 as well.
            page.setPage((this.returns.size() / pageSize) + 1);
            page.setCount(pageSize);
            jsonRequest.put("pagination", page.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.apiClient.postJson("admin/order/return/list", jsonRequest.toString());
    }

    @Override
    public void onResponse(String path, String response) {
        super.onResponse(path, response);

        try {
            JSONObject jsonResponse = new JSONObject(response);
            AppLogger.info("===" + path + "返回===" + jsonResponse.toString());
            response = response.replace(":null,", ":\"\",");
            this.status = ApiResult.fromJson(jsonResponse.optJSONObject("status"));

            if (path == "admin/order/return/list") {
                // Here the list is cleared and refilled without looking at the status, unlike the
                // other request classes.
                if (this.refresh) {
                    this.returns.clear();
                }
                // Pagination is replaced on every list reply.
                this.paginated = PageInfo.fromJson(jsonResponse.optJSONObject("paginated"));

                JSONArray dataJsonList = jsonResponse.optJSONArray("data");
                if (dataJsonList != null && dataJsonList.length() > 0) {
                    int length = dataJsonList.length();
                    for (int index = 0; index < length; index++) {
                        returns.add(OrderItem.fromJson(dataJsonList.optJSONObject(index)));
                    }
                }
            }

            // Closing and notifying happen for every parsed reply, including the receive and agree
            // operations, which carry only a status.
            this.closeDialog();
            this.notifyListeners(path, response, this.status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + path + "返回===" + response);
            this.showDataLostError(response);
        }
    }

}
