/*
 * Shows one goods record for review and lets the owner open edit screens, toggle flags and change
 * its sale status. The record comes from the "goods" extra that readIntent stores in goodsDetail
 * or, when that extra is absent, from a detail request for goodsId; bindGoodsDetail then fills
 * every view from goodsDetail. All three request objects report to onResponse, which branches on
 * the request path. A detail reply rebinds and fetches the description, suggest replies update the
 * flags and icons, and status replies show a toast and may finish with RESULT_OK. Edit screens
 * return through onActivityResult, which refetches the detail or only the description.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsSaleRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.TrashController;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.PictureAdapter;
import com.telnotix.module.shopkeeper.hamster.goods.dialog.GoodsApiListener;
import com.telnotix.module.shopkeeper.hamster.goods.dialog.GoodsMoreDialog;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.hamster.model.PICTURE;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 商品预览页面
 *
 * 此页面显示商品所有信息
 */

public class SK_GoodsPreviewActivity extends BaseActivity implements ResponseListener, GoodsApiListener {
    @BindView(R.id.goodsdetail_topview)
    TelnoTixTopView goodsdetailTopview;
    @BindView(R.id.tv_goods_preview_name)
    TextView tvGoodsPreviewName;
    @BindView(R.id.tv_goods_preview_published)
    TextView tvGoodsPreviewPublished;
    @BindView(R.id.iv_goods_preview_main)
    ImageView ivGoodsPreviewMain;
    @BindView(R.id.iv_goods_preview_promotion)
    ImageView ivGoodsPreviewPromotion;
    @BindView(R.id.tv_goods_preview_price)
    TextView tvGoodsPreviewPrice;
    @BindView(R.id.tv_goods_preview_promotin_start_time)
    TextView tvGoodsPreviewPromotinStartTime;
    @BindView(R.id.tv_goods_preview_promotin_end_time)
    TextView tvGoodsPreviewPromotinEndTime;
    @BindView(R.id.tv_goods_preview_shop_price)
    TextView tvGoodsPreviewShopPrice;
    @BindView(R.id.tv_goods_preview_stock)
    TextView tvGoodsPreviewStock;
    @BindView(R.id.tv_goods_preview_category)
    TextView tvGoodsPreviewCategory;
    @BindView(R.id.tv_goods_preview_shop_category)
    TextView tvGoodsPreviewShopCategory;
    @BindView(R.id.cb_goods_preview_normal)
    CheckBox cbGoodsPreviewNormal;
    @BindView(R.id.cb_goods_preview_free_post)
    CheckBox cbGoodsPreviewFreePost;
    /**
     * Add-picture entry of the album. bindGoodsDetail hides it once the goods have five or more
     * pictures, and a click opens the album editor.
     */
    @BindView(R.id.rlv_goods_preview_album)
    ImageView rlv_goods_preview_album;
    /**
     * Horizontal strip of the goods pictures; bindGoodsDetail gives it a fresh layout manager and
     * adapter on every bind.
     */
    @BindView(R.id.rlv_goods_preview_photo)
    RecyclerView rlvGoodsPreviewPhoto;
    /**
     * Hint beside the album entry, made visible only when there are zero or one pictures.
     */
    @BindView(R.id.rlv_goods_preview_Txt)
    TextView rlv_goods_preview_Txt;
    @BindView(R.id.tv_goods_preview_desc)
    TextView tvGoodsPreviewDesc;
    @BindView(R.id.iv_goods_preview_hot)
    ImageView ivGoodsPreviewHot;
    @BindView(R.id.tv_goods_preview_hot)
    TextView tvGoodsPreviewHot;
    @BindView(R.id.iv_goods_preview_new)
    ImageView ivGoodsPreviewNew;
    @BindView(R.id.tv_goods_preview_new)
    TextView tvGoodsPreviewNew;
    @BindView(R.id.iv_goods_preview_best)
    ImageView ivGoodsPreviewBest;
    @BindView(R.id.tv_goods_preview_best)
    TextView tvGoodsPreviewBest;

