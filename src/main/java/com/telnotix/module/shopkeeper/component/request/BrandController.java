/*
 * Requests the shop's brand list in pages of ten and its member ranks, and turns each JSON reply
 * into the public brands, pagination and rankList fields before notifying registered listeners.
 * fetchBrands starts over at page one and loadMoreBrands asks for the page after what is already
 * held. Both set isRefresh, which onResponse reads to decide whether to clear brands before
 * appending. A reply that fails to parse skips both closing the dialog and notifying listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Brand;
import com.telnotix.module.shopkeeper.hamster.model.USERRANK;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandController extends BaseRequest
{
    public PageInfo pagination;
    /**
     * Written by the most recent fetch or load-more call and read when a brand reply arrives, so
     * it reflects whichever of the two was called last.
     */
    private boolean isRefresh;
    public ArrayList<Brand> brands;
    public ArrayList<USERRANK> rankList = new ArrayList<USERRANK>();
    private ApiResult responseStatus;
    /**
     * Shared instance that fills each brand's pinyin field while replies are parsed.
     */
    PinyinHelper pinyinHelper;
    /**
     * Applied after each page is appended, re-sorting the whole list and not just the new page.
     */
    Comparator brandComparator;

    public BrandController(Context context)
    {
        super(context);
        this.brands = new ArrayList<Brand>();
        final PinyinHelper instance = PinyinHelper.getInstance();
        pinyinHelper = instance;
        brandComparator = new BrandComparator(this);
        // Registers this controller so the client's replies reach onResponse.
        apiClient.addListener(this);
    }
    
    public void fetchBrands(String keyword, String account, boolean showDrawable)
    {
        if (showDrawable) 
        {
            // The dialog is shown only if asked; the cancel listener below is attached either way.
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
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("keywords", keyword);
            jsonObject.put("pagination", pagination.toJson());
        }
        catch (JSONException ex)
        {}
        apiClient.postJson("admin/goods/brand", jsonObject.toString());
        // Attached after posting, so cancelling closes the dialog and calls reset for
        // admin/goods/brand.
        loadingDialog.setOnCancelListener(new BrandCancelListener(this));
    }
    
    public void loadMoreBrands(String keyword, String account)
    {
        this.isRefresh = false;
        PageParams pagination = new PageParams();
        // next page follows from the number of items already loaded
        int page = (int)Math.ceil(brands.size() * 1.0 / 10) + 1;
        pagination.setPage(page);
        pagination.setCount(10);
        
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", token);
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("keywords", keyword);
            jsonObject.put("pagination", pagination.toJson());
        }
        catch (JSONException ex)
        {}
        
        // No dialog is shown for a follow-up page, and because isRefresh is false the reply is
        // appended to brands.
        apiClient.postJson("admin/goods/brand", jsonObject.toString());
    }

    /**
     * Loads the member ranks a discount can be limited to (shopApi is the shop's address, which the
     * requester does not use).
     */
    public void requestRankList(String shopApi)
    {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", token);
            jsonObject.put("device", deviceInfo.toJson());
        }
        catch (JSONException ex)
        {}
        apiClient.postJson("admin/user/rank", jsonObject.toString());
    }

    @Override
    public void onResponse(String URI, String response)
    {
        // The base handler runs before this class parses the reply.
        super.onResponse(URI, response);
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            AppLogger.info("===" + URI + "返回===" + jsonObject.toString());
            // Kept for every reply, successful or not, and passed to the listeners below.
            this.responseStatus = ApiResult.fromJson(jsonObject.optJSONObject("status"));
            
            if(URI == "admin/goods/brand")
            {
                // Pagination is replaced on every brand reply, even when succeed is not 1.
                this.pagination = PageInfo.fromJson(jsonObject.optJSONObject("paginated"));
                if(this.responseStatus.getSucceed() == 1) 
                {
                    JSONArray array = jsonObject.optJSONArray("data");
                    // A refresh clears the list only once a successful reply arrives, so the old
                    // entries stay until then.
                    if (isRefresh)
                        brands.clear();
                    
                    if (array != null && array.length() > 0) 
                    {
                        for (int i = 0; i < array.length(); i++)
                        {
                            Brand brand = Brand.fromJson(array.getJSONObject(i));
                            // The pinyin value is derived from the name at parse time.
                            brand.setPinyin(pinyinHelper.getInitial(brand.getName()));
                            this.brands.add(brand);
                        }
                        // Collections.sort is stable, so brands that share a first character keep
                        // their arrival order: "Apex" followed by "Acme" stays in that order.
                        Collections.sort(this.brands, this.brandComparator);
                    }
                }
            }
            else if (URI == "admin/user/rank" && this.responseStatus.getSucceed() == 1)
            {
                JSONArray array = jsonObject.optJSONArray("data");
                // The rank list is replaced, not extended; a missing data array leaves it empty.
                rankList.clear();
                for (int i = 0; array != null && i < array.length(); i++)
                {
                    rankList.add(USERRANK.fromJson(array.getJSONObject(i)));
                }
            }
            // The dialog is closed and listeners are told about every parsed reply, including
            // failures and paths this class does not handle.
            this.closeDialog();
            notifyListeners(URI, response, this.responseStatus);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            AppLogger.info("===" + URI + "返回===" + response);
            // A reply that is not JSON, or a data element that is not an object, lands here; in
            // the second case brands may already hold part of the page, unsorted.
            showDataLostError(response);
        }
    }
}
