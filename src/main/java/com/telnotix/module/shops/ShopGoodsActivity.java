/*
 * Shows one merchant's storefront: a banner header with shop details and offers, a category list
 * on the left, the chosen category's goods on the right and a slide-up cart panel at the bottom.
 * onCreate reads the merchant id, creates the shop, cart and goods request managers with this
 * activity as their listener, and asks for shop data. Each response in onResult triggers the next
 * step, from shop data to categories to the first category's goods. Every cart response goes
 * through refreshCart. Checkout first requests the address list, and that response either opens an
 * address dialog or starts the balance screen.
 */
package com.telnotix.module.shops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.CATEGORY;
import com.telnotix.base.model.GOODSCOUNT;
import com.telnotix.base.model.GoodsFilter;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.base.model.TypeItem;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.GoodsListManager;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.goods.InputListener;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.goods.adapter.FavourAdapter;
import com.telnotix.module.shops.interfaces.GoodsCheckListener;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.other.MapActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shops.adapter.CategoryAdapter;
import com.telnotix.module.shops.adapter.PromotionsAdapter;
import com.telnotix.module.shops.adapter.ShopDetailGoodsAdapter;
import com.telnotix.module.shops.adapter.ShopGoodsCartListAdapter;
import com.telnotix.module.shops.animation.ParabolicAnimator;
import com.telnotix.module.shops.view.CategoryListParentView;
import com.telnotix.module.shops.view.ListViewHeightUtils;
import com.telnotix.module.shops.view.ShopGoodsCartListView;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 门店的任意商品页面
 *
 */