    @BindView(R.id.ll_goods_preview_shop_category_part)
    LinearLayout llGoodsPreviewShopCategoryPart;
    //商品详情接口
    GoodsRequest goodsDetailPresenter;
    //商品操作
    GoodsSaleRequest actionPresenter;
    TrashController sharePresenter;
    @BindView(R.id.tv_goods_preview_promotion_status)
    TextView tvGoodsPreviewPromotionStatus;
    @BindView(R.id.ll_goods_preview_promotion_bottom)
    LinearLayout llGoodsPreviewPromotionBottom;
    @BindView(R.id.sk_goodsdetail_Album)
    LinearLayout sk_goodsdetail_Album;
    //接收商品详情对象
    GOODSDETAIL goodsDetail;

    /**
     * Local copies of the hot, new and best flags, where 1 means set and any other value means
     * unset. bindGoodsDetail loads them from the detail, a successful suggest reply overwrites one
     * of them, and clicks send the opposite value.
     */
    private int isNew;
    private int isHot;
    private int isBest;

    /**
     * Filled only by a successful description reply and passed to the description editor. It is
     * null until the first such reply and a single space after a failed one.
     */
    private String goodsDesc;

    /**
     * 接收传递过来的商品id和type
     */
    String goodsId;
    /**
     * From the "GOODS_TYPE" extra, 0 when absent. It chooses the top bar's right-hand button and
     * how a successful sale toggle is handled, and that reply changes it from 0 or 2 to 1.
     */
    int goodsType;
    //提示框
    ConfirmDialog tipDialog;

    /**
     * A screen started with this code that returns RESULT_OK triggers a full detail refetch, while
     * requestCodeEditor triggers only a description refetch. The two values must stay distinct:
     * onActivityResult tests both, and equal codes would run both refetches.
     */
    int requestCodeRefresh = 1;
    private int requestCodeEditor = 2;

    /**
     * Copy of the detail's pictures, rebuilt on each bind; it backs the adapter and is passed
     * whole to the album editor. pictureUrls holds their URLs in the same order.
     */
    ArrayList<PICTURE> pictures = new ArrayList<>();
    ArrayList<String> pictureUrls = new ArrayList<>();

