/*
 * Lists, reads, adds, updates and deletes goods promotions through the API client, and keeps the
 * list and detail results in public fields. Every request authenticates with the token held by the
 * base class rather than with a session. Each method except loadMore shows the loading dialog,
 * posts its body, and then attaches a cancel listener for the path it used. onResponse parses the
 * status. On success it fills goods for list replies and detail for detail replies. For add,
 * update and delete only the status is passed on. After that it closes the dialog and notifies
 * listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Promotion Request
 *
 */

public class PromotionRequest extends BaseRequest {
    /**
     * Accumulated promotion list; a list load replaces it and loadMore appends to it.
     */
    public ArrayList<GOODS> goods = new ArrayList<>();
    /**
     * Starts as an empty GOODS and is replaced only by a successful detail response.
     */
    public GOODS detail = new GOODS();
    /**
     * Pagination info from the latest list response, whatever its status.
     */
    public PageInfo paginated;
    private ApiResult status;
    /**
     * Set to true by loadList and false by loadMore; onResponse clears goods only when it is true.
     */
    private boolean refresh;

    public PromotionRequest(Context context) {
        super(context);
        this.apiClient.addListener(this);
    }

    public void loadList(String selectorStatus, String keyword, String api_version, boolean dialogLoading) {
        if (dialogLoading) {
            this.loadingDialog.show();
        }
        // The flag must be set before the post, because onResponse reads it when the reply
        // arrives.
        this.refresh = true;
        PageParams page = new PageParams();
        // A fresh list starts at page 1 with 10 items per page.
        page.setPage(1);
        page.setCount(10);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("token", this.token);
            jsonRequest.put("pagination", page.toJson());
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("status", selectorStatus);
            jsonRequest.put("keywords", keyword);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/promotion/list", jsonRequest.toString());
        // Cancelling during the list load resets only the list path.
        this.loadingDialog.setOnCancelListener(new PromotionListCancelListener(this));
    }

    public void loadMore(String selectorStatus, String keyword, String api_version) {
        this.refresh = false;
        PageParams page = new PageParams();
        // Next page from the goods already held at 10 per page: 10 goods give ceil(1.0)+1 = 2, and
        // 15 goods give ceil(1.5)+1 = 3.
        page.setPage((int) (Math.ceil(this.goods.size() * 1.0 / 10) + 1));
        page.setCount(10);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("pagination", page.toJson());
            jsonRequest.put("token", this.token);
            jsonRequest.put("pagination", page.toJson());
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("status", selectorStatus);
            jsonRequest.put("keywords", keyword);
        } catch (JSONException e) {
        }
        // No dialog is shown and no cancel listener is set for loading more.
        this.apiClient.postJson("admin/promotion/list", jsonRequest.toString());
    }

    public void loadDetail(String goodId, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("token", this.token);
            // The promotion is identified by the goods id; the response fills detail.
            jsonRequest.put("goods_id", goodId);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/promotion/detail", jsonRequest.toString());
        this.loadingDialog.setOnCancelListener(new PromotionDetailCancelListener(this));
    }

    /**
     * Sends the goods id, the start and end times and the promotional price exactly as the caller
     * formatted them; only the status of the reply is used.
     */
    public void addPromotion(String goodsId, String promotionStart, String promotionEnd, String salePrice, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("token", this.token);
            jsonRequest.put("goods_id", goodsId);
            jsonRequest.put("start_time", promotionStart);
            jsonRequest.put("end_time", promotionEnd);
            jsonRequest.put("promote_price", salePrice);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/promotion/add", jsonRequest.toString());
        this.loadingDialog.setOnCancelListener(new PromotionAddCancelListener(this));
    }

    /**
     * The body is identical to addPromotion; only the posted path and its cancel listener differ.
     */
    public void updatePromotion(String goodsId, String promotionStart, String promotionEnd, String salePrice, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("token", this.token);
            jsonRequest.put("goods_id", goodsId);
            jsonRequest.put("start_time", promotionStart);
            jsonRequest.put("end_time", promotionEnd);
            jsonRequest.put("promote_price", salePrice);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/promotion/update", jsonRequest.toString());
        this.loadingDialog.setOnCancelListener(new PromotionUpdateCancelListener(this));
    }

    /**
     * Only the goods id is needed to remove the promotion; the reply updates the status alone.
     */
    public void deletePromotion(String goodsId, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("token", this.token);
            jsonRequest.put("goods_id", goodsId);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("admin/promotion/delete", jsonRequest.toString());
        this.loadingDialog.setOnCancelListener(new PromotionDeleteCancelListener(this));
    }

    @Override
    public void onResponse(String path, String response) {
        super.onResponse(path, response);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            AppLogger.info("===" + path + "返回===" + jsonResponse.toString());
            this.status = ApiResult.fromJson(jsonResponse.optJSONObject("status"));
            if (path == "admin/promotion/list") {
                // Pagination is stored before the status check, so a failed list reply still
                // replaces it.
                this.paginated = PageInfo.fromJson(jsonResponse.optJSONObject("paginated"));

                if (this.status.getSucceed() == 1) {
                    JSONArray lotterysJson = jsonResponse.optJSONArray("data");
                    // A refresh discards the earlier pages only once a successful list reply has
                    // arrived.
                    if (this.refresh) {
                        this.goods.clear();
                    }
                    if (lotterysJson != null && lotterysJson.length() > 0) {
                        for (int i = 0; i < lotterysJson.length(); i++) {
                            // getJSONObject throws on a non-object element, sending control to the
                            // catch block with goods partly filled.
                            GOODS g = GOODS.fromJson(lotterysJson.getJSONObject(i));
                            this.goods.add(g);
                        }
                    }
                }
            } else if (path == "admin/promotion/detail") {
                if (this.status.getSucceed() == 1) {
                    // On failure the previous detail is kept.
                    this.detail = GOODS.fromJson(jsonResponse.optJSONObject("data"));
                }
            }
            // Runs for every path that parses, so the add, update and delete callers rely on the
            // status passed to listeners.
            this.closeDialog();
            this.notifyListeners(path, response, this.status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + path + "返回===" + response);
            this.showDataLostError(response);
        }
    }
}
