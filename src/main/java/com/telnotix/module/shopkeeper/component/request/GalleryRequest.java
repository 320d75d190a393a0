/*
 * Gallery calls for one goods item: adding images, reordering them and deleting a batch. Each
 * method shows the loading dialog and posts a body with the token and goods_id under a path that
 * doubles as the reply tag. It then sets a cancel listener that resets that tag. onResponse parses
 * the status and may show a toast, then closes the dialog and notifies listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.view.Gravity;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品相册相关接口集合
 */
public class GalleryRequest extends BaseRequest {

	/**
	 * Status of the latest reply, handed to listeners.
	 */
	private ApiResult status;

	public GalleryRequest(Context context) {
		super(context);
		// Without this registration onResponse would never be called for these requests.
		this.apiClient.addListener(this);
	}

	/**
	 * 添加商品相册
	 */
	public void addGallery(String goods_id, ArrayList<String> imageUris) {

		// Unlike the category calls, this body carries no device info; the images go out as an
		// array under the part name "image".
		loadingDialog.show();
		JSONObject param = new JSONObject();
		try {
			param.put("token", token);
			param.put("goods_id", goods_id);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		AppLogger.info("mSimpleAdapter=5="+imageUris.size());
		for (int i = 0; i <imageUris.size() ; i++) {
			AppLogger.info("mSimpleAdapter=5="+imageUris.get(i).toString());
		}

		this.apiClient.postWithImageArray("admin/goods/gallery/add", param.toString(), "image",imageUris);

		loadingDialog.setOnCancelListener(new CancelAddGalleryListener(this));
	}

	/**
	 * 商品相册排序
	 */
	public void sortGallery(String goods_id,ArrayList<String> gallery_sort) {

		loadingDialog.show();
		JSONObject param = new JSONObject();

		// Builds JSON array text by joining the items with commas inside brackets, so each item
		// has to already be a JSON value. For example, ids "3" and "5" become [3,5], an array of
		// numbers, and an empty list gives [].
		StringBuffer jsonStr2 = new StringBuffer();
		jsonStr2.append("[");
		for (int i = 0; i < gallery_sort.size() ; i++) {
			if(i == gallery_sort.size() -1){
				jsonStr2.append(gallery_sort.get(i));
			}else{
				jsonStr2.append(gallery_sort.get(i)+",");
			}
			AppLogger.info("jsonStr==="+jsonStr2+"="+i+"="+gallery_sort.size());
		}
		jsonStr2.append("]");
		// If parsing fails, json stays null and org.json's put with a null value removes the key,
		// so gallery_sort is left out of the body.
		JSONArray json = null;
		try {
			json = new JSONArray(jsonStr2.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			param.put("token", token);
			param.put("goods_id", goods_id);
			param.put("gallery_sort", json);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		this.apiClient.postJson("admin/goods/gallery/sort", param.toString());
		loadingDialog.setOnCancelListener(new CancelSortGalleryListener(this));
	}

	/**
	 * 删除商品相册
	 */
	public void deleteGalleryBatch(String goods_id,ArrayList<String> img_id) {

		loadingDialog.show();
		JSONObject param = new JSONObject();

		// The same bracket joining as sortGallery, producing the img_id array.
		StringBuffer jsonStr1 = new StringBuffer();
		jsonStr1.append("[");
		for (int i = 0; i < img_id.size() ; i++) {
			if(i == img_id.size() -1){
				jsonStr1.append(img_id.get(i));
			}else{
				jsonStr1.append(img_id.get(i)+",");
			}
			AppLogger.info("jsonStr==="+jsonStr1+"="+i+"="+img_id.size());
		}
		jsonStr1.append("]");
		JSONArray json = null;
		try {
			json = new JSONArray(jsonStr1.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			param.put("token", token);
			param.put("goods_id", goods_id);
			param.put("img_id", json);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		this.apiClient.postJson("admin/goods/gallery/delete/batch", param.toString());
		loadingDialog.setOnCancelListener(new CancelDeleteGalleryListener(this));

	}

	@Override
	public void onResponse(String tag, String response) {
		super.onResponse(tag, response);
		try {
			JSONObject result = new JSONObject(response);
			AppLogger.info("===" + tag + "返回===" + result.toString());
			status = ApiResult.fromJson(result.optJSONObject("status"));
			if (tag == "admin/goods/gallery/add") {
				if (status.getSucceed() != 1) {
					MessageToast messageDialog = new MessageToast(context, status.getErrorDesc().toString());
					messageDialog.setGravity(Gravity.CENTER, 0, 0);
					messageDialog.show();
				}

			} else if (tag == "admin/goods/gallery/delete") {
				if (status.getSucceed() == 1) {
					MessageToast messageDialog = new MessageToast(context, "删除成功");
					messageDialog.setGravity(Gravity.CENTER, 0, 0);
					messageDialog.show();
				} else {
					MessageToast messageDialog = new MessageToast(context, status.getErrorDesc().toString());
					messageDialog.setGravity(Gravity.CENTER, 0, 0);
					messageDialog.show();
				}
				
			} else if (tag == "admin/goods/gallery/sort") {
				if (status.getSucceed() == 1) {

				}
			}

			// Runs for every tag and outcome, so the dialog is closed before listeners see the
			// status.
			closeDialog();
			notifyListeners(tag, response, status);

		} catch (JSONException e) {
			// A body that is not JSON ends up here instead: the data-lost message is shown and
			// listeners are not notified.
			e.printStackTrace();
			AppLogger.info("===" + tag + "返回===" + response);
			showDataLostError(response);
		}
	}

}
