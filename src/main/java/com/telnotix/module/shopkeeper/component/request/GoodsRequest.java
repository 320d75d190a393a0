/*
 * Sends the goods-editing calls: detail and description reads, attachment upload, description
 * update, suggest, gift and free-shipping toggles, and price update. Each method shows the loading
 * dialog and builds a JSON body with device data plus either a Session or the inherited token. It
 * posts that body under an endpoint path, then attaches a cancel listener that resets that same
 * path. onResponse switches on the path, stores the parsed result in a public field (goods and
 * goodsDetail, goodsDesc, attachUrl, suggestType and suggest), then closes the dialog and notifies
 * listeners. Callers read those fields from their listener callback.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.hamster.model.USERRANK;
import com.telnotix.module.shopkeeper.hamster.model.VOLUME;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsRequest extends BaseRequest{
	
	/**
	 * Status of the latest reply, replaced on each response and handed to listeners.
	 */
	private ApiResult status;

	/**
	 * Replaced on each successful detail reply, built from the same data object as goodsDetail.
	 */
	public GOODS goods = new GOODS();
	public GOODSDETAIL goodsDetail = new GOODSDETAIL();
	/**
	 * Data string of the last successful description reply, from either description path.
	 */
	public String goodsDesc;
	/**
	 * url from the data object of the last successful attachment upload.
	 */
	public String attachUrl;

	/**
	 * Copied from a suggest toggle reply whenever it carries a data object, regardless of its
	 * status.
	 */
	public String suggestType;
	public int suggest;

	/**
	 * 构造一个请求
	 *
	 * @param context
	 */
	public GoodsRequest(Context context) {
		super(context);
		// Registers this object on the inherited apiClient; the onResponse override below handles
		// the replies.
		apiClient.addListener(this);

	}

	/**
	 * Session-based detail read; a successful reply fills goods and goodsDetail.
	 */
	public void requestGoodsDetail(Session session,String goodsId, String type){

		loadingDialog.show();

		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("session", session.toJson());
			job.put("goods_id", goodsId);
		} catch (JSONException e) {

		}
		apiClient.postJson("admin/goods/detail", job.toString());

		loadingDialog.setOnCancelListener(new GoodsDetailCancelListener(this));
	}
	/**
	 * Same detail request as above, authenticated by the inherited token instead of a Session;
	 * both replies land in the same detail case.
	 */
	public void requestGoodsDetailByToken(String goodsId){

		loadingDialog.show();

		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("token", token);
			job.put("goods_id", goodsId);
		} catch (JSONException e) {

		}
		apiClient.postJson("admin/goods/detail", job.toString());

		loadingDialog.setOnCancelListener(new GoodsDetailTokenCancelListener(this));
	}

	/**
	 * Session-based description read posted to goods/desc, a different path from the token
	 * variant's admin/goods/desc; onResponse treats both alike.
	 */
	public void requestGoodsDesc(Session session, String goodsId, String type){

		loadingDialog.show();

		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("session", session.toJson());
			job.put("goods_id", goodsId);
		} catch (JSONException e) {

		}
		apiClient.postJson("goods/desc", job.toString());

		loadingDialog.setOnCancelListener(new GoodsDescCancelListener(this));
	}

	/**
	 * With a null or empty filepath only the JSON fields are posted. Otherwise the single file
	 * goes through postWithImageKey together with filename. Both branches use the same path, so
	 * one cancel listener and one response case cover them.
	 */
	public void uploadAttach(String type, String object_id, String filename, String filepath){
		loadingDialog.show();
		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("token", token);
			job.put("attach_type", type);
			job.put("object_id", object_id);
		} catch (JSONException e) {

		}
		if (TextUtils.isEmpty(filepath)) {
			apiClient.postJson("admin/shop/attach/add", job.toString());
		}else{
			ArrayList<String> filepaths = new ArrayList<String>();
			filepaths.add(filepath);
			apiClient.postWithImageKey("admin/shop/attach/add", job.toString(), filename, filepaths);
		}

		loadingDialog.setOnCancelListener(new AttachCancelListener(this));
	}

	public void requestGoodsDescByToken(String goodsId){

		loadingDialog.show();

		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("token", token);
			job.put("goods_id", goodsId);
		} catch (JSONException e) {

		}
		apiClient.postJson("admin/goods/desc", job.toString());

		loadingDialog.setOnCancelListener(new GoodsDescTokenCancelListener(this));
	}
	/**
	 * Posts the new description text; onResponse stores nothing for this path, so callers rely on
	 * the status passed to listeners.
	 */
	public void updateGoodsDesc(String id,String desc){
		loadingDialog.show();

		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("token", token);
			job.put("goods_id", id);
			job.put("goods_desc", desc);
		} catch (JSONException e) {

		}
		apiClient.postJson("admin/goods/update/desc", job.toString());

		loadingDialog.setOnCancelListener(new UpdateDescCancelListener(this));
	}

	/**
	 * isSuggest is sent as a number; the reply's type and is_suggest are read back into
	 * suggestType and suggest.
	 */
	public void toggleSuggest(String id,String type,int isSuggest){
		loadingDialog.show();

		JSONObject job = new JSONObject();
		try {
			job.put("device", deviceInfo.toJson());
			job.put("token", token);
			job.put("id", id);
			job.put("type", type);
			job.put("is_suggest", isSuggest);
		} catch (JSONException e) {

		}

		apiClient.postJson("admin/goods/toggle/suggest", job.toString());

		loadingDialog.setOnCancelListener(new SuggestCancelListener(this));
	}

	public void toggleGifts(String id,boolean is_gift){
		loadingDialog.show();

		JSONObject job = new JSONObject();
		try {
			job.put("device", deviceInfo.toJson());
			// is_gift is sent inverted: true puts "0" and false puts "1". is_free below is not
			// inverted and sends "1" for true.
			if (is_gift==true){
				job.put("is_gift", "0");
			}else{
				job.put("is_gift", "1");
			}

			job.put("token", token);
			job.put("id", id);
		} catch (JSONException e) {

		}

		apiClient.postJson("admin/goods/toggle/gifts", job.toString());

		loadingDialog.setOnCancelListener(new GiftsCancelListener(this));
	}

	public void toggleFreeShipping(String id,boolean is_free){
		loadingDialog.show();

		JSONObject job = new JSONObject();
		try {
			job.put("device", deviceInfo.toJson());
			job.put("token", token);
			job.put("id", id);
			if (is_free==true){
				job.put("is_free", "1");
			}else{
				job.put("is_free", "0");
			}
		} catch (JSONException e) {

		}

		apiClient.postJson("admin/goods/toggle/free_shipping", job.toString());

		loadingDialog.setOnCancelListener(new FreeShippingCancelListener(this));
	}

	//更新商品价格
	public void updatePrice(Session session, String goodsId,String shop_price,String market_price,String promote_price,
							String promote_start_date,String promote_end_date,String give_integral,String rank_integral,
							String integral,ArrayList<USERRANK> user_rank,ArrayList<VOLUME> volumeNumber,String type){

		loadingDialog.show();

		JSONObject job = new JSONObject();

		try {
			job.put("device", deviceInfo.toJson());
			job.put("session", session.toJson());
			job.put("goods_id", goodsId);
			// The type field is the fixed value "add".
			job.put("type", "add");

			// shop_price is added only when non-empty; the other price fields are sent as given, an
			// empty one too (an empty promote_price ends the promotion).
			if (!TextUtils.isEmpty(shop_price)) {
				job.put("shop_price", shop_price);
			}
			job.put("market_price", market_price);
			job.put("promote_price", promote_price);
			job.put("promote_start_date", promote_start_date);
			job.put("promote_end_date", promote_end_date);
			job.put("give_integral", give_integral);
			job.put("rank_integral", rank_integral);
			job.put("integral", integral);
			// user_rank and volumeNumber must be non-null because size() is called on them. An
			// empty list leaves its key out of the body, so only non-empty tier lists are sent.
			if (user_rank.size() > 0) {
				JSONArray job_area = new JSONArray();
				for (int i = 0; i < user_rank.size(); ++i) {

					job_area.put(user_rank.get(i).toJson());
				}
				job.put("user_rank", job_area);
			}
			if (volumeNumber.size() > 0) {
				JSONArray job_area = new JSONArray();
				for (int i = 0; i < volumeNumber.size(); ++i) {

					job_area.put(volumeNumber.get(i).toJson());
				}
				job.put("volume_number", job_area);
			}

		} catch (JSONException e) {

		}
		apiClient.postJson("admin/goods/updatePrice", job.toString());

		loadingDialog.setOnCancelListener(new UpdatePriceCancelListener(this));
	}

	@Override
	public void onResponse(String url, String content) {
		super.onResponse(url, content);
		try {
			JSONObject result = new JSONObject(content);
			AppLogger.info("===" + url + "返回===" + result.toString());

			status = ApiResult.fromJson(result.optJSONObject("status"));

			// A String switch matches by equals. Paths with a bare break, or with no case, still
			// leave the switch and reach closeDialog and notifyListeners.
			switch (url) {
				case "admin/goods/detail":
					if (status.getSucceed() == 1) {
						JSONObject data = result.optJSONObject("data");
						// goodsDetail and goods are both parsed from the same data object.
						goodsDetail = GOODSDETAIL.fromJson(data);
						goods = GOODS.fromJson(data);
					}
					break;
				case "goods/desc":
				// Both description paths share one handler; optString yields an empty string when
				// the reply has no data.
				case "admin/goods/desc":
					if (status.getSucceed() == 1) {
						JSONObject data = result;
						goodsDesc = data.optString("data");
					}
					break;
				case "admin/shop/attach/add":
					if (status.getSucceed() == 1) {
						JSONObject data = result.optJSONObject("data");
						// Only the url field of the data object is kept.
						attachUrl = data.optString("url");
					}
					break;
				case "admin/goods/update/desc":
					break;
				case "admin/goods/toggle/suggest":
					// This case reads data without checking succeed, and skips it when the reply
					// carries no data object.
					JSONObject data = result.optJSONObject("data");
					if (data != null) {
						suggestType = data.optString("type");
						suggest = data.optInt("is_suggest");
					}
					break;
				case "admin/goods/toggle/gifts":
					break;
				case "admin/goods/toggle/free_shipping":
					break;
				case "admin/goods/updatePrice":
					break;

			}
			closeDialog();
			notifyListeners(url, content, status);
		} catch (JSONException e) {
			e.printStackTrace();
			AppLogger.info("===" + url + "返回===" + content);
			showDataLostError(content);
		}
	}
}
