/*
 * Runs the first page of a goods detail screen. On creation it reads the saved delivery area,
 * wires the header, footer, tab and scroll views, and asks GoodsDescRequest for the goods using
 * the host activity's intent extras. Network answers from the goods, comment, cart and coupon
 * requests come back through onResult, keyed by route. That method fills in prices, promotions,
 * coupons, seller data, related goods and cart counters. Login, specification and area pages
 * report back through onActivityResult request codes, and EventBus events push price and cart
 * changes. The SpecificationSelection singleton holds the chosen spec values that the price, spec
 * text, property list and add-to-cart code all read.
 */
package com.telnotix.module.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.model.BrowseItem;
import com.telnotix.base.model.FAVOUR;
import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SPECIFICATION_VALUE;
import com.telnotix.base.model.RELATED_GOOD;
import com.telnotix.base.model.Specification;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.BonusRequest;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.CommentRequest;
import com.telnotix.base.request.GoodsDescRequest;
import com.telnotix.expand.RelatedGoodsLayout;
import com.telnotix.expand.banner.BannerView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.dialog.SpecificationDialog;
import com.telnotix.expand.goodsdetail.CouponDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.timecount.CountDownView;
import com.telnotix.module.callback.ResultCallback;
import com.telnotix.module.goods.ActivityGoodsGallery;
import com.telnotix.module.goods.GoodsChooseCountryActivity;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.telnotix.module.goods.InputListener;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.shops.interfaces.GoodsCheckListener;
import com.telnotix.module.goods.SpecificationActivity;
import com.telnotix.module.goods.adapter.GoodsPropertyAdapter;
import com.telnotix.module.goods.adapter.RedPaperAdapter;
import com.telnotix.module.goods.adapter.SpecificationSelection;
import com.telnotix.module.goods.view.BottomElasticScrollView;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.goods.view.FixListView;
import com.telnotix.module.goods.view.GoodsCommetView;
import com.telnotix.module.goods.view.ScrollViewWrapper;
import com.telnotix.module.goods.view.TopElasticScrollView;
import com.telnotix.module.other.ConsultActivity;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.DateFormatter;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.RecordUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click handler for its own header and footer views and as the receive listener for
 * the coupon dialog's adapter. The cart-listener callbacks near the end each delegate to
 * cartRequest, keyed by the current sellerId.
 */
