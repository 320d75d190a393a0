/*
 * Loads the paged merchant notification list and marks single notifications read. fetch restarts
 * from page 1 and sets refresh, while loadMore asks for the next page based on the count held.
 * onResponse clears or keeps notifications by that flag, stores pagination and inserts each
 * received item at the front. Callers then use hasMore, isRefresh and getLastSize to update their
 * view.
 */
package com.telnotix.module.dispatch.express2;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.module.dispatch.express.Message2;
import com.telnotix.module.dispatch.model.ShopInfo;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.MyHttpUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationTask extends BaseRequest {
    /**
     * Items per page. loadMore divides notifications.size() by it to pick the page.
     */
    private final int pageSize = 10;
    private boolean refresh;
    private int lastSize = 0;//上次获取列表的条数
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    String path;
    private String token;
    private ResultStatus status;
    /**
     * Each reply's items sit ahead of older ones, in reverse of the order the reply lists them.
     */
    public ArrayList<ShopInfo> notifications = new ArrayList<>();
    public PageInfo pagination;

    public NotificationTask(Context context) {
        super(context);
        requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
        requestManager.register(this);
        prefs = context.getSharedPreferences("sk_userInfo", 0);
        prefsEditor = prefs.edit();
        token = prefs.getString("sid","");
    }

    /**
     * dialog only controls whether the loading dialog is shown. The cancel listener is set either
     * way.
     */
    public void fetch(boolean dialog){
        refresh = true;
        if(dialog)loadingDialog.show();
        PageParams pageParams = new PageParams();
        pageParams.setPage(1);
        pageParams.setCount(pageSize);

        path = "admin/merchant/notification";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("pagination",pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new NotificationCancelListener(this));
    }

    /**
     * With 10 items held, 10/10+1 requests page 2. refresh is set false, so the reply is added to
     * what is held. No dialog is shown.
     */
    public void loadMore(){
        refresh = false;
        path = "admin/merchant/notification";
        PageParams pageParams = new PageParams();
        pageParams.setPage(notifications.size()/pageSize+1);
        pageParams.setCount(pageSize);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("pagination", pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
    }

    /**
     * Sends the id together with the token and location. path moves to the read endpoint, so a
     * cancel fired afterwards targets this request.
     */
    public void markRead(String id){
        path = "admin/merchant/notification/read";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
    }

    @Override
    public void onResponse(String urlString, String json) {
        super.onResponse(urlString, json);
        try {
            JSONObject data = new JSONObject(json);
            DebugLog.info("==="+urlString+"返回==="+data.toString());
            status = ResultStatus.fromJson(data.optJSONObject("status"));
            // This branch does not look at status. On a refresh, the list is cleared for any
            // parsed reply on this URL.
            if(urlString=="admin/merchant/notification"){
                if(refresh){
                    notifications.clear();
                }
                // getJSONObject throws when paginated is absent, which sends the response to
                // onResponseDone after the list may already have been cleared.
                pagination = PageInfo.fromJson(data.getJSONObject("paginated"));
                JSONArray array = data.optJSONArray("data");
                if (array != null) {
                    // Updated only when data is an array. An absent array leaves the count from
                    // the previous reply.
                    lastSize = array.length();
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            ShopInfo shopInfo = ShopInfo.fromShopDetail(Message2.fromJson(array.optJSONObject(i)));
                            // Inserting at index 0 reverses each page and puts it ahead of older
                            // items: a, b, c arriving onto x give c, b, a, x.
                            notifications.add(0,shopInfo);
                        }
                    }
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

    /**
     * False until a reply has set pagination, and false when its more value is 0.
     */
    public boolean hasMore() {
        if (pagination == null || pagination.getMore() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tells whether the latest request was fetch rather than loadMore. It changes at call time,
     * not at reply time.
     */
    public boolean isRefresh(){
        return refresh;
    }

    /**
     * Item count of the last reply that carried a data array, also logged on each call.
     */
    public int getLastSize(){
        DebugLog.info("lastSize = "+lastSize);
        return lastSize;
    }
}
