/*
 * Asks for the admin's express summary counts and turns a successful reply into a CountInfo held
 * in the public info field. fetch sends a payload carrying only the token and hooks the dialog's
 * cancel to BasicInfoCancelListener. The registered requestManager later hands the reply to
 * onResponse, which parses it, hides loading and notifies listeners with the parsed status.
 */
package com.telnotix.module.dispatch.express2;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.module.dispatch.express.ExpressSummary;
import com.telnotix.module.dispatch.model.CountInfo;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.MyHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfoTask extends BaseRequest {
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    String path;
    private String token;
    private ResultStatus status;
    public CountInfo info = new CountInfo();

    /**
     * Registering with requestManager routes replies to onResponse. The token is read once from
     * the private sk_userInfo preferences under sid, and is the empty string when absent.
     */
    public BasicInfoTask(Context context) {
        super(context);
        requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
        requestManager.register(this);
        prefs = context.getSharedPreferences("sk_userInfo", 0);
        prefsEditor = prefs.edit();
        token = prefs.getString("sid","");
    }

    /**
     * Does not show the loading dialog itself. The cancel listener is set after sending and reads
     * path at the moment of cancel.
     */
    public void fetch(){
        path = "admin/express/basicinfo";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new BasicInfoCancelListener(this));
    }

    @Override
    public void onResponse(String urlString, String json) {
        super.onResponse(urlString, json);
        try {
            JSONObject data = new JSONObject(json);
            DebugLog.info("==="+urlString+"返回==="+data.toString());
            status = ResultStatus.fromJson(data.optJSONObject("status"));
            if(urlString.equals("admin/express/basicinfo")){
                // On a failed status, info keeps its previous value, which starts as an empty
                // CountInfo.
                if(status.getSucceed()==1){
                    ExpressSummary summary = ExpressSummary.fromJson(data.optJSONObject("data"));
                    info = CountInfo.fromDeliveryCounts(summary);
                }
            }
            // Runs for every parsed response, success or not; a parse error goes to onResponseDone
            // instead.
            hideLoading();
            notifyResponse(urlString,json,status);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("==="+urlString+"返回==="+json);
            onResponseDone(json);
        }
    }
}
