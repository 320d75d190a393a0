/*
 * Adds or updates a goods promotion and forwards the reply status to listeners. The two posts
 * build identical bodies and differ only in their action. Each call shows the shared loading
 * dialog, then attaches a cancel listener for its own action. That replaces the previous listener,
 * so a cancel resets only the most recently started post.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsPromoteRequest extends BaseRequest {
    public GOODSDETAIL goodsDetail = new GOODSDETAIL();

    private ApiResult status;

    public GoodsPromoteRequest(Context context) {
        super(context);
        apiClient.addListener(this);
    }

    /**
     * 新增商品促销信息
     */
    public void addPromote(String id, String price, String start, String end) {
        // Price and dates are forwarded as the caller's strings, with no parsing or range check.
        // The inherited token is sent instead of a session object.
        loadingDialog.show();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("id", id);
            requestBody.put("promote_price", price);
            requestBody.put("start_date", start);
            requestBody.put("end_date", end);
        } catch (JSONException ignored) {
        }

        apiClient.postJson("admin/goods/promote/add", requestBody.toString());

        loadingDialog.setOnCancelListener(new PromoteAddCancelListener(this));
    }

    /**
     * 更新商品促销信息
     */
    public void updatePromote(String id, String price, String start, String end) {
        loadingDialog.show();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("device", deviceInfo.toJson());
            requestBody.put("token", token);
            requestBody.put("id", id);
            requestBody.put("promote_price", price);
            requestBody.put("start_date", start);
            requestBody.put("end_date", end);
        } catch (JSONException ignored) {
        }

        // Same body as addPromote; only the action name differs.
        apiClient.postJson("admin/goods/promote/update", requestBody.toString());

        loadingDialog.setOnCancelListener(new PromoteUpdateCancelListener(this));
    }

    @Override
    public void onResponse(String action, String content) {
        super.onResponse(action, content);

        try {
            JSONObject response = new JSONObject(content);
            AppLogger.info("===" + action + "返回===" + response.toString());

            status = ApiResult.fromJson(response.optJSONObject("status"));

            // Every promote action, delete included, falls through with no extra parsing, so
            // listeners receive only the status and the raw content.
            switch (action) {
                case "admin/goods/promote/add":
                case "admin/goods/promote/update":
                case "admin/goods/promote/delete":
                    break;
            }

            closeDialog();
            notifyListeners(action, content, status);
        } catch (JSONException e) {
            // Parsing the reply text failed. The raw text is logged and the error is shown,
            // without closing the dialog or notifying listeners here.
            e.printStackTrace();
            AppLogger.info("===" + action + "返回===" + content);

            showDataLostError(content);
        }
    }
}
