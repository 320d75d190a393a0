/*
 * Drives the express order flow against one shared requestManager: the grabbable list, grabbing an
 * order, the paged order list, order detail and pickup. Each request method stores its endpoint in
 * path, builds a JSON payload carrying the token and sends it. onResponse routes the reply by URL
 * and on success fills grabList, listItems with pagination, grabDetail or pickupResult. The
 * refresh flag set by the list calls decides whether the next list reply replaces the list or
 * appends to it. Cancel listeners read path when fired, so they target the most recently sent
 * request.
 */
package com.telnotix.module.dispatch.express2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.BaseRequest;
import com.telnotix.module.dispatch.express.ExpressBrief;
import com.telnotix.module.dispatch.express.ExpressOrderDetail;
import com.telnotix.module.dispatch.express.ExpressOrderInfo;
import com.telnotix.module.dispatch.express.ExpressStatusInfo;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.MyHttpUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrabTask extends BaseRequest {
    /**
     * Page size for list requests. The load-more calls also divide listItems.size() by it to pick
     * the next page.
     */
    private final int pageSize = 10;
    /**
     * Set true by fetchList and fetchListByType and false by the load-more calls. It is read when
     * the list reply arrives, so the latest list call decides.
     */
    private boolean refresh;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Endpoint of the last request sent. Every request method writes it and the cancel listeners
     * read it.
     */
    String path;
    private String token;
    private ResultStatus status;
    /**
     * Null until the first successful list reply. hasMore treats null as no more pages.
     */
    public PageInfo pagination;
    /**
     * Replaced wholesale on every successful grab_list reply.
     */
    public ArrayList<OrderInfo> grabList = new ArrayList<>();
    /**
     * Accumulated list pages: cleared on a refresh reply and extended on a load-more reply.
     */
    public ArrayList<OrderInfo> listItems = new ArrayList<>();
    /**
     * Holds the last successful detail reply and starts as an empty OrderInfo.
     */
    public OrderInfo grabDetail = new OrderInfo();
    /**
     * Holds the last successful pickup reply and starts as an empty OrderInfo.
     */
    public OrderInfo pickupResult = new OrderInfo();

    /**
     * Registers for replies and reads the token once from sk_userInfo under sid, which is empty
     * when absent.
     */
    public GrabTask(Context context) {
        super(context);
        requestManager.setCookieType(MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN);
        requestManager.register(this);
        prefs = context.getSharedPreferences("sk_userInfo", 0);
        prefsEditor = prefs.edit();
        token = prefs.getString("sid","");
    }

    /**
     * dialog only controls whether the loading dialog is shown. The cancel listener is installed
     * either way, after the request is sent.
     */
    public void fetchGrabList(boolean dialog){
        if(dialog) {
            loadingDialog.show();
        }
        path = "admin/express/grab_list";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("location", getLocation().toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new GrabListCancelListener(this));
    }

    /**
     * Like fetchGrabList, but at the given fix; with no fix yet (null) the location is left out. A
     * JSONException here is swallowed silently.
     */
    public void fetchGrabListAt(LOCATION loc,boolean dialog){
        if(dialog) {
            loadingDialog.show();
        }
        path = "admin/express/grab_list";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("location", loc != null ? loc.toJson() : null);
        } catch (JSONException e) {
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new GrabListLocationCancelListener(this));
    }

    /**
     * Always shows the loading dialog. The reply branch stores nothing in this class, so callers
     * read the outcome from the status given to notifyResponse.
     */
    public void grab(String expressId){
        path = "admin/express/grab";
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("express_id",expressId);
            jsonObject.put("location", getLocation().toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new GrabCancelListener(this));
    }

    /**
     * Starts the list from page 1 with pageSize items. An empty or null expressType or keyword is
     * left out, and keyword is sent as order_sn.
     */
    public void fetchList(String expressType,String keyword, boolean load){
        refresh = true;
        if(load)loadingDialog.show();
        PageParams pageParams = new PageParams();
        pageParams.setPage(1);
        pageParams.setCount(pageSize);

        path = "admin/express/list";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            if(!TextUtils.isEmpty(expressType)){
                jsonObject.put("express_type",expressType);
            }
            if(!TextUtils.isEmpty(keyword)){
                jsonObject.put("order_sn",keyword);
            }
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("pagination", pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new ExpressListCancelListener(this));
    }

    /**
     * Unlike fetchList, express_type is always put, and a null value makes org.json drop the key.
     * There is no keyword filter.
     */
    public void fetchListByType(String expressType, boolean load){
        refresh = true;
        if(load)loadingDialog.show();
        PageParams pageParams = new PageParams();
        pageParams.setPage(1);
        pageParams.setCount(pageSize);
        path = "admin/express/list";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("express_type",expressType);
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("pagination", pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new ExpressListTypeCancelListener(this));
    }

    /**
     * The next page comes from the count held. With 20 items, 20/10+1 asks for page 3, and with 25
     * items integer division also gives page 3. No loading dialog or cancel listener is set.
     */
    public void loadMoreByType(String expressType){
        refresh = false;
        path = "admin/express/list";
        PageParams pageParams = new PageParams();
        pageParams.setPage(listItems.size()/pageSize+1);
        pageParams.setCount(pageSize);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("express_type",expressType);
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("pagination", pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
    }

    /**
     * Pages the same way as loadMoreByType, with fetchList's optional filters. Nothing here
     * remembers the earlier filters, so the server receives only what is passed now.
     */
    public void loadMore(String expressType,String keyword){
        refresh = false;
        path = "admin/express/list";
        PageParams pageParams = new PageParams();
        pageParams.setPage(listItems.size()/pageSize+1);
        pageParams.setCount(pageSize);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            if(!TextUtils.isEmpty(expressType)){
                jsonObject.put("express_type",expressType);
            }
            if(!TextUtils.isEmpty(keyword)){
                jsonObject.put("order_sn",keyword);
            }
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("pagination", pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
    }

    /**
     * Shares the detail endpoint with fetchDetailByOrder, so whichever reply succeeds last fills
     * grabDetail. An empty expressId leaves express_id out, sending only the token and location.
     */
    public void fetchDetailById(String expressId){
        path = "admin/express/detail";
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            if(!TextUtils.isEmpty(expressId)){
                jsonObject.put("express_id", expressId);
            }
            jsonObject.put("location", getLocation().toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new DetailByIdCancelListener(this));
    }

    /**
     * Looks up detail by order number instead of id. An empty orderSn leaves order_sn out.
     */
    public void fetchDetailByOrder(String orderSn){
        path = "admin/express/detail";
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            if(!TextUtils.isEmpty(orderSn)){
                jsonObject.put("order_sn", orderSn);
            }
            jsonObject.put("location", getLocation().toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new DetailByOrderCancelListener(this));
    }

    /**
     * Unlike the other GrabTask calls, this one sends no location. deliverySn is put as given.
     */
    public void pickup(String deliverySn){
        path = "admin/express/pickup";
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",token);
            jsonObject.put("delivery_sn", deliverySn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestManager.sendRequest(path,jsonObject.toString());
        loadingDialog.setOnCancelListener(new PickupCancelListener(this));
    }

    /**
     * Every reply arrives here and is told apart by urlString. status is parsed first, and each
     * branch changes its field only when status reports succeed 1.
     */
    @Override
    public void onResponse(String urlString, String json) {
        super.onResponse(urlString, json);
        try {
            JSONObject data = new JSONObject(json);
            DebugLog.info("==="+urlString+"返回==="+data.toString());
            status = ResultStatus.fromJson(data.optJSONObject("status"));
            if(urlString=="admin/express/grab_list"){
                if(status.getSucceed()==1){
                    // Cleared only after a successful reply, so a failed refresh keeps the
                    // previous list. A missing or empty data array leaves the list empty.
                    grabList.clear();
                    JSONArray dataArray = data.optJSONArray("data");
                    if (dataArray != null) {
                        if (dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                OrderInfo orderInfo = OrderInfo.fromOrderData(ExpressBrief.fromJson(dataArray.optJSONObject(i)));
                                grabList.add(orderInfo);
                            }
                        }
                    }
                }
            }else if(urlString=="admin/express/list"){
                if(status.getSucceed()==1){
                    // refresh is read now, not when the request was sent. A load-more call made
                    // before this reply arrives makes the reply append.
                    if(refresh){
                        listItems.clear();
                    }
                    JSONArray array = data.optJSONArray("data");
                    if (array != null) {
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                OrderInfo orderInfo = OrderInfo.fromOrderStatusData(ExpressStatusInfo.fromJson(array.optJSONObject(i)));
                                listItems.add(orderInfo);
                            }
                        }
                    }
                    // Updated only on success. An absent paginated object reaches
                    // PageInfo.fromJson as null from optJSONObject.
                    pagination = PageInfo.fromJson(data.optJSONObject("paginated"));
                }
            }else if(urlString=="admin/express/grab"){

            }else if(urlString=="admin/express/detail"){
                if(status.getSucceed()==1){
                    grabDetail = OrderInfo.fromOrderDetail(ExpressOrderDetail.fromJson(data.optJSONObject("data")));
                }
            }else if(urlString=="admin/express/pickup"){
                if(status.getSucceed()==1){
                    pickupResult = OrderInfo.fromOrderListItem(ExpressOrderInfo.fromJson(data.optJSONObject("data")));
                }
            }
            // Reached for every parsed reply whatever its URL or status, so loading is hidden and
            // listeners hear of failures too.
            hideLoading();
            notifyResponse(urlString,json,status);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("==="+urlString+"返回==="+json);
            onResponseDone(json);
        }
    }

    /**
     * Stops the periodic grab-list refresh: the grab-list request still on its way is dropped.
     */
    public void stopRefresh() {
        requestManager.cancel("admin/express/grab_list");
    }

    /**
     * True only when a successful list reply carried pagination whose more value is not 0. After a
     * failed reply, the older pagination still decides.
     */
    public boolean hasMore() {
        if (pagination == null || pagination.getMore() == 0) {
            return false;
        } else {
            return true;
        }
    }
}