public class ShopGoodsActivity extends BaseActivity implements View.OnClickListener, AddressResultListener, XListView.XListViewListener, OnAddToCartAnimationLitsener,
        CartNumberChangeListener, InputListener, GoodsCheckListener {
    @BindView(R.id.fl_topview)
    FrameLayout shopGoodsTopview;
    @BindView(R.id.iv_head_change)
    ImageView topHeadChange;
    @BindView(R.id.iv_shop_goods_head)
    ImageView iv_shop_goods_head;
    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_text)
    TextView topViewText;
    @BindView(R.id.good_detail_shopping_cart)
    ImageView goodDetailShoppingCart;
    @BindView(R.id.shop_goods_list_search)
    LinearLayout shopGoodsListSearch;
    @BindView(R.id.iv_shop_goods_search)
    ImageView ivShopGoodsSearch;
    @BindView(R.id.iv_shop_goods_guide)
    ImageView ivShopGoodsGuide;
    /**
     * Despite its type, this TextView acts as the checkout button: refreshCart enables it only
     * while the cart holds goods, and onClick starts the address check from it.
     */
    @BindView(R.id.iv_to_balance)
    TextView iv_to_balance;
    /**
     * Badge over the cart icon; updateCartView shows counts below 100 as digits and anything
     * larger as 99+.
     */
    @BindView(R.id.shopping_cart_num)
    TextView shoppingCartNum;
    /**
     * Goods of the selected category. Loading more pages is switched on only when the last
     * response reported more, and pull-to-refresh stays off.
     */
    @BindView(R.id.right_goods_list)
    XListView xlvGoods;
    @BindView(R.id.category_name)
    TextView category_name;
    @BindView(R.id.category_name_goodsnumber)
    TextView category_name_goodsnumber;
    /**
     * Groups are categories and children are their subcategories; selectCategory keeps the chosen
     * flags on the adapter items in step with the current selection.
     */
    @BindView(R.id.left_category_list)
    ExpandableListView category_listView;
    /**
     * Container moved up and down by expandHeader and collapseHeader; its height and top margin
     * are set in onCreate and again in updateHeaderHeight.
     */
    @BindView(R.id.ll_head_all)
    CategoryListParentView llHeadAll;
    @BindView(R.id.ll_shop_detail)
    LinearLayout ll_shop_detail;

    @BindView(R.id.civ_shop)
    CircleImage civ_shop;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.shop_ratingbar)
    RatingBar shop_ratingbar;
    @BindView(R.id.favour_item_list)
    ListView favour_item_list;
    /**
     * The whole main content; showCartPanel shrinks it to 0.9 scale and fades it to 0.4 alpha, and
     * hideCartPanel restores both.
     */
    @BindView(R.id.ll_search)
    View shop_goods_main;
    @BindView(R.id.tv_shop_self_manage)
    TextView tv_shop_self_manage;
    @BindView(R.id.tv_shop_manage_time)
    TextView tv_shop_manage_time;
    @BindView(R.id.tv_shop_distance)
    TextView tv_shop_distance;
    /*购物车相关*/
    @BindView(R.id.cart_total_fl)
    FrameLayout cart_total_fl;


    @BindView(R.id.cart_total_ll)
    LinearLayout cart_total_ll;//底部购物车购物车容器
    /**
     * Shown instead of the totals row when the cart is empty; refreshCart switches between the
     * two.
     */
    @BindView(R.id.cart_empty_attention)
    TextView cart_empty_attention;
    @BindView(R.id.null_pager)
    ErrorView null_result;//搜索商品列表无结果页展示
    @BindView(R.id.cart_total_price)
    TextView cart_total_price;//供物车显示总价
    @BindView(R.id.cart_total_saving)
    TextView cart_total_saving;//购物车显示已减
    @BindView(R.id.empty_view)
    View empty_view;//点击购物车外面灰色试图，关闭购物车
    @BindView(R.id.favour_item)
    LinearLayout favour_item;

    /*购物车相关*/
    private ShopDetailGoodsAdapter goodsAdapter;
    /**
     * Created on the first shop-data response that has at least one favour, and only notified on
     * later responses.
     */
    private FavourAdapter favourAdapter;
    /**
     * Holds the cart state that refreshCart and updateCartView read (allGoods, goodsNumberMap and
     * per-merchant items) and sends every cart change; its results come back through onResult.
     */
    private CartManager cartManager;
    /**
     * Holds categories, goodsList and pageInfo, which onResult copies into the views after each
     * goods request.
     */
    GoodsListManager goodsManager;
    /**
     * Its shopData is filled by the shop-data request and read again by openShopMap, so the map
     * opens correctly only after that response.
     */
    MerchantHomeManager merchantHomeManager;
    private SharedPreferences preferences;
    private boolean isOwnShop; // 是不是自己店铺
    /**
     * True when both the stored uid and sid are non-empty; it decides whether the head-change
     * button opens the shopkeeper screen or the login screen.
     */
    private boolean isLoggedIn;
    /**
     * Read from the fromSK intent extra. It makes back navigation reopen the home screen and
     * allows the flip-in animation in onResume.
     */
    private boolean fromSK;
    /**
     * Drawer panel holding cart goods and promotions; its isAppear flag tracks whether it is open.
     */
    ShopGoodsCartListView cartListView;
    CategoryAdapter categoryAdapter;
    /**
     * Created on the first cart response with cartManager.allGoods as its data, then only
     * notified.
     */
    ShopGoodsCartListAdapter cartListAdapter;
    /**
     * Floating cart icon found in initViews; it is visible only while the cart has goods and moves
     * up and down with the panel.
     */
    private FrameLayout cartIcon;
    /**
     * Created on the first checkout tap; onActivityResult also uses it for one request code, so
     * that path depends on an earlier tap.
     */
    AddressRequest checkoutManager;
    /**
     * Delivery addresses read back from the location store when the address list or an address
     * screen returns.
     */
    ADDRESS address, poiAddress;
    PromotionsAdapter promotionsAdapter;
    /**
     * Created lazily and reused for every add-to-cart dot.
     */
    ParabolicAnimator animator;

    /**
     * Top margin of the category container: the banner height (a third of the screen width) plus
     * 80dp, plus the favour list height once updateHeaderHeight runs. If the width is 1080 and
     * dip2px(this, 80) returns 240, the first value is 360 + 240 = 600.
     */
    int headerTopMargin;
    /**
     * How far the container moves up on expand. It is the margin minus 48dp, so the raised
     * container sits 48dp below its parent's top; with a 600 margin and dip2px(this, 48) returning
     * 144, the offset is 456.
     */
    int headerOffset;

    /**
     * Merchant id from the intent; it is passed to every shop, goods and cart request.
     */
    String merchantId;

    /**
     * Name shown in the category header; when a parent category is selected, its first child's
     * name is shown.
     */
    String categoryName = "";
    String selectedGoodsId;
    /*购物车定位数据*/
    String selectedRecId, selectedCatId, selectedGoodsName, selectedAddressId = "";

    private boolean firstLoad = true;

    /**
     * Data list handed to goodsAdapter. Responses refill it in place with clear and addAll, so the
     * adapter keeps the same list.
     */
    private ArrayList<SIMPLEGOODS> goodsList = new ArrayList<>();
    private String sortType;
    /**
     * Filter for the goods list. selectCategory resets it and gives it a category id, and it is
     * then reused for later pages and reloads.
     */
    GoodsFilter goodsParams = new GoodsFilter();

    private float scale = 0;

    /**
     * Ids of the pseudo categories, paired by index with categoryNames: all, new, hot and best.
     * selectCategory compares a category's id with these entries to choose between the suggest
     * list and the filtered list.
     */
    private int[] categoryIds = {-1, -2, -3, -4};
    private String[] categoryNames = {"全部", "新品", "热销", "精品"};

    /**
     * Pseudo categories built from the shop's goods counts; they are prepended to the server list
     * when it arrives.
     */
    ArrayList<CATEGORY> categories = new ArrayList<>();
    /**
     * Data of promotionsAdapter, refilled in place by refreshCart.
     */
    private ArrayList<TypeItem> promotions = new ArrayList<>();

    /**
     * True when the selected category is new, hot or best; onLoadMore then pages the suggest
     * list instead of the filtered goods list.
     */
    boolean isSpecialCategory = false;

    /**
     * Suggest-list type ("best", "hot" or "new") reused by onLoadMore; only meaningful while
     * isSpecialCategory is true.
     */
    String sortParam = "";

    /**
     * Set as soon as the panel animation starts, not when it ends.
     */
    boolean isCartOpen = false;
    /**
     * Overlay above the whole window that hosts the flying add-to-cart dots.
     */
    FrameLayout animLayer;
    /**
     * Holds the last quantity sent with cartManager.updateNumber; addGoodsToCart sets it to 0.
     */
    int pageNumber = 1;
    private int unusedCounter = 0;

    /**
     * Raised while onLowMemory empties the overlay; animateAddToCart empties the overlay first
     * whenever it finds the flag set.
     */
    boolean isAnimLayerBusy = false;
    private Handler handler = new ShopGoodsHandler(this);

    /**
     * Order matters here. The layout is inflated before ButterKnife binds the fields, and the
     * fields are bound before any is touched. initViews runs before the first cart load because
     * cart responses reach refreshCart, which uses cartIcon and cartListView set up there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_shop_goods_list);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // May be null when the extra is absent; the own-shop checks then stay false and the null
        // id is passed to the requests.
        merchantId = intent.getStringExtra("merchant_id");
        fromSK = intent.getBooleanExtra("fromSK", false);
        preferences = getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);

        String uid = preferences.getString("uid", "");
        String sid = preferences.getString("sid", "");
        String shop_id = preferences.getString("shop_id", "");
        // The shop counts as the user's own when the stored shop_id equals the merchant id being
        // viewed.
        if (!TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(shop_id) && merchantId.equals(shop_id)) {
            isOwnShop = true;
        }
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(sid)) {
            isLoggedIn = true;
        }

        // The head-change button is hidden unless the shop is the user's own.
        if (!TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(shop_id) && merchantId.equals(shop_id)) {
            isOwnShop = true;
        } else {
            topHeadChange.setVisibility(View.GONE);
        }


        sortType = "is_new";

        // Each manager is created once and registered, so its results arrive in onResult.
        if (merchantHomeManager == null) {
            merchantHomeManager = new MerchantHomeManager(this);
            merchantHomeManager.addResponseListener(this);
        }
        if (cartManager == null) {
            cartManager = new CartManager(this);
            cartManager.addResponseListener(this);
        }
        if (goodsManager == null) {
            goodsManager = new GoodsListManager(this);
            goodsManager.addResponseListener(this);
        }
        initViews();

        // The cart is loaded only for a signed-in user with an id; onResume loads it again on each
        // return.
        if (sessionManager.getCurrentUser() != null && !TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {
            cartManager.loadCart(true, merchantId);
        }

        // Starts the request chain: shop data, then categories, then the first category's goods.
        merchantHomeManager.getShopData(merchantId);
        // The top bar starts transparent; expandHeader fades it in.
        shopGoodsTopview.setAlpha(0);
        // Fills the screen below the status bar and two 48dp bars. With a height of 1920, a status
        // bar of 72 and dip2px(this, 48) returning 144, the height is 1920 - 72 - 288 = 1560.
        llHeadAll.getLayoutParams().height = DisplayUtils.getScreenHeight(this) - DisplayUtils.getStatusBarHeight(this) - DisplayUtils.dip2px(this, 48) * 2;
        llHeadAll.setMoveMentListener(new ShopGoodsCategoryListener(this));

        // Provisional values used before the favour list has a height; updateHeaderHeight
        // recomputes them from the shop-data response. Width times 1 divided by 3f gives a float
        // that the cast truncates, so 1080 gives 360.
        headerTopMargin = (int) (DisplayUtils.getScreenWidth(this) * 1 / 3f) + DisplayUtils.dip2px(this, 80) ;
        headerOffset = headerTopMargin - DisplayUtils.dip2px(this, 48);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llHeadAll.getLayoutParams();
        layoutParams.topMargin = headerTopMargin;
    }


    /**
     * Moves the container from its raised position back to 0 while fading the top bar out, both
     * over 400 ms; expandHeader is its mirror. Package access lets other classes in this package
     * call it.
     */
    final void collapseHeader() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(llHeadAll, "translationY", -headerOffset, 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(shopGoodsTopview, "alpha", 1f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new ShopGoodsAnimatorAdapter(this));
        animatorSet.setDuration(400);
        animatorSet.playTogether(animator1, animator);
        animatorSet.start();
    }

    /**
     * Raises the container by headerOffset and fades the top bar in. It uses headerOffset as it
     * stands at call time, so the value includes the favour list only after the shop-data
     * response.
     */
    public void expandHeader() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(llHeadAll, "translationY", 0f, -headerOffset);
        ObjectAnimator animator = ObjectAnimator.ofFloat(shopGoodsTopview, "alpha", 0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new ShopGoodsAnimatorAdapter2(this));
        animatorSet.setDuration(400);
        animatorSet.playTogether(animator1, animator);
        animatorSet.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any flip still applied is cancelled first. The flip-in plays only when fromSK is set and
        // the session has a pending flip, and clearing that flag limits it to one play.
        FlipAnimationHelper.cancelFlip(findViewById(R.id.act_shop_goods_list));
        if (fromSK && sessionManager.isFlipPending()) {
            FlipAnimationHelper.flipIn(findViewById(R.id.act_shop_goods_list), getWindowManager());
            sessionManager.setFlipPending(false);
        }


        // Reloads the cart on every resume so that changes made on other screens show here.
        if (sessionManager.getCurrentUser() != null && !TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {
            cartManager.loadCart(true, merchantId);
        }


    }

    /**
     * initialize views
     */
    private void initViews() {
        // Listeners are set up first, then the goods adapter, the cart drawer, the category list
        // and finally the overlay.
        initListeners();

        /*商品列表界面*/

        if (goodsAdapter == null) {
            // Created once around goodsList; this activity receives both the fly-to-cart animation
            // callbacks and the quantity input callbacks.
            goodsAdapter = new ShopDetailGoodsAdapter(this, goodsList);
            goodsAdapter.setCartAnimationListener((OnAddToCartAnimationLitsener) this);
            goodsAdapter.setCartListener((InputListener) this);
            xlvGoods.setAdapter(goodsAdapter);
        }


        /*抽屉购物车界面*/
        cartIcon = (FrameLayout) findViewById(R.id.cart_icon);
        // cartIcon is looked up here rather than through ButterKnife, so it is usable only after
        // initViews.
        cartIcon.setOnClickListener(new ShopGoodsCartToggleClickListener(this));


        empty_view.setOnTouchListener(new ShopGoodsCartTouchListener(this));
        cartListView = (ShopGoodsCartListView) findViewById(R.id.cartlist_ll);
        // init runs before the panel receives its adapters in refreshCart.
        cartListView.init();


        // Hook id 1 is passed back to onLoadMore. Load-more starts off and is switched on by the
        // first goods response that reports more pages, while refresh stays off.
        xlvGoods.setXListViewListener(this, 1);
        xlvGoods.setPullLoadEnable(false);
        xlvGoods.setPullRefreshEnable(false);

        initCategoryList();

        // Built last; it is added to the decor view, which exists once setContentView has run.
        animLayer = createAnimLayer();


    }

    /**
     * 绑定点击事件
     */
    private void initListeners() {
        // The search bar, detail row and banner each get a listener object built with this
        // activity; the banner is first sized to a third of the screen width.
        shopGoodsListSearch.setOnClickListener(new ShopGoodsSearchClickListener(this));
        setHeadImageSize(iv_shop_goods_head);
        ll_shop_detail.setOnClickListener(new ShopGoodsDetailClickListener(this));
        iv_shop_goods_head.setOnClickListener(new ShopGoodsNoOpClickListener(this));
    }

    /**
     * Each request code reloads something different. 101 reloads the cart and goods whatever the
     * result, 102 does the same only on RESULT_OK, 100 replays the flip-in, 0x201 asks for the
     * address list again, and 0x02 rereads the stored addresses and reloads the cart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            cartManager.loadCart(true, merchantId);
            goodsManager.getGoodsList(goodsParams, merchantId, true);
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            FlipAnimationHelper.flipIn(findViewById(R.id.act_shop_goods_list), getWindowManager());
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            goodsManager.getGoodsList(goodsParams, merchantId, true);
            cartManager.loadCart(true, merchantId);
        } else if (requestCode == 0x201) {
            if (resultCode == Activity.RESULT_OK) {
                // checkoutManager exists only after a checkout tap in onClick.
                checkoutManager.requestAddressList();
            }
        } else if (requestCode == 0x02 && resultCode == Activity.RESULT_OK) {

            address = (ADDRESS) SpUtils.getObject(this, "location", "address");
            poiAddress = (ADDRESS) SpUtils.getObject(this, "location", "poi_address");

            cartManager.loadCart(true, merchantId);

        }
    }

    /**
     * Runs for every cart response. The panel height is read before the update so that, when the
     * panel is open, the icon can be shifted by the change and stay on top of it.
     */
    private void refreshCart(String action, String url, ResultStatus resultStatus) {
        int oldHeight = cartListView.getLayoutParams().height;
        if (goodsAdapter != null) {
            // Pushes the current cart quantities into the goods rows.
            goodsAdapter.updateGoodsNumbers(cartManager.goodsNumberMap);
        }
        /*更新购物车商品列表*/
        if (cartListAdapter == null) {
            // Created on the first cart response; this activity handles the quantity, removal and
            // check callbacks through CartNumberChangeListener.
            cartListAdapter = new ShopGoodsCartListAdapter(this, cartManager.allGoods);
            cartListAdapter.setGoodsActionListener((CartNumberChangeListener) this);
        }
        // promotions is cleared before anything is added, so a merchant without promotions ends
        // with an empty list.
        promotions.clear();
        if (promotionsAdapter == null) {
            promotionsAdapter = new PromotionsAdapter(this, promotions);

        }
        // Copies promotions only when this merchant has a cart entry with at least one promotion.
        if (cartManager.findItem(merchantId) != null && cartManager.findItem(merchantId).getPromotions().size() > 0) {
            promotions.addAll(cartManager.findItem(merchantId).getPromotions());
        }
        promotionsAdapter.notifyDataSetChanged();

        cartListView.setPromotionsAdapter(promotionsAdapter);
        /*更新购物车商品列表*/
        if (cartManager.allGoods.size() > 0) {
            // Non-empty cart: the icon is shown, the empty hint hidden, checkout enabled in the
            // theme color and the totals row shown; the else branch reverses each of these.
            cartIcon.setVisibility(View.VISIBLE);
            findViewById(R.id.empty_cart).setVisibility(View.GONE);
            iv_to_balance.setBackgroundColor(getResources().getColor(R.color.public_theme_color_normal));
            iv_to_balance.setEnabled(true);

            cart_total_ll.setVisibility(View.VISIBLE);
            cart_empty_attention.setVisibility(View.GONE);
        } else {
            cartIcon.setVisibility(View.INVISIBLE);
            findViewById(R.id.empty_cart).setVisibility(View.VISIBLE);
            iv_to_balance.setBackgroundColor(getResources().getColor(R.color.gray));
            iv_to_balance.setEnabled(false);
            cart_total_ll.setVisibility(View.GONE);
            cart_empty_attention.setVisibility(View.VISIBLE);
        }
        cartListAdapter.notifyDataSetChanged();
        cartListView.setShopGoodsCartListAdapter(cartListAdapter);

        // The panel takes its new height before updateCartView, which may close the panel when the
        // merchant's count is zero.
        cartListView.updateViewHeight();
        updateCartView();

        int newHeight = cartListView.getLayoutParams().height;

        // Keeps the icon of an open panel at the panel's top. Example: an old height of 400, the
        // icon at -520 and a new height of 500 give 400 - 520 - 500 = -620, which moves the icon
        // up by the 100 the panel grew.
        if (cartListView.isAppear() && cartManager.sellerGoodsNumber > 0) {
            int translation = (int) (oldHeight + cartIcon.getTranslationY() - newHeight);
            cartIcon.setTranslationY(translation);
        }
        // The panel shows the number of checked goods, not the total count.
        updateCartNumber(cartListAdapter.getCheckedGoodsNumber());


    }


    /**
     * 初始化左侧分类列表
     *
     */

    private void initCategoryList() {
        // Group expand, group click and child click each go to a listener built with this
        // activity, and the default group arrow is removed.
        category_listView.setOnGroupExpandListener(new ShopGoodsGroupExpandListener(this));
        category_listView.setOnGroupClickListener(new ShopGoodsGroupClickListener(this));
        category_listView.setOnChildClickListener(new ShopGoodsChildClickListener(this));

        category_listView.setGroupIndicator(null);
        // The header text stays blank until the category response arrives.
        category_name.setText("");
        category_name_goodsnumber.setText("");
    }

    /**
     * Handles the responses of the shop, goods, cart and address requests.
     *
     * @param action
     * @param resultCode
     * @param resultStatus
     */
    @Override
    public void onResult(String action, String resultCode, ResultStatus resultStatus) {

        // Each case reads results stored on the manager that made the request, not from the
        // arguments; only the goods and suggest cases check resultStatus.
        switch (action) {
            case "merchant/home/data":
                topViewText.setText(merchantHomeManager.shopData.getSeller_name());
                tv_shop_name.setText(merchantHomeManager.shopData.getSeller_name());
                // Converts a percentage into stars: if parsePrice reads 96 from "96%" with the
                // sign removed, the rating is 96 / 20 = 4.8.
                float shop_comment = PriceUtils.parsePrice(merchantHomeManager.shopData.getComment().getComment_goods().replace("%", ""));
                shop_ratingbar.setRating(shop_comment / 20);
                tv_shop_manage_time.setText(merchantHomeManager.shopData.getLabel_trade_time());
                tv_shop_distance.setText(GeoUtil.formatDistance("" + merchantHomeManager.shopData.getDistance()));

                // The self-managed label shows only when the manage mode is self.
                if (merchantHomeManager.shopData.getManage_mode().equals("self")) {
                    tv_shop_self_manage.setVisibility(View.VISIBLE);
                } else {
                    tv_shop_self_manage.setVisibility(View.GONE);
                }

                ImageLoader2.getInstance(this).displayImage(civ_shop, merchantHomeManager.shopData.getSeller_logo());

                ImageLoader2.getInstance(this).displayImage(iv_shop_goods_head, merchantHomeManager.shopData.getSeller_banner(), 9001);

                // The adapter is created on the first non-empty favour list; later responses only
                // notify it.
                if (merchantHomeManager.shopData.getFavours().size() > 0) {
                    if (favourAdapter == null) {
                        favourAdapter = new FavourAdapter(this, merchantHomeManager.shopData.getFavours());
                        favour_item_list.setAdapter(favourAdapter);
                    }

                    favourAdapter.notifyDataSetChanged();
                }
                // The favour list gets a fixed height so that updateHeaderHeight below can read it
                // from the list's layout params.
                ListViewHeightUtils.setListViewHeight(favour_item_list);


                // Each pseudo category is inserted at index 0, so later ones come first. With all
                // four counts above zero the order is best, hot, new, all, and a count of zero
                // leaves that entry out.
                categories.clear();
                if (merchantHomeManager.shopData.getGoods_count() != null) {
                    GOODSCOUNT goods_count = merchantHomeManager.shopData.getGoods_count();
                    if (goods_count.getCount() > 0) {
                        categories.add(0, new CATEGORY(categoryIds[0], categoryNames[0], false, "", false));
                    }
                    if (goods_count.getNew_goods() > 0) {
                        categories.add(0, new CATEGORY(categoryIds[1], categoryNames[1], false, "", false));
                    }
                    if (goods_count.getHot_goods() > 0) {
                        categories.add(0, new CATEGORY(categoryIds[2], categoryNames[2], false, "", false));
                    }
                    if (goods_count.getBest_goods() > 0) {
                        categories.add(0, new CATEGORY(categoryIds[3], categoryNames[3], false, "", false));
                    }
                }


                // Runs after the favour list height is set, because the new margin includes it.
                updateHeaderHeight();

                // Categories are requested only now, because their response prepends the pseudo
                // list built above.
                goodsManager.loadCategories(merchantId);

                break;

            case "merchant/goods/category":

                // Prepends the pseudo-categories to the server categories; get(0) below only runs
                // when the combined list is not empty.
                goodsManager.categories.addAll(0, categories);

                // A new adapter is built on each category response. When the list is not empty,
                // the first entry is selected, for example best when the shop has best goods.
                categoryAdapter = new CategoryAdapter(goodsManager.categories, this);
                category_listView.setAdapter(categoryAdapter);

                if (goodsManager.categories.isEmpty()) {
                    break;
                }
                // The header gets the first name now; selectCategory may replace it with that
                // category's first child.
                categoryName = goodsManager.categories.get(0).getName();
                category_name.setText(categoryName);

                selectCategory(0);
                break;

            case "merchant/goods/list":

                // On success the goods are copied into the adapter's list, load-more follows
                // pageInfo.getMore, and a total of zero swaps the list for the no-result view.
                if (resultStatus.getSucceed() == 1) {
                    goodsList.clear();
                    goodsList.addAll(goodsManager.goodsList);

                    PageInfo pageInfo = goodsManager.pageInfo;

                    updateGoodsVisibility();
                    goodsAdapter.notifyDataSetChanged();
                    goodsAdapter.updateGoodsNumbers(cartManager.goodsNumberMap);


                    // Both loading indicators stop on success and on failure.
                    xlvGoods.stopLoadMore();
                    xlvGoods.stopRefresh();
                    if (pageInfo.getMore() == 0) {
                        xlvGoods.setPullLoadEnable(false);
                    } else {
                        xlvGoods.setPullLoadEnable(true);
                    }
                    if (pageInfo.getTotal() == 0) {
                        null_result.setVisibility(View.VISIBLE);
                        xlvGoods.setVisibility(View.GONE);
                    } else {
                        null_result.setVisibility(View.GONE);
                        xlvGoods.setVisibility(View.VISIBLE);
                    }
                    // The total appears in parentheses next to the category name, such as (37).
                    category_name_goodsnumber.setText("(" + pageInfo.getTotal() + ")");

                } else {
                    // On failure the current goods stay in place and the server's error text is
                    // shown in a centered toast.
                    xlvGoods.stopLoadMore();
                    xlvGoods.stopRefresh();
                    MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
            // Handled like the goods list; this response serves the new, hot and best categories.
            case "merchant/goods/suggestlist":
                if (resultStatus.getSucceed() == 1) {
                    goodsList.clear();
                    goodsList.addAll(goodsManager.goodsList);

                    PageInfo pageInfo = goodsManager.pageInfo;

                    updateGoodsVisibility();
                    goodsAdapter.notifyDataSetChanged();
                    goodsAdapter.updateGoodsNumbers(cartManager.goodsNumberMap);


                    xlvGoods.stopLoadMore();
                    xlvGoods.stopRefresh();
                    if (pageInfo.getMore() == 0) {
                        xlvGoods.setPullLoadEnable(false);
                    } else {
                        xlvGoods.setPullLoadEnable(true);
                    }
                    if (pageInfo.getTotal() == 0) {
                        null_result.setVisibility(View.VISIBLE);
                        xlvGoods.setVisibility(View.GONE);
                    } else {
                        null_result.setVisibility(View.GONE);
                        xlvGoods.setVisibility(View.VISIBLE);
                    }
                    category_name_goodsnumber.setText("(" + pageInfo.getTotal() + ")");

                } else {
                    xlvGoods.stopLoadMore();
                    xlvGoods.stopRefresh();
                    MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            // Every cart action ends in the same refreshCart call.
            case "cart/create":
                refreshCart(action, resultCode, resultStatus);

                break;
            case "cart/update":
                refreshCart(action, resultCode, resultStatus);
                break;
            case "cart/delete":
                refreshCart(action, resultCode, resultStatus);
                break;
            case "cart/list":
                refreshCart(action, resultCode, resultStatus);
                break;
            case "cart/checked":
                refreshCart(action, resultCode, resultStatus);
                break;
            // Chooses the checkout path from the stored addresses. A saved address with id 0, or
            // only a located address, opens a dialog showing it; a saved address with any other id
            // goes straight to goToBalance; with no address at all a toast is shown.
            case "address/list":

                address = (ADDRESS) SpUtils.getObject(this, "location", "address");
                poiAddress = (ADDRESS) SpUtils.getObject(this, "location", "poi_address");

                if (address != null) {
                    if (address.getId() == 0) {
                        ShoppingAddressDialog addAddressDialog = new ShoppingAddressDialog(this);
                        addAddressDialog.nowAddressText.setText(address.getAddress());

                        addAddressDialog.addAddressButton.setOnClickListener(new ShopGoodsAddAddressDialogListener(this, addAddressDialog));
                        addAddressDialog.changeAddressButton.setOnClickListener(new ShopGoodsLocationDialogListener(this, addAddressDialog));
                        addAddressDialog.show();

                    } else {
                        goToBalance();
                    }
                } else if (poiAddress != null) {
                    ShoppingAddressDialog addAddressDialog = new ShoppingAddressDialog(this);
                    addAddressDialog.nowAddressText.setText(poiAddress.getAddress());

                    // The buttons of this dialog get different listener classes from those of the
                    // id-0 dialog above.
                    addAddressDialog.addAddressButton.setOnClickListener(new ShopGoodsAddAddressListener(this, addAddressDialog));
                    addAddressDialog.changeAddressButton.setOnClickListener(new ShopGoodsLocationListener(this, addAddressDialog));
                    addAddressDialog.show();

                } else {
                    MessageToast toast = new MessageToast(this, AppResources.getString(R.string.set_address));
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 控制左侧选择分类的状态
     *
     * @param categoryPosition
     */
    final void selectCategory(int categoryPosition) {

        // Marks only the given position as chosen. For that entry every child is cleared and the
        // first child chosen, and for all others the entry and its children are cleared.
        // categoryAdapter.items and goodsManager.categories are indexed with the same position, so
        // it must be valid in both.
        for (int i = 0; i < categoryAdapter.items.size(); i++) {
            if (categoryPosition == i) {
                categoryAdapter.items.get(i).setChoose(true);
                if (categoryAdapter.items.get(i).getChildren() != null && categoryAdapter.items.get(i).getChildren().size() > 0) {
                    for (int s = 0; s < categoryAdapter.items.get(i).getChildren().size(); s++) {
                        categoryAdapter.items.get(i).getChildren().get(s).setChoose(false);
                    }
                    categoryAdapter.items.get(i).getChildren().get(0).setChoose(true);
                }
            } else {
                categoryAdapter.items.get(i).setChoose(false);
                if (categoryAdapter.items.get(i).getChildren() != null && categoryAdapter.items.get(i).getChildren().size() > 0) {
                    for (int s = 0; s < categoryAdapter.items.get(i).getChildren().size(); s++) {
                        categoryAdapter.items.get(i).getChildren().get(s).setChoose(false);
                    }
                }
            }
        }
        // New, hot and best set isSpecialCategory so that onLoadMore pages the suggest list; all
        // and the server categories use the filtered list.
        if (goodsManager.categories.get(categoryPosition).getId() == categoryIds[3] || goodsManager.categories.get(categoryPosition).getId() == categoryIds[2] || goodsManager.categories.get(categoryPosition).getId() == categoryIds[1]) {
            isSpecialCategory = true;
        } else {
            isSpecialCategory = false;
        }
        // goodsParams is reset before any id is set here, and the all entry sends it on with no
        // category id set here.
        goodsParams.reset();
        // A category with children loads its first child's goods and shows that child's name.
        // Example: a parent whose first child has id 12 sends the category id "12".
        if (goodsManager.categories.get(categoryPosition).getChildren() != null && goodsManager.categories.get(categoryPosition).getChildren().size() != 0) {
            categoryAdapter.items.get(categoryPosition).getChildren().get(0).setChoose(true);
            goodsParams.setCategoryId(goodsManager.categories.get(categoryPosition).getChildren().get(0).getId() + "");
            goodsManager.getGoodsList(goodsParams, merchantId, true);
            categoryName = goodsManager.categories.get(categoryPosition).getChildren().get(0).getName();
        } else {
            // Without children, the pseudo ids choose a suggest type that is stored in sortParam
            // for paging: -4 is best, -3 hot and -2 new. -1 loads the plain list, and any other id
            // filters by itself.
            if (goodsManager.categories.get(categoryPosition).getId() == categoryIds[3]) {
                sortParam = "best";
                goodsManager.getSuggestList("best", merchantId, true);
            } else if (goodsManager.categories.get(categoryPosition).getId() == categoryIds[2]) {
                sortParam = "hot";
                goodsManager.getSuggestList("hot", merchantId, true);
            } else if (goodsManager.categories.get(categoryPosition).getId() == categoryIds[1]) {
                sortParam = "new";
                goodsManager.getSuggestList("new", merchantId, true);
            } else if (goodsManager.categories.get(categoryPosition).getId() == categoryIds[0]) {
                goodsManager.getGoodsList(goodsParams, merchantId, true);
            } else {
                goodsParams.setCategoryId(goodsManager.categories.get(categoryPosition).getId() + "");
                goodsManager.getGoodsList(goodsParams, merchantId, true);
            }
            categoryName = goodsManager.categories.get(categoryPosition).getName();
        }

        // The header and chosen flags refresh right after the request is sent; the goods arrive
        // later in onResult.
        category_name.setText(categoryName);
        categoryAdapter.notifyDataSetChanged();

    }

    /**
     * Shows the badge, totals and saving for this merchant. Without a signed-in user or a cart
     * entry, or with a count of 0, the badge and icon are hidden and an open panel is closed.
     * Example: 120 goods shows 99+, while 7 shows 7.
     */
    private void updateCartView() {
        if (cartManager.findItem(merchantId) != null && sessionManager.getCurrentUser() != null && !TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {

            int count = cartManager.findItem(merchantId).getTotal().getGoodsNumber();
            if (count == 0) {
                shoppingCartNum.setVisibility(View.GONE);
                cartIcon.setVisibility(View.INVISIBLE);
                if (cartListView.isAppear()) {
                    hideCartPanel();
                }

            } else {
                shoppingCartNum.setVisibility(View.VISIBLE);
                if (count < 100) {
                    shoppingCartNum.setText("" + count);
                } else if (count >= 100) {
                    shoppingCartNum.setText("99+");
                }
                cart_total_price.setText(cartManager.findItem(merchantId).getTotal().getFormattedGoodsPrice());

                // The saving text is hidden when the discount parses to zero; otherwise it reads
                // (已减 amount).
                if (PriceUtils.parsePrice(cartManager.findItem(merchantId).getTotal().getDiscount()) == 0.0f) {
                    cart_total_saving.setVisibility(View.INVISIBLE);
                } else {
                    cart_total_saving.setVisibility(View.VISIBLE);
                    cart_total_saving.setText("(已减" + cartManager.findItem(merchantId).getTotal().getFormattedDiscount() + ")");
                }
            }
        } else {
            shoppingCartNum.setVisibility(View.GONE);
            cartIcon.setVisibility(View.INVISIBLE);
            if (cartListView.isAppear()) {
                hideCartPanel();
            }
        }
    }

    /**
     * Based on the manager's list size; the goods handlers follow with a pageInfo total check that
     * can also hide the list.
     */
    private void updateGoodsVisibility() {
        if (goodsManager.goodsList.size() > 0) {
            xlvGoods.setVisibility(View.VISIBLE);
        } else {
            xlvGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh is off in initViews, and nothing is done here.
     */
    @Override
    public void onRefresh(int arg0) {
    }

    /**
     * Pages the same source that the last selectCategory chose: the suggest list with sortParam,
     * or the filtered list with goodsParams. The hook id is not used.
     */
    @Override
    public void onLoadMore(int hookid) {
        if (isSpecialCategory) {
            goodsManager.getSuggestListMore(sortParam, merchantId);
        } else {
            goodsManager.getGoodsListMore(goodsParams, merchantId);
        }
    }

    @OnClick({R.id.top_view_back, R.id.iv_shop_goods_guide, R.id.iv_to_balance, R.id.iv_head_change, R.id.iv_shop_goods_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_view_back:
                // With fromSK set, back reopens the home screen on tab 1 with clear_anime set
                // before finishing; otherwise it only finishes.
                if (fromSK) {
                    Intent intent = new Intent(this, HomeMainActivity.class);
                    intent.putExtra("tabs", 1);
                    intent.putExtra("clear_anime", true);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_shop_goods_guide:
                openShopMap();
                break;
            case R.id.iv_to_balance:
                // The address request is created on the first checkout tap, and its result reaches
                // onResult as address/list.
                if (checkoutManager == null) {
                    checkoutManager = new AddressRequest(this);
                    checkoutManager.addResponseListener(this);
                }
                checkoutManager.requestAddressList();
                break;
            case R.id.iv_head_change:
                // For a signed-in user, the intent for the shopkeeper screen goes to the flip-out
                // call with a callback built from it; otherwise the login screen opens.
                if (isLoggedIn) {
                    Intent intent = new Intent(this, SK_TelnoTixMainActivity.class);
                    intent.putExtra("from_shopgoods", true);
                    FlipAnimationHelper.flipOut(findViewById(R.id.act_shop_goods_list), getWindowManager(), new ShopGoodsStartActivityCallback(this, intent));
                } else {
                    startActivity(new Intent(this, SK_LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs address to be non-null; it is called only from the address/list case after that check.
     * The checked record ids are sent along as rec_ids.
     */
    private void goToBalance() {
        Intent intent = new Intent(this, BalanceActivity.class);
        selectedAddressId = "" + address.getId();
        intent.putExtra("seller_id", merchantId);
        intent.putExtra("address_id", selectedAddressId);
        intent.putExtra("rec_ids", getCheckedRecIds());
        startActivity(intent);
    }

    /**
     * Collects the rec ids of goods whose is_checked is "1"; with three goods flagged 1, 0 and 1,
     * the result holds two ids in cart order.
     */
    private ArrayList<String> getCheckedRecIds() {
        ArrayList<String> recIds = new ArrayList<>();
        for (int i = 0; i < cartManager.allGoods.size(); i++) {
            if (cartManager.allGoods.get(i).getIs_checked().equals("1")) {
                recIds.add(cartManager.allGoods.get(i).getRec_id());
            }
        }
        return recIds;
    }


    /**
     * Reads shopData, so it depends on the shop-data response having arrived. The address,
     * distance and coordinates go to the map screen as strings, with config set to false.
     */
    private void openShopMap() {
        String shop_address = merchantHomeManager.shopData.getShop_address();
        String shop_distance = merchantHomeManager.shopData.getLocation().getDistance();
        String shop_latitude = merchantHomeManager.shopData.getLocation().getLatitude(); // 纬度
        String shop_longitude = merchantHomeManager.shopData.getLocation().getLongitude(); // 经度
        Intent intent = new Intent(ShopGoodsActivity.this, MapActivity.class);
        intent.putExtra("config", false);
        intent.putExtra("address", shop_address);//地址参数
        intent.putExtra("distance", shop_distance);//距离
        intent.putExtra("lat", shop_latitude);//纬度
        intent.putExtra("lng", shop_longitude);//经度
        startActivity(intent);
    }

    /**
     * Opens the panel over 400 ms. It slides up from its full height to 0, the icon rises by that
     * height plus 40dp, the main view shrinks to 0.9 and fades to 0.4, and the totals move 55dp
     * left. The open flags are set at once, before the animation finishes.
     */
    final void showCartPanel() {

        ObjectAnimator cartListAnim = ObjectAnimator.ofFloat(cartListView, "translationY", cartListView.getHeight(), 0);
        ObjectAnimator cartIconAnim = ObjectAnimator.ofFloat(cartIcon, "translationY", 0, -cartListView.getHeight() - DisplayUtils.dip2px(this, 40));
        ObjectAnimator mainScaleXAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleX", 1f, 0.9f);
        ObjectAnimator mainScaleYAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleY", 1f, 0.9f);
        ObjectAnimator mainAlphaAnim = ObjectAnimator.ofFloat(shop_goods_main, "alpha", 1f, 0.4f);
        ObjectAnimator totalAnim = ObjectAnimator.ofFloat(cart_total_fl, "translationX", 0, -DisplayUtils.dip2px(this, 55));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.playTogether(cartListAnim, cartIconAnim, mainScaleXAnim, mainScaleYAnim, mainAlphaAnim, totalAnim);
        animatorSet.addListener(new ShopGoodsShowAnimatorListener(this));
        animatorSet.start();

        isCartOpen = true;
        cartListView.setAppear(true);
    }

    /**
     * The exact reverse of showCartPanel, using the panel's current height; the flags are cleared
     * at once.
     */
    final void hideCartPanel() {
        DebugLog.debug("执行弹起来的动画");
        ObjectAnimator cartListAnim = ObjectAnimator.ofFloat(cartListView, "translationY", 0, cartListView.getHeight());
        ObjectAnimator cartIconAnim = ObjectAnimator.ofFloat(cartIcon, "translationY", -cartListView.getHeight() - DisplayUtils.dip2px(this, 40), 0);
        ObjectAnimator mainScaleXAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleX", 0.9f, 1f);
        ObjectAnimator mainScaleYAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleY", 0.9f, 1f);
        ObjectAnimator mainAlphaAnim = ObjectAnimator.ofFloat(shop_goods_main, "alpha", 0.4f, 1f);
        ObjectAnimator totalAnim = ObjectAnimator.ofFloat(cart_total_fl, "translationX", -DisplayUtils.dip2px(this, 55), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.playTogether(cartListAnim, cartIconAnim, mainScaleXAnim, mainScaleYAnim, mainAlphaAnim, totalAnim);
        animatorSet.addListener(new ShopGoodsHideAnimatorListener(this));
        animatorSet.start();

        isCartOpen = false;
        cartListView.setAppear(false);

    }

    /**
     * The banner is the screen width wide and a third of it high, in integer math: 1080 gives 360,
     * and 1081 also gives 360.
     */
    private void setHeadImageSize(ImageView iv_shop_goods_head) {
        int width = DisplayUtils.getScreenWidth(this);
        iv_shop_goods_head.setLayoutParams(new FrameLayout.LayoutParams(width, width * 1 / 3));
    }

    /**
     * Recomputes the margin including the favour list height. Example: a 360 banner, dip2px(this,
     * 80) returning 240 and a 300 list give 900, and the offset is 900 minus dip2px(this, 48). The
     * params are changed in place.
     */
    private void updateHeaderHeight() {
        DebugLog.debug(" favour_item_list.getMeasuredHeight() == " + favour_item_list.getLayoutParams().height);
        headerTopMargin = (int) (DisplayUtils.getScreenWidth(this) * 1 / 3f) + DisplayUtils.dip2px(this, 80) + favour_item_list.getLayoutParams().height;
        headerOffset = headerTopMargin - DisplayUtils.dip2px(this, 48);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llHeadAll.getLayoutParams();
        layoutParams.topMargin = headerTopMargin;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 重写按退出键事件，管理activity
        // Back behaves like the top back button and is consumed; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromSK) {
                Intent intent = new Intent(this, HomeMainActivity.class);
                intent.putExtra("tabs", 1);
                intent.putExtra("clear_anime", true);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
        // The || short-circuits, so back returns true without the default handling, while any
        // other key returns whatever super returns.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGoodsListRemoved(ArrayList<String> items) {
        // Removes several cart records at once; the response ends in refreshCart.
        cartManager.deleteItems(merchantId, items);
    }

    @Override
    public void onGoodsRemoved(String pos) {
        // pos is handled as a cart record id: it is kept in selectedCatId, its goods id goes into
        // selectedGoodsName, and that single record is deleted.
        selectedCatId = pos;
        selectedGoodsName = cartManager.getGoodsIdByRecId(merchantId, pos);
        ArrayList<String> id_list = new ArrayList<>();
        id_list.add(pos);
        cartManager.deleteItems(merchantId, id_list);
    }

    @Override
    public void onGoodsNumberChanged(String recId, int selected) {
        // Keeps the record id and its goods id, stores the new quantity in pageNumber and sends
        // the update.
        selectedRecId = recId;
        selectedGoodsId = cartManager.getGoodsIdByRecId(merchantId, selectedRecId);
        pageNumber = selected;
        cartManager.updateNumber(merchantId, recId, pageNumber);
    }

    /**
     * Adds one unit of the goods; the cart response then updates the badges and the panel.
     */
    public void addGoodsToCart(String goods_id) {
        selectedGoodsId = goods_id;
        pageNumber = 0;
        cartManager.addToCart(merchantId, goods_id, null, 1, null, null);
    }

    @Override
    public void onTextChanged(String text) {

        // text is handled as a goods id: its record id is looked up, and that record is deleted.
        selectedGoodsName = text;
        selectedCatId = cartManager.getRecIdByGoodsId(merchantId, text);

        ArrayList<String> ids = new ArrayList<>();
        ids.add(selectedCatId);
        cartManager.deleteItems(merchantId, ids);
    }

    @Override
    public void onValueSet(String goodsId, int pageNumber) {

        // Finds the record for the goods id, then sends the quantity; the parameter shadows the
        // field, so this. targets the field.
        selectedGoodsId = goodsId;
        this.pageNumber = pageNumber;

        selectedRecId = cartManager.getRecIdByGoodsId(merchantId, selectedGoodsId);

        cartManager.updateNumber(merchantId, selectedRecId, this.pageNumber);
    }

    @Override
    public void checkGoods(boolean isChecked, String recId) {
        // Check changes go to the cart manager, and the cart/checked response refreshes the panel
        // and the checked count.
        cartManager.setChecked(merchantId, recId, isChecked);
    }

    @Override
    public void checkAllGoods(boolean isChecked, ArrayList<String> recIds) {
        cartManager.setChecked(merchantId, recIds, isChecked);
    }

    @Override
    public void onLowMemory() {

        // The flag stays up while the overlay is emptied. A failure is printed, and the flag is
        // lowered either way before the default handling.
        isAnimLayerBusy = true;
        try {
            animLayer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isAnimLayerBusy = false;
        super.onLowMemory();
    }

    public void updateCartNumber(int count) {
        // Passes the checked-goods count to the panel.
        cartListView.setGoodsNumber(count);
    }

    @Override
    public void onCartUpdate(int[] startLoc, UpdateType updateType, String value, int position) {
        // The dot ends at the horizontal center of the cart icon, 20 pixels below its top.
        // Example: an icon at (40, 1700) with a width of 120 gives (100, 1720).
        int[] endLoc = new int[2];
        cartIcon.getLocationInWindow(endLoc);
        endLoc[0] = endLoc[0] + cartIcon.getMeasuredWidth() / 2;
        endLoc[1] += 20;
        DebugLog.debug("end_location[0] == " + endLoc[0] + "  end_location[1] == " + endLoc[1]);
        Drawable animDrawable = getResources().getDrawable(R.drawable.shape_circle_bg);
        animateAddToCart(animDrawable, startLoc, endLoc, updateType, value, position);
    }

    private void animateAddToCart(Drawable drawable, int[] fromLocation, int[] toLocation, UpdateType updateType, String value, int position) {

        // When the flag is down, the dot starts at once; when it is up, the overlay is emptied
        // first and then the dot starts.
        if (!isAnimLayerBusy) {
            startAddAnimation(drawable, fromLocation, toLocation, updateType, value, position);
        } else {

            try {
                animLayer.removeAllViews();
                isAnimLayerBusy = false;
                startAddAnimation(drawable, fromLocation, toLocation, updateType, value, position);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isAnimLayerBusy = true;
            }

        }

    }

    /**
     * A full-size transparent FrameLayout added as the last child of the decor view, so it draws
     * above the content and the dots can cross any view.
     */
    private FrameLayout createAnimLayer() {
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        FrameLayout animLayer = new FrameLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        animLayer.setLayoutParams(lp);
        animLayer.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayer);
        return animLayer;
    }

    /**
     * Places a 14dp square at the window location through its margins; this maps directly because
     * the overlay fills the decor view.
     */
    private View addAnimView(ViewGroup vg, View view, int[] location) {
        int x = location[0];
        int y = location[1];

        vg.addView(view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DisplayUtils.dip2px(this, 14), DisplayUtils.dip2px(this, 14));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * A new image view is added for each tap. The shared animator gets a new listener carrying
     * this tap's update type, value and position before the parabola plays from the start point to
     * the end point.
     */
    private void startAddAnimation(Drawable imgDrawable, int[] startLoc, int[] endLoc, UpdateType updateType, String value, int position) {

        ImageView goods = new ImageView(this);
        goods.setImageDrawable(imgDrawable);
        View view = addAnimView(animLayer, goods, startLoc);

        if (animator == null) {
            animator = new ParabolicAnimator();
        }
        animator.setListener(new ShopGoodsAddToCartAnimListener(this, updateType, value, position));

        animator.playParabola(view, startLoc, endLoc);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
    }
}
