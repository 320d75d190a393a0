/*
 * Searches one shop's goods by keyword and manages that shop's cart in a sliding panel on the same
 * screen. Goods requests go through GoodsListManager and cart requests go through CartManager, and
 * both report back to onResult, which routes by request path. Goods results refill the local
 * goodsList copy and set list paging, while every cart path goes to onCartResponse, which rebuilds
 * the cart panel, promotions, checkout button and badge. Adapter and spec-dialog callbacks record
 * the item they act on in fields such as recId, attrKey and cartMode before sending the cart
 * request. Cart changes from the list play a flying-dot animation on a transparent overlay added
 * to the window's decor view.
 */
package com.telnotix.module.shops;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.GoodsFilter;
import com.telnotix.base.model.PageInfo;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.base.model.Specification;
import com.telnotix.base.model.TypeItem;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.GoodsListManager;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.dialog.SpecificationDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.goods.InputListener;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.shops.interfaces.GoodsCheckListener;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shops.adapter.PromotionsAdapter;
import com.telnotix.module.shops.adapter.ShopDetailGoodsAdapter;
import com.telnotix.module.shops.adapter.ShopGoodsCartListAdapter;
import com.telnotix.module.shops.animation.ParabolicAnimator;
import com.telnotix.module.shops.view.ShopGoodsCartListView;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 搜索店铺商品列表
 */

