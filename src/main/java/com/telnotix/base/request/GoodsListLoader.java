/*
 * Builds and sends paged goods list requests and keeps the parsed results in goods and paginated.
 * requestGoodsList starts a fresh search at page 1 and can show a cancellable loading dialog.
 * loadMoreGoods asks for the next page without a dialog. Both set apiPath and clearOnLoad, which
 * onResponse reads later, so the flag that applies is whatever the most recent call set.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.GoodsFilter;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.PriceRange;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListLoader extends BaseRequest {
	
	/**
	 * Endpoint of the latest request; package-visible so GoodsListCancelListener can cancel it by
	 * name.
	 */
	String apiPath;
	/**
	 * True when the next successful response should replace goods rather than extend it.
	 */
	private boolean clearOnLoad;
	private ResultStatus status;
	
	/**
	 * Paging info from the latest goods/list response, updated even when the status is not a
	 * success.
	 */
	public PageInfo paginated;
	public ArrayList<SIMPLEGOODS> goods = new ArrayList<SIMPLEGOODS>();
	
	public GoodsListLoader(Context mContext) {
		super(mContext);
		// Registers with the inherited requestManager, the same manager both request methods send
		// through.
		requestManager.register(this);
	}

	/**
	 * @param categoryId 分类ID
	 * @param brandId 品牌ID
	 * @param priceRange 价格区间
	 * @param searchKeywords 搜索关键词
	 * @param sortFieldOrder 排序类型
	 * @param isShowLoadingDialog 是否显示loading
	 */
	public void requestGoodsList(int categoryId, int brandId, PriceRange priceRange, String searchKeywords, String sortFieldOrder, boolean isShowLoadingDialog) {

		
		apiPath = "goods/list";
		// A new search always starts over, so its response wipes earlier results.
		clearOnLoad = true;
		
		if (isShowLoadingDialog) {
			loadingDialog.show();
		}
		
		PageParams pagination = new PageParams();
		pagination.setPage(1);
		pagination.setCount(10);
		
		GoodsFilter goodsFilter = new GoodsFilter();
		goodsFilter.setCategoryId("" + categoryId);
		goodsFilter.setBrandId("" + brandId);
		goodsFilter.setPriceRange(priceRange);
		goodsFilter.setKeywords(searchKeywords);
		goodsFilter.setSortBy(sortFieldOrder);
		
		JSONObject jsonObject = new JSONObject();
		try {
            jsonObject.put("token", getToken());
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("city_id", getCityId());
            jsonObject.put("pagination", pagination.toJson());
            jsonObject.put("filter", goodsFilter.toJson());
		
		} catch (JSONException e) {
			// A failure only prints the trace; the request is still sent with whatever fields were
			// added before it.
			e.printStackTrace();
		}
		
		requestManager.sendRequest(apiPath, jsonObject.toString());
		// Set after sending; cancelling the dialog then hides it and cancels the goods/list
		// request by apiPath.
		loadingDialog.setOnCancelListener(new GoodsListCancelListener(this));
		

	}
	
	/**
	 * @param categoryId 分类ID
	 * @param brandId 品牌ID
	 * @param priceRange 价格区间
	 * @param searchKeywords 搜索关键词
	 * @param sortFieldOrder 排序类型
	 */
	public void loadMoreGoods(int categoryId, int brandId, PriceRange priceRange, String searchKeywords, String sortFieldOrder) {
		
		apiPath = "goods/list";
		clearOnLoad = false;
		
		PageParams pagination = new PageParams();
		// next page after the items already loaded, 10 per page
		double index = 1.0*goods.size()/10.0;
		// Example: 10 items gives 1.0, ceil 1, page 2; 15 items gives 1.5, ceil 2, page 3; an
		// empty list asks for page 1.
		int page = (int) Math.ceil(index) + 1;
		pagination.setPage(page);
		pagination.setCount(10);
			
		GoodsFilter goodsFilter = new GoodsFilter();
		goodsFilter.setCategoryId("" + categoryId);
		goodsFilter.setBrandId("" + brandId);
		goodsFilter.setPriceRange(priceRange);
		goodsFilter.setKeywords(searchKeywords);
		goodsFilter.setSortBy(sortFieldOrder);
		
		JSONObject jsonObject = new JSONObject();
		try {
            jsonObject.put("token", getToken());
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("location", getLocation().toJson());
            jsonObject.put("city_id", getCityId());
            jsonObject.put("pagination", pagination.toJson());
            jsonObject.put("filter", goodsFilter.toJson());
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		requestManager.sendRequest(apiPath, jsonObject.toString());
		
	}

	
	@Override
	public void onResponse(String apiName, String str) {
		super.onResponse(apiName, str);
		try {
			JSONObject jsonObject =  new JSONObject(str);
			DebugLog.info("===" + apiName + "返回===" + jsonObject.toString());
			
			status = ResultStatus.fromJson(jsonObject.optJSONObject("status"));
			
			if (apiName == "goods/list") {
				paginated = PageInfo.fromJson(jsonObject.optJSONObject("paginated"));
				if (status.getSucceed() == 1) {
					
					JSONArray jsonArray = jsonObject.optJSONArray("data");
					
					// Cleared only after a successful status, so a failed refresh leaves the old
					// items in place.
					if (clearOnLoad) {
						goods.clear();
					}
					
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							SIMPLEGOODS item = SIMPLEGOODS.fromJson(jsonArray.getJSONObject(i));
							goods.add(item);
						}
					}

				}
			}
			
			// Runs for successful and failed statuses alike, before listeners are notified.
			hideLoading();

			notifyResponse(apiName, str, status);
			
		} catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("===" + apiName + "返回===" + str);
            // On malformed JSON the raw string is logged and onResponseDone is called instead of
            // hideLoading and notifyResponse.
            onResponseDone(str);
		}

	}

}
