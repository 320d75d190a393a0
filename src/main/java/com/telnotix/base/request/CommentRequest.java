/*
 * Builds JSON requests for goods and store comment lists, comment submission, an order's goods for
 * review, order comment scores and a single comment's detail, and sends them through
 * requestManager. Each call first stores its endpoint in apiPath, may show loadingDialog, and
 * attaches a cancel listener that cancels by that apiPath. onResponse picks a branch by the url it
 * is given, fills the public fields, hides the dialog and passes the status on through
 * notifyResponse. apiPath, clearOnLoad and goodsComments are shared by every call on one instance,
 * so goods and store lists fill the same list and page count.
 */
package com.telnotix.base.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telnotix.base.model.CommentItem;
import com.telnotix.base.model.CommentNumber;
import com.telnotix.base.model.CommentSummary;
import com.telnotix.base.model.ORDER_COMMENTS_LIST;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.module.goods.model.GoodsComment;
import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentRequest extends BaseRequest {
    /**
     * Not read or filled by this class; the load-more calls work out the next page from
     * goodsComments.
     */
    public ArrayList<Object> items = new ArrayList<Object>();

    /**
     * Filled by the order/comment reply; afterwards it holds the uncommented items first, then the
     * commented ones.
     */
    public ArrayList<CommentItem> allItems = new ArrayList<CommentItem>();
    /**
     * These two lists split the same items by getCommentRank() > 0, and both are cleared and
     * refilled by each successful order/comment reply.
     */
    public ArrayList<CommentItem> commentedItems = new ArrayList<CommentItem>();
    public ArrayList<CommentItem> uncommentedItems = new ArrayList<CommentItem>();

    public String commentPercent;
    /**
     * Starts as an empty CommentNumber and is replaced from comment_number on every successful
     * goods or store list reply.
     */
    public CommentNumber commentNumber;
    /**
     * Read from the reply's top-level paginated object, next to status, not from data.
     */
    public PageInfo paginated;
    /**
     * Holds both goods and store comments; a load with clearOnLoad true starts it over, while
     * load-more calls append to it.
     */
    public ArrayList<GoodsComment> goodsComments = new ArrayList<GoodsComment>();

    /**
     * These four scores come from the orders/comment reply; optInt gives 0 when a key is missing.
     */
    public int goodsConformity;
    public int merchantService;
    public int deliveryScore;
    public int senderDelivery;
    /**
     * Replaced only when an order/comment reply has data; otherwise it keeps its earlier value.
     */
    public CommentSummary orderCommentInfo = new CommentSummary();
    public ArrayList<ORDER_COMMENTS_LIST> orderCommentList = new ArrayList<>();

    /**
     * Set from the orders/comment/detail reply, together with anonymous, content and
     * commentImages.
     */
    public int goodsScore;
    public int anonymous; // 是否匿名
    public String content;
    public ArrayList<String> commentImages = new ArrayList<String>();

    /**
     * Package-private so the cancel listeners can read it; each request call overwrites it, so it
     * always names the latest call.
     */
    String apiPath;
    private ResultStatus responseStatus;
    private boolean clearOnLoad;

    public CommentRequest(Context c) {
        super(c);
        this.commentNumber = new CommentNumber();

        // Registration happens in the constructor, so every instance is registered before any of
        // its send calls.
        requestManager.register(this);
    }

    //商品详情商品评价
    public void loadGoodsComments(String goods_id, String comment_type, boolean showDialog) {
        apiPath = "goods/comments";
        // clearOnLoad is set here and reset by the load-more calls, so only this reply clears
        // goodsComments before appending.
        clearOnLoad = true;

        // Without showDialog nothing is shown, yet the cancel listener below is still attached and
        // hideLoading still runs in onResponse.
        if (showDialog) {
            loadingDialog.show();
        }

        // The first page of 10 is asked for regardless of what goodsComments holds.
        PageParams pagin = new PageParams();
        pagin.setPage(1);
        pagin.setCount(10);

        // A JSONException is swallowed below, so the request still goes out with whatever keys
        // were put before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("goods_id", goods_id);
            json.put("comment_type", comment_type);
            json.put("pagination", pagin.toJson());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(apiPath, json.toString());
        loadingDialog.setOnCancelListener(new GoodsCommentCancelListener(this));
    }

    //分页
    public void loadMoreGoodsComments(String goods_id, String comment_type) {
        apiPath = "goods/comments";
        // Leaves goodsComments intact so the next reply appends the next page.
        clearOnLoad = false;

        PageParams pagin = new PageParams();
        // Page is derived from goodsComments.size() with 10 per page, for example 20 items gives
        // page 20/10+1 = 3.
        pagin.setPage(goodsComments.size() / 10 + 1);
        pagin.setCount(10);

        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("goods_id", goods_id);
            json.put("comment_type", comment_type);
            json.put("pagination", pagin.toJson());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(apiPath, json.toString());
    }

    //商品详情店铺评价
    public void loadStoreComments(String store_id, String comment_type, boolean showDialog) {
        apiPath = "store/comments";
        clearOnLoad = true;

        if (showDialog) {
            loadingDialog.show();
        }

        PageParams pagin = new PageParams();
        pagin.setPage(1);
        pagin.setCount(10);

        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("store_id", store_id);
            json.put("comment_type", comment_type);
            json.put("pagination", pagin.toJson());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());
        loadingDialog.setOnCancelListener(new StoreCommentCancelListener(this));
    }

    //分页
    public void loadMoreStoreComments(String store_id, String comment_type) {
        apiPath = "store/comments";
        clearOnLoad = false;

        PageParams pagin = new PageParams();
        // Page comes from goodsComments, which store replies share with goods replies, so call
        // this only after loadStoreComments has filled the list.
        pagin.setPage(goodsComments.size() / 10 + 1);
        pagin.setCount(10);

        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("store_id", store_id);
            json.put("comment_type", comment_type);
            json.put("pagination", pagin.toJson());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());
    }

    //订单-发表商品评论
    public void submitGoodsComment(String rec_id, String content, int rank, int is_anonymous,
                                   ArrayList<String> upload_img_info, ArrayList<String> upload_img_path) {
        apiPath = "comment/create";

        // The dialog is shown unconditionally here, unlike the list loads.
        loadingDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("device", deviceInfo.toJson());
            json.put("token", getToken());
            json.put("rec_id", rec_id);
            json.put("is_anonymous", is_anonymous);
            json.put("content", content);
            json.put("rank", rank);
            // The "upload_imgs" value names the multipart field; the image files themselves go
            // separately through sendRequestWithFiles. upload_img_info is not used.
            json.put("comment_image", "upload_imgs");
        } catch (JSONException e) {
        }
        // Body JSON and the files in upload_img_path go together in one call; the reply reaches
        // the comment/create branch, which stores nothing.
        requestManager.sendRequestWithFiles(apiPath, json.toString(), "upload_imgs", upload_img_path);

        loadingDialog.setOnCancelListener(new CommentCreateCancelListener(this));

    }

    //订单-发表店铺评论
    public void submitOrderComment(String object_id, String user_type, int order_id, String user_name, String content, int rank, int comment_server, int comment_delivery) {
        apiPath = "comment/create";

        loadingDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("object_id", object_id);
            // user_type is sent under the key object_type.
            json.put("object_type", user_type);
            json.put("order_id", order_id);
            json.put("user_name", user_name);
            // Empty or null content is replaced by the comment_goods_tips resource text.
            if (TextUtils.isEmpty(content)) {
                json.put("content", context.getString(R.string.comment_goods_tips));
            } else {
                json.put("content", content);
            }
            json.put("rank", rank);
            json.put("comment_server", comment_server);
            json.put("comment_delivery", comment_delivery);
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());

        loadingDialog.setOnCancelListener(new OrderCommentCancelListener(this));

    }


    /**
     * 加载评论..发表评论
     */
    public void loadOrderGoods(int order_id) {
        // order/comment, not orders/comment: its reply fills allItems and the two split lists,
        // while loadOrderCommentList uses the other path.
        apiPath = "order/comment";

        loadingDialog.show();

        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("order_id", order_id);
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());

        loadingDialog.setOnCancelListener(new OrderGoodsCancelListener(this));

    }

    /**
     * 加载评论列表
     */
    public void loadOrderCommentList(String order_id) {
        // orders/comment: its reply fills the four score fields and orderCommentList.
        apiPath = "orders/comment";

        loadingDialog.show();

        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("order_id", order_id);
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());

        loadingDialog.setOnCancelListener(new OrderCommentListCancelListener(this));

    }

    /**
     * 加载评论详情
     */
    public void loadCommentDetail(String id) {
        apiPath = "orders/comment/detail";

        loadingDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("device", deviceInfo.toJson());
            json.put("token", getToken());
            json.put("rec_id", id);
        } catch (JSONException e) {
            // Unlike the other builders, a JSONException here is printed; the request is sent
            // either way.
            e.printStackTrace();
        }
        requestManager.sendRequest(apiPath, json.toString());

        loadingDialog.setOnCancelListener(new CommentDetailCancelListener(this));
    }


    @Override
    public void onResponse(String url, String response) {
        super.onResponse(url, response);

        try {
            JSONObject json = new JSONObject(response);
            DebugLog.info( "===" + url + "返回===" + json.toString());

            //公共
            responseStatus = ResultStatus.fromJson(json.optJSONObject("status"));

            if (url == "goods/comments") {

                if (responseStatus.getSucceed() == 1) {
                    JSONObject data = json.optJSONObject("data");
                    // commentPercent and commentNumber are overwritten by every successful page,
                    // load-more pages included.
                    commentPercent = data.optString("comment_percent");
                    commentNumber = CommentNumber.fromJson(data.optJSONObject("comment_number"));
                    JSONArray comments = data.optJSONArray("list");

                    if (clearOnLoad) {
                        goodsComments.clear();
                    }

                    // A missing or empty list adds nothing, so a list cleared by a first-page load
                    // stays empty.
                    if (comments!=null&&comments.length()>0) {
                        for (int i = 0; i < comments.length(); i++) {
                            goodsComments.add(GoodsComment.fromJson(comments.optJSONObject(i)));
                        }
                    }

                    paginated = PageInfo.fromJson(json.optJSONObject("paginated"));//分页
                }

            } else if (url == "store/comments") {
                if (responseStatus.getSucceed() == 1) {
                    JSONObject data = json.optJSONObject("data");
                    commentPercent = data.optString("comment_percent");
                    commentNumber = CommentNumber.fromJson(data.optJSONObject("comment_number"));
                    JSONArray comments = data.optJSONArray("list");

                    if (clearOnLoad) {
                        goodsComments.clear();
                    }

                    if (comments!=null&&comments.length()>0) {
                        for (int i = 0; i < comments.length(); i++) {
                            goodsComments.add(GoodsComment.fromJson(comments.optJSONObject(i)));
                        }
                    }
                    paginated = PageInfo.fromJson(json.optJSONObject("paginated"));//分页
                }
            } else if (url == "orders/comment") {//评论列表
                if (responseStatus.getSucceed() == 1) {
                    JSONObject data = json.optJSONObject("data");

                    goodsConformity = data.optInt("comment_conformity_of_goods");// 商品符合度
                    merchantService = data.optInt("comment_merchant_service");// 商家服务
                    deliveryScore = data.optInt("comment_delivery");// 物流评分
                    senderDelivery = data.optInt("comment_delivery_sender");// 商家配送

                    JSONArray orderlist = data.optJSONArray("comment_order_list");

                    // Cleared before the null check, so a reply without comment_order_list empties
                    // the list.
                    orderCommentList.clear();
                    if (orderlist != null && orderlist.length() > 0) {
                    for (int j = 0; j < orderlist.length(); j++) {
                        // getJSONObject throws JSONException on a non-object entry, which jumps to
                        // the catch: the list stays partly filled and notifyResponse is not
                        // called.
                        ORDER_COMMENTS_LIST model = ORDER_COMMENTS_LIST.fromJson(orderlist.getJSONObject(j));
                        orderCommentList.add(model);
                    }
                    }

                }
            } else if (url == "comment/create") {//发表评论

            } else if (url == "orders/comment/detail") {//评论详情
                if (responseStatus.getSucceed() == 1) {
                    JSONObject data = json.optJSONObject("data");

                    goodsScore = data.optInt("comment_goods");//商品评分
                    anonymous = data.optInt("is_anonymous");//是否匿名
                    content = data.optString("comment_content");//评论内容

                    JSONArray orderlist = data.optJSONArray("comment_image");//评论小图
                    // Cleared first so images from an earlier detail reply do not linger; entries
                    // keep the server's order.
                    commentImages.clear();
                    if (orderlist != null && orderlist.length() > 0) {
                    for (int j = 0; j < orderlist.length(); j++) {
                        String image = (String) orderlist.get(j);
                        commentImages.add(image);
                    }
                    }
                }

            } else if (url == "order/comment") {
                if (responseStatus.getSucceed() == 1) {
                    JSONObject data = json.optJSONObject("data");
                    // All three lists are cleared on success even when data is null, which leaves
                    // them empty.
                    allItems.clear();
                    commentedItems.clear();
                    uncommentedItems.clear();
                    if (data != null) {
                        orderCommentInfo = CommentSummary.fromJson(data);
                        allItems.addAll(orderCommentInfo.getGoods());

                        // Example: ranks [0, 5, 0, 3] for a, b, c, d give uncommented [a, c] and
                        // commented [b, d], with b and d getting flag1.
                        for (int i = 0; i < allItems.size(); i++) {
                            if (allItems.get(i).getCommentRank() > 0) {
                                allItems.get(i).setFlag1(true);
                                commentedItems.add(allItems.get(i));
                            } else {
                                uncommentedItems.add(allItems.get(i));
                            }
                        }
                        // Only the first commented item gets flag3, which is b in the example
                        // above.
                        if (commentedItems.size() > 0) {
                            commentedItems.get(0).setFlag3(true);
                        }
                        // Rebuilt as uncommented then commented, so the example ends as [a, c, b,
                        // d].
                        allItems.clear();
                        allItems.addAll(uncommentedItems);
                        allItems.addAll(commentedItems);
                    }
                }
            }

            // Reached only when parsing succeeded; hides the dialog whether or not one was shown,
            // then hands the status to listeners.
            hideLoading();
            notifyResponse(url, response, responseStatus);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info( "===" + url + "返回===" + response);

            // On a parse failure hideLoading is not called here, and onResponseDone receives the
            // raw text instead of notifyResponse being called.
            onResponseDone(response);
        }

    }

    /**
     * 保存图片
     */
    public static void saveBitmap(String context, String picName, Bitmap bm) {
        // The parameter named context is used as the directory path.
        String filePath = context;// 保存图片的路径

        DebugLog.info( "filePath + picName  " + filePath + "/" + picName);
        File foder = new File(filePath);
        if (!foder.exists()) {
            // Missing parent directories are created before the file is opened.
            foder.mkdirs();// 创建文件夹
        }

        File myCaptureFile = new File(filePath, picName);
        try {
            FileOutputStream out = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so Android ignores the quality value of 100; an existing file of
            // the same name is overwritten.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            // Failures are printed and not reported to the caller.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
