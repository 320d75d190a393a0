/*
 * Posts new or changed goods to admin/goods/add or admin/goods/update. It sends a plain JSON body,
 * or, when an image path is given, the same body with one image file under the supplied key. Both
 * calls build the same fields (update adds goods_id), show the loading dialog and attach a cancel
 * listener for their own path. onResponse keeps the goods detail returned by a successful add in
 * goodsDetail, while update replies are only forwarded to listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsEditController extends BaseRequest
{
    /**
     * Starts as a new GOODSDETAIL and is replaced only by a successful add reply.
     */
    public GOODSDETAIL goodsDetail;
    private ApiResult responseStatus;
    
    public GoodsEditController(Context context)
    {
        super(context);
        this.goodsDetail = new GOODSDETAIL();
        apiClient.addListener(this);
    }
    
    public void addGoods(String goodName, String goodCat, String goodBaseCat, String goodPrice, String goodCounts, String uploadImgKey, String imagePath)
    {
        loadingDialog.show();
        
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("token", token);
            jsonObject.put("goods_name", goodName);
            jsonObject.put("category_id", goodCat);
            // merchant_category is left out when goodBaseCat is null or empty.
            if(!TextUtils.isEmpty(goodBaseCat))
                jsonObject.put("merchant_category", goodBaseCat);
            jsonObject.put("goods_price", goodPrice);
            // Stock defaults to "0" because TextUtils.isEmpty is true for both null and "":
            // goodCounts "" sends "0", and "5" sends "5".
            if(!TextUtils.isEmpty(goodCounts))
                jsonObject.put("stock", goodCounts);
            else
                jsonObject.put("stock", "0");
        }
        catch (JSONException ex)
        {
        }
        
        // Without an image the body goes as JSON; otherwise a one-element file list is passed
        // together with uploadImgKey.
        if(TextUtils.isEmpty(imagePath))
        {
            apiClient.postJson("admin/goods/add", jsonObject.toString());
        } 
        else
        {
            ArrayList<String> file = new ArrayList<String>();
            file.add(imagePath);
            apiClient.postWithImageKey("admin/goods/add", jsonObject.toString(), uploadImgKey, file);
        }
        // Cancelling closes the dialog and calls reset for admin/goods/add.
        loadingDialog.setOnCancelListener(new GoodsAddCancelListener(this));
    }
    
    public void updateGoods(String goodId, String goodName, String goodCat, String goodBaseCat, String goodPrice, String goodCounts, String uploadImgKey, String imagePath)
    {
        loadingDialog.show();
        
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("token", token);
            // goods_id is the only field that update sends and add does not.
            jsonObject.put("goods_id", goodId);
            jsonObject.put("goods_name", goodName);
            jsonObject.put("category_id", goodCat);
            if(!TextUtils.isEmpty(goodBaseCat))
                jsonObject.put("merchant_category", goodBaseCat);
            jsonObject.put("goods_price", goodPrice);
            if(!TextUtils.isEmpty(goodCounts))
                jsonObject.put("stock", goodCounts);
            else
                jsonObject.put("stock", "0");
        }
        catch (JSONException ex)
        {
        }

        if(TextUtils.isEmpty(imagePath))
        {
            apiClient.postJson("admin/goods/update", jsonObject.toString());
        } 
        else
        {
            ArrayList<String> file = new ArrayList<String>();
            file.add(imagePath);
            apiClient.postWithImageKey("admin/goods/update", jsonObject.toString(), uploadImgKey, file);
        }
        
        loadingDialog.setOnCancelListener(new GoodsUpdateCancelListener(this));
    }

    @Override
    public void onResponse(String URI, String response)
    {
        super.onResponse(URI, response);
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            AppLogger.info("===" + URI + "返回===" + jsonObject.toString());
            responseStatus = ApiResult.fromJson(jsonObject.optJSONObject("status"));
            // A String switch compares with equals, so any string with the same characters matches
            // a case.
            switch (URI)
            {
                case "admin/goods/add":
                    if (this.responseStatus.getSucceed() == 1)
                        this.goodsDetail = GOODSDETAIL.fromJson(jsonObject.optJSONObject("data"));
                    break;
                    
                // Update replies, like unknown paths, change no field and fall through to close
                // and notify.
                case "admin/goods/update":
                default:
                    break;
            }
            closeDialog();
            notifyListeners(URI, response, responseStatus);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            AppLogger.info("===" + URI + "返回===" + response);
            // Unparseable replies skip closing and notifying, and go to showDataLostError.
            showDataLostError(response);
        }
    }
}
