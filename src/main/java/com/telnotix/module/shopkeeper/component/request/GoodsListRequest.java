/*
 * Builds JSON requests for the goods categories and a paged goods list, posts them through the
 * inherited apiClient, and parses the replies into public fields that callers read once they are
 * notified. Each request method fills a body with session and device data and posts it under an
 * endpoint path. The two fetches shown with the dialog then attach a cancel listener keyed to that
 * path; loadMoreGoods does neither. The replaceList field carries state from request to reply: a
 * fresh list clears goodsList, a load-more appends. onResponse dispatches on the path, updates
 * categories or goodsList, then closes the dialog and notifies listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListRequest extends BaseRequest{

    /**
     * Status of the latest reply, replaced on each response and handed to listeners.
     */
    private ApiResult status;

    /**
     * Accumulates goods across pages; its size also sets the next page number in loadMoreGoods.
     */
    public ArrayList<GOODS> goodsList = new ArrayList<GOODS>();
    /**
     * Rebuilt from scratch on each successful category reply.
     */
    public ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();

    /**
     * Pagination block of the latest successful list reply.
     */
    public PageInfo paginatedResult;

    /**
     * Set by the two list request methods and read when the list reply arrives: true clears
     * goodsList first, false appends. With two list requests in flight, each reply uses whichever
     * method ran last.
     */
    private boolean replaceList;

    /**
     * 构造一个请求
     *
     * @param context
     */
    public GoodsListRequest(Context context) {
        super(context);
        // Registers this object on the inherited apiClient; the onResponse override below handles
        // the replies.
        apiClient.addListener(this);

    }

    /**
     * Shows the loading dialog and posts only session and device to the category endpoint; a
     * successful reply refills categories.
     */
    public void requestCategories(Session session, String type){

        loadingDialog.show();

        JSONObject job = new JSONObject();

        try {

            job.put("session", session.toJson());
            job.put("device", deviceInfo.toJson());

        } catch (JSONException e) {

        }
        apiClient.postJson("admin/goods/category", job.toString());

        // Bound after the post, so cancelling calls closeDialog and resets the category path.
        loadingDialog.setOnCancelListener(new CategoryCancelListener(this));
    }

    /**
     * Always asks for page 1 with 10 items and marks the reply to replace goodsList. The dialog is
     * shown only when isRefresh is true, yet the cancel listener is attached in every case.
     * supplier_id goes out as on_sale and goods_number as stock.
     */
    public void requestGoodsList(Session session, String supplier_id, String goods_number, String sort, String keyword, int cat_id, String stock, boolean isRefresh, boolean isNeedCancle){

        if (isRefresh) {
            loadingDialog.show();
        }

        replaceList = true;
        PageParams paginator = new PageParams();

        paginator.setPage(1);
        paginator.setCount(10);

        JSONObject job = new JSONObject();

        try {

            job.put("session", session.toJson());
            job.put("pagination", paginator.toJson());

            job.put("device", deviceInfo.toJson());
            job.put("on_sale", supplier_id);
            job.put("stock", goods_number);
            job.put("sort_by", sort);
            job.put("keywords", keyword);

            // A cat_id of 0 leaves category_id out of the body, so no category filter is sent.
            if (cat_id != 0){
                job.put("category_id", cat_id);
            }

        } catch (JSONException e) {

        }
        apiClient.postJson("admin/goods/list", job.toString());

        loadingDialog.setOnCancelListener(new GoodsListCancelListener(this));

    }

    /**
     * Posts the same filters as requestGoodsList for the page after the goods already held, with
     * no dialog and no cancel listener, and marks the reply to be appended.
     */
    public void loadMoreGoods(Session session, String supplier_id, String goods_number, String sort, String keyword, int cat_id, String stock, boolean isRefresh){
        replaceList = false;
        PageParams paginator = new PageParams();

        // Next page from the held count in pages of 10: 0 goods gives page 1, 20 goods gives
        // ceil(2.0)+1 = 3, and 25 goods gives ceil(2.5)+1 = 4.
        paginator.setPage((int) Math.ceil(goodsList.size() * 1.0 / 10) + 1);
        paginator.setCount(10);

        JSONObject job = new JSONObject();

        try {

            job.put("session", session.toJson());
            job.put("pagination", paginator.toJson());

            job.put("device", deviceInfo.toJson());
            job.put("on_sale", supplier_id);
            job.put("stock", goods_number);
            job.put("sort_by", sort);
            job.put("keywords", keyword);

            if (cat_id != 0){
                job.put("category_id", cat_id);
            }

        } catch (JSONException e) {

        }
        apiClient.postJson("admin/goods/list", job.toString());
    }

    @Override
    public void onResponse(String url, String content) {
        // The base class sees the reply first, before the body is parsed here.
        super.onResponse(url, content);
        try {
            JSONObject result = new JSONObject(content);
            AppLogger.info("===" + url + "返回===" + result.toString());

            // Parsed for every path; a reply without a status object passes null to
            // ApiResult.fromJson.
            status = ApiResult.fromJson(result.optJSONObject("status"));

            if (url == "admin/goods/category"){
                if (status.getSucceed() == 1){
                    JSONArray getcat = result.optJSONArray("data");
                    // Cleared only after a successful status, so a failed reply keeps the previous
                    // categories.
                    categories.clear();
                    if (getcat != null && getcat.length() > 0) {

                        for (int i = 0; i < getcat.length(); ++i) {
                            JSONObject item = getcat.getJSONObject(i);

                            CATEGORY category = CATEGORY.fromJson(item);

                            categories.add(category);

                        }
                    }

                    // Marks each category that is the parent of some other entry. With A (id 1,
                    // parent 0) and B (id 2, parent 1), only A gets have_child true. The inner
                    // loop stops at the first child found.
                    for (int i=0; i<categories.size(); i++){
                        for (int j=0; j<categories.size(); j++){
                            if (categories.get(i).getCat_id() == categories.get(j).getParent_id()){
                                categories.get(i).setHave_child(true);
                                break;
                            }
                        }
                    }

                }

            }else if (url == "admin/goods/list"){
                if (status.getSucceed() == 1){
                    // paginatedResult is replaced before the items are read.
                    paginatedResult = PageInfo.fromJson(result.optJSONObject("paginated"));

                    if (status.getSucceed() == 1) {

                        JSONArray getcat = result.optJSONArray("data");
                        // A fresh list reply clears goodsList even when its data array is empty or
                        // missing; a load-more reply only appends.
                        if (replaceList)
                            goodsList.clear();
                        if (getcat != null && getcat.length() > 0) {

                            for (int i = 0; i < getcat.length(); ++i) {
                                JSONObject item = getcat.getJSONObject(i);

                                GOODS goods = GOODS.fromJson(item);

                                goodsList.add(goods);

                            }
                        }
                    }
                }
            }
            // Reached for every parsed path, including a failed status; listeners get the raw
            // content and the parsed status.
            closeDialog();
            notifyListeners(url, content, status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + url + "返回===" + content);
            showDataLostError(content);
        }
    }

}
