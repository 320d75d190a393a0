/*
 * Drives the favourable-activity screens: a paged list of ten per page, one activity's detail, and
 * adding or updating an activity. Each call posts a JSON body carrying the token to an
 * admin/favourable path. onResponse parses the reply, stores list results in favourables and
 * pagination or a single activity in detail, then closes the dialog and notifies listeners.
 * fetchFavourables and loadMoreFavourables set isRefresh, which decides whether a successful list
 * reply replaces or extends favourables. Add and update replies store nothing, so listeners read
 * only their status.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Favourable;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavourableController extends BaseRequest
{
    public PageInfo pagination;
    /**
     * Set by the last list call and read when the list reply arrives.
     */
    private boolean isRefresh;
    public ArrayList<Favourable> favourables;
    /**
     * Null until a successful detail reply arrives, and kept until the next one.
     */
    public Favourable detail;
    private ApiResult responseStatus;

    public FavourableController(Context context)
    {
        super(context);
        this.favourables = new ArrayList<Favourable>();
        apiClient.addListener(this);
    }
    
    public void fetchFavourables(String keywords, String account, boolean showDrawable)
    {
        if (showDrawable)
        {
            loadingDialog.show();
        }
        
        this.isRefresh = true;
        PageParams pagination = new PageParams();
        pagination.setPage(1);
        pagination.setCount(10);
        
        final JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", token);
            // The filter string is sent under the status key, and unlike the brand request no
            // device info is included.
            jsonObject.put("status", keywords);
            jsonObject.put("pagination", pagination.toJson());
        }
        catch (JSONException ex)
        {}
        
        apiClient.postJson("admin/favourable/list", jsonObject.toString());
        loadingDialog.setOnCancelListener(new FavourableCancelListener(this));
    }
    
    public void loadMoreFavourables(String keyword, String account)
    {
        this.isRefresh = false;
        PageParams pagination = new PageParams();
        // next page follows from the number of items already loaded
        int page = (int)Math.ceil(favourables.size() * 1.0 / 10) + 1;
        pagination.setPage(page);
        pagination.setCount(10);
        
        JSONObject jsonObject = new JSONObject();
        
        try
        {
            jsonObject.put("token", token);
            jsonObject.put("status", keyword);
            jsonObject.put("pagination", pagination.toJson());
        }
        catch (JSONException ex)
        {}
        
        // Sent without the dialog; the reply is appended because isRefresh is false.
        apiClient.postJson("admin/favourable/list", jsonObject.toString());
    }

    /**
     * One activity's details (admin/favourable/detail), kept in detail.
     */
    public void loadDetail(String actId)
    {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", token);
            jsonObject.put("act_id", actId);
        }
        catch (JSONException ex)
        {}
        // The reply is stored in detail only when succeed is 1.
        apiClient.postJson("admin/favourable/detail", jsonObject.toString());
    }

    /**
     * Adds an activity (no act_id) or updates the one with act_id: admin/favourable/add or
     * admin/favourable/update. userRank holds the rank ids ("1,2"), actRange "goods", "category",
     * "brand" or "" (all goods) with the picked ids in actRangeExt, gifts the picked gifts.
     */
    public void saveFavourable(String actId, String actName, String startTime, String endTime, String maxAmount,
                               String userRank, String actRange, JSONArray actRangeExt, JSONArray gifts)
    {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", token);
            // A null actId both leaves out act_id and selects the add path below.
            if (actId != null)
                jsonObject.put("act_id", actId);
            jsonObject.put("act_name", actName);
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_time", endTime);
            jsonObject.put("max_amount", maxAmount);
            jsonObject.put("user_rank", userRank);
            jsonObject.put("act_range", actRange);
            // The arrays are put as JSON arrays, not strings; org.json's put removes the key when
            // the value is null.
            jsonObject.put("act_range_ext", actRangeExt);
            jsonObject.put("gift", gifts);
        }
        catch (JSONException ex)
        {}
        // For example, actId "12" posts to admin/favourable/update with act_id "12", while null
        // posts to admin/favourable/add.
        apiClient.postJson(actId == null ? "admin/favourable/add" : "admin/favourable/update", jsonObject.toString());
    }

    @Override
    public void onResponse(String URI, String response)
    {
        super.onResponse(URI, response);
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            AppLogger.info("===" + URI + "返回===" + jsonObject.toString());
            this.responseStatus = ApiResult.fromJson(jsonObject.optJSONObject("status"));
            
            // The detail and list cases are checked independently; add and update replies match
            // neither and only reach the listeners.
            if (URI == "admin/favourable/detail" && this.responseStatus.getSucceed() == 1)
            {
                this.detail = Favourable.fromJson(jsonObject.optJSONObject("data"));
            }
            if(URI == "admin/favourable/list" && this.responseStatus.getSucceed() == 1)
            {
                // Unlike the brand list, pagination is updated only on success.
                this.pagination = PageInfo.fromJson(jsonObject.optJSONObject("paginated"));
                JSONArray array = jsonObject.optJSONArray("data");
                // Clearing waits for a successful refresh reply.
                if (isRefresh)
                    favourables.clear();
                if (array != null && array.length() > 0)
                {
                    for (int i = 0; i < array.length(); ++i)
                    {
                        // optJSONObject gives null for a non-object element instead of throwing,
                        // and that null is still passed to Favourable.fromJson.
                        Favourable favourable = Favourable.fromJson(array.optJSONObject(i));
                        this.favourables.add(favourable);
                    }
                }
            }
            closeDialog();
            notifyListeners(URI, response, this.responseStatus);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            AppLogger.info("===" + URI + "返回===" + response);
            // Unparseable replies skip closing and notifying, and go to showDataLostError instead.
            showDataLostError(response);
        }
    }
}
