/*
 * Sends a check-in for the signed-in admin, carrying its type, the current location and the city
 * id, then reports the reply to listeners. checkin fills the request and hooks loading-dialog
 * cancel to CheckinCancelListener. onResponse parses the status, hides loading and calls
 * notifyResponse, leaving the meaning of the result to the listener.
 */
package com.telnotix.module.dispatch.express2;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.MyHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressCheckinTask extends BaseRequest {
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    String path;
    private String token;
    private ResultStatus status;

    /**
     * The token is read once here from sk_userInfo under sid, and is empty when absent. Later
     * changes in preferences do not reach this instance.
     */
    public ExpressCheckinTask(Context context) {
        super(context);
        requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
        requestManager.register(this);
        prefs = context.getSharedPreferences("sk_userInfo", 0);
        prefsEditor = prefs.edit();
        token = prefs.getString("sid","");
    }

    /**
     * checkinType is passed through as given. Location and city id come from BaseRequest at call
     * time. A JSONException from one put leaves the later keys out of the payload.
     */
    public void checkin(String checkinType){
        path = "admin/express/user/checkin";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("checkin_type",checkinType);
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("city_id",getCityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new CheckinCancelListener(this));
    }

    @Override
    public void onResponse(String urlString, String json) {
        super.onResponse(urlString, json);
        // Only a reply that is not valid JSON skips hideLoading and notifyResponse and goes to
        // onResponseDone.
        try {
            JSONObject data = new JSONObject(json);
            DebugLog.info("==="+urlString+"返回==="+data.toString());
            status = ResultStatus.fromJson(data.optJSONObject("status"));
            if(urlString=="admin/express/user/checkin"){
                if(status.getSucceed()==1){

                }
            }
            hideLoading();
            notifyResponse(urlString,json,status);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("==="+urlString+"返回==="+json);
            onResponseDone(json);
        }
    }
}
