/*
 * Fetches the signed-in user's staff profile, turns it into USER_INFO and caches it locally. fetch
 * sends a token-only request with an optional loading dialog. onResponse stores the profile in
 * userInfo and writes it through SpUtils, then hides loading and notifies listeners.
 */
package com.telnotix.module.dispatch.express2;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.module.dispatch.express.StaffInfo;
import com.telnotix.module.dispatch.model.USER_INFO;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.MyHttpUtil;
import com.telnotix.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoTask extends BaseRequest {
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    String path;
    private String token;
    private ResultStatus status;
    /**
     * Null until a successful profile reply. A failed reply leaves the previous value.
     */
    public USER_INFO userInfo;

    /**
     * The token is read once from sk_userInfo under sid, and is empty when absent.
     */
    public UserInfoTask(Context context) {
        super(context);
        requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
        requestManager.register(this);
        prefs = context.getSharedPreferences("sk_userInfo", 0);
        prefsEditor = prefs.edit();
        token = prefs.getString("sid","");
    }

    /**
     * The cancel listener is installed whether or not the dialog was shown.
     */
    public void fetch(boolean dialog){
        if(dialog)loadingDialog.show();
        path = "admin/express/user/info";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new UserInfoCancelListener(this));
    }

    @Override
    public void onResponse(String urlString, String json) {
        super.onResponse(urlString, json);
        try {
            JSONObject data = new JSONObject(json);
            DebugLog.info("==="+urlString+"返回==="+data.toString());
            status = ResultStatus.fromJson(data.optJSONObject("status"));
            if(urlString=="admin/express/user/info"){
                if(status.getSucceed()==1){
                    // The profile is written with express and express_user before hideLoading and
                    // notifyResponse run.
                    userInfo = USER_INFO.fromEXPRESS_USER_INFO(StaffInfo.fromJson(data.optJSONObject("data")));
                    //本地缓存user_info
                    SpUtils.putObject(context,"express","express_user",userInfo);
                }
            }
            hideLoading();
            notifyResponse(urlString,json,status);
        } catch (JSONException e) {
            // A reply that is not JSON is only logged in this method.
            e.printStackTrace();
            DebugLog.info("==="+urlString+"返回==="+json);
        }
    }
}
