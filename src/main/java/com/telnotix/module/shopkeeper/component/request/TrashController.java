/*
 * Handles the trash flow for goods: moving one item to the trash, listing trashed goods ten per
 * page, and restoring one. Each call posts a JSON body with device info and the token to an
 * admin/goods path. onResponse parses the reply and updates pagination and trashedGoods only for a
 * successful trash-list reply. fetchTrashList and loadMoreTrash set isRefresh, which decides
 * whether that reply replaces or extends the list. Trash and restore replies only close the dialog
 * and reach listeners with their status.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrashController extends BaseRequest
{
    public ArrayList<GOODS> trashedGoods;
    private ApiResult responseStatus;
    /**
     * Set by the last list call and read by onResponse when the list reply arrives.
     */
    private boolean isRefresh;
    public PageInfo pagination;

    public TrashController(Context context)
    {
        super(context);
        this.trashedGoods = new ArrayList<GOODS>();
        apiClient.addListener(this);
    }

    /**
     * Shows no dialog and sets no cancel listener, unlike restoreGoods.
     */
    public void moveToTrash(Session session, String goodsId, String imgUrl)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("device", deviceInfo.toJson());
            // The Session object is put in its JSON form.
            jsonObject.put("session", session.toJson());
            jsonObject.put("token", token);
            jsonObject.put("id", goodsId);
        }
        catch (JSONException ex)
        {
            // Unlike the other builders, a failed put is printed here; the request is still posted
            // with the keys added so far.
            ex.printStackTrace();
        }
        apiClient.postJson("admin/goods/trash", jsonObject.toString());
    }
    
    public void fetchTrashList(String keyword, boolean showDrawable)
    {
        if (showDrawable)
        {
            loadingDialog.show();
        }
        
        this.isRefresh = true;
        PageParams pagination = new PageParams();
        pagination.setPage(1);
        pagination.setCount(10);
        
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", token);
            jsonObject.put("pagination", pagination.toJson());
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("keywords", keyword);
        }
        catch (JSONException ex)
        {}
        // Listing uses admin/goods/trash/list, which differs from admin/goods/trash used to move
        // an item.
        apiClient.postJson("admin/goods/trash/list", jsonObject.toString());
        loadingDialog.setOnCancelListener(new TrashListCancelListener(this));
    }
    
    public void loadMoreTrash(String keyword)
    {
        this.isRefresh = false;
        PageParams pagination = new PageParams();
        // next page follows from the number of items already loaded
        int page = (int)Math.ceil(trashedGoods.size() * 1.0 / 10) + 1;
        pagination.setPage(page);
        pagination.setCount(10);
        
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", token);
            jsonObject.put("pagination", pagination.toJson());
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("keywords", keyword);
        }
        catch (JSONException ex)
        {}
        // No dialog is shown; the reply is appended because isRefresh is false.
        apiClient.postJson("admin/goods/trash/list", jsonObject.toString());
    }
    
    public void restoreGoods(String goodsId)
    {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("token", token);
            jsonObject.put("id", goodsId);
        }
        catch (JSONException ex)
        {
        }
        apiClient.postJson("admin/goods/restore", jsonObject.toString());
        // Cancelling this dialog closes it and calls reset for admin/goods/restore.
        loadingDialog.setOnCancelListener(new RestoreCancelListener(this));
    }

    @Override
    public void onResponse(String request, String response)
    {
        super.onResponse(request, response);
        
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            AppLogger.info("===" + request + "返回===" + jsonObject.toString());
            this.responseStatus = ApiResult.fromJson(jsonObject.optJSONObject("status"));
            
            // Trash and restore replies skip the list handling entirely.
            if(request != "admin/goods/trash" && request != "admin/goods/restore")
            {
                if(request == "admin/goods/trash/list" && this.responseStatus.getSucceed() == 1)
                {
                    // Pagination is updated only for a successful list reply.
                    this.pagination = PageInfo.fromJson(jsonObject.optJSONObject("paginated"));
                    if(this.responseStatus.getSucceed() == 1)
                    {
                        JSONArray array = jsonObject.optJSONArray("data");
                        // Clearing happens only when the refreshed page arrives.
                        if (isRefresh)
                            trashedGoods.clear();
                        if (array != null && array.length() > 0)
                        {
                            for (int i = 0; i < array.length(); ++i)
                            {
                                // getJSONObject throws on a non-object element, which sends
                                // control to the catch with the earlier elements already added.
                                GOODS goods = GOODS.fromJson(array.getJSONObject(i));
                                this.trashedGoods.add(goods);
                            }
                        }
                    }
                }
            }
            // Every parsed reply closes the dialog and notifies listeners, whether or not it
            // succeeded.
            this.closeDialog();
            notifyListeners(request, response, this.responseStatus);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            AppLogger.info("===" + request + "返回===" + response);
            // Unparseable replies skip closing and notifying, and go to showDataLostError instead.
            showDataLostError(response);
        }
    }
}
