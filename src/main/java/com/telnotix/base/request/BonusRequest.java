/*
 * Builds JSON bodies for the user-bonus list and coupon receipt calls, sends them through the
 * shared request manager, and parses replies into public fields for callers to read. Each load
 * records its endpoint in url, which the cancel listener reads, and a reload flag that onResponse
 * reads to choose between replacing and extending bonuses. Every call overwrites both, so they
 * describe the most recent request, not the one a given reply answers.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.BONUS;
import com.telnotix.base.model.BonusValidation;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包相关的网络服务请求
 */
public class BonusRequest extends BaseRequest {
    /**
     * Paging info from the last successful user/bonus reply; a failed reply leaves it unchanged.
     */
    public PageInfo pagination;

    /**
     * Holds every loaded bonus page in order; its size sets the next page number in
     * loadMoreBonuses.
     */
    public ArrayList<BONUS> bonuses = new ArrayList<BONUS>();
    public ArrayList<BONUS> boundBonuses = new ArrayList<BONUS>();
    public ArrayList<BONUS> expiredBonuses = new ArrayList<BONUS>();
    public ArrayList<BONUS> usableBonuses = new ArrayList<BONUS>();


    /**
     * Set only when a reply routed as bonus/validate reports success.
     */
    public BonusValidation validation;

    /**
     * Package-private so the cancel listener can read the latest endpoint at cancel time.
     */
    String url;

    /**
     * True after loadBonuses and false after loadMoreBonuses; read when the reply arrives.
     */
    private boolean reload;
    private ResultStatus status;

    public BonusRequest(Context ctx) {
        super(ctx);
        requestManager.register(this);
    }


    /**
     * 优惠券领取
     *
     * @param bonus_type_id 优惠券的id
     */
    public void receiveCoupon(String bonus_type_id) {
        // No dialog or cancel listener here; a JSONException is swallowed, so the body holds only
        // fields put before the failure.
        this.url = "receive/coupon";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            jsonObject.put("bonus_type_id", bonus_type_id);
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("city_id", getCityId());
            jsonObject.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, jsonObject.toString());
    }
    public void loadBonuses(String bonus_type,boolean showDialog) {
        this.url = "user/bonus";
        this.reload = true;

        if(showDialog)loadingDialog.show();

        // Always asks for page 1 of 10 items; the old list stays until a successful reply clears
        // it.
        PageParams paginated = new PageParams();
        paginated.setPage(1);
        paginated.setCount(10);

        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("device", deviceInfo.toJson());
            json.put("location",getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("bonus_type",bonus_type);
            json.put("pagination",paginated.toJson());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(url, json.toString());
        // Attached after sending, and it cancels by the url field, so it targets whichever call
        // last set url.
        loadingDialog.setOnCancelListener(new BonusCancelListener(this));
    }

    public void loadMoreBonuses(String bonus_type) {
            this.url = "user/bonus";
            this.reload = false;

            PageParams paginated = new PageParams();
            // Next page is pages already held plus one: 20 items give ceil(2.0)+1 = 3, 15 give
            // ceil(1.5)+1 = 3, an empty list gives 1.
            paginated.setPage((int)Math.ceil(bonuses.size()*1.0/10.0)+1);
            paginated.setCount(10);

            JSONObject json = new JSONObject();
            try {
                json.put("token", getToken());
                json.put("device", deviceInfo.toJson());
                json.put("location",getLocation().toJson());
                json.put("city_id", getCityId());
                json.put("bonus_type",bonus_type);
                json.put("pagination",paginated.toJson());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            requestManager.sendRequest(url, json.toString());

    }




    @Override
    public void onResponse(String requestUrl, String result) {
        super.onResponse(requestUrl, result);
        try {
            JSONObject json = new JSONObject(result);

            DebugLog.info("===" + requestUrl + "返回===" + json.toString());

            status = ResultStatus.fromJson(json.optJSONObject("status"));

            if (requestUrl == "bonus/validate") {
                if (status.getSucceed() == 1) {
                    validation = BonusValidation.fromJson(json.optJSONObject("data"));
                }
            } else if (requestUrl == "bonus/bind") {

            } else if (requestUrl == "receive/coupon") {

            } else if (requestUrl == "user/bonus"){
                if (status.getSucceed() == 1) {
                    JSONArray array = json.optJSONArray("data");


                    pagination=PageInfo.fromJson(json.optJSONObject("paginated"));
                    // Only a successful reply clears the list, so a failed reload leaves earlier
                    // items in place.
                    if (reload){
                        bonuses.clear();
                    }
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            BONUS bonus = BONUS.fromJson(array.getJSONObject(i));

                            bonuses.add(bonus);
                        }
                    }
                }
            }
            // hideLoading and notifyResponse run only for parseable JSON; onResponseDone below
            // runs on both paths.
            hideLoading();
            notifyResponse(requestUrl, result, status);
        } catch (JSONException e) {
            e.printStackTrace();

            DebugLog.info("===" + requestUrl + "返回===" + result);
        }
        onResponseDone(result);
    }
}