@SuppressLint("CommitPrefEdits")
public class SearchShopGoodsActivity extends BaseActivity implements View.OnClickListener, AddressResultListener, XListView.XListViewListener, OnAddToCartAnimationLitsener, CartNumberChangeListener, InputListener,
        GoodsCheckListener {
    /**
     * Passed to the spec listener when a cart response arrives while the spec dialog is open.
     */
    String goodsId;
    @BindView(R.id.shopping_cart_num)
    TextView shoppingCartNum;//商品数量
    @BindView(R.id.cart_total_fl)
    FrameLayout cart_total_fl;
    @BindView(R.id.cart_total_ll)
    LinearLayout cart_total_ll;//购物车底部总计布局
    @BindView(R.id.cart_total_price)
    TextView cart_total_price;//购物车底部总计的总价
    @BindView(R.id.cart_total_saving)
    TextView cart_total_saving;//购物车底部总计
    @BindView(R.id.iv_to_balance)
    TextView iv_to_balance;//结算
    @BindView(R.id.cart_empty_attention)
    TextView cart_empty_attention;//购物车空时得提示
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.ll_search)
    View shop_goods_main;
    @BindView(R.id.right_goods_list)
    XListView xlvGoods;
    /**
     * Created on the first showSpecDialog and then reused; onCartResponse reads its last attr to
     * refresh the dialog's count.
     */
    private SpecSelectionListener specListener;
    String merchantId;
    String keyword;
    String shopName;
    String recId;
    String cartItemId;
    String attrKey;
    String attrValue;
    /**
     * Set by showSpecDialog and cleared by the listener's onDismiss; onCartResponse refreshes the
     * dialog only while it is true.
     */
    private boolean dialogShowing;
    /**
     * Set and cleared at the start of showCart and hideCart, before their animations finish.
     */
    boolean cartShown = false;

    private FrameLayout cartIcon;
    ShopGoodsCartListView cartListView;

    /**
     * Built on the first flight and reused, with its listener replaced on every run.
     */
    ParabolicAnimator cartAnimator;
    /**
     * Full-window transparent layer that holds the flying dots; created once in initViews.
     */
    FrameLayout animLayout;
    boolean overlayBusy = false;

    ShopDetailGoodsAdapter goodsAdapter;
    ShopGoodsCartListAdapter cartListAdapter;
    PromotionsAdapter promotionsAdapter;
    private SpecificationDialog specDialog;
    /**
     * Owned by the goods adapter; it is cleared and refilled from the manager's list on each
     * successful goods response rather than shared with it.
     */
    private ArrayList<SIMPLEGOODS> goodsList = new ArrayList<SIMPLEGOODS>();
    /**
     * Backing list of promotionsAdapter; it is emptied and refilled on every cart response.
     */
    private ArrayList<TypeItem> promotions = new ArrayList<>();
    /**
     * Last quantity sent with a cart request; refreshCartItem sets it to 0.
     */
    int cartMode = 1;

    GoodsListManager goodsModel;
    GoodsFilter listParams;
    private CartManager cartModel;

    private int pageIndex = 0;
    private ImageView backButton;
    private FrameLayout searchTopLayout;
    EditText searchInput;
    private ErrorView errorView;

    private Handler uiHandler = new SearchShopGoodsHandler(this);

    /**
     * Opens the search within the shop merchantId, searching keyword when it is not empty.
     */
    public static void launch(Context context, String keyword, String merchantId) {
        Intent intent = new Intent(context, SearchShopGoodsActivity.class);
        // These extra keys must match the ones onCreate reads back.
        intent.putExtra("keyword", keyword);
        intent.putExtra("merchant_id", merchantId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_search_sellergoods);
        // Binding must follow setContentView so the ids resolve against this layout.
        ButterKnife.bind(this);


        listParams = new GoodsFilter();
        merchantId = getIntent().getStringExtra("merchant_id");
        keyword = getIntent().getStringExtra("keyword");

        // The null checks keep one manager of each kind per activity, each with this activity
        // registered for its results.
        if (goodsModel == null) {
            goodsModel = new GoodsListManager(this);
            goodsModel.addResponseListener(this);
        }
        if (cartModel == null) {
            cartModel = new CartManager(this);
            cartModel.addResponseListener(this);
        }
        initViews();
        // The keyword typed on the search screen is searched in this shop right away.
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            listParams.setKeywords(keyword);
            // Starts the first search; the results reach onResult under merchant/goods/list.
            goodsModel.getGoodsList(listParams, merchantId, true);
        }
        // The cart is fetched only for a signed-in user with a non-empty id. onResume repeats this
        // check, so the first start loads the cart twice.
        if (sessionManager.getCurrentUser() != null && !TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {
            cartModel.loadCart(false, merchantId);
        }
    }

    private void initViews() {
        xlvGoods = (XListView) findViewById(R.id.right_goods_list);

        if (goodsAdapter == null) {
            goodsAdapter = new ShopDetailGoodsAdapter(this, goodsList);
            goodsAdapter.setCartAnimationListener(this);
            goodsAdapter.setCartListener(this);
            xlvGoods.setAdapter(goodsAdapter);
        }
        // Replaced on every call, unlike the adapter itself, which is created only once.
        goodsAdapter.setAttrClickListener(new SearchShopGoodsItemClickListener(this));
        xlvGoods.setPullLoadEnable(false);
        xlvGoods.setRefreshTime();
        xlvGoods.setXListViewListener(this, 1);

        searchTopLayout = (FrameLayout) findViewById(R.id.fl_search_top);
        searchInput = (EditText) findViewById(R.id.et_search_input);
        backButton = (ImageView) findViewById(R.id.search_back);
        backButton.setOnClickListener(this);

        // The cursor stays hidden until the field is tapped, while focus and the keyboard are
        // requested right away.
        searchInput.setCursorVisible(false);
        searchInput.setOnClickListener(new SearchShopGoodsCursorClickListener(this));
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, 0);
        // A second keyboard request is scheduled 400 ms later. Timer runs the task on its own
        // background thread.
        new Timer().schedule(new ShowSoftInputTask(this), 400);
        searchInput.setOnEditorActionListener(new SearchShopGoodsEditorActionListener(this));


        errorView = (ErrorView) findViewById(R.id.null_pager);
        cartIcon = (FrameLayout) findViewById(R.id.cart_icon);
        cartIcon.setOnClickListener(new SearchShopGoodsToggleClickListener(this));
        cartListView = (ShopGoodsCartListView) findViewById(R.id.cartlist_ll);
        cartListView.init();
        empty_view.setOnTouchListener(new SearchShopGoodsTouchListener(this));//购物车内空白处不允许点击
        xlvGoods.setXListViewListener(this, 1);
        xlvGoods.setPullLoadEnable(false);
        // Both pull gestures start disabled. onResult turns pull-to-load on when the page info
        // reports more results.
        xlvGoods.setPullRefreshEnable(false);
        // The overlay must exist before the first fly animation, which adds its dot to this
        // layout.
        animLayout = createOverlayLayout();
    }

    /**
     * Slides the panel up from its own height to 0 and lifts the cart icon by the panel height
     * plus 40 dp. It also shrinks the goods area to 90% at 40% alpha and shifts the totals bar 55
     * dp left, all over 400 ms. Example: with a 300 px panel at 2x density, the icon ends 380 px
     * above its start.
     */
    final void showCart() {

        ObjectAnimator anim = ObjectAnimator.ofFloat(cartListView, "translationY", new float[]{cartListView.getHeight(), 0.0F});
        ObjectAnimator imageanim = ObjectAnimator.ofFloat(cartIcon, "translationY", new float[]{0.0F, (-cartListView.getHeight() - DisplayUtils.dip2px(this, 40))});

        ObjectAnimator sc1 = ObjectAnimator.ofFloat(shop_goods_main, "scaleX", new float[]{1, 0.9f});
        ObjectAnimator sc2 = ObjectAnimator.ofFloat(shop_goods_main, "scaleY", new float[]{1, 0.9f});
        ObjectAnimator sc3 = ObjectAnimator.ofFloat(shop_goods_main, "alpha", new float[]{1, 0.4f});
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(cart_total_fl, "translationX", 0, -DisplayUtils.dip2px(this, 55));
        AnimatorSet as = new AnimatorSet();
        as.setDuration(400).playTogether(anim, imageanim, sc1, sc2, sc3, anim2);
        as.addListener(new SearchShopGoodsShowAnimListener(this));
        as.start();
        cartShown = true;
        cartListView.setAppear(true);
    }

    /**
     * Plays every showCart animation in reverse. The icon starts from the lifted offset, so it
     * jumps there first if the panel was not shown.
     */
    final void hideCart() {
        DebugLog.info("执行弹起来的动画");
        ObjectAnimator anim = ObjectAnimator.ofFloat(cartListView, "translationY", new float[]{0, cartListView.getHeight()});
        ObjectAnimator imageanim = ObjectAnimator.ofFloat(cartIcon, "translationY", new float[]{(-cartListView.getHeight() - DisplayUtils.dip2px(this, 40)), 0.0F});
        ObjectAnimator sc1 = ObjectAnimator.ofFloat(shop_goods_main, "scaleX", new float[]{0.9f, 1});
        ObjectAnimator sc2 = ObjectAnimator.ofFloat(shop_goods_main, "scaleY", new float[]{0.9f, 1});
        ObjectAnimator sc3 = ObjectAnimator.ofFloat(shop_goods_main, "alpha", new float[]{0.4f, 1});
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(cart_total_fl, "translationX", -DisplayUtils.dip2px(this, 55), 0);

        AnimatorSet as = new AnimatorSet();
        as.setDuration(400).playTogether(anim, imageanim, sc1, sc2, sc3, anim3);
        as.addListener(new SearchShopGoodsHideAnimListener(this));
        as.start();
        cartShown = false;
        cartListView.setAppear(false);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @OnClick(R.id.iv_to_balance)
    public void onClick(View v) {
        // Reached from the back arrow wired in initViews and from the checkout view wired by
        // binding. Other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.search_back:
                hideSoftInput();
                finish();
                break;
            case R.id.iv_to_balance:
                goToBalance();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 102 reloads both the goods list and the cart. Other
        // results are ignored.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            goodsModel.getGoodsList(listParams, merchantId, true);
            cartModel.loadCart(false, merchantId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sessionManager.getCurrentUser() != null && !TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {
            cartModel.loadCart(false, merchantId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void hideSoftInput() {
        searchInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key other than back is passed to the default handling.
        boolean val = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideSoftInput();
            finish();
            val = false;
        }
        // Back has already finished the activity, so it returns false without calling super. Every
        // other key returns what super returns.
        return val && super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(int id) {
        goodsModel.getGoodsList(listParams, merchantId, true);
    }

    @Override
    public void onLoadMore(int id) {
        // onResult copies the manager's whole list after clearing goodsList, so the manager must
        // hold every page loaded so far.
        goodsModel.getGoodsListMore(listParams, merchantId);
    }

    /**
     * Shows the list only when the manager returned goods. In onResult the page count check below
     * then has the final say.
     */
    private void updateListVisibility() {
        if (goodsModel.goodsList.size() > 0) {
            xlvGoods.setVisibility(View.VISIBLE);
        } else {
            xlvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(String path, String json, ResultStatus status) {

        // Any path not listed here is ignored.
        switch (path) {

            case "merchant/goods/list":
                if (status.getSucceed() == 1) {
                    goodsList.clear();
                    goodsList.addAll(goodsModel.goodsList);
                    PageInfo pageInfo = goodsModel.pageInfo;
                    updateListVisibility();

                    // Cart quantities are pushed into the adapter before notifying, so each row
                    // shows its in-cart number.
                    goodsAdapter.updateGoodsNumbers(cartModel.goodsNumberMap);
                    goodsAdapter.notifyDataSetChanged();
                    xlvGoods.stopLoadMore();
                    xlvGoods.stopRefresh();
                    // A more flag of 0 turns off pull-to-load, so the last page cannot request
                    // another.
                    if (pageInfo.getMore() == 0) {

                        xlvGoods.setPullLoadEnable(false);

                    } else {

                        xlvGoods.setPullLoadEnable(true);
                    }

                    // A count of 0 shows the error view in place of the list, whatever
                    // updateListVisibility chose.
                    if (pageInfo.getCount() == 0) {
                        errorView.setVisibility(View.VISIBLE);
                        xlvGoods.setVisibility(View.GONE);
                    } else {
                        errorView.setVisibility(View.GONE);
                        xlvGoods.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On failure the list keeps its previous contents. Only the loading indicators
                    // stop, and the server's error text is shown centered.
                    xlvGoods.stopLoadMore();
                    xlvGoods.stopRefresh();
                    MessageToast mesToast = new MessageToast(this, status.getErrorDesc());
                    mesToast.setGravity(Gravity.CENTER, 0, 0);
                    mesToast.show();
                }
                break;

            // All five cart paths share one handler that rebuilds the whole cart display from
            // cartModel.
            case "cart/create":
                onCartResponse(path, json, status);
                break;
            case "cart/update":
                onCartResponse(path, json, status);
                break;
            case "cart/delete":
                onCartResponse(path, json, status);
                break;
            case "cart/list":
                onCartResponse(path, json, status);
                break;

            case "cart/checked":
                onCartResponse(path, json, status);
                break;

        }
    }

    private void goToBalance() {
        Intent intent = new Intent(this, BalanceActivity.class);
        intent.putExtra("seller_id", merchantId);
        // Opens checkout for this shop with an empty address id and the checked cart lines. It
        // uses startActivity, so no result comes back here.
        intent.putExtra("address_id", "");
        intent.putExtra("rec_ids", getCheckedRecIds());

        startActivity(intent);
    }

    private ArrayList<String> getCheckedRecIds() {
        // Keeps cartModel.allGoods order and takes only lines whose is_checked equals "1". An
        // empty or fully unchecked cart gives an empty list.
        ArrayList<String> recIdsList = new ArrayList<>();
        for (int i = 0; i < cartModel.allGoods.size(); i++) {
            if (cartModel.allGoods.get(i).getIs_checked().equals("1")) {//1是选中
                recIdsList.add(cartModel.allGoods.get(i).getRec_id());
            }
        }

        return recIdsList;
    }

    private void onCartResponse(String path, String json, ResultStatus status) {
        // The height is read before updateViewHeight so the icon offset can be corrected from the
        // change below.
        int oldHeight = cartListView.getLayoutParams().height;
        // While the spec dialog is open, its count is refreshed for the spec the listener last
        // recorded.
        if (dialogShowing && specDialog != null && specDialog.isShowing()) {
            specListener.onSpecificationSelected(merchantId, goodsId, specListener.getAttr());
        }
        if (goodsAdapter != null) {
            goodsAdapter.updateGoodsNumbers(cartModel.goodsNumberMap);
        }

        if (cartListAdapter == null) {
            // Created once over cartModel.allGoods itself, so later responses only need a notify
            // to show the manager's current lines.
            cartListAdapter = new ShopGoodsCartListAdapter(this, cartModel.allGoods);
            cartListAdapter.setGoodsActionListener(this);

        }

        promotions.clear();
        if (promotionsAdapter == null) {
            promotionsAdapter = new PromotionsAdapter(this, promotions);
        }

        // 有促销活动
        if (cartModel.findItem(merchantId) != null) {
            if (cartModel.findItem(merchantId).getPromotions().size() > 0) {

                promotions.addAll(cartModel.findItem(merchantId).getPromotions());
            }

        }

        promotionsAdapter.notifyDataSetChanged();
        cartListView.setPromotionsAdapter(promotionsAdapter);

        // A non-empty cart shows the icon and totals and enables checkout. An empty cart greys out
        // and disables checkout and shows the hint text.
        if (cartModel.allGoods.size() > 0) {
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
            cart_total_ll.setVisibility(View.GONE);//购物车内的商品总价
            cart_empty_attention.setVisibility(View.VISIBLE);//购物车为空时软提示
        }
        cartListAdapter.notifyDataSetChanged();
        cartListView.setShopGoodsCartListAdapter(cartListAdapter);

        cartListView.updateViewHeight();
        // Runs after the visibility block above and can hide the cart icon again when the shop's
        // count is 0.
        updateCartBadge();


        int newHeight = cartListView.getLayoutParams().height;
        // While the panel is open, the icon keeps its gap above the resized panel. Example: panel
        // 300 px, icon at -380, new panel 200 px gives 300 - 380 - 200 = -280, so the icon moves
        // down 100 px.
        if (cartListView.isAppear() && cartModel.sellerGoodsNumber > 0) {
            float f = cartIcon.getTranslationY();
            int deltaY = (int) (oldHeight + f - newHeight);
            cartIcon.setTranslationY(deltaY);
        }

        // The panel shows the number of checked goods, which can differ from the badge total.
        setCartGoodsNumber(cartListAdapter.getCheckedGoodsNumber());


    }

    @Override
    public void onGoodsListRemoved(ArrayList<String> list) {
        // Deletes every listed cart line of this shop in one request.
        cartModel.deleteItems(merchantId, list);
    }

    @Override
    public void onGoodsRemoved(final String attr) {
        // The argument is stored in attrKey and its looked-up counterpart in attrValue before a
        // one-item delete.
        attrKey = attr;
        attrValue = cartModel.getGoodsIdByRecId(merchantId, attr);
        ArrayList<String> list = new ArrayList<>();
        list.add(attrKey);
        cartModel.deleteItems(merchantId, list);
    }

    @Override
    public void onGoodsNumberChanged(final String goodsId, final int qty) {
        // The argument goes straight to updateNumber, while onValueSet first converts its argument
        // with getRecIdByGoodsId.
        cartItemId = goodsId;
        recId = cartModel.getGoodsIdByRecId(merchantId, cartItemId);
        cartMode = qty;
        cartModel.updateNumber(merchantId, goodsId, cartMode);
    }

    @Override
    public void checkGoods(final boolean checked, final String goodsId) {
        // Both check handlers send the change to the server, and the result returns through
        // cart/checked to onCartResponse.
        cartModel.setChecked(merchantId, goodsId, checked);
    }

    @Override
    public void checkAllGoods(final boolean checked, ArrayList<String> list) {
        cartModel.setChecked(merchantId, list, checked);
    }

    public void setCartGoodsNumber(int num) {
        cartListView.setGoodsNumber(num);
    }

    /**
     * The badge shows the shop's goods total up to 99, so 42 shows "42" and 100 or more shows
     * "99+". A missing shop entry, no user or a 0 total hides the badge and icon and closes an
     * open panel.
     */
    private void updateCartBadge() {
        if (cartModel.findItem(merchantId) != null && sessionManager.getCurrentUser() != null) {
            int num = cartModel.findItem(merchantId).getTotal().getGoodsNumber();
            if (num == 0) {
                shoppingCartNum.setVisibility(View.GONE);
                cartIcon.setVisibility(View.INVISIBLE);
                if (cartListView.isAppear()) {
                    hideCart();
                }
            } else {
                shoppingCartNum.setVisibility(View.VISIBLE);
                if (num < 100) {
                    shoppingCartNum.setText(num + "");
                } else if (num >= 100) {
                    shoppingCartNum.setText("99+");
                }

                cart_total_price.setText(cartModel.findItem(merchantId).getTotal().getFormattedGoodsPrice());
                // A discount that parses to 0 hides the saving text. Otherwise the formatted
                // discount is shown inside "(已减…)".
                float money = PriceUtils.parsePrice(cartModel.findItem(merchantId).getTotal().getDiscount());
                if (money == 0) {
                    cart_total_saving.setVisibility(View.INVISIBLE);
                } else {
                    cart_total_saving.setVisibility(View.VISIBLE);
                    cart_total_saving.setText("(已减" + cartModel.findItem(merchantId).getTotal().getFormattedDiscount() + ")");

                }


            }
        } else {
            shoppingCartNum.setVisibility(View.GONE);
            cartIcon.setVisibility(View.INVISIBLE);
            if (cartListView.isAppear()) {
                hideCart();
            }
        }
    }

    public void refreshCartItem(String uniqueId) {
        // Adds one unit of the given id with no specs and resets cartMode to 0 for this request.
        recId = uniqueId;
        cartMode = 0;
        cartModel.addToCart(merchantId, uniqueId, null, 1, null, null);
    }

    @Override
    public void onTextChanged(String input) {
        // Removes a cart line: the input is kept in attrValue, converted with getRecIdByGoodsId
        // into attrKey, and deleted as a one-element list.
        attrValue = input;
        attrKey = cartModel.getRecIdByGoodsId(merchantId, input);
        ArrayList<String> list = new ArrayList<>();
        list.add(attrKey);
        cartModel.deleteItems(merchantId, list);
    }

    @Override
    public void onValueSet(String value, int qty) {
        recId = value;
        cartMode = qty;
        // The value is converted with getRecIdByGoodsId before the quantity update, unlike
        // onGoodsNumberChanged.
        cartItemId = cartModel.getRecIdByGoodsId(merchantId, value);
        cartModel.updateNumber(merchantId, cartItemId, cartMode);
    }

    @Override
    public void onCartUpdate(int[] start_location, UpdateType type, String goodsId, int deltaQty) {
        int[] cashLocation = new int[2];
        cartIcon.getLocationInWindow(cashLocation);
        int[] endLocation = new int[2];
        // The dot lands on the icon's horizontal center, 20 px below its top, in window
        // coordinates. Example: icon at (40, 1700) and 100 px wide gives (90, 1720).
        endLocation[0] = cashLocation[0] + cartIcon.getMeasuredWidth() / 2;
        endLocation[1] = cashLocation[1] + 20;
        DebugLog.info("end_location[0] == " + endLocation[0] + "  " + "end_location[1] == " + endLocation[1]);

        Drawable animDrawable = getResources().getDrawable(R.drawable.shape_circle_bg);
        startFlyAnimation(animDrawable, start_location, endLocation, type, goodsId, deltaQty);
    }

    private void startFlyAnimation(Drawable drawable, int[] start_location, int[] end_location, UpdateType type, String goodsId, int deltaQty) {
        // When overlayBusy is set, leftover dots are cleared before the new flight. The finally
        // block leaves the flag set after that branch.
        if (!overlayBusy) {
            runFlyAnimation(drawable, start_location, end_location, type, goodsId, deltaQty);
        } else {
            try {
                animLayout.removeAllViews();
                overlayBusy = false;
                runFlyAnimation(drawable, start_location, end_location, type, goodsId, deltaQty);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                overlayBusy = true;
            }

        }
    }

    private FrameLayout createOverlayLayout() {

        // Added to the decor view so the dots can fly over every view, the cart panel included.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        FrameLayout overlayLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(frameLp);
        overlayLayout.setBackgroundResource(android.R.color.transparent);
        view.addView(overlayLayout);
        return overlayLayout;
    }

    private View placeFlyView(final ViewGroup target, final View view, int[] start_location) {

        int x = start_location[0];
        int y = start_location[1];

        // The view is added first and then sized to 14 dp square. Its margins place its top-left
        // corner at the start point.
        target.addView(view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dip2px(this, 14), DisplayUtils.dip2px(this, 14));

        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        return view;
    }

    private void runFlyAnimation(Drawable drawable, int[] start_location, int[] end_location, UpdateType type, String goodsId, int deltaQty) {
        // Every flight gets its own ImageView. The new listener carries type, goodsId and deltaQty
        // for that flight.
        ImageView img = new ImageView(this);
        img.setImageDrawable(drawable);
        View view = placeFlyView(animLayout, img, start_location);
        if (cartAnimator == null) {
            cartAnimator = new ParabolicAnimator();
        }
        cartAnimator.setListener(new SearchShopGoodsAddToCartAnimListener(this, type, goodsId, deltaQty));
        cartAnimator.playParabola(view, start_location, end_location);
    }

    @Override
    public void onLowMemory() {
        // The flag is raised while the overlay's dots are cleared and dropped afterwards, and a
        // failure during the clearing is only logged.
        overlayBusy = true;
        try {
            animLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        overlayBusy = false;
        super.onLowMemory();
    }

    /**
     * A new dialog is built whenever none is showing. A call while one is showing only swaps its
     * data, so the price stays as when it was created.
     */
    public void showSpecDialog(Context mContext, final ArrayList<Specification> specs, final String goodsId, final String productId, String goodsName, String goodsPrice) {
        // Marked before the dialog is built so a cart response arriving during setup already
        // refreshes it.
        dialogShowing = true;
        if (specDialog == null || !specDialog.isShowing()) {
            specDialog = new SpecificationDialog(mContext, specs, goodsId, productId, goodsName, goodsPrice);
        } else {
            specDialog.updateData(specs, goodsId, productId);
        }
        if (specListener == null) {
            specListener = new SpecSelectionListener();
        }
        specDialog.setListener(specListener);
        specDialog.show();
        // Refreshed after show on every call, whether the dialog was just created or had its data
        // swapped.
        specDialog.refreshAndNotify();
    }

    public String getAttrValue(String goodsId) {
        // Converts the given id with getRecIdByAttrId for this shop; the listener uses it before
        // deleting or updating a line.
        return cartModel.getRecIdByAttrId(merchantId, goodsId);
    }

    /**
     * Bridges the spec dialog to cartModel. Most calls record attr, which onCartResponse later
     * passes back to onSpecificationSelected.
     */
    class SpecSelectionListener implements SpecificationDialog.OnSpecificationListener {
        private String attr;

        public String getAttr() {
            return attr;
        }

        @Override
        public void addToCart(final String productId, final String goodsId, List<String> spec_ids) {
            if (specDialog != null) {
                // attr becomes the selected spec ids as joined by the dialog, so the later count
                // refresh looks up this combination.
                String attr = specDialog.joinSpecIds(spec_ids);
                this.attr = attr;
            }
            // productId fills the first addToCart argument, which refreshCartItem fills with
            // merchantId, and one unit is added.
            cartModel.addToCart(productId, goodsId, spec_ids, 1, "", "");
        }

        @Override
        public void onSpecificationSelected(final String productId, final String goodsId, final String attr) {
            this.attr = attr;
            // The count comes from getGoodsNumber with the given attr and is pushed into the
            // dialog when one exists.
            int count = cartModel.getGoodsNumber(productId, attr);
            DebugLog.info("当前 attr: " + this.attr + " 商品数量： " + count);
            if (specDialog != null) {
                specDialog.updateCount(count);
            }
        }

        @Override
        public int getCartCount(final String productId, final String goodsId) {
            // Unlike onSpecificationSelected, this passes goodsId as the second argument and does
            // not record attr.
            int count = cartModel.getGoodsNumber(productId, goodsId);
            DebugLog.info("当前 attr: " + this.attr + " 商品数量： " + count);
            return count;
        }

        @Override
        public void removeFromCart(final String goodsId) {
            // The id is recorded as attr and converted with getAttrValue, and then that single
            // line is deleted.
            this.attr = goodsId;
            String recId = getAttrValue(goodsId);
            cartModel.deleteItem(recId);
        }

        @Override
        public void updateCartCount(final String productId, final String goodsId, final int count) {
            // Same conversion as removeFromCart, but the line's quantity is set to count instead
            // of being deleted.
            this.attr = goodsId;
            String recId = getAttrValue(goodsId);
            cartModel.updateNumber(productId, recId, count);
        }

        @Override
        public void onDismiss() {
            // Stops onCartResponse from refreshing a dialog that is no longer open.
            dialogShowing = false;
        }
    }
}
