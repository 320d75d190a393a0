/*
 * Serves two category sets, the plain goods categories and the merchant ones. Each request method
 * shows the loading dialog and builds a JSON body from the token (or the session), the device info
 * and its own fields. It posts that body under a path that also serves as the reply tag, then
 * installs a cancel listener that resets that tag. The client hands the reply to onResponse with
 * the same tag. For list tags it rebuilds categories or merchantCategories, adding each entry's
 * parent path and child flag; for detail tags it replaces categoryDetail. It then closes the
 * dialog and notifies listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.PinyinHelper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRequest  extends BaseRequest {
    /**
     * Status of the most recently parsed reply; it is replaced on each onResponse call and handed
     * to listeners.
     */
    private ApiResult status ;

    /**
     * Goods categories from the last successful "admin/goods/category" reply, sorted by pinyin
     * initial; findParentCategory searches this list.
     */
    public ArrayList<CATEGORY> categories = new ArrayList<>();

    /**
     * Merchant categories, kept in server order, from the last successful list reply;
     * findMerchantParentCategory searches this list.
     */
    public ArrayList<CATEGORY> merchantCategories = new ArrayList<>();
    /**
     * Stays an empty detail until a detail reply succeeds; both the plain and the merchant detail
     * tags write into this one field.
     */
    public CATEGORY_DETAIL categoryDetail = new CATEGORY_DETAIL();

    PinyinHelper pinyinHelper = PinyinHelper.getInstance();
    /**
     * Used by Collections.sort on the goods list in onResponse; it reads the pinyin set just
     * before sorting.
     */
    Comparator pinyinComparator = new CategoryPinyinComparator(this);

    private PrintStream printStream = null;

    private String packageName;
    private String cacheDirPath;

    public CategoryRequest(Context context) {
        super(context);

        packageName = this.context.getPackageName();
        // Resolves to the app's cache directory followed by /TelnoTixSK/cache.
        cacheDirPath = context.getCacheDir() + "/TelnoTixSK/cache";

        // This registration is what routes the client's replies into onResponse; without it no
        // list or detail field would ever be filled.
        apiClient.addListener(this);
    }

    /**
     * Sends the session's JSON where the other calls send the token; a successful reply rebuilds
     * categories.
     */
    public void requestCategory(Session session, String address) {

        loadingDialog.show();

        JSONObject param = new JSONObject();
        // A JSONException from put is swallowed, so a failing field and any fields after it are
        // left out of the body while the request is still posted.
        try {
            param.put("session", session.toJson());
            param.put("device",deviceInfo.toJson());
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/goods/category", param.toString());
        // Cancelling the dialog from here on closes it and resets this same tag on the client.
        loadingDialog.setOnCancelListener(new CancelCategoryListListener(this));
        
    }

    /**
     * 获取商家商品分类列表
     */
    public void requestMerchantCategoryList(){
        
        // The merchant list reply rebuilds merchantCategories in onResponse.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/goods/merchant/category/list", param.toString());
        loadingDialog.setOnCancelListener(new CancelMerchantCategoryListListener(this));
    }

    /**
     * Scans linearly for the entry whose cat_id equals the argument's parent_id. When none matches
     * it returns the argument itself, which the parent walk in onResponse takes as the end of the
     * chain. For example, with ids 1 and 2 where 2 has parent 1, passing 2 returns entry 1, while
     * passing 1 (parent 0) returns 1 itself.
     */
    public CATEGORY findParentCategory(CATEGORY category) {
        CATEGORY parentCategory = category;

        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCat_id() == category.getParent_id()) {
                parentCategory = categories.get(i);
                break;
            }
        }
        return parentCategory;
    }

    /**
     * The same lookup over merchantCategories, returning the argument when no parent is found.
     */
    public CATEGORY findMerchantParentCategory(CATEGORY category) {
        CATEGORY parentCategory = category;

        for (int i = 0; i < merchantCategories.size(); i++) {
            if (merchantCategories.get(i).getCat_id() == category.getParent_id()) {
                parentCategory = merchantCategories.get(i);
                break;
            }
        }
        return parentCategory;
    }

    public void addCategory(String category_name, int parent_id,int is_show,boolean top_category,String filekey,String filePath){

        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_name", category_name);
            // A top-level category always goes out with parent_id 0, whatever parent_id was
            // passed; 0 is also the value the parent walk in onResponse treats as having no
            // parent.
            if(top_category){
                param.put("parent_id", 0);
            }else{
                param.put("parent_id", parent_id);
            }
            param.put("is_show", is_show);
        } catch (JSONException e) {
        }

        // With no file path the body is sent as plain JSON. Otherwise a single-image upload is
        // sent under filekey with the same tag, so the reply and the cancel path stay the same.
        if(TextUtils.isEmpty(filePath)){
            apiClient.postJson("admin/goods/category/add", param.toString());
        }else{
            ArrayList<String> paths = new ArrayList<>();
            paths.add(filePath);
            apiClient.postWithImageKey("admin/goods/category/add", param.toString(), filekey, paths);
        }
        loadingDialog.setOnCancelListener(new CancelAddCategoryListener(this));
    }

    /**
     * 添加商家商品分类
     */
    public void addMerchantCategory(String category_name, int parent_id,int is_show,boolean top_category,String filekey,String filePath){

        // Mirrors addCategory but uses the merchant path; the reply needs no parsing and only
        // closes the dialog and reaches listeners.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_name", category_name);
            if(top_category){
                param.put("parent_id", 0);
            }else{
                param.put("parent_id", parent_id);
            }
            param.put("is_show", is_show);
        } catch (JSONException e) {
        }

        if(TextUtils.isEmpty(filePath)){
            apiClient.postJson("admin/merchant/goods/category/add", param.toString());
        }else{
            ArrayList<String> paths = new ArrayList<>();
            paths.add(filePath);
            apiClient.postWithImageKey("admin/merchant/goods/category/add", param.toString(), filekey, paths);
        }
        loadingDialog.setOnCancelListener(new CancelAddMerchantCategoryListener(this));
    }

    /**
     * Fetches one goods category; a successful reply replaces categoryDetail.
     */
    public void requestCategoryDetail(int category_id) {

        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_id",category_id);
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/goods/category/detail", param.toString());
        loadingDialog.setOnCancelListener(new CancelCategoryDetailListener(this));
    }

    /**
     * 商家商品分类详情
     */
    public void requestMerchantCategoryDetail(int category_id){
        
        // Shares its reply case with requestCategoryDetail, so both write the same categoryDetail
        // field and whichever reply is handled last wins.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_id",category_id);
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/merchant/goods/category/detail", param.toString());
        loadingDialog.setOnCancelListener(new CancelMerchantCategoryDetailListener(this));
    }

    /**
     * 删除商品分类
     */
    public void deleteCategory(int category_id){

        // A delete reply only closes the dialog and reaches listeners. The categories list is not
        // changed, so a fresh list request is needed before it stops showing the removed entry.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_id",category_id);
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/goods/category/delete", param.toString());
        loadingDialog.setOnCancelListener(new GoodsCategoryCancelListener(this));
    }

    /**
     * 删除商家商品分类
     */
    public void deleteMerchantCategory(int category_id){

        // The merchant counterpart of deleteCategory; merchantCategories likewise stays unchanged
        // until the list is requested again.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_id",category_id);
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/merchant/goods/category/delete", param.toString());
        loadingDialog.setOnCancelListener(new MerchantGoodsCategoryCancelListener(this));
    }
    
    /**
     * 修改商品分类
     */
    public void updateCategory(int category_id,String category_name, int parent_id,int is_show,boolean top_category,String filekey,String filePath){

        // Same body as addCategory plus category_id; filePath chooses between JSON and an image
        // upload in the same way.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_id", category_id);
            param.put("category_name", category_name);
            if(top_category){
                param.put("parent_id", 0);
            }else{
                param.put("parent_id", parent_id);
            }
            param.put("is_show", is_show);
        } catch (JSONException e) {
        }

        if(TextUtils.isEmpty(filePath)){
            apiClient.postJson("admin/goods/category/update", param.toString());
        }else{
            ArrayList<String> paths = new ArrayList<>();
            paths.add(filePath);
            apiClient.postWithImageKey("admin/goods/category/update", param.toString(), filekey, paths);
        }
        loadingDialog.setOnCancelListener(new CancelUpdateCategoryListener(this));
    }

    /**
     * 修改商家商品分类
     */
    public void updateMerchantCategory(int category_id,String category_name, int parent_id,int is_show,boolean top_category,String filekey,String filePath){

        // The merchant form of updateCategory; its reply is handled like the plain update, with no
        // local changes.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_id", category_id);
            param.put("category_id", category_id);
            param.put("category_name", category_name);
            if(top_category){
                param.put("parent_id", 0);
            }else{
                param.put("parent_id", parent_id);
            }
            param.put("is_show", is_show);
        } catch (JSONException e) {
        }

        if(TextUtils.isEmpty(filePath)){
            apiClient.postJson("admin/merchant/goods/category/update", param.toString());
        }else{
            ArrayList<String> paths = new ArrayList<>();
            paths.add(filePath);
            apiClient.postWithImageKey("admin/merchant/goods/category/update", param.toString(), filekey, paths);
        }
        loadingDialog.setOnCancelListener(new CancelUpdateMerchantCategoryListener(this));
    }

    /**
     * 商品移动分类
     */
    public void moveCategory(int category_id,String goods_id,int target_category_id){
        
        // goods_id is sent as a string while both category ids are integers; the reply only closes
        // the dialog and reaches listeners.
        loadingDialog.show();

        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("device",deviceInfo.toJson());
            param.put("category_id", category_id);
            param.put("goods_id", goods_id);
            param.put("target_category_id", target_category_id);
        } catch (JSONException e) {
        }

        apiClient.postJson("admin/goods/move/category", param.toString());
        loadingDialog.setOnCancelListener(new CancelMoveCategoryListener(this));
    }

    @Override
    public void onResponse(String tag, String response) {
        super.onResponse(tag, response);
        try {
            // A body that is not JSON throws here and goes to the catch block, which shows the
            // data-lost message; listeners are not notified in that case.
            JSONObject result = new JSONObject(response);
            AppLogger.info("===" + tag + "返回===" + result.toString());
            // Status is parsed before the switch so that every branch, and then the listeners, see
            // the same value.
            status = ApiResult.fromJson(result.optJSONObject("status"));
            // The tag is the path that was given to postJson or postWithImageKey; a switch on a
            // String compares with equals.
            switch (tag) {
                case "admin/goods/category":

                    if (status.getSucceed() == 1) {

                        JSONArray itemRecords = result.optJSONArray("data");
                        JSONObject userInfoObject = new JSONObject();
                        // On success the list is cleared even when data is empty or missing, so an
                        // empty reply leaves no categories.
                        categories.clear();

                        if (itemRecords != null && itemRecords.length() > 0) {
                            // A non-empty list is also saved raw under the preference key
                            // "category", wrapped as an object with a "category" array; commit
                            // writes it synchronously.
                            userInfoObject.put("category", itemRecords);
                            preferencesEditor.putString("category", userInfoObject.toString());
                            preferencesEditor.commit();
                            for (int i = 0; i < itemRecords.length(); i++) {
                                CATEGORY temp = null;
                                temp = CATEGORY.fromJson(itemRecords.getJSONObject(i));
                                // Pinyin has to be set here, before sorting, because the
                                // comparator reads it.
                                temp.setPinyin(pinyinHelper.toPinyin(temp.getCat_name()));
                                categories.add(temp);
                            }

                            // After sorting, index i in the loop below follows pinyin order; the
                            // parent lookup scans the whole list, so its result does not depend on
                            // this order.
                            Collections.sort(categories, pinyinComparator);
                        }

                        // Second pass over the sorted list: each entry gets its ancestors' names
                        // joined by '>' and a flag telling whether it has children.
                        for (int i = 0; i < categories.size(); i++) {
                            StringBuffer all_parent = new StringBuffer();
                            CATEGORY temp = categories.get(i);

                            // Walks up the parent chain to build a path such as ">Food>Fruit". A
                            // parent missing from the list returns the same node, so the walk stops
                            // there, and it takes at most as many steps as there are categories.
                            int depth = 0;
                            while (temp.getParent_id() != 0 && depth++ < categories.size()) {
                                CATEGORY parent = findParentCategory(temp);
                                if (parent == temp) {
                                    break;
                                }
                                temp = parent;
                                all_parent.insert(0, ">" + temp.getCat_name());
                            }

                            // Removes the leading '>', so ">Food>Fruit" becomes "Food>Fruit"; a
                            // top-level entry keeps an empty string.
                            if (!TextUtils.isEmpty(all_parent.toString())) {
                                all_parent.delete(0, 1);
                            }

                            categories.get(i).setAll_parent(all_parent.toString());

                            // An entry has children when any entry in the list names its cat_id as
                            // parent_id; the scan stops at the first match, making the pass
                            // quadratic in the list size.
                            for (int j = 0; j < categories.size(); j++) {
                                if (categories.get(i).getCat_id() == categories.get(j).getParent_id()) {
                                    categories.get(i).setHave_child(true);
                                    break;
                                }
                            }
                        }

                    }
                    break;
                case "admin/goods/merchant/category/list":
                    if (status.getSucceed() == 1) {

                        // Unlike the goods list, merchant entries get no pinyin, are not sorted
                        // and are not saved to preferences.
                        JSONArray itemRecords = result.optJSONArray("data");
                        merchantCategories.clear();

                        if (itemRecords != null && itemRecords.length() > 0) {
                            for (int i = 0; i < itemRecords.length(); i++) {
                                CATEGORY temp = null;
                                temp = CATEGORY.fromJson(itemRecords.getJSONObject(i));
                                merchantCategories.add(temp);
                            }
                        }

                        for (int i = 0; i < merchantCategories.size(); i++) {
                            StringBuffer all_parent = new StringBuffer();
                            CATEGORY temp = merchantCategories.get(i);

                            // The same bounded parent walk as for goods categories, ending when
                            // findMerchantParentCategory returns the node itself.
                            int depth = 0;
                            while (temp.getParent_id() != 0 && depth++ < merchantCategories.size()) {
                                CATEGORY parent = findMerchantParentCategory(temp);
                                if (parent == temp) {
                                    break;
                                }
                                temp = parent;
                                all_parent.insert(0, ">" + temp.getCat_name());
                            }

                            if (!TextUtils.isEmpty(all_parent.toString())) {
                                all_parent.delete(0, 1);
                            }

                            merchantCategories.get(i).setAll_parent(all_parent.toString());

                            // The child flag is set the same way as for goods categories.
                            for (int j = 0; j < merchantCategories.size(); j++) {
                                if (merchantCategories.get(i).getCat_id() == merchantCategories.get(j).getParent_id()) {
                                    merchantCategories.get(i).setHave_child(true);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case "admin/goods/category/detail":
                case "admin/merchant/goods/category/detail":
                    // On failure categoryDetail keeps its previous value.
                    if (status.getSucceed() == 1) {
                        categoryDetail = CATEGORY_DETAIL.fromJson(result.optJSONObject("data"));
                    }
                    break;
                // Add, delete, update and move replies need no parsing; they go straight on to
                // closing the dialog and notifying listeners with the status.
                case "admin/goods/category/add":
                case "admin/merchant/goods/category/add":
                    break;
                case "admin/goods/category/delete":
                case "admin/merchant/goods/category/delete":
                    break;
                case "admin/goods/category/update":
                case "admin/merchant/goods/category/update":
                    break;
                case "admin/goods/move/category":
                    break;

            }

            // Runs for every tag, including tags with no case of their own, so the dialog is
            // closed before listeners react to the result.
            closeDialog();
            notifyListeners(tag, response, status);

        } catch (JSONException e) {
            // Parsing inside a case can also land here, for example when getJSONObject meets a
            // non-object element. A list may then be left half filled, and the listeners are
            // skipped.
            e.printStackTrace();
            AppLogger.info("===" + tag + "返回===" + response);
            // showDataLostError also closes the loading dialog.
            showDataLostError(response);
        }
    }
}