    /**
     * The three requests share this activity as listener, so every reply arrives in onResponse
     * keyed by path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_goodsdetail_preview);
        // bind must come before initTopView, which reads goodsdetailTopview.
        ButterKnife.bind(this);
        initTopView();
        // Listeners are added before the first request below, so its reply has somewhere to go.
        goodsDetailPresenter = new GoodsRequest(this);
        goodsDetailPresenter.addListener(this);
        actionPresenter = new GoodsSaleRequest(this);
        actionPresenter.addListener(this);
        sharePresenter = new TrashController(this);
        sharePresenter.addListener(this);
        // With a record passed in, the page binds at once without a request. This path sends no
        // description request, so goodsDesc stays null until an editor result or a detail reply
        // fetches it. Without a record, the detail request's reply reaches onResponse and binds
        // there.
        if (goodsDetail != null) {
            bindGoodsDetail();
        } else {
            goodsDetailPresenter.requestGoodsDetailByToken(goodsId);
        }
    }

    /**
     * 绑定商品信息
     */
    public void bindGoodsDetail() {
        // Repeated here because a rebind can follow a sale toggle that changed goodsType, and the
        // top bar must match the new value.
        initTopView();
        // Taken from the record so later requests use its id even when only the "goods" extra was
        // supplied.
        goodsId = goodsDetail.getGoods_id();
        pictures.clear();
        pictures.addAll(goodsDetail.getPictures());
        // The picture count sets the album controls. With 0 pictures, the entry and the hint show,
        // the hint keeping its layout text. With 1, both show and the hint gets the four-more
        // text. With 2 to 4, only the entry shows. With 5 or more, the entry is hidden and the
        // hint is left as it was.
        if (pictures.size() >= 5) {
            rlv_goods_preview_album.setVisibility(View.GONE);
        } else {
            rlv_goods_preview_album.setVisibility(View.VISIBLE);
            if (pictures.size() > 1) {
                rlv_goods_preview_Txt.setVisibility(View.GONE);
            } else {
                rlv_goods_preview_Txt.setVisibility(View.VISIBLE);
                if (pictures.size() == 1) {
                    rlv_goods_preview_Txt.setText("您还可以添加4张图片~");
                }
            }
        }
        //相册
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvGoodsPreviewPhoto.setLayoutManager(manager);
        // A new adapter per bind over the same pictures list, which was cleared and refilled
        // above.
        final PictureAdapter pictureAdapter = new PictureAdapter(this, pictures);
        rlvGoodsPreviewPhoto.setAdapter(pictureAdapter);
        pictureUrls.clear();
        for (int i = 0; i < pictures.size(); i++) {
            pictureUrls.add(pictures.get(i).getUrl());
        }
        pictureAdapter.setListener(new PreviewPictureClickListener(this));
        //主图
        ImageLoader2.getInstance().displayImage(ivGoodsPreviewMain, goodsDetail.getImg().getThumb());
        // When is_on_sale is 1, the published badge shows and the name is prefixed with spaces.
        // Otherwise the badge is hidden and the name is shown as is.
        if (goodsDetail.getIs_on_sale() == 1) {
            tvGoodsPreviewPublished.setVisibility(View.VISIBLE);
            String nameText = "           " + goodsDetail.getName();
            tvGoodsPreviewName.setText(nameText);
        } else {
            tvGoodsPreviewPublished.setVisibility(View.GONE);
            tvGoodsPreviewName.setText(goodsDetail.getName());
        }
        // The promotion layout is used only when both start and end dates are non-empty; if either
        // is empty the regular layout is used. In promotion mode the large price shows the
        // promotion price and the second line the shop price. In regular mode they show the shop
        // price and the market price.
        if (!TextUtils.isEmpty(goodsDetail.getPromote_start_date()) && !TextUtils.isEmpty(goodsDetail.getPromote_end_date())) {//促销商品
            tvGoodsPreviewPromotinStartTime.setVisibility(View.VISIBLE);
            tvGoodsPreviewPromotinEndTime.setVisibility(View.VISIBLE);
            llGoodsPreviewPromotionBottom.setVisibility(View.VISIBLE);
            tvGoodsPreviewPromotionStatus.setVisibility(View.VISIBLE);

            String startTimeText = resources.getString(R.string.sk_goodsdetail_preview_promotin_start_time_with_colon) + goodsDetail.getPromote_start_date();
            String endTimeText = resources.getString(R.string.sk_goodsdetail_preview_promotin_end_time_with_colon) + goodsDetail.getPromote_end_date();
            tvGoodsPreviewPromotinStartTime.setText(startTimeText);
            tvGoodsPreviewPromotinEndTime.setText(endTimeText);
            // 1, 2 and 3 select the not-started, in-progress and ended labels. Any other result
            // hides the status label, even though it was just made visible.
            switch (DateUtils.getPromotionStatus(goodsDetail.getPromote_start_date(), goodsDetail.getPromote_end_date())) {
                case 1:
                    tvGoodsPreviewPromotionStatus.setText(R.string.sk_goodsdetail_preview_promotin_not_start);
                    break;
                case 2:
                    tvGoodsPreviewPromotionStatus.setText(R.string.sk_goodsdetail_preview_promotin_ing);
                    break;
                case 3:
                    tvGoodsPreviewPromotionStatus.setText(R.string.sk_goodsdetail_preview_promotin_end);
                    break;
                default:
                    tvGoodsPreviewPromotionStatus.setVisibility(View.GONE);
                    break;
            }
            String shopPriceText = resources.getString(R.string.sk_goodsdetail_preview_shop_price_with_colon) + goodsDetail.getShop_price();
            tvGoodsPreviewPrice.setText(goodsDetail.getPromote_price());//促销价
            tvGoodsPreviewShopPrice.setText(shopPriceText);//商城价格
            ivGoodsPreviewPromotion.setVisibility(View.VISIBLE);//显示折扣牌
        } else { //普通商品
            tvGoodsPreviewPromotinStartTime.setVisibility(View.GONE);
            tvGoodsPreviewPromotinEndTime.setVisibility(View.GONE);
            llGoodsPreviewPromotionBottom.setVisibility(View.GONE);
            tvGoodsPreviewPromotionStatus.setVisibility(View.GONE);

            String marketPriceText = resources.getString(R.string.sk_goodsdetail_preview_market_price_with_colon) + goodsDetail.getMarket_price();
            tvGoodsPreviewPrice.setText(goodsDetail.getShop_price());//商城价格
            tvGoodsPreviewShopPrice.setText(marketPriceText);//市场价格
            ivGoodsPreviewPromotion.setVisibility(View.GONE);//隐藏折扣牌
        }
        String stockText = resources.getString(R.string.sk_goodsdetail_preview_stock_with_colon) + goodsDetail.getStock();
        tvGoodsPreviewStock.setText(stockText);
        // Platform category names are joined with ">" and no trailing separator. ["A", "B", "C"]
        // gives "A>B>C", one entry gives just its name, and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < goodsDetail.getCategory().size(); i++) {
            builder.append(goodsDetail.getCategory().get(i).getCat_name());
            if (i != goodsDetail.getCategory().size() - 1) {
                builder.append(">");
            }
        }
        tvGoodsPreviewCategory.setText(builder.toString());
        //分类
        if (goodsDetail.getMerchant_category() != null && goodsDetail.getMerchant_category().size() > 0) {
            //有商家自定义分类才显示
            llGoodsPreviewShopCategoryPart.setVisibility(View.VISIBLE);
            StringBuilder builder1 = new StringBuilder();
            // Same ">" join as the platform path above.
            for (int i = 0; i < goodsDetail.getMerchant_category().size(); i++) {
                builder1.append(goodsDetail.getMerchant_category().get(i).getCat_name());
                if (i != goodsDetail.getMerchant_category().size() - 1) {
                    builder1.append(">");
                }
            }
            tvGoodsPreviewShopCategory.setText(builder1);
        } else {
            llGoodsPreviewShopCategoryPart.setVisibility(View.GONE);
        }


