/*
 * Shows a two-tab list of orders whose tab pair and title depend on the order type passed in the
 * starting intent under "order_type", plus a search bar that animates out of the way when tapped.
 * onCreate binds the views, reads the order type to fill in both tab types, then shows the tab for
 * that type through switchFragment. Tab clicks and results from other screens change
 * currentOrderType and then call switchFragment, which recolours the tabs from that field and
 * hides or shows two lazily created OrdersFragment instances in one container. Results for request
 * code 101 play the search animations in reverse.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.meltarix.android.fydj.R;

/************************************************
 * 订单列表 包含订单搜索按钮
 ************************************************/
public class SK_MyOrdersActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Tab views come in pairs: index 1 belongs to tab1OrderType and index 2 to tab2OrderType, and
     * updateTabColors toggles their colours and underlines.
     */
    private RelativeLayout tabLayout1;
    private RelativeLayout tabLayout2;
    private TextView tabText1;
    private TextView tabText2;
    private View tabLine1;
    private View tabLine2;
    String searchKeyword;
    private TextView titleText;
    private ImageView backImage;
    private LinearLayout searchLayout;
    private LinearLayout searchTopView;
    private LinearLayout searchInnerLayout;
    private View searchBackground;
    private FrameLayout searchContainer;
    private TextView searchText;

    /**
     * Starts as the intent extra and is changed by tab clicks and results; updateTabColors and the
     * click handler compare it with the tab types by identity.
     */
    private OrderType currentOrderType;
    private OrderType tab1OrderType;
    private OrderType tab2OrderType;

    private Resources resources;

    private FragmentManager fragmentManager;
    /**
     * Both stay null until their tab is first shown, so switchFragment must null-check them before
     * hiding or reloading.
     */
    private OrdersFragment fragment1;
    private OrdersFragment fragment2;

    /**
     * Set to true only when the screen is opened with OrderType.RETURN.
     */
    boolean returnMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_fragact_orderlist);

        searchKeyword = "";
        resources = getResources();
        // initViews must run first, because initOrderTypes writes into titleText and the tab
        // labels that it looks up.
        initViews();
        initOrderTypes();

        fragmentManager = getSupportFragmentManager();
        // PAYED is the only type that opens on the second tab; every other type, including a
        // missing extra, opens on the first.
        if (currentOrderType == OrderType.PAYED) {
            switchFragment(2, false);
        } else
            switchFragment(1, false);
    }

    private void initViews() {
        tabLayout1 = (RelativeLayout) findViewById(R.id.rl_1);
        tabLayout2 = (RelativeLayout) findViewById(R.id.rl_2);
        tabLayout1.setOnClickListener(this);
        tabLayout2.setOnClickListener(this);
        tabText1 = (TextView) findViewById(R.id.tv_1);
        tabText2 = (TextView) findViewById(R.id.tv_2);
        tabLine1 = findViewById(R.id.line_1);
        tabLine2 = findViewById(R.id.line_2);
        titleText = (TextView) findViewById(R.id.top_view_text);
        backImage = (ImageView) findViewById(R.id.top_view_back);
        backImage.setOnClickListener(this);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchBackground = findViewById(R.id.fragment_order_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.et_order_search);
        searchInnerLayout = (LinearLayout) findViewById(R.id.fragment_order_searchlayout_in);
        searchTopView = (LinearLayout) findViewById(R.id.order_search_topview);
        searchContainer = (FrameLayout) findViewById(R.id.fragment_order_searchlayout);
        searchContainer.setOnClickListener(this);
    }

    private void initOrderTypes() {
        Intent intent = this.getIntent();
        // Null when the extra is absent; then no branch below matches and both tab types stay
        // null, so updateTabColors finds null == null and highlights tab 1.
        currentOrderType = (OrderType) intent.getSerializableExtra("order_type");
        // AWAIT_PAY and PAYED share one tab pair, so either one entering lands on the same two
        // tabs.
        if (currentOrderType == OrderType.AWAIT_PAY || currentOrderType == OrderType.PAYED) {//待付款
            titleText.setText(R.string.sk_my_wait_orders);
            tabText1.setText(OrderType.AWAIT_PAY.getTypeStr());
            tab1OrderType = OrderType.AWAIT_PAY;
            tabText2.setText(OrderType.PAYED.getTypeStr());
            tab2OrderType = OrderType.PAYED;
        } else if (currentOrderType == OrderType.AWAIT_SHIP) {//待配送
            titleText.setText(R.string.sk_my_send_orders);
            tabText1.setText(OrderType.AWAIT_SHIP.getTypeStr());
            tab1OrderType = OrderType.AWAIT_SHIP;
            tabText2.setText(OrderType.SHIPPED.getTypeStr());
            tab2OrderType = OrderType.SHIPPED;
        } else if (currentOrderType == OrderType.RETURN) {//退货单
            returnMode = true;
            titleText.setText(R.string.sk_my_return_orders);
            tabText1.setText(OrderType.RETURN.getTypeStr());
            tab1OrderType = OrderType.RETURN;
            tabText2.setText(OrderType.SERVICE.getTypeStr());
            tab2OrderType = OrderType.SERVICE;
        } else if (currentOrderType == OrderType.FINISHED) {//历史订单
            titleText.setText(R.string.sk_my_history_orders);
            tabText1.setText(OrderType.FINISHED.getTypeStr());
            tab1OrderType = OrderType.FINISHED;
            tabText2.setText(OrderType.CLOSED.getTypeStr());
            tab2OrderType = OrderType.CLOSED;
        }
    }

    /**
     * Index 1 or 2 selects the fragment to show, and any other index just hides both; needReload
     * asks every fragment that already exists to reload before they are hidden.
     */
    private void switchFragment(int index, boolean needReload) {
        // Colours are taken from currentOrderType, so callers set that field before calling this.
        updateTabColors();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //hide
        if (fragment1 != null) {
            // The reload reaches both existing fragments, not just the one about to be shown.
            if (needReload) {//刷新数据
                fragment1.reloadOrders();
            }
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            if (needReload) {//刷新数据
                fragment2.reloadOrders();
            }
            transaction.hide(fragment2);
        }

        switch (index) {
            case 1: {
                if (fragment1 == null) {
                    // The fragment is built with whatever currentOrderType holds at this moment;
                    // later switches reuse the same instance instead of building a new one.
                    fragment1 = OrdersFragment.newInstance(currentOrderType);
                    transaction.add(R.id.fl_container, fragment1);
                } else {
                    transaction.show(fragment1);
                }
                break;
            }

            case 2: {
                if (fragment2 == null) {
                    fragment2 = OrdersFragment.newInstance(currentOrderType);
                    transaction.add(R.id.fl_container, fragment2);
                } else {
                    transaction.show(fragment2);
                }
                break;
            }
            default:
                break;
        }
        // All hides, adds and shows go through this single commit, so the swap takes effect as one
        // change.
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_1: {
                // Tapping the tab that is already active does nothing, which avoids rebuilding the
                // transaction.
                if (currentOrderType != tab1OrderType) {
                    currentOrderType = tab1OrderType;
                    switchFragment(1, false);
                }
                break;
            }

            case R.id.rl_2: {
                if (currentOrderType != tab2OrderType) {
                    currentOrderType = tab2OrderType;
                    switchFragment(2, false);
                }
                break;
            }
            case R.id.top_view_back:
                finish();
                break;
            case R.id.fragment_order_searchlayout: {
                //侧滑动画
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -(searchTopView.getHeight()));

                // Shrinks the background to 85% of its width; with no pivot given, it shrinks
                // toward its left edge.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.85f, 1.0f, 1.0f);

                WindowManager wm = this.getWindowManager();
                int width_s = wm.getDefaultDisplay().getWidth();
                float dim20_s = resources.getDimension(R.dimen.dim20);
                int w_dim20_s = (int) dim20_s;
                // Slides the inner search box left. For example, a 1080 px screen, dim20 of 40 px
                // and an inner width of 200 px give -540 + 80 + 100 = -360 px.
                TranslateAnimation animation_s = new TranslateAnimation(0, -(width_s / 2) + 2 * w_dim20_s + searchInnerLayout.getWidth() / 2, 0, 0);

                translateAnimation.setDuration(300);
                scaleAnimation.setDuration(300);
                animation_s.setDuration(300);

                // Fill-after keeps all three views at their end positions, which is where the
                // reverse animations in onActivityResult start from.
                translateAnimation.setFillAfter(true);
                scaleAnimation.setFillAfter(true);
                animation_s.setFillAfter(true);
                // Only the upward slide has a listener; all three animations last 300 ms, so they
                // finish together.
                translateAnimation.setAnimationListener(new OrderSearchAnimListener(this));
                searchLayout.startAnimation(translateAnimation);
                searchBackground.startAnimation(scaleAnimation);
                searchInnerLayout.startAnimation(animation_s);
            }
            break;
            default:
                break;
        }
    }

    /*
     * 更新标签颜色和下划线
     */
    private void updateTabColors() {
        // If neither tab type matches, the colours and underlines keep whatever state they already
        // had.
        if (currentOrderType == tab1OrderType) {
            tabText1.setTextColor(resources.getColor(R.color.sk_my_red));
            tabText2.setTextColor(resources.getColor(R.color.text_login_hint_color));
            tabLine1.setVisibility(View.VISIBLE);
            tabLine2.setVisibility(View.INVISIBLE);
        } else if (currentOrderType == tab2OrderType) {
            tabText1.setTextColor(resources.getColor(R.color.text_login_hint_color));
            tabText2.setTextColor(resources.getColor(R.color.sk_my_red));
            tabLine1.setVisibility(View.INVISIBLE);
            tabLine2.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 with result code 100 plays the three search animations backwards so the
        // bar returns to its resting layout.
        if (resultCode == 100 && requestCode == 101) {
            //侧滑动画
            WindowManager wm = this.getWindowManager();
            int width_s = wm.getDefaultDisplay().getWidth();
            // The offset here uses dim10. For example, 1080 px width, dim10 of 20 px and an inner
            // width of 200 px start the box at -540 + 40 + 100 = -400 px.
            float dim20_s = resources.getDimension(R.dimen.dim10);
            int w_dim20_s = (int) dim20_s;

            // Slides the search bar down from one top-view height above back to its place.
            TranslateAnimation animation_s = new TranslateAnimation(0, 0, -(searchTopView.getHeight()), 0);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.85f, 1.0f, 1.0f, 1.0f);
            TranslateAnimation translateAnimation = new TranslateAnimation(-(width_s / 2) + 2 * w_dim20_s + searchInnerLayout.getWidth() / 2, 0, 0, 0);

            animation_s.setDuration(300);
            scaleAnimation.setDuration(300);
            translateAnimation.setDuration(300);
            animation_s.setFillAfter(true);
            scaleAnimation.setFillAfter(true);
            translateAnimation.setFillAfter(true);

            searchLayout.startAnimation(animation_s);
            searchBackground.startAnimation(scaleAnimation);
            searchInnerLayout.startAnimation(translateAnimation);
        } else if ((requestCode == 111 || requestCode == 113 || requestCode == 1001) && resultCode == RESULT_OK) {
            if (data != null) {
                // AWAIT_SHIP and AWAIT_PAY select tab 1, while SHIPPED and PAYED select tab 2,
                // each with a reload. Any other type in the result changes nothing.
                if ((OrderType) data.getSerializableExtra("order_type") == OrderType.AWAIT_SHIP) {
                    currentOrderType = OrderType.AWAIT_SHIP;
                    switchFragment(1, true);
                } else if ((OrderType) data.getSerializableExtra("order_type") == OrderType.SHIPPED) {
                    currentOrderType = OrderType.SHIPPED;
                    switchFragment(2, true);
                } else if ((OrderType) data.getSerializableExtra("order_type") == OrderType.AWAIT_PAY) {
                    currentOrderType = OrderType.AWAIT_PAY;
                    switchFragment(1, true);
                } else if ((OrderType) data.getSerializableExtra("order_type") == OrderType.PAYED) {
                    AppLogger.error("===OrderType.PAYED===");
                    currentOrderType = OrderType.PAYED;
                    switchFragment(2, true);
                }
            } else {
                // With no data, tab 1 is shown and reloaded, but currentOrderType keeps its value,
                // so the tab colours still follow the previous type.
                switchFragment(1, true);
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every exit, both the back image and any other caller of finish, so all of them
        // use the same slide transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