public class ProductFragment extends GoodsDetailBaseFragment implements View.OnClickListener, AddressResultListener,
        RedPaperAdapter.OnReceiveListener, CartNumberChangeListener, InputListener, GoodsCheckListener {
    /**
     * Set in initScroll by casting the host activity, so the host must implement
     * PageSelectListener. It is used to move the host to page 1 when the list top is reached and
     * to page 2 when the comment row is tapped.
     */
    private PageSelectListener detailActivity = null;
    private TextView goodBrief, promotePrice, marketPrice, mobileDiscount;
    private LinearLayout mobileBuyLayout, favourLayout;
    private GridLayout favourGrid;
    private LinearLayout redPaperLayout;
    private View redPaperView;
    private LinearLayout categoryItem;
    private TextView specificationText, goodsCategory;
    private LinearLayout commentLayout;
    private TextView commentNum;
    private TextView positiveComment;
    private LinearLayout consultLayout;
    private View headline;
    private TextView shopManageMode;
    private TextView cityInfo;
    private LinearLayout cityItem;
    private TextView sellerName;
    private LinearLayout sellerToShop;

    TextView loadText;
    private ListView propertyList;
    private SharedPreferences userPrefs;
    private SharedPreferences.Editor userPrefsEditor;
    /**
     * Starts from the "area_id" preference and is replaced by the picked city_id when the user
     * changes the delivery area. Each goods detail request in this class passes it.
     */
    private String areaId = "";
    //滚动控件
    TopElasticScrollView errorScrollView, webScrollView, listScrollView;
    BottomElasticScrollView pageOneScroll;
    public ScrollViewWrapper scrollWrapper;
    View headerView, footerView, chooseAttrView;
    LinearLayout cartEditLayout;
    TextView addToCartView, cartNumberBottom;
    ImageView cartDeleteButton, cartAddButton;
    TextView cartNumber;
    //商品详情页请求
    public GoodsDescRequest goodsRequest;
    private CartManager cartRequest;
    //评论请求
    private CommentRequest commentRequest;
    BannerView<PHOTO> bannerView;
    //倒计时
    CountDownView promotionCountdown;

    //商品评论控件
    LinearLayout commentContainer;
    //商品图文详情(web)
    private WebView webView;
    GridLayout myLoveGrid;
    private View notInfo;
    View myLoveLayout;

    /**
     * goodsId comes from the intent's goods_id extra. cartGoodsId is copied from goodsId before an
     * add-to-cart animation or login step. This lets onActivityResult add that goods after login
     * or the specification page returns.
     */
    String goodsId, cartGoodsId;
    /**
     * Holds the raw promote or shop price string from whichever price branch ran last, without
     * extraPrice. It is what the specification page and dialog receive as price.
     */
    String currentPrice;
    /**
     * Each startActivityForResult call uses one of these as its request code, and onActivityResult
     * dispatches on them. returnSpecificationCode and returnRemoveCode are compared against the
     * specification page's result code instead. The delivery-area picker uses the literal 2.
     */
    private final int loginRequesCode = 10010, collectLoginRequesCode = 10011, requesCartCode = 10012,
            requesCartLoginCode = 10013, resultSpecificationCode = 10014, specificationCode = 10015,
            returnSpecificationCode = 10016, loginConsultCode = 10020, returnRemoveCode = 10017, returnDeleteCode = 10019;
    /**
     * Lets saveBrowseRecord write the browse record once per fragment instance. This holds even
     * though the detail can be reloaded after login, area change or resume.
     */
    boolean browseSaved;
    boolean descPending = true;
    OnAddToCartAnimationLitsener cartAnimListener;
    CartNumberChangeListener goodsListener;
    GoodsCheckListener cartListener;
    ResultCallback cartCallback;
    /**
     * True from showSpecificationDialog until the dialog calls onDismiss. Cart responses re-query
     * the dialog's count only while this is true and the dialog is still showing.
     */
    boolean specificationShown;

    /**
     * Set by every successful login-style result. While true, onResume re-requests the goods
     * detail, and the detail handler skips reloading the banner and comments. No code in this
     * class sets it back to false.
     */
    private boolean loginRefresh = false;
    /**
     * Set when login started from the coupon button succeeds. The next successful detail response
     * opens the coupon dialog and clears it.
     */
    private boolean addedToCart = false;

    /**
     * Sum of the first-value prices of every spec with attribute type 1, added to the displayed
     * base price. Example: shop price "99" and one type-1 spec whose first value costs "5" give
     * extraPrice 5. The text passed to formatPrice is then "104.0".
     */
    private float extraPrice = 0;

    CouponDialog couponDialog;
    BonusRequest popupHelper;
    /**
     * Index of the coupon tapped in the dialog, stored by onReceive. The receive/coupon answer
     * uses it to mark that coupon as received. It assumes one receive request at a time.
     */
    private int receivedCouponPosition;
    /**
     * Both start from intent extras. recType is overwritten by the goods' own rec type on each
     * successful detail response, so later consult, cart and reload calls use the server's value.
     */
    private String objectId = "", recType = "";
    /**
     * String form of the seller's merchant id, set in bindSellerInfo. Until then it is null, so
     * onResume skips the cart load and the shop link sends a null merchant_id.
     */
    String sellerId;
    /**
     * Side length in pixels of each related-goods image, computed once in initViews.
     */
    int itemSize = 0;
    SpecificationDialog specificationDialog;
    SpecificationCallback specificationCallback;
    private TextView serviceInfo;
    private final int maxCommentPreview = 5;
    /**
     * Set when the detail request reports failure. addToCartWithCount then shows a toast instead
     * of calling the cart.
     */
    public boolean goodsOffShelf = false;
    public boolean collected = false;
    /**
     * Quantity of this goods in this seller's cart, summed over its cart lines. It is recomputed
     * after each successful cart list, create, update or delete. It drives both counters and which
     * button updateCartButtons shows.
     */
    private int cartCount = 0;

    private GoodsPropertyAdapter specificationAdapter;

    /**
     * The cast means only GoodsDetailActivity can host this fragment, otherwise a
     * ClassCastException is thrown. The optional interfaces are taken only when the host
     * implements them. notifyCartAnimation and onCartResponse use two of them without a null
     * check, so those paths need a host that implements OnAddToCartAnimationLitsener and
     * ResultCallback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailActivity) activity;
        EventBus.getDefault().register(this);
        if (activity instanceof OnAddToCartAnimationLitsener) {
            cartAnimListener = (OnAddToCartAnimationLitsener) activity;
        }
        if (activity instanceof CartNumberChangeListener) {
            goodsListener = (CartNumberChangeListener) activity;
        }
        if (activity instanceof GoodsCheckListener) {
            cartListener = (GoodsCheckListener) activity;
        }
        if (activity instanceof ResultCallback) {
            cartCallback = (ResultCallback) activity;
        }
    }

    /**
     * Pairs with the register call in onAttach, so event delivery spans attach to detach rather
     * than the view's lifetime.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Preferences are read before initViews because initHeader shows the saved "sendArea" text.
     * loadData runs after initViews because every response handler writes into the views found
     * there.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_layout, null);
        userPrefs = activity.getSharedPreferences("userInfo", 0);
        userPrefsEditor = userPrefs.edit();
        areaId = userPrefs.getString("area_id", "");

        initViews(view);
        loadData();
        return view;
    }

    /**
     * Requests are built and given this fragment as listener before the first detail request, so
     * its response reaches onResult.
     */
    private void loadData() {
        initRequests();
        requestGoodsDetail();
    }

    /**
     * itemSize leaves four 10 dp gaps and splits the rest three ways. Example: on a 1080 px wide
     * screen where 10 dp is 30 px, (1080 - 120) / 3 = 320 px. initScroll runs first to create the
     * scroll views that switchTab touches in initTabs. initHeader must precede initCountdown,
     * which searches headerView.
     */
    private void initViews(View view) {
        itemSize = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dip2px(activity, 10) * 4) / 3;
        initScroll(view);
        initHeader(view);
        initCountdown(view);
        initCommentView(view);
        initFooter(view);
        initWebView(view);
        initPropertyList(view);
        initTabs(view);

    }

    //评论信息控件
    private void initCommentView(View view) {
        commentContainer = (LinearLayout) view.findViewById(R.id.commentView_in);
    }

    //倒计时
    void initCountdown(View view) {
        // Looked up inside headerView, so initHeader must already have run. It stays hidden until
        // showPromotePrice finds a promotion end date.
        promotionCountdown = (CountDownView) headerView.findViewById(R.id.ll_promotion_time);
        promotionCountdown.setVisibility(View.GONE);
    }

    /**
     * addToCartView, chooseAttrView and cartNumberBottom are searched in the whole fragment view,
     * and the rest inside headerView. Views that depend on loaded goods, such as red paper and
     * category, start hidden until onResult decides.
     */
    void initHeader(View view) {
        //头部布局
        headerView = view.findViewById(R.id.pageone_headerview);
        addToCartView = (TextView) view.findViewById(R.id.add_to_cart_tv);
        cartEditLayout = (LinearLayout) headerView.findViewById(R.id.ll_edit_cart);
        cartNumber = (TextView) headerView.findViewById(R.id.goods_number);
        cartDeleteButton = (ImageView) headerView.findViewById(R.id.cart_edit_delete);
        cartAddButton = (ImageView) headerView.findViewById(R.id.cart_edit_add);
        addToCartView.setOnClickListener(this);
        cartDeleteButton.setOnClickListener(this);
        cartAddButton.setOnClickListener(this);
        //底部"选择规格"按钮
        chooseAttrView = view.findViewById(R.id.choose_attr);
        chooseAttrView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onSpecificationClick();
            }
        });
        cartNumberBottom = (TextView) view.findViewById(R.id.goods_number_2);

        bannerView = (BannerView<PHOTO>) headerView.findViewById(R.id.detail_banner);
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        // The banner is forced to a square of screen width, whatever the layout file says.
        params.width = DisplayUtils.getScreenWidth(activity);
        params.height = params.width;
        shopManageMode = (TextView) headerView.findViewById(R.id.tv_shop_manage_mode);
        goodBrief = (TextView) headerView.findViewById(R.id.good_brief);
        promotePrice = (TextView) headerView.findViewById(R.id.promote_price);

        marketPrice = (TextView) headerView.findViewById(R.id.market_price);
        marketPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the whole flag set, so anti-aliasing is named again here alongside the
        // strike-through on the market price.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        mobileBuyLayout = (LinearLayout) headerView.findViewById(R.id.ll_mobile_buy);
        mobileDiscount = (TextView) headerView.findViewById(R.id.tv_mobile_discount);
        //促销信息
        favourLayout = (LinearLayout) headerView.findViewById(R.id.ll_goodsdetail_favour_item);
        favourGrid = (GridLayout) headerView.findViewById(R.id.mgv_favour);
        //红包信息
        redPaperLayout = (LinearLayout) headerView.findViewById(R.id.goodsdetail_redpaper_ll);
        redPaperLayout.setVisibility(View.GONE);
        redPaperView = headerView.findViewById(R.id.goodsdetail_redpaper_iv);
        redPaperView.setOnClickListener(this);
        categoryItem = (LinearLayout) headerView.findViewById(R.id.good_category_item);
        categoryItem.setVisibility(View.GONE);
        specificationText = (TextView) headerView.findViewById(R.id.specification_text);
        goodsCategory = (TextView) headerView.findViewById(R.id.good_category);
        specificationText.setSingleLine(false);
        categoryItem.setOnClickListener(this);
        cityInfo = (TextView) headerView.findViewById(R.id.good_cityinfo);
        // Shows the area text saved by the request-code-2 branch of onActivityResult. It is empty
        // before any area has been chosen.
        cityInfo.setText(userPrefs.getString("sendArea", ""));
        //配送地址
        cityItem = (LinearLayout) headerView.findViewById(R.id.good_city_item);
        cityItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,
                        GoodsChooseCountryActivity.class);
                // Request code 2 is answered by the last branch of onActivityResult, which saves
                // the area and reloads the detail.
                startActivityForResult(intent, 2);
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        serviceInfo = (TextView) headerView.findViewById(R.id.good_serviceinfo);

        //店铺信息
        initSellerView();

        //商品评论
        commentLayout = (LinearLayout) headerView.findViewById(R.id.goods_comment);
        commentNum = (TextView) headerView.findViewById(R.id.gooddetail_commit_num);
        positiveComment = (TextView) headerView.findViewById(R.id.positive_comment);
        commentLayout.setOnClickListener(this);
        headline = headerView.findViewById(R.id.headline);


    }

    /**
     * The footer holds the consult entry, which opens ConsultActivity through onClick, and the
     * related-goods section built by initMyLoveView.
     */
    void initFooter(View view) {
        footerView = view.findViewById(R.id.pageone_footerview);
        footerView.findViewById(R.id.foottext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        consultLayout = (LinearLayout) footerView.findViewById(R.id.gooddetail_consult);
        consultLayout.setOnClickListener(this);
        loadText = (TextView) footerView.findViewById(R.id.load_text);

        initMyLoveView(footerView);

    }

    /**
     * sellerId is read when tapped, not when wired, so the link carries whatever bindSellerInfo
     * has set by then.
     */
    private void initSellerView() {
        sellerName = (TextView) headerView.findViewById(R.id.seller_name);
        //跳转店铺首页
        sellerToShop = (LinearLayout) headerView.findViewById(R.id.foot_seller_toshop_item);
        sellerToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShopGoodsFragmentActivity.class);
                intent.putExtra("merchant_id", sellerId);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * Runs after the goods detail response. For a seller whose manage mode is "self", the label is
     * shown and the name gets three ideographic spaces in front. Otherwise the plain name replaces
     * what onResult set. When logged in, it asks for this merchant's cart, whose cart/list answer
     * fills the counters. With no seller, only the shop link is hidden.
     */
    private void bindSellerInfo() {
        if (goodsRequest.seller != null) {
            sellerId = "" + goodsRequest.seller.getMerchantId();
            sellerName.setText(goodsRequest.seller.getShopName());

            if (goodsRequest.seller.getManageMode().equals("self")) {
                shopManageMode.setVisibility(View.VISIBLE);
                String goodBrieText = "　　　" + goodsRequest.goods.getGoodsName();
                goodBrief.setText(goodBrieText);
            } else {
                shopManageMode.setVisibility(View.GONE);
                String goodBrieText = goodsRequest.goods.getGoodsName();
                goodBrief.setText(goodBrieText);
            }
            if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
                cartRequest.loadCart(false, "" + goodsRequest.seller.getMerchantId());
            }
        } else {
            sellerToShop.setVisibility(View.GONE);
        }
    }


    /**
     * Each request reports back to this fragment's onResult, so route names from all three share
     * one switch.
     */
    private void initRequests() {
        commentRequest = new CommentRequest(getActivity());
        commentRequest.addResponseListener(this);
        goodsRequest = new GoodsDescRequest(getActivity());
        goodsRequest.addResponseListener(this);
        cartRequest = new CartManager(activity);
        cartRequest.addResponseListener(this);

    }

    /**
     * Reads goods_id, object_id and rec_type from the host's intent on each call, and sends them
     * with the saved area id.
     */
    private void requestGoodsDetail() {
        goodsId = getActivity().getIntent().getStringExtra("goods_id");

        objectId = getActivity().getIntent().getStringExtra("object_id");
        recType = getActivity().getIntent().getStringExtra("rec_type");
        goodsRequest.getGoodsDetail(goodsId, areaId, objectId, recType, true);
    }


    /**
     * Does nothing when the goods has no pictures, leaving the banner empty. Otherwise each slide
     * loads the picture's thumb through ImageLoader2, and a tap opens the gallery activity with
     * the tapped position as its only extra.
     */
    private void loadBanner() {

        int size = goodsRequest.goods.getPictures().size();
        PHOTO[] pictures = new PHOTO[goodsRequest.goods.getPictures().size()];
        if (pictures.length > 0) {
            for (int i = 0; i < size; i++) {
                pictures[i] = goodsRequest.goods.getPictures().get(i);
            }
            bannerView.setBannerStyle(1);
            bannerView.setOnBannerImageListener(new BannerView.OnBannerImageListener<PHOTO>() {
                @Override
                public void onDisplayImage(ImageView imageView, PHOTO path) {
                    ImageLoader2.getInstance(imageView.getContext()).displayImage(imageView, path.getThumb());
                }

            });

            bannerView.setOnBannerClickListener(new BannerView.OnBannerClickListener() {
                @Override
                public void onBannerClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), ActivityGoodsGallery.class);
                    intent.putExtra("position", position);
                    getActivity().startActivity(intent);
                }
            });


            DebugLog.info("===displayImage2=" + goodsRequest.goods.getPictures().size());
            DebugLog.info("===displayImage2=" + goodsRequest.goods.getPictures().get(0).getThumb());

            bannerView.setImages(goodsRequest.goods.getPictures());

        }
    }

    /**
     * Page one's bottom-elastic view and the three page-two views all get the same wrapper. The
     * wrapper's list-top callback is what moves the host to page 1.
     */
    private void initScroll(View view) {
        detailActivity = (PageSelectListener) getActivity();
        scrollWrapper = (ScrollViewWrapper) view.findViewById(R.id.gooddetail_sc);
        scrollWrapper.setOnScrollChangeListener(new ScrollViewWrapper.OnScrollChangeListener() {
            @Override
            public void onScrolledToTop() {
            }

            @Override
            public void onOverScrolled(boolean clampedY) {
            }

            @Override
            public void onScrolledListTop() {
                if (detailActivity != null) {
                    detailActivity.onPageSelected(1);
                }
            }
        });

        pageOneScroll = (BottomElasticScrollView) view.findViewById(R.id.page_one_goodsdetail);
        errorScrollView = (TopElasticScrollView) view.findViewById(R.id.page_two_errorview);
        webScrollView = (TopElasticScrollView) view.findViewById(R.id.page_two_webview);
        listScrollView = (TopElasticScrollView) view.findViewById(R.id.page_two_listview);
        errorScrollView.setParentScrollView(scrollWrapper);
        webScrollView.setParentScrollView(scrollWrapper);
        listScrollView.setParentScrollView(scrollWrapper);
        pageOneScroll.setParentScrollView(scrollWrapper);
    }

    View bottomToolbar;
    private RelativeLayout tabOneItem, tabTwoItem;
    private TextView tabOneText, tabTwoText;

    /**
     * The toolbar is made INVISIBLE, not GONE, so it keeps its layout space. Tab one is selected
     * at start.
     */
    void initTabs(View view) {
        bottomToolbar = view.findViewById(R.id.buttom_toolbar);
        bottomToolbar.setVisibility(View.INVISIBLE);
        tabOneItem = (RelativeLayout) view.findViewById(R.id.tabOne_item);
        tabTwoItem = (RelativeLayout) view.findViewById(R.id.tabTwo_item);
        tabOneText = (TextView) view.findViewById(R.id.tabone_text);
        tabTwoText = (TextView) view.findViewById(R.id.tabtwo_text);
        tabOneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab("one");

            }
        });
        tabTwoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab("two");
            }
        });
        switchTab("one");
    }

    /**
     * The selected tab's text turns opaque red, and the other uses the filter_text_color state
     * list. Tab one shows the description web page, or the error view when a request exists but
     * goodsDesc is empty. During initViews goodsRequest is still null, so the web view is shown.
     * Tab two shows the property list only when the selected goods has properties, otherwise the
     * error view.
     */
    private void switchTab(String type) {

        ColorStateList csl = getResources().getColorStateList(R.color.filter_text_color);
        if ("one".equals(type)) {
            tabOneText.setTextColor(0xffff0000);
            tabTwoText.setTextColor(csl);
            //规格参数页

            listScrollView.setVisibility(View.GONE);
            // 商品详情为空
            if (goodsRequest != null && TextUtils.isEmpty(goodsRequest.goodsDesc)) {
                errorScrollView.setVisibility(View.VISIBLE);
                webScrollView.setVisibility(View.GONE);
            } else {
                errorScrollView.setVisibility(View.GONE);
                webScrollView.setVisibility(View.VISIBLE);
            }
        } else if ("two".equals(type)) {
            tabOneText.setTextColor(csl);
            tabTwoText.setTextColor(0xffff0000);

            //商品详情页
            webScrollView.setVisibility(View.GONE);
            // 规格参数
            if (SpecificationSelection.getInstance().goods != null && SpecificationSelection.getInstance().goods.getProperties().size() > 0) {
                listScrollView.setVisibility(View.VISIBLE);
                // Scrolls the property list back to its first row each time tab two opens.
                propertyList.setSelection(0);
                errorScrollView.setVisibility(View.GONE);
            } else {
                listScrollView.setVisibility(View.GONE);
                errorScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    //猜您喜欢控件
    void initMyLoveView(View view) {
        myLoveGrid = (GridLayout) view.findViewById(R.id.goodsdetail_mylove_goods_layout);
        myLoveLayout = view.findViewById(R.id.goodsdetail_mylove_in);
        myLoveLayout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the related-goods grid from scratch, showing at most six items. Example: 8 related
     * goods give 6 cells, 3 give 3, and 0 hides the section. Cell i is bound to
     * relatedGoods.get(i), and refreshRelatedCounts later relies on that order.
     */
    void showMyLoveGoods() {

        myLoveGrid.removeAllViews();
        int count = 6;
        if (goodsRequest.relatedGoods.size() >= 6) {
            count = 6;
        } else {
            count = goodsRequest.relatedGoods.size();
        }
        if (count == 0) {
            myLoveLayout.setVisibility(View.GONE);
        } else {
            myLoveLayout.setVisibility(View.VISIBLE);
            myLoveGrid.setBackgroundColor(Color.parseColor("#ffffff"));
            for (int i = 0; i < count; i++) {
                RelatedGoodsLayout relatedGoodsLayout = (RelatedGoodsLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_goodsdetail_mylove, null);
                relatedGoodsLayout.bindData(goodsRequest.relatedGoods.get(i));
                relatedGoodsLayout.setRelatedGoodsLayoutClickListener(new RelatedGoodsLayout.RelatedGoodsListener() {
                    // A related goods opens a new detail activity with its goods id, the extra
                    // that requestGoodsDetail reads.
                    @Override
                    public void onGoodsClicked(String relatedGoodsId) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("goods_id", relatedGoodsId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }

                    @Override
                    public void onChooseAttributes(Context context, RELATED_GOOD goods) {
                        showSpecificationDialog(context, goods.getSpecifications(), goods.getGood_name(), goods.getId(),
                                goods.getImg().getThumb(), goods.getShop_price());
                    }

                    // The related cell's cart animation goes through the same host listener as
                    // this goods' own buttons.
                    @Override
                    public void onAddToCartAnimate(int[] startLocation, OnAddToCartAnimationLitsener.UpdateType type, String relatedGoodsId, int number) {
                        notifyCartAnimation(startLocation, type, relatedGoodsId, number);
                    }

                    @Override
                    public void onLoginRequired() {
                        gotoLogin(loginRequesCode);
                    }

                    // Logged in means a current user exists with a non-empty id, the same test
                    // used elsewhere in this class.
                    @Override
                    public boolean isLoggedIn() {
                        return app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId());
                    }
                });

                // The image holder is an itemSize square. Each cell gets 10 dp top and left
                // margins matching the gaps counted in initViews.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
                relatedGoodsLayout.getImageViewLL().setLayoutParams(params);

                GridLayout.LayoutParams param = new GridLayout.LayoutParams();
                param.setMargins(DisplayUtils.dip2px(activity, 10), DisplayUtils.dip2px(activity, 10), 0, 0);
                relatedGoodsLayout.setLayoutParams(param);

                myLoveGrid.addView(relatedGoodsLayout);
            }
        }
    }


    //商品规格选择对话框-结算和购物车
    public void showSpecificationDialog(Context context, ArrayList<Specification> specifications,
                                        String goodsName, String goodsId, String goodsImageurl, String price) {
        specificationShown = true;
        if (specificationDialog == null) {
            specificationDialog = new SpecificationDialog(context, specifications, goodsName, goodsId, goodsImageurl, price);
        } else {
            specificationDialog.updateData(specifications, goodsName, goodsId);
        }
        if (specificationCallback == null) {
            specificationCallback = new SpecificationCallback();
        }
        specificationDialog.setListener(specificationCallback);
        specificationDialog.show();
        specificationDialog.refreshAndNotify();
    }

    /**
     * selectedAttr remembers the last spec combination the dialog touched. Cart responses can then
     * refresh the dialog's count for that combination.
     */
    class SpecificationCallback implements SpecificationDialog.OnSpecificationListener {
        private String selectedAttr;

        public String getSelectedAttr() {
            return selectedAttr;
        }

        /**
         * selectedAttr is set before the request so that the cart/create answer refreshes the
         * dialog's count for this combination.
         */
        @Override
        public void addToCart(String GoodsId, String selectSpecAttrText, List<String> specAttrs) {
            if (specificationDialog != null) {
                selectedAttr = specificationDialog.joinSpecIds(specAttrs);
            }
            cartRequest.addToCart(GoodsId, selectSpecAttrText, specAttrs, 1, "", "");
        }

        @Override
        public void onSpecificationSelected(String GoodsId, String selectSpecAttrText, String specAttr) {
            selectedAttr = specAttr;
            int count = cartRequest.getGoodsNumber(GoodsId, specAttr);
            DebugLog.info("===updateGoodsNumberAndPrice===" + "当前 attr: " + selectedAttr + " 商品数量： " + count);
            if (specificationDialog != null) {
                specificationDialog.updateCount(count);
            }
        }

        @Override
        public int getCartCount(String goodsId, String attr) {
            int count = cartRequest.getGoodsNumber(goodsId, attr);
            DebugLog.info("===getGoodsNumberByAttrId===" + "当前 attr: " + selectedAttr + " 商品数量： " + count);
            return count;
        }

        /**
         * The spec string is turned into a cart record id through getCartRecId before deleting.
         * The cart/delete answer then refreshes counts.
         */
        @Override
        public void removeFromCart(String attr) {
            selectedAttr = attr;
            String recId = getCartRecId(attr);
            cartRequest.deleteItem(recId);
        }

        /**
         * Same rec-id lookup as removeFromCart, then an update request with the new count.
         */
        @Override
        public void updateCartCount(String goodsId, String attr, int count) {
            selectedAttr = attr;
            String recId = getCartRecId(attr);
            cartRequest.updateNumber(goodsId, recId, count);
        }

        @Override
        public void onDismiss() {
            specificationShown = false;
        }
    }

    /**
     * Forwards to the host's listener with no null check, so it requires a host implementing
     * OnAddToCartAnimationLitsener.
     */
    final void notifyCartAnimation(int counts[], OnAddToCartAnimationLitsener.UpdateType updateType, String flag, int count) {
        cartAnimListener.onCartUpdate(counts, updateType, flag, count);

    }


    public void initPropertyList(View view) {
        propertyList = (FixListView) view.findViewById(R.id.property_list);
    }

    /**
     * Screen height minus three 48 dp bars and the status bar. Example: 1920 px high, 48 dp as 144
     * px and a 72 px status bar give 1920 - 432 - 72 = 1416 px.
     */
    private int getImageHeight() {
        int bottomPixel = DisplayUtils.dip2px(activity, 48);
        int imageHeight = DisplayUtils.getScreenHeight(activity) - bottomPixel * 3
                - DisplayUtils.getStatusBarHeight(activity);
        return imageHeight;
    }

    /**
     * The web view and its placeholder get the same fixed height from getImageHeight. Returning
     * true after loadUrl keeps tapped links inside this WebView. The initial 25 percent scale with
     * a wide viewport and overview mode fits wide HTML to the screen width.
     */
    public void initWebView(View view) {
        notInfo = view.findViewById(R.id.not_info);
        notInfo.setVisibility(View.VISIBLE);
        notInfo.getLayoutParams().height = getImageHeight();
        webView = (WebView) view.findViewById(R.id.my_web);
        webView.getLayoutParams().height = getImageHeight();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setInitialScale(25);
        WebSettings webSettings = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //图片自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * A price of exactly zero shows the free label. Otherwise the displayed price is promote price
     * plus extraPrice, and the market label uses the shop price. A parse failure is caught and
     * leaves the old price text, but the discount and its row are still set afterwards.
     */
    private void showMobileBuyPrice() {
        try {
            currentPrice = goodsRequest.goods.getPromotePrice();
            if (Float.parseFloat(currentPrice) == 0) {
                promotePrice.setText("免费");
            } else {
                String goodPriceText = PriceUtils
                        .formatPrice("" + (PriceUtils.parsePrice(goodsRequest.goods.getPromotePrice()) + extraPrice));
                promotePrice.setText(goodPriceText);
            }
            String marketprice = PriceUtils.formatPrice(goodsRequest.goods.getShopPrice());
            String marketPriceText = "市场价" + marketprice;
            marketPrice.setText(marketPriceText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String discount = goodsRequest.goods.getMobileDiscount();
        mobileDiscount.setText(discount);
        mobileBuyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same price display as showMobileBuyPrice. The countdown appears only when the end date is
     * non-empty and DateFormatter gives non-empty remaining text. The timer is started only for a
     * positive remaining time; otherwise the view is shown without being started.
     */
    private void showPromotePrice() {
        try {
            currentPrice = goodsRequest.goods.getPromotePrice();
            if (Float.parseFloat(currentPrice) == 0) {
                promotePrice.setText("免费");
            } else {
                String goodPriceText = PriceUtils
                        .formatPrice("" + (PriceUtils.parsePrice(goodsRequest.goods.getPromotePrice()) + extraPrice));
                promotePrice.setText(goodPriceText);
            }

            String marketprice = PriceUtils.formatPrice(goodsRequest.goods.getShopPrice());
            String marketPriceText = "市场价" + marketprice;
            marketPrice.setText(marketPriceText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (goodsRequest.goods.getPromoteEndDate() != null && goodsRequest.goods.getPromoteEndDate().length() > 0) {
            promotionCountdown.setVisibility(View.VISIBLE);
        } else {
            promotionCountdown.setVisibility(View.GONE);
        }
        // 活动倒计时
        if (goodsRequest.goods.getPromoteEndDate() != null && goodsRequest.goods.getPromoteEndDate().length() > 0) {
            String promoteCount = DateFormatter
                    .formatRemainingTime(goodsRequest.goods.getPromoteEndDate());

            if (promoteCount.length() == 0) {
                promotionCountdown.setVisibility(View.GONE);
            } else {
                long count = DateFormatter.getRemainingMillis(goodsRequest.goods.getPromoteEndDate());
                if (count > 0) {
                    promotionCountdown.setTime(count);
                    promotionCountdown.start();
                }
                promotionCountdown.setVisibility(View.VISIBLE);
            }
        } else {
            promotionCountdown.setVisibility(View.GONE);
        }

    }

    //普通商品显示价格
    private void showNormalPrice() {
        try {
            currentPrice = goodsRequest.goods.getShopPrice();
            if (Float.parseFloat(currentPrice) == 0) {
                promotePrice.setText("免费");
            } else {
                String goodPriceText = PriceUtils
                        .formatPrice("" + (PriceUtils.parsePrice(goodsRequest.goods.getShopPrice()) + extraPrice));
                promotePrice.setText(goodPriceText);
            }
            if (!TextUtils.isEmpty(goodsRequest.goods.getMarketPrice())) {
                String marketprice = PriceUtils.formatPrice(goodsRequest.goods.getMarketPrice());
                String marketPriceText = "市场价" + marketprice;
                marketPrice.setText(marketPriceText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Group-buy goods use exactly the promotion display, countdown included.
     */
    private void showGroupPrice() {
        showPromotePrice();
    }

    /**
     * The count and positive-rate header is filled only when at least one comment arrived. The
     * list is capped at maxCommentPreview. Example: 12 comments show 5 rows with the headline
     * visible, and 0 comments hide the headline. The rate is drawn in red before the dark label.
     */
    private void showComments() {
        commentContainer.removeAllViews();
        int count = commentRequest.goodsComments.size();
        if (count > 0) {
            commentNum.setText("(" + commentRequest.commentNumber.getAll()
                    + resources.getString(R.string.comment_num) + ")");
            Spanned spanned = Html.fromHtml(
                    "<font color=" + "#d8261b" + ">" + commentRequest.commentPercent + "</font>"
                            + "<font color=" + "#333333" + ">"
                            + activity.getResources().getString(R.string.comment_type_positive) + "</font>");
            positiveComment.setText(spanned);
        }

        if (count > maxCommentPreview) {
            count = maxCommentPreview;
        }
        if (count == 0) {
            headline.setVisibility(View.GONE);
        } else {
            headline.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                GoodsCommetView goodsCommetView = (GoodsCommetView) LayoutInflater.from(activity).inflate(R.layout.goods_comment_item_new, null);
                goodsCommetView.bindData(commentRequest.goodsComments.get(i));
                commentContainer.addView(goodsCommetView);
            }
        }
    }

    /**
     * The helper and dialog are each created once. The dialog keeps the coupon list it was first
     * given, and later calls only show it again. Creating popupHelper first means onReceive always
     * finds it.
     */
    private void showCouponDialog() {
        if (popupHelper == null) {
            popupHelper = new BonusRequest(getActivity());
            popupHelper.addResponseListener(this);
        }

        if (couponDialog == null) {
            couponDialog = new CouponDialog(getActivity(), goodsRequest.goods.getCoupons());
            couponDialog.adapter.setOnReceiveListener(this);
        }
        couponDialog.show();
    }

    /**
     * Clears the shared selection, points it at the newly loaded goods and preselects the first
     * value of every type-1 spec. Example: color (type 1, first value red at "0") and size (type
     * 1, first value S at "5") select red and S, giving extraPrice 5.
     */
    void loadCartSpecs() {
        SpecificationSelection.getInstance().reset();
        SpecificationSelection.getInstance().goods = goodsRequest.goods;
        extraPrice = 0;
        if (goodsRequest.goods.specifications != null && goodsRequest.goods.specifications.size() > 0) {
            for (int j = 0; j < goodsRequest.goods.specifications.size(); j++) {
                Specification category = goodsRequest.goods.specifications.get(j);
                if (1 == category.getAttrType()) {
                    SPECIFICATION_VALUE specification = category.getValues().get(0);
                    // extraPrice is reset above for each detail response, and it is added to every
                    // price shown afterwards.
                    extraPrice += PriceUtils.parsePrice(specification.getPrice());
                    SpecificationSelection.getInstance().select(specification);
                }
            }
        }
    }

    /**
     * After a login, the detail is fetched again, and the request is rebuilt if it is missing. The
     * cart is reloaded only when a user is logged in and bindSellerInfo has already set sellerId.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.info("isLogin:" + loginRefresh);
        if (loginRefresh) {
            if (goodsRequest == null) {
                goodsRequest = new GoodsDescRequest(getActivity());
                goodsRequest.addResponseListener(this);
            }
            goodsRequest.getGoodsDetail(goodsId, areaId, objectId, recType, true);
        }
        //在购物车中刷新
        if (app.getCurrentUser() != null && !TextUtils
                .isEmpty(app.getCurrentUser().getId()) && !TextUtils
                .isEmpty(sellerId)) {
            cartRequest.loadCart(true, sellerId);
        }

    }

    /**
     * Builds one "name : values" line per spec, joined by newlines, with selected labels joined by
     * "、". Example: specs color and size with red selected under color give "color : red" and
     * "size : " plus the none string. With nothing selected at all, every label is listed, as in
     * "color : red、blue". No specs gives an empty string.
     */
    public String buildSpecText() {
        String none = getResources().getString(R.string.none);
        boolean userSelect = SpecificationSelection.getInstance().selectedValues.size() > 0;
        String names = "";
        for (int i = 0; i < goodsRequest.goods.specifications.size(); i++) {
            Specification catogry = goodsRequest.goods.specifications.get(i);
            names += catogry.getName();
            names += " : ";
            String values = "";
            for (int j = 0; j < SpecificationSelection.getInstance().selectedValues.size(); j++) {
                SPECIFICATION_VALUE value = SpecificationSelection.getInstance().selectedValues.get(j);
                if (catogry.getName().compareTo(value.getParentName()) == 0) {
                    values += value.getLabel();
                    values += "、";
                }
            }
            if (values != null && values.length() > 0) {
                if (values.endsWith("、"))
                    values = values.substring(0, values.length() - 1);
                names += values;
            } else if (!userSelect) {
                for (int j = 0; j < catogry.getValues().size(); j++) {
                    names += catogry.getValues().get(j).getLabel();
                    if (j != catogry.getValues().size() - 1)
                        names += "、";
                }
            } else
                names += none;
            if (i != goodsRequest.goods.specifications.size() - 1) {
                names += "\n";
            }

        }
        return names;
    }

    /**
     * The not-logged-in toast is shown as the login page starts. The request code decides which
     * onActivityResult branch handles the return.
     */
    void gotoLogin(int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
        String strQiu = getResources().getString(R.string.no_login);
        MessageToast mToast = new MessageToast(activity, strQiu);
        mToast.show();
    }

    //显示商品规格选择界面
    void openSpecification(int status) {
        for (int j = 0; j < goodsRequest.goods.specifications.size(); j++) {
            Specification category = goodsRequest.goods.specifications.get(j);
            if (0 != category.getAttrType() && 1 == category.getAttrType()) {
                if (SpecificationSelection.getInstance().isParentNameSelected(category.getName())) {
                    // 该规格已有选中项，不再默认选中
                } else {
                    SPECIFICATION_VALUE specification = category.getValues().get(0);
                    SpecificationSelection.getInstance().select(specification);
                }
            }
        }
        if (goodsRequest.goods.getGoodsNumber() != null) {
            if (null != goodsRequest && null != goodsRequest.goods) {
                SpecificationSelection.getInstance().goods = goodsRequest.goods;
            }
            Intent intent = new Intent(activity, SpecificationActivity.class);
            intent.putExtra("object_id", objectId);
            intent.putExtra("num", Integer.valueOf(goodsRequest.goods
                    .getGoodsNumber()));
            String imgurl;
            if (goodsRequest.goods.getPictures().size() > 0) {
                imgurl = goodsRequest.goods.getPictures().get(0).getSmall();
                intent.putExtra("imgurl", imgurl);
            }
            intent.putExtra("goods_id", goodsRequest.goods.getId() + "");
            intent.putExtra("price", currentPrice);
            intent.putExtra("store", goodsRequest.goods.getGoodsNumber());

            startActivityForResult(intent, specificationCode);
            activity.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
        } else {
            String strQiu = getResources().getString(R.string.check_the_network);
            MessageToast mToast = new MessageToast(activity, strQiu);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    /**
     * The position is kept for the receive/coupon answer. popupHelper exists here because the
     * dialog that calls this is only created after it in showCouponDialog.
     */
    @Override
    public void onReceive(int position, String content) {
        this.receivedCouponPosition = position;
        popupHelper.receiveCoupon(content);
    }

    /**
     * The answer arrives in onResult under user/collect/create, which updates the host's collect
     * button.
     */
    public void addCollect() {
        goodsRequest.addCollect("" + goodsRequest.goods.getId());

    }

    public void removeCollect() {
        goodsRequest.removeCollect("" + goodsRequest.goods.getId());
    }

    /**
     * Saves the goods object itself as the browse item, copying the seller's manage mode onto it
     * first. The flag keeps later detail responses from saving again, while the debug log runs on
     * every call.
     */
    private void saveBrowseRecord() {
        if (!browseSaved) {
            BrowseItem item = goodsRequest.goods;
            if (goodsRequest.seller != null) {
                String manageMode = goodsRequest.seller.getManageMode();
                item.setManageMode(manageMode);
            }
            RecordUtils.saveRecord(activity, item);
            browseSaved = true;
        }
        DebugLog.info("保存浏览记录");
    }

    /**
     * One row per favour with 15 dp side and 5 dp vertical margins. Any synthetic entries that
     * onResult put at the front of the list are shown first.
     */
    void showFavours() {
        favourGrid.removeAllViews();
        favourGrid.setBackgroundColor(Color.parseColor("#ffffff"));
        for (int i = 0; i < goodsRequest.goods.getFavours().size(); i++) {
            View favourView = LayoutInflater.from(activity).inflate(R.layout.item_goods_detail_active, null);
            TextView name = (TextView) favourView.findViewById(R.id.name);
            TextView content = (TextView) favourView.findViewById(R.id.content);
            name.setText(goodsRequest.goods.getFavours().get(i).getType_label());

            content.setText(goodsRequest.goods.getFavours().get(i).getName());
            GridLayout.LayoutParams param = new GridLayout.LayoutParams();
            param.setMargins(DisplayUtils.dip2px(activity, 15), DisplayUtils.dip2px(activity, 5),
                    DisplayUtils.dip2px(activity, 15), DisplayUtils.dip2px(activity, 5));
            favourView.setLayoutParams(param);
            favourGrid.addView(favourView, param);
        }
    }

    /**
     * Each branch is chosen by request code. Login-type returns set loginRefresh, so onResume
     * reloads the detail as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Login started from a related-goods cell: reload the detail straight away.
        if (requestCode == loginRequesCode) {//登录
            if (resultCode == Activity.RESULT_OK) {
                loginRefresh = true;
                goodsRequest.getGoodsDetail("" + goodsId, areaId, objectId, recType, false);
            }
        } else if (requestCode == collectLoginRequesCode) {
            if (resultCode == Activity.RESULT_OK) {
                loginRefresh = true;
                addedToCart = true;
            }
        } else if (requestCode == requesCartCode) {//登录
            if (resultCode == Activity.RESULT_OK) {
                loginRefresh = true;
                addToCartWithCount(cartGoodsId, 1);
            }
        } else if (requestCode == requesCartLoginCode) {//登录
            if (resultCode == Activity.RESULT_OK) {
                loginRefresh = true;
                addToCartWithCount(cartGoodsId, 1);
            }
        } else if (requestCode == resultSpecificationCode) {
            if (resultCode == Activity.RESULT_OK) {
                loginRefresh = true;
                activity.refreshAfterLogin();
            }
        } else if (requestCode == specificationCode) {
            DebugLog.info("resultCode:" + resultCode);
            /** 从规格页返回后进行加入购物车操作 **/
            if (resultCode == returnSpecificationCode) {
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {

                    addToCartWithCount(cartGoodsId, 1);

                } else {
                    // 跳转到登录页面
                    gotoLogin(requesCartCode);

                }

            } else if (resultCode == returnRemoveCode) {
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
                    addToCartWithCount(cartGoodsId, 1);
                } else {
                    // 跳转到登录页面
                    gotoLogin(requesCartLoginCode);
                }

            }
            goodsCategory.setText("" + SpecificationSelection.getInstance().quantity);

        } else if (requestCode == loginConsultCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
                    //同时打开规格选择页面
                    showSpecificationDialog(activity, goodsRequest.goods.specifications,
                            goodsRequest.goods.getGoodsName(), goodsId, sellerId, currentPrice);
                } else {
                    gotoLogin(loginConsultCode);
                }
            }
        } else if (requestCode == 2) {
            if (data != null) {
                StringBuffer sf = new StringBuffer();
                sf.append(data.getStringExtra("country_name") + " ");
                sf.append(data.getStringExtra("province_name") + " ");
                sf.append(data.getStringExtra("city_name") + " ");
                sf.append(data.getStringExtra("county_name"));

                areaId = data.getStringExtra("city_id");
                userPrefsEditor.putString("area_id", data.getStringExtra("city_id"));
                userPrefsEditor.putString("sendArea", sf.toString());
                userPrefsEditor.commit();

                cityInfo.setText(sf.toString());
                //刷新地址
                EventBus.getDefault().post(new ModelItem("refresh_sendarea"));


                //切换城市时需要把下面的接口一并刷新
                goodsRequest.getGoodsDetail(goodsId, areaId, objectId, recType, true);


            }

        }
    }

    /**
     * Opens checkout for this seller with an empty address id and the record ids currently checked
     * in the cart.
     */
    void gotoBalance() {
        Intent intent = new Intent(activity, BalanceActivity.class);
        intent.putExtra("seller_id", sellerId);
        intent.putExtra("address_id", "");
        intent.putExtra("rec_ids", getCheckedRecIds());
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 获取选中商品的id
     */
    private ArrayList<String> getCheckedRecIds() {
        ArrayList<String> recids = new ArrayList<>();
        for (int i = 0; i < cartRequest.allGoods.size(); i++) {
            if (cartRequest.allGoods.get(i).getIs_checked().equals("1"))
                recids.add(cartRequest.allGoods.get(i).getRec_id());
        }
        return recids;
    }

    /**
     * Sends the ids of all currently selected spec values with the requested count, plus objectId
     * and recType. For off-shelf goods no request is made.
     */
    public void addToCartWithCount(String goodsID, int count) {
        if (goodsOffShelf) {
            MessageToast mToast = new MessageToast(activity, "该商品已下架");
            mToast.show();
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < SpecificationSelection.getInstance().selectedValues.size(); i++)
                list.add(SpecificationSelection.getInstance().selectedValues.get(i).getId());
            cartRequest.addToCart(sellerId, goodsID, list, count, objectId, recType);
        }
    }

    /**
     * GENERAL_GOODS sends the formatted shop price, and any other rec type sends the formatted
     * promote price. The image extra is added only when a picture exists.
     */
    public void gotoConsult() {
        Intent intent = new Intent(activity, ConsultActivity.class);
        intent.putExtra("type", "goods_consult");
        intent.putExtra("goods_title", goodsRequest.goods.getGoodsName());
        if (recType.equals("GENERAL_GOODS")) {
            intent.putExtra("goods_price", goodsRequest.goods.getFormattedShopPrice());
        } else {
            intent.putExtra("goods_price", goodsRequest.goods.getFormattedPromotePrice());
        }
        intent.putExtra("goods_id", goodsRequest.goods.getId());
        if (goodsRequest.goods.getPictures() != null && goodsRequest.goods.getPictures().size() != 0)
            intent.putExtra("goods_img", goodsRequest.goods.getPictures().get(0).getThumb());
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 监听广播
     */
    @Subscribe
    public void onEvent(ModelItem modelItem) {

        if (1000 == modelItem.getType()) {
            try {
                String goodPriceText = PriceUtils.formatPrice(modelItem.getName());
                promotePrice.setText(goodPriceText);
                specificationText.setText(buildSpecText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (modelItem.getName().equals("ANIMOTION_END")) {

        }
        if (modelItem.getName().equals("CART_UPDATE")) {
            //商品购物车的数量监听
            DebugLog.info("商品详情页收到更新购物车的广播");
            cartRequest.loadCart(false);
        }
    }


    /**
     * Success is read from getSucceed: for goods/detail 0 means failure, while the other routes
     * act only on 1.
     */
    @Override
    public void onResult(String route, String result, ResultStatus error) {
        switch (route) {
            case "goods/detail":
                // 商品详情请求
                if (error.getSucceed() == 0) {
                    //商品下架处理
                    goodsOffShelf = true;
                    activity.showOffShelf(error.getErrorDesc());
                } else {
                    // loadCartSpecs must run before any price branch, because it resets and
                    // recomputes the extraPrice they add.
                    activity.showGoodsDetail();
                    loadBanner();
                    loadCartSpecs();
                    // 商品简介
                    String goodBrieText = goodsRequest.goods.getGoodsName();
                    goodBrief.setText(goodBrieText);
                    recType = goodsRequest.goods.getRecType();
                    // Maps the server rec type to a price branch. Example: "PROMOTE_GOODS" selects
                    // showPromotePrice, and an unknown value such as "GENERAL_GOODS" falls to
                    // showNormalPrice.
                    int recTypeStatus = 0;
                    switch (recType) {
                        case "MOBILEBUY_GOODS":
                            recTypeStatus = 0;
                            break;
                        case "PROMOTE_GOODS":
                            recTypeStatus = 1;
                            break;
                        case "GROUPBUY_GOODS":
                            recTypeStatus = 2;
                            break;
                        default:
                            recTypeStatus = 3;
                            break;
                    }
                    switch (recTypeStatus) {
                        case 0:
                            showMobileBuyPrice();
                            break;
                        case 1:
                            showPromotePrice();
                            break;
                        case 2:
                            showGroupPrice();
                            break;
                        default:
                            showNormalPrice();
                            break;
                    }
                    //商品是否有库存
                    if (!TextUtils.isEmpty(goodsRequest.goods.getGoodsNumber()) && !goodsRequest.goods.getGoodsNumber().equals("0")) {
                        addToCartView.setBackground(getResources().getDrawable(R.drawable.shape_public_bg));
                        addToCartView.setEnabled(true);
                    } else {
                        addToCartView.setBackground(getResources().getDrawable(R.drawable.shape_public_bg_light_gray));
                        addToCartView.setEnabled(false);
                    }
                    // 活动图标处理
                    if (!goodsRequest.goods.getGiveBalance().equals("0") || !goodsRequest.goods.getIsShipping().equals("0")) {
                        if (goodsRequest.goods.getIsShipping().equals("1")) {
                            //包邮
                            FAVOUR freeShiping = new FAVOUR();
                            freeShiping.setType_label("包邮");
                            goodsRequest.goods.getFavours().add(0, freeShiping);
                        }

                        if (!TextUtils.isEmpty(goodsRequest.goods.getGiveBalance()) && 0 != PriceUtils.parsePrice(goodsRequest.goods.getGiveBalance())) {
                            //余额
                            FAVOUR freeShiping = new FAVOUR();
                            freeShiping.setType_label("送");
                            freeShiping.setName(goodsRequest.goods.getGiveBalance()
                                    + getResources().getString(R.string.balance_exp));
                            goodsRequest.goods.getFavours().add(0, freeShiping);
                        }
                    }

                    if (goodsRequest.goods.getFavours().size() > 0) {
                        favourLayout.setVisibility(View.VISIBLE);
                        showFavours();
                    } else {
                        favourLayout.setVisibility(View.GONE);
                    }

                    //红包处理
                    if (goodsRequest.goods.getCoupons().size() > 0) {
                        redPaperLayout.setVisibility(View.VISIBLE);
                    } else {
                        redPaperLayout.setVisibility(View.GONE);
                    }
                    // 已选规格处理

                    if (!TextUtils.isEmpty(buildSpecText())) {
                        specificationText.setVisibility(View.VISIBLE);
                        specificationText.setText(buildSpecText());
                    } else {
                        specificationText.setVisibility(View.GONE);
                    }
                    specificationText.setVisibility(View.GONE);

                    goodsCategory.setText("" + SpecificationSelection.getInstance().quantity);
                    // 配送信息
                    serviceInfo.setText(goodsRequest.serviceInfo);

                    // 商品收藏处理
                    if (goodsRequest.goods.getCollected() == 0) {
                        collected = false;
                        activity.collectButton.setImageResource(R.drawable.item_info_collection_disabled_btn);
                    } else {
                        collected = true;
                        activity.collectButton.setImageResource(R.drawable.item_info_collection_btn);
                    }
                    // 避免重复执行
                    if (!loginRefresh) {
                        if (goodsRequest.goods.getPictures() != null
                                && goodsRequest.goods.getPictures().size() > 0) {
                            loadBanner();
                        }
                        // 获取评论
                        commentRequest.loadGoodsComments(goodsId, "all", false);
                    }

                    // showMyLoveGoods builds the grid before bindSellerInfo sets sellerId and
                    // starts the cart load. The cart answer then relies on those grid children in
                    // refreshRelatedCounts.
                    saveBrowseRecord();

                    showMyLoveGoods();
                    bindSellerInfo();

                    // Until the cart answers, updateCartButtons uses the cartCount from before
                    // this response.
                    updateCartButtons();
                    if (SpecificationSelection.getInstance().goods != null && SpecificationSelection.getInstance().goods.getProperties().size() > 0) {
                        specificationAdapter = new GoodsPropertyAdapter(getActivity(), SpecificationSelection.getInstance().goods.getProperties());
                        propertyList.setAdapter(specificationAdapter);
                    }

                    if (addedToCart) {
                        showCouponDialog();
                        addedToCart = false;
                    }

                }
                break;
            case "goods/comments":
                if (error.getSucceed() == 1) {
                    //商品评论处理
                    showComments();
                } else {
                    DebugLog.info("=====获取评论失败======");
                }
                break;
            // The description HTML is loaded with no base URL. An empty description leaves the web
            // view as it was.
            case "goods/desc":
                if (error.getSucceed() == 1) {
                    if (!TextUtils.isEmpty(goodsRequest.goodsDesc)) {
                        webView.loadDataWithBaseURL(null, goodsRequest.goodsDesc, "text/html", "utf-8", null);
                    } else {
                        descPending = true;
                    }
                }

                break;
            // Each successful cart change recomputes cartCount and writes both counters, refreshes
            // an open spec dialog and the related-goods counts, then forwards the answer to the
            // host. A failed list is silent, while a failed create, update, checked or delete
            // shows the server's message.
            case "cart/list":
                if (error.getSucceed() == 1) {
                    //购物车
                    cartCount = cartRequest.sumGoodsNumber(sellerId, goodsId);
                    DebugLog.info("商品购物车中的数量 " + cartCount);
                    cartNumber.setText("" + cartCount);
                    cartNumberBottom.setText("" + cartCount);

                    if (specificationShown && specificationDialog != null && specificationDialog.isShowing()) {
                        specificationCallback.onSpecificationSelected(sellerId, goodsId,
                                specificationCallback.getSelectedAttr());
                    }
                    refreshRelatedCounts();
                    updateCartButtons();
                    onCartResponse(route, result, error, cartRequest, sellerId);
                }
                break;
            case "cart/create":
                if (error.getSucceed() == 1) {
                    //购物车
                    cartCount = cartRequest.sumGoodsNumber(sellerId, goodsId);
                    DebugLog.info("商品购物车中的数量 " + cartCount);
                    cartNumber.setText("" + cartCount);
                    cartNumberBottom.setText("" + cartCount);

                    if (specificationShown && specificationDialog != null && specificationDialog.isShowing()) {
                        specificationCallback.onSpecificationSelected(sellerId, goodsId,
                                specificationCallback.getSelectedAttr());
                    }
                    refreshRelatedCounts();
                    updateCartButtons();
                    onCartResponse(route, result, error, cartRequest, sellerId);
                } else {
                    MessageToast mToast = new MessageToast(activity,
                            error.getErrorDesc());
                    mToast.show();
                }
                break;
            case "cart/update":
                if (error.getSucceed() == 1) {
                    //购物车
                    cartCount = cartRequest.sumGoodsNumber(sellerId, goodsId);
                    DebugLog.info("商品购物车中的数量 " + cartCount);
                    cartNumber.setText("" + cartCount);
                    cartNumberBottom.setText("" + cartCount);


                    if (specificationShown && specificationDialog != null && specificationDialog.isShowing()) {
                        specificationCallback.onSpecificationSelected(sellerId, goodsId,
                                specificationCallback.getSelectedAttr());
                    }
                    refreshRelatedCounts();
                    updateCartButtons();
                    onCartResponse(route, result, error, cartRequest, sellerId);
                } else {
                    MessageToast mToast = new MessageToast(activity,
                            error.getErrorDesc());
                    mToast.show();
                }
                break;
            // Checking changes no counts here, so the answer is only forwarded to the host.
            case "cart/checked":
                if (error.getSucceed() == 1) {
                    onCartResponse(route, result, error, cartRequest, sellerId);
                } else {
                    MessageToast mToast = new MessageToast(activity,
                            error.getErrorDesc());
                    mToast.show();
                }
                break;
            case "cart/delete":
                if (error.getSucceed() == 1) {
                    //购物车
                    cartCount = cartRequest.sumGoodsNumber(sellerId, goodsId);
                    DebugLog.info("商品购物车中的数量 " + cartCount);
                    cartNumber.setText("" + cartCount);
                    cartNumberBottom.setText("" + cartCount);

                    if (specificationShown && specificationDialog != null && specificationDialog.isShowing()) {
                        specificationCallback.onSpecificationSelected(sellerId, goodsId,
                                specificationCallback.getSelectedAttr());
                    }
                    refreshRelatedCounts();
                    updateCartButtons();
                    onCartResponse(route, result, error, cartRequest, sellerId);
                } else {
                    MessageToast mToast = new MessageToast(activity,
                            error.getErrorDesc());
                    mToast.show();
                }
                break;
            // Only the two error codes tested below have their own messages. Any other failure
            // shows nothing.
            case "user/collect/create":
                if (error.getSucceed() == 1) {
                    activity.collectButton.setImageResource(R.drawable.item_info_collection_btn);
                    collected = true;
                    EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
                    new MessageToast(getActivity(), R.string.collection_success)
                            .show();
                } else if (error.getErrorCode() == 13) {
                    String str_errore = getResources().getString(
                            R.string.unexist_information);
                    new MessageToast(getActivity(), str_errore).show();
                } else if (error.getErrorCode() == 10007) {
                    String str_errore = getResources().getString(
                            R.string.collected);
                    new MessageToast(getActivity(), str_errore).show();
                }
                break;
            case "user/collect/delete":
                if (error.getSucceed() == 1) {
                    activity.collectButton.setImageResource(R.drawable.item_info_collection_disabled_btn);
                    collected = false;
                    EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
                    new MessageToast(getActivity(),
                            R.string.del_collection_success)
                            .show();
                }
                break;
            // Marks the coupon at the stored position as received and redraws the dialog list.
            case "receive/coupon":
                if (error.getSucceed() == 1) {
                    MessageToast redPaperToast = new MessageToast(getActivity(), R.string.goodsdetail_getredpaper_secceed);
                    redPaperToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 100);
                    redPaperToast.show();
                    goodsRequest.goods.getCoupons().get(receivedCouponPosition)
                            .setReceived_coupon(1);
                    couponDialog.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Goods with specs show the choose button and hide the add button, and the bottom counter
     * appears only when cartCount is above 0. Goods without specs show the add button at 0, or the
     * plus and minus editor otherwise. Example: no specs and 2 in the cart shows the editor.
     */
    private void updateCartButtons() {
        if (goodsRequest.goods.specifications.size() > 0) {
            chooseAttrView.setVisibility(View.VISIBLE);
            addToCartView.setVisibility(View.GONE);
            if (cartCount == 0) {
                cartNumberBottom.setVisibility(View.GONE);
            } else {
                cartNumberBottom.setVisibility(View.VISIBLE);
            }

        } else {
            chooseAttrView.setVisibility(View.GONE);
            if (cartCount == 0) {
                addToCartView.setVisibility(View.VISIBLE);
                cartEditLayout.setVisibility(View.GONE);
            } else {
                addToCartView.setVisibility(View.GONE);
                cartEditLayout.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Writes each related item's summed cart quantity back into its model, then rebinds the first
     * six grid cells. It assumes child i still matches relatedGoods.get(i) as showMyLoveGoods
     * built it.
     */
    private void refreshRelatedCounts() {
        int size = goodsRequest.relatedGoods.size();

        for (int i = 0; i < size; i++) {
            int goodsNumber = cartRequest.sumGoodsNumber(sellerId, goodsRequest.relatedGoods.get(i).getId() + "");
            goodsRequest.relatedGoods.get(i).setGoods_number(goodsNumber);
        }


        int count = 6;
        if (size <= 6) {
            count = size;
        } else {
            count = 6;
        }

        for (int i = 0; i < count; i++) {
            RelatedGoodsLayout relatedGoodsLayout = (RelatedGoodsLayout) myLoveGrid.getChildAt(i);
            relatedGoodsLayout.bindData(goodsRequest.relatedGoods.get(i));
        }
    }


    /**
     * The minus button deletes the cart line when one unit is left and otherwise asks for
     * cartCount - 1. The plus button sends no cart request here; it only reports cartCount + 1 to
     * the host's animation listener. The add button reports one unit when logged in. Otherwise it
     * starts login with requesCartCode, and that code adds one unit on success.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.goodsdetail_redpaper_iv:
                if (app.getCurrentUser() != null && !TextUtils
                        .isEmpty(app.getCurrentUser().getId())) {
                    showCouponDialog();
                } else {
                    gotoLogin(collectLoginRequesCode);
                }
                break;
            case R.id.good_category_item:
                // 选择商品规格
                openSpecification(1);
                break;
            case R.id.goods_comment:
                //评论信息

                if (detailActivity != null) {
                    detailActivity.onPageSelected(2);
                }

                break;
            case R.id.gooddetail_consult:
                //商品咨询
                gotoConsult();
                break;
            case R.id.cart_edit_delete:
                if (cartCount == 1) {
                    onGoodsRemoved(cartRequest.getRecIdByGoodsId(sellerId, goodsId));
                } else {
                    onGoodsNumberChanged(cartRequest.getRecIdByGoodsId(sellerId, goodsId), cartCount - 1);
                }
                break;
            case R.id.cart_edit_add:


                cartGoodsId = goodsId;
                int[] count = new int[2];
                arg0.getLocationOnScreen(count);

                notifyCartAnimation(count, OnAddToCartAnimationLitsener.UpdateType.UPDATE, cartGoodsId, cartCount + 1);
                break;
            case R.id.add_to_cart_tv:

                cartGoodsId = goodsId;
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
                    int[] counts = new int[2];
                    arg0.getLocationOnScreen(counts);
                    notifyCartAnimation(counts, OnAddToCartAnimationLitsener.UpdateType.ADD, cartGoodsId, 1);

                } else {
                    Intent intent = new Intent(activity,
                            LoginActivity.class);
                    startActivityForResult(intent, requesCartCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs the host to implement ResultCallback, since cartCallback is used without a null check.
     */
    private void onCartResponse(String route, String result, ResultStatus error, CartManager cartManager, String sellerId) {
        cartCallback.onResult(route, result, error, cartManager, sellerId);
    }

    /**
     * Goes straight to checkout with the checked cart lines.
     */
    public void onSpecificationClick() {
        // 立即购买
        gotoBalance();
    }

    /**
     * This and the following cart-listener methods pass the tag as a cart record id for the
     * current seller.
     */
    @Override
    public void onGoodsListRemoved(ArrayList<String> list) {
        cartRequest.deleteItems(sellerId, list);
    }

    @Override
    public void onGoodsRemoved(String tag) {
        ArrayList<String> list = new ArrayList<>();
        list.add(tag);
        cartRequest.deleteItems(sellerId, list);
    }

    @Override
    public void onGoodsNumberChanged(String tag, int quantity) {
        cartRequest.updateNumber(sellerId, tag, quantity);
    }


    @Override
    public void checkGoods(boolean isCheck, String tag) {
        cartRequest.setChecked(sellerId, tag, isCheck);
    }

    @Override
    public void checkAllGoods(boolean isCheck, ArrayList<String> recId) {
        DebugLog.error("===ProductFragment===");
        cartRequest.setChecked(sellerId, recId, isCheck);
    }

    public void addToCart(String goodsId) {
        addToCartWithCount(goodsId, 1);
    }

    @Override
    public void onTextChanged(String tag) {

    }

    /**
     * Here the tag is a goods id, turned into its cart record id before updating the quantity.
     */
    @Override
    public void onValueSet(String tag, int quantity) {
        onGoodsNumberChanged(cartRequest.getRecIdByGoodsId(sellerId, tag), quantity);
    }

    /**
     * SpecificationCallback passes a spec attribute string here. It is resolved with
     * getRecIdByAttrId for the current seller.
     */
    public String getCartRecId(String goodsId) {
        return cartRequest.getRecIdByAttrId(sellerId, goodsId);
    }
}
