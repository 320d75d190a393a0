/*
 * Shows the shopping cart. Goods from nearby stores sit in a pull-to-refresh list, with a header
 * for the delivery address or an out-of-range notice and a footer list for goods from other
 * stores. CartManager does the requests and reports back to onResult with the request path. A
 * successful "cart/list" rebuilds the sections from sellerItems, localItems and remoteItems, and a
 * successful "cart/delete" loads the cart again. onResume opens the login screen once if no user
 * id is stored, and reloads the cart whenever one is.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.component.view.XListView.XListViewListener;
import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShoppingCartActivity extends BaseActivity implements AddressResultListener, XListViewListener {

    private FrameLayout nullCartLayout, cartLayout;

    private XListView listView;

    NewShoppingCartAdapter adapter;

    private CartManager cartController;
    private TextView goHomeButton;

    /**
     * True until the first login prompt. Coming back from the login screen without signing in
     * therefore does not open it again.
     */
    private boolean firstLaunch;

    private FrameLayout localAddressLayout;//店内地址布局
    private FrameLayout otherAddressLayout;//周边地址布局
    private TextView localAddressText;//店内地址
    private RelativeLayout outOfRangeLayout;//超出配送范围布局
    private MyListView otherAddressList;
    NewShoppingCartAdapter otherAdapter;

    ArrayList<GOODS_LIST> goodsList = new ArrayList<GOODS_LIST>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_shop_car);

        firstLaunch = true;
        initViews();
    }

    //初始化view
    private void initViews() {

        goHomeButton = (TextView) findViewById(R.id.shopcar_go_home);
        //空的购物车布局
        nullCartLayout = (FrameLayout) findViewById(R.id.shop_car_null);
        //有商品的购物车布局
        cartLayout = (FrameLayout) findViewById(R.id.shop_car_isnot);

        //头布局
        View topView = LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.layout_shopcar_top, null);
        //头布局初始化Views
        localAddressLayout = (FrameLayout) topView.findViewById(R.id.fl_shopcar_local_address);
        localAddressText = (TextView) topView.findViewById(R.id.tv_shopcar_local_address);
        outOfRangeLayout = (RelativeLayout) topView.findViewById(R.id.rl_shopcar_out_of_range);

        //尾布局
        View bottomView = LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.layout_shopcar_bottom, null);
        //尾布局初始化Views
        otherAddressLayout = (FrameLayout) bottomView.findViewById(R.id.fl_shopcar_other_address);
        otherAddressList = (MyListView) bottomView.findViewById(R.id.mlv_shopcar_other_address);

        //店内商品的ListView
        listView = (XListView) findViewById(R.id.shop_car_list);
        //不需要设置上拉加载
        listView.setPullLoadEnable(false);
        //设置下拉刷新
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        listView.setXListViewListener(this, 1);
        // Header and footer are added here, before updateViews sets any adapter, and they scroll
        // together with the local goods.
        listView.addHeaderView(topView);
        listView.addFooterView(bottomView);

        // Created only once. Registering this activity routes every request result back to
        // onResult.
        if (cartController == null) {
            cartController = new CartManager(this);
            cartController.addResponseListener(this);
        }

        goHomeButton.setOnClickListener(new ShoppingCartHomeClickListener(ShoppingCartActivity.this));

        //设置标题
        TelnoTixTopView topView1 = (TelnoTixTopView) findViewById(R.id.shopcar_topview);
        topView1.setTitleText(R.string.shopcar_shopcar);
        topView1.setLeftBackImage(R.drawable.header_back_arrow, new ShoppingCartBackClickListener(this));
    }

    /**
     * Sends one delete request holding the rec_id of each entry in goodsList; the reply arrives in
     * onResult as "cart/delete". With an empty goodsList, deleteItems gets an empty list.
     */
    final void deleteSelectedGoods() {
        int num = goodsList.size();

        ArrayList<String> recList = new ArrayList<String>();
        for (int i = 0; i < num; i++) {
            recList.add(goodsList.get(i).getRec_id());
        }

        cartController.deleteItems(recList);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stored uid sets the login state, where an empty or missing value means signed out.
        String str = SpUtils.getString(ShoppingCartActivity.this, "userInfo", "uid");
        if (TextUtils.isEmpty(str) && firstLaunch) {
            Intent login = new Intent(ShoppingCartActivity.this, LoginActivity.class);
            startActivity(login);
            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
            firstLaunch = false;
        }

        goHomeButton.setText(R.string.shopcar_add);
        if (!TextUtils.isEmpty(str)) {
            // Signed-in users reload the cart on every resume, so changes made on other screens
            // show on return.
            cartController.loadCart(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pull-down refresh. onResult stops the refresh indicator whether the load succeeds or fails.
     */
    @Override
    public void onRefresh(int id) {
        cartController.loadCart(false);
    }

    @Override
    public void onLoadMore(int id) {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResult(String urlString, String result, ResultStatus status) {
        // Results are told apart by request path, and any path other than these two is ignored.
        if (urlString.equals("cart/list")) {
            if (status.getSucceed() == 1) {//请求成功，刷新adapter
                listView.stopRefresh();
                listView.setRefreshTime();
                updateViews();
                // Updates the stored cart goods count from the total that CartManager reports
                // after the load.
                sessionManager.setCarGoodsNum(cartController.totalGoodsNumber);
            } else {//请求失败
                listView.stopRefresh();
                // A failed load shows the empty-cart layout even if goods were shown before.
                nullCartLayout.setVisibility(View.VISIBLE);
                cartLayout.setVisibility(View.GONE);
            }
        } else if (urlString.equals("cart/delete")) {
            if (status.getSucceed() == 1) {
                // 刷新数据
                cartController.loadCart(false);
            } else {
                // 请求失败
                MessageToast toast = new MessageToast(this, status.getErrorDesc());
                toast.show();
            }
        }
    }

    /**
     * The address text prefers the stored "address" over "poi_address". With neither, the header
     * address row is left as it was.
     */
    private void updateViews() {
        ADDRESS localAddress = (ADDRESS) SpUtils.getObject(this, "location", "address");
        ADDRESS poiAddress = (ADDRESS) SpUtils.getObject(this, "location", "poi_address");
        if (localAddress != null) {//如果储存的地址不为空。
            localAddressLayout.setVisibility(View.VISIBLE);
            localAddressText.setText(localAddress.getAddress());
        } else if (poiAddress != null) {//如果能获取地址
            localAddressLayout.setVisibility(View.VISIBLE);
            localAddressText.setText(poiAddress.getAddress());
        }
        if (cartController.sellerItems.size() > 0) {//如果购物车里有商品
            nullCartLayout.setVisibility(View.GONE);
            cartLayout.setVisibility(View.VISIBLE);
        } else {//如果购物车里无商品
            nullCartLayout.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.GONE);
        }
        // Each section is set up on its own, so the footer can show remote goods while localItems
        // is empty and the out-of-range row is visible.
        if (cartController.remoteItems.size() > 0) {//周边店铺中有商品
            otherAddressLayout.setVisibility(View.VISIBLE);
            otherAddressList.setVisibility(View.VISIBLE);
            // A new footer adapter is built on every successful load.
            otherAdapter = new NewShoppingCartAdapter(this, cartController.remoteItems);
            otherAddressList.setAdapter(otherAdapter);
            otherAdapter.setItemClickListener(new ShoppingCartShopClickListener(this));
            otherAdapter.setItemLongClickListener(new ShoppingCartRemoveShopListener(this));
        } else {//周边店铺中没有商品，隐藏布局
            otherAddressLayout.setVisibility(View.GONE);
            otherAddressList.setVisibility(View.GONE);
        }
        if (cartController.localItems.size() > 0) {//如果成功获取附近的店铺信息
            outOfRangeLayout.setVisibility(View.GONE);
            // The local adapter is created once with cartController.localItems. Later loads only
            // reattach it with new click listeners.
            if (adapter == null) {
                adapter = new NewShoppingCartAdapter(this, cartController.localItems);
            }
            listView.setAdapter(adapter);
            adapter.setItemClickListener(new ShoppingCartCartShopClickListener(this));
            adapter.setItemLongClickListener(new ShoppingCartRemoveCartShopListener(this));
        } else {
            outOfRangeLayout.setVisibility(View.VISIBLE);
        }
    }

}