        // Checked states are set before the listeners below are attached, so on the first bind,
        // loading the record's values does not fire them.
        if (goodsDetail.getIs_alone_sale() == 1) {
            cbGoodsPreviewNormal.setChecked(true);
        } else {
            cbGoodsPreviewNormal.setChecked(false);
        }

        if (goodsDetail.getIs_shipping() == 1) {
            cbGoodsPreviewFreePost.setChecked(true);
        } else {
            cbGoodsPreviewFreePost.setChecked(false);
        }

        cbGoodsPreviewNormal.setOnCheckedChangeListener(new PreviewCheckedChangeListener(this));

        cbGoodsPreviewFreePost.setOnCheckedChangeListener(new PreviewCheckedListener(this));

        // The label is chosen from goods_desc at bind time; the description reply later replaces
        // the text and also sets its color.
        if (TextUtils.isEmpty(goodsDetail.getGoods_desc())) {
            tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_not_add));
        } else {
            tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_added));
        }

        // Copied out so the toggle clicks and replies can work on local state without another
        // detail fetch.
        isNew = goodsDetail.getIs_new();
        isHot = goodsDetail.getIs_hot();
        isBest = goodsDetail.getIs_best();
        updateSuggestIcons();

        sk_goodsdetail_Album.setOnClickListener(
                new PreviewAlbumClickListener(this));
    }

    /**
     * 更新三个推荐icon
     */
    private void updateSuggestIcons() {
        if (isHot == 1) {
            ivGoodsPreviewHot.setImageResource(R.drawable.sk_icon_goodspreview_hot_selected);
            tvGoodsPreviewHot.setTextColor(resources.getColor(R.color.btn_login_color_normal));
        } else {
            ivGoodsPreviewHot.setImageResource(R.drawable.sk_icon_goodspreview_hot);
            tvGoodsPreviewHot.setTextColor(resources.getColor(R.color.text_login_color));
        }

        if (isNew == 1) {
            ivGoodsPreviewNew.setImageResource(R.drawable.sk_icon_goodspreview_new_selected);
            tvGoodsPreviewNew.setTextColor(resources.getColor(R.color.btn_login_color_normal));
        } else {
            ivGoodsPreviewNew.setImageResource(R.drawable.sk_icon_goodspreview_new);
            tvGoodsPreviewNew.setTextColor(resources.getColor(R.color.text_login_color));
        }

        if (isBest == 1) {
            ivGoodsPreviewBest.setImageResource(R.drawable.sk_icon_goodspreview_best_selected);
            tvGoodsPreviewBest.setTextColor(resources.getColor(R.color.btn_login_color_normal));
        } else {
            ivGoodsPreviewBest.setImageResource(R.drawable.sk_icon_goodspreview_best);
            tvGoodsPreviewBest.setTextColor(resources.getColor(R.color.text_login_color));
        }
    }

    /**
     * 点击"更多"按钮弹出dialog
     */
    private void showMoreDialog() {
        // Built fresh on each click from the current goodsDetail and goodsType.
        GoodsMoreDialog dialog = new GoodsMoreDialog(SK_GoodsPreviewActivity.this, goodsDetail, goodsType);
        dialog.show();
    }

    @Override
    public void readIntent() {
        // A missing "goods" extra leaves goodsDetail null, which sends onCreate to fetch by
        // goods_id. A missing "GOODS_TYPE" gives 0.
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goods_id");
        goodsDetail = (GOODSDETAIL) intent.getSerializableExtra("goods");
        goodsType = intent.getIntExtra("GOODS_TYPE", 0);
    }

    @Override
    public void initTopView() {
        goodsdetailTopview.setLeftBackImage(R.drawable.header_back_arrow, new PreviewFinishClickListener(this));
        goodsdetailTopview.setTitleText(R.string.sk_goodsdetail_preview);
        // goodsType 0 or 2 gets right type 11 and a text button with its own listener. Every other
        // value gets type 13 and no text button.
        if (goodsType == 2 || goodsType == 0) {
            goodsdetailTopview.setRightType(11);
            goodsdetailTopview.setRightText(R.string.sk_goodsdetail_preview_publish, new PreviewRemoveClickListener(this));
        } else {
            goodsdetailTopview.setRightType(13);
        }
    }

    /**
     * 返回刷新商品详情全部信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started with requestCodeRefresh that returns RESULT_OK leads to a full
        // refetch through onGoodsChanged. The reply to that refetch rebinds and also refetches the
        // description.
        if (requestCode == requestCodeRefresh && resultCode == RESULT_OK) {
            onGoodsChanged(goodsDetail);
        }
        if (requestCode == requestCodeEditor && resultCode == RESULT_OK) {
            //此处单独刷新desc
            goodsDetailPresenter.requestGoodsDescByToken(goodsId);
        }
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Branches on the request path; any path not listed is ignored. Each handled case checks
        // getSucceed, where 1 means success, except the two checkbox toggles, which act only on 0.
        switch (path) {
            case "admin/goods/detail": {
                if (result.getSucceed() == 1) {
                    // The parsed record is read from the presenter's field, so the presenter must
                    // store it before calling back. The description is fetched next because only
                    // its reply fills goodsDesc, which the editor receives.
                    goodsDetail = goodsDetailPresenter.goodsDetail;
                    bindGoodsDetail();
                    goodsDetailPresenter.requestGoodsDescByToken(goodsId);
                } else {
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            }
            case "admin/goods/desc": {
                if (result.getSucceed() == 1) {
                    goodsDesc = goodsDetailPresenter.goodsDesc;
                    if (!TextUtils.isEmpty(goodsDesc)) {
                        tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_added));
                        tvGoodsPreviewDesc.setTextColor(resources.getColor(R.color.text_login_color));
                    } else {
                        tvGoodsPreviewDesc.setText(resources.getString(R.string.sk_goodsdetail_preview_desc_not_add));
                        tvGoodsPreviewDesc.setTextColor(resources.getColor(R.color.my_red));
                    }
                } else {
                    // On failure the label is left as bind set it. goodsDesc becomes a single
                    // space, which TextUtils.isEmpty treats as non-empty.
                    goodsDesc = " ";
                }
                break;
            }
            // Restore and trash succeed the same way: a toast, RESULT_OK for the caller, and
            // finish. Failure only shows the server's error text.
            case "admin/goods/restore": {
                if (result.getSucceed() == 1) {
                    String tip = resources.getString(R.string.sk_goodslist_more_reset_success);
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, tip);
                    dialog.show();
                    //刷新商品列表
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            }
            case "admin/goods/trash": {
                if (result.getSucceed() == 1) {
                    String tip = resources.getString(R.string.sk_delete_success);
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, tip);
                    dialog.show();
                    //刷新商品列表
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            }
            case "admin/goods/toggle/gifts": {
                //失败时重新获取商品详情
                if (result.getSucceed() == 0) {
                    // Success leaves the checkbox as the user set it. Only failure refetches, and
                    // the resulting rebind sets the box from the server's value.
                    onGoodsChanged(goodsDetail);
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            }
            case "admin/goods/toggle/free_shipping": {
                //失败时重新获取商品详情
                if (result.getSucceed() == 0) {
                    onGoodsChanged(goodsDetail);
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            }
            case "admin/goods/toggle/sale": {
                if (result.getSucceed() == 1) {
                    // With goodsType 0 or 2, the goods went on sale: goodsType becomes 1 and the
                    // detail is refetched, so the rebind's initTopView drops the right-hand
                    // button. With goodsType 1, the page returns RESULT_OK and finishes. Any other
                    // goodsType shows nothing.
                    switch (goodsType) {
                        case 0:
                        case 2:
                            String tip = resources.getString(R.string.sk_to_on_sale_success);
                            goodsType = 1;
                            MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, tip);
                            dialog.show();
                            goodsDetailPresenter.requestGoodsDetailByToken(goodsId);
                            break;
                        case 1:
                            String tip2 = resources.getString(R.string.sk_off_sale_success);
                            MessageToast dialog2 = new MessageToast(SK_GoodsPreviewActivity.this, tip2);
                            dialog2.show();
                            setResult(RESULT_OK);
                            finish();
                            break;
                    }
                } else {
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            }
            case "admin/goods/toggle/suggest": {
                if (result.getSucceed() == 1) {

                    int tip = R.string.sk_goodsdetail_preview_toggle_on_hot_success;
                    // suggestType and suggest are read from the presenter, which holds the last
                    // toggle it sent. tip starts as the hot-on text so it still has a value if the
                    // type matches no case. Example: with isHot 0, a tap on hot sends 1; on
                    // success isHot becomes 1, the hot-on toast shows and the hot icon is
                    // highlighted.
                    switch (goodsDetailPresenter.suggestType) {
                        case "hot":
                            isHot = goodsDetailPresenter.suggest;
                            tip = isHot == 1 ? R.string.sk_goodsdetail_preview_toggle_on_hot_success : R.string.sk_goodsdetail_preview_toggle_off_hot_success;
                            break;

                        case "new":
                            isNew = goodsDetailPresenter.suggest;
                            tip = isNew == 1 ? R.string.sk_goodsdetail_preview_toggle_on_new_success : R.string.sk_goodsdetail_preview_toggle_off_new_success;
                            break;

                        case "best":
                            isBest = goodsDetailPresenter.suggest;
                            tip = isBest == 1 ? R.string.sk_goodsdetail_preview_toggle_on_best_success : R.string.sk_goodsdetail_preview_toggle_off_best_success;
                            break;
                    }

                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, tip);
                    dialog.show();

                    updateSuggestIcons();
                } else {
                    // On failure the flags stay as they were, so the icons keep showing the last
                    // confirmed state.
                    MessageToast dialog = new MessageToast(SK_GoodsPreviewActivity.this, result.getErrorDesc());
                    dialog.show();
                }
                break;
            }
        }
    }

    /**
     * 获取销售状态英文
     */
    String getSaleStatusText(int saleStatus) {
        String text = "";
        switch (saleStatus) {
            case 0:
            case 2:
                text = "online";
                break;
            case 1:
                text = "offline";
                break;
        }
        return text;
    }

    /**
     * 打开促销编辑页面
     */
    @Override
    public void openPromoteActivity(GOODSDETAIL data) {
        // Called through GoodsApiListener; it sends the given record rather than goodsDetail, and
        // a RESULT_OK return refetches the whole detail.
        Intent intent = new Intent(SK_GoodsPreviewActivity.this, SK_GoodsPromoteActivity.class);
        intent.putExtra("goods", data);
        startActivityForResult(intent, requestCodeRefresh);
    }

    /**
     * 打开相册编辑页面
     */
    @Override
    public void openAlbumActivity(GOODSDETAIL data) {
        Intent intent = new Intent(SK_GoodsPreviewActivity.this, SK_AlbumQuietActivity.class);
        // Ignores data and sends goodsId and the current pictures, the same extras as an album
        // click in onClick.
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("albumArr", pictures);
        startActivityForResult(intent, requestCodeRefresh);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    /**
     * 打开商品描述编辑页面
     */
    @Override
    public void openEditorActivity(GOODSDETAIL data) {
        Intent intent = new Intent(SK_GoodsPreviewActivity.this, SK_GoodsEditorActivity.class);
        // goodsDesc is null here if no description reply has arrived yet.
        intent.putExtra("CONTENT_PARAM", goodsDesc);
        intent.putExtra("goods_id", goodsId);
        startActivityForResult(intent, requestCodeEditor);
    }

    /**
     * 显示下架提示框
     */
    @Override
    public void showOffSaleDialog(GOODSDETAIL data) {
        String title = resources.getString(R.string.sk_tip);
        String content = resources.getString(R.string.sk_tips_content_off_sale);
        // Each of the four confirm dialogs replaces tipDialog, so the field refers only to the
        // most recent one. The button listeners are attached after show.
        tipDialog = new ConfirmDialog(SK_GoodsPreviewActivity.this, title, content);
        tipDialog.show();
        tipDialog.cancelButton.setOnClickListener(new PreviewDismissClickListener2(this));
        tipDialog.confirmButton.setOnClickListener(new PreviewSaveClickListener2(this));
    }

    /**
     * 显示上架提示框
     */
    @Override
    public void showOnSaleDialog(GOODSDETAIL data) {
        String title = resources.getString(R.string.sk_tip);
        String content = resources.getString(R.string.sk_tips_content_on_sale);
        tipDialog = new ConfirmDialog(SK_GoodsPreviewActivity.this, title, content);
        tipDialog.show();
        tipDialog.cancelButton.setOnClickListener(new PreviewCancelClickListener2(this));
        tipDialog.confirmButton.setOnClickListener(new PreviewShareClickListener(this));
    }

    /**
     * 显示复原提示框
     */
    @Override
    public void showResetDialog(GOODSDETAIL data) {
        String title = resources.getString(R.string.sk_tip);
        String content = resources.getString(R.string.sk_tips_content_reset);
        tipDialog = new ConfirmDialog(SK_GoodsPreviewActivity.this, title, content);
        tipDialog.show();
        tipDialog.cancelButton.setOnClickListener(new PreviewDismissClickListener(this));
        tipDialog.confirmButton.setOnClickListener(new PreviewDeleteClickListener(this));
    }

    /**
     * 显示删除提示框
     */
    @Override
    public void showDeleteDialog(GOODSDETAIL data) {
        String title = resources.getString(R.string.sk_tip);
        String content = resources.getString(R.string.sk_tips_content_del);
        tipDialog = new ConfirmDialog(SK_GoodsPreviewActivity.this, title, content);
        tipDialog.show();
        tipDialog.cancelButton.setOnClickListener(new PreviewCancelClickListener(this));
        tipDialog.confirmButton.setOnClickListener(new PreviewSaveClickListener(this));
    }

    /**
     * 商品有所改变，重新刷新详情
     */
    @Override
    public void onGoodsChanged(GOODSDETAIL data) {
        // Ignores data and refetches by goodsId; the reply rebinds the whole page.
        goodsDetailPresenter.requestGoodsDetailByToken(goodsId);
    }

    /**
     * Lists the same nine ids that the view binder wires to click listeners.
     */
    @OnClick({R.id.iv_goods_preview_main, R.id.ll_goods_preview_category, R.id.ll_goods_preview_shop_category,
            R.id.rlv_goods_preview_album, R.id.ll_goods_preview_desc, R.id.rl_goods_preview_hot,
            R.id.rl_goods_preview_new, R.id.rl_goods_preview_best, R.id.rl_goods_preview_more})
    public void onClick(View v) {
        Intent intent;
        // The edit screens for the main image and both category sections get goodsDetail and use
        // requestCodeRefresh. The description editor uses requestCodeEditor, so on its return only
        // the description is refetched.
        switch (v.getId()) {
            case R.id.iv_goods_preview_main:
                //商品基本信息
                intent = new Intent(SK_GoodsPreviewActivity.this, SK_GoodsBasicInfoActivity.class);
                intent.putExtra("goods", goodsDetail);
                startActivityForResult(intent, requestCodeRefresh);
                break;

            case R.id.ll_goods_preview_category:
                //平台分类
                intent = new Intent(SK_GoodsPreviewActivity.this, SK_GoodsCategoryActivity.class);
                intent.putExtra("goods", goodsDetail);
                startActivityForResult(intent, requestCodeRefresh);
                break;

            case R.id.ll_goods_preview_shop_category:
                //商家自定义分类
                intent = new Intent(SK_GoodsPreviewActivity.this, SK_GoodsMerchantCategoryActivity.class);
                intent.putExtra("goods", goodsDetail);
                startActivityForResult(intent, requestCodeRefresh);
                break;

            case R.id.rlv_goods_preview_album:
                //商品相册
                intent = new Intent(SK_GoodsPreviewActivity.this, SK_AlbumQuietActivity.class);
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("albumArr", pictures);
                startActivityForResult(intent, requestCodeRefresh);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;

            case R.id.ll_goods_preview_desc:
                intent = new Intent(SK_GoodsPreviewActivity.this, SK_GoodsEditorActivity.class);
                intent.putExtra("CONTENT_PARAM", goodsDesc);
                intent.putExtra("goods_id", goodsId);
                startActivityForResult(intent, requestCodeEditor);
                break;

            case R.id.rl_goods_preview_hot:
                //toggle 推荐：hot
                int suggest = isHot != 0 ? 0 : 1;
                goodsDetailPresenter.toggleSuggest(goodsId, "hot", suggest);
                break;

            case R.id.rl_goods_preview_new:
                //toggle 推荐：新品
                int suggest2 = isNew != 0 ? 0 : 1;
                goodsDetailPresenter.toggleSuggest(goodsId, "new", suggest2);
                break;

            case R.id.rl_goods_preview_best:
                //toggle 推荐：best
                int suggest3 = isBest != 0 ? 0 : 1;
                goodsDetailPresenter.toggleSuggest(goodsId, "best", suggest3);
                break;

            case R.id.rl_goods_preview_more:
                showMoreDialog();
                break;
        }
    }
}
