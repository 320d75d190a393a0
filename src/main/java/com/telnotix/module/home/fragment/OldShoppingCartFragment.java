/*
 * Shows the logged-in user's cart grouped by seller in a pull-to-refresh list, with the delivery
 * address above it. onResume reads the login id and the stored address, then asks CartManager to
 * load the cart. The results come back to onResult keyed by request path. Each successful cart
 * result runs updateCartView, which rebinds the adapter and runs updateTotals. The goods count
 * that updateTotals writes into cartManager is then pushed to the application and the host
 * activity. Choosing an address opens LocationActivity with request code 2, and onActivityResult
 * re-reads the stored address when that screen returns.
 */
package com.telnotix.module.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.NEWGOODITEM;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.component.view.XListView.XListViewListener;
import com.telnotix.module.location.AddAddressActivity;
import com.telnotix.module.location.LocationActivity;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.module.shopping.adapter.ShoppingCartAdapter;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OldShoppingCartFragment extends BaseHomeFragment implements
        AddressResultListener, XListViewListener {

    /**
     * The inflated layout is kept across view recreation, so initView and its listeners run once
     * per fragment instance.
     */
    private View rootView;
    private FrameLayout nullCartLayout;
    private FrameLayout cartLayout;
    private XListView listView;

    private TextView goHomeText;
    private ImageView backImage;
    private TextView addressText;
    private TextView addressText2;
    private LinearLayout sendLayout;
    private LinearLayout sendLayout2;
    private LinearLayout addressLayout2;
    private TextView addressNameMobile;
    private TextView addressNameMobile2;
    private boolean refreshFlag = false;
    public ArrayList<SIMPLEGOODS> simpleGoods = new ArrayList<SIMPLEGOODS>();
    /**
     * deleteCartItems sends the rec ids of every entry in this list for deletion.
     */
    ArrayList<GOODS_LIST> goodsList = new ArrayList<GOODS_LIST>();
    /**
     * Emptied at the start of each updateTotals pass.
     */
    private ArrayList<GOODS_LIST> checkedGoods = new ArrayList<GOODS_LIST>();
    private ArrayList<GOODS_LIST> goodsCache = new ArrayList<GOODS_LIST>();
    private StringBuffer textBuffer = new StringBuffer();
    ArrayList<String> selectedIds = new ArrayList<String>();
    private String userId;
    ShoppingAddressDialog loadingDialog;
    ShoppingCartAdapter adapter;
    private String yuanUnit;
    boolean needRefresh = true;
    private AddressRequest addressManager;
    ADDRESS address;
    ADDRESS poiAddress;
    private LinearLayout addressHeaderLayout;
    /**
     * Set on every view creation and cleared after the first redirect, so onResume opens the login
     * screen at most once per created view.
     */
    private boolean needLoginCheck;
    /**
     * Created once in initView and registered for results. Its sellerItems list is the source for
     * the adapter.
     */
    CartManager cartManager;
    /**
     * Built in initView around this fragment and handed to the adapter.
     */
    public Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without a parent, because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.act_shop_car, null);
            initView();
        }
        // 缓存的rootView需要判断是否已经被加过parent
        // 如果有parent需要从parent删除
        // 如果已经有parent的情况下，如果不从parent删除，那么会报错
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Re-armed each time a view is returned, so a logged-out user coming back to this tab is
        // sent to login again.
        needLoginCheck = true;
        return rootView;
    }


    private void initView() {
        goHomeText = (TextView) rootView.findViewById(R.id.shopcar_go_home);
        nullCartLayout = (FrameLayout) rootView.findViewById(R.id.shop_car_null);
        cartLayout = (FrameLayout) rootView.findViewById(R.id.shop_car_isnot);
        // This header is inflated on its own and added as a list header further down, so it
        // scrolls with the items. The second address bar, addressLayout2, belongs to the fixed
        // root layout instead.
        addressHeaderLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_car_address, null);
        sendLayout = (LinearLayout) addressHeaderLayout.findViewById(R.id.ll_car_send);
        addressNameMobile = (TextView) addressHeaderLayout.findViewById(R.id.tv_address_name_mobile);
        addressText = (TextView) addressHeaderLayout.findViewById(R.id.tv_car_address);
        addressLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_layout_address2);
        sendLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_car_send2);
        addressNameMobile2 = (TextView) rootView.findViewById(R.id.tv_address_name_mobile2);
        addressText2 = (TextView) rootView.findViewById(R.id.tv_car_address2);
        // Opens the address picker with only one address in the bundle: the POI address when
        // present, otherwise the saved address. Request code 2 matches the case in
        // onActivityResult. The launch goes through the activity, not this fragment's override, so
        // only the bottom slide transition is used.
        sendLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(activity, LocationActivity.class);
                    Bundle bundle = new Bundle();
                    if (poiAddress != null) {
                        bundle.putSerializable("poiaddress_obj", poiAddress);
                    } else if (address != null) {
                        bundle.putSerializable("address_obj", address);
                    }

                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 2);
                    activity.overridePendingTransition(
                            R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {//没有登录 不跳转的情况
                    ShoppingAddressDialog loadingDialog = new ShoppingAddressDialog(
                            (Activity) activity, getResources().getString(R.string.shopcar_no_login));
                    loadingDialog.show();
                }
            }
        });
        // Same behaviour as the header's send layout, for the fixed address bar.
        sendLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent(activity, LocationActivity.class);
                    Bundle bundle = new Bundle();
                    if (poiAddress != null) {
                        bundle.putSerializable("poiaddress_obj", poiAddress);
                    } else if (address != null) {
                        bundle.putSerializable("address_obj", address);
                    }
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 2);
                    activity.overridePendingTransition(
                            R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {//没有登录 不跳转的情况
                    ShoppingAddressDialog loadingDialog = new ShoppingAddressDialog(
                            (Activity) activity, getResources().getString(R.string.shopcar_no_login));
                    loadingDialog.show();
                }
            }
        });

        listView = (XListView) rootView.findViewById(R.id.shop_car_list);
        // Only pull-to-refresh is enabled, which is why onLoadMore is empty. onRefresh reloads the
        // cart.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setRefreshTime();
        listView.setXListViewListener(this, 1);
        listView.addHeaderView(addressHeaderLayout);
        // The handler is rebuilt on every initView pass, but that happens only when rootView is
        // first inflated.
        handler = new ShoppingCartHandler(this);
        // The null guards keep one CartManager and one adapter, so repeated setup does not
        // register the listener twice.
        if (cartManager == null) {
            cartManager = new CartManager(activity);
            cartManager.addResponseListener(this);
        }
        if (adapter == null) {
            // The adapter starts on cartManager.sellerItems. updateCartView later rebinds it to
            // the same list after each load.
            adapter = new ShoppingCartAdapter(activity, cartManager.sellerItems);
        }
        adapter.setHandler(handler);
        listView.setAdapter(adapter);
        // The seller row's balance and delete buttons go to checkout or the delete dialogs.
        adapter.setOnItemListener(new ShoppingCartItemClickListener(this));

        goHomeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user is sent to the home tab. Otherwise login opens through the
                // overridden startActivity, and the bottom transition is then set.
                if (!TextUtils.isEmpty(userId)) {//还有登录的情况，跳转到首页
                    activity.showHomeTab();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                }
            }
        });

        backImage = (ImageView) rootView.findViewById(R.id.top_view_back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setImageResource(R.drawable.open_slide);
        // The back slot shows the drawer icon, and its click goes to the drawer listener.
        backImage.setOnClickListener(new ShoppingCartDrawerClickListener(this));


        yuanUnit = getResources().getString(R.string.yuan_unit);

    }

    /**
     * Collects the rec id of every goods entry, in list order, and asks cartManager to delete
     * them. An empty list sends an empty id list. The totals are recomputed at once from the
     * adapter's current data. The view is refreshed again when the "cart/delete" result reaches
     * onResult.
     */
    final void deleteCartItems() {
        int size = goodsList.size();
        ArrayList<String> recIds = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            recIds.add(goodsList.get(i).getRec_id());
        }
        cartManager.deleteItems(recIds);
        updateTotals();
    }

    @SuppressLint("NewApi")
    public void updateCartView() {
        if (cartManager.sellerItems.size() == 0) {
            nullCartLayout.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(userId)) {
                nullCartLayout.setVisibility(View.VISIBLE);
                cartLayout.setVisibility(View.GONE);
            } else {
                nullCartLayout.setVisibility(View.GONE);
                cartLayout.setVisibility(View.VISIBLE);
            }
            adapter.setSellerItems(cartManager.sellerItems);
            adapter.notifyDataSetChanged();

        }
        updateTotals();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login id is read again on every resume, so a login completed in LoginActivity takes
        // effect when the user comes back here.
        userId = SpUtils.getString(activity, "userInfo", "uid");
        if (TextUtils.isEmpty(userId)) {
            nullCartLayout.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.GONE);
            // The login redirect runs only while needLoginCheck is set, so returning from the
            // login screen without logging in does not loop back into it.
            if (needLoginCheck) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                needLoginCheck = false;
            }
        } else {
            nullCartLayout.setVisibility(View.GONE);
            cartLayout.setVisibility(View.VISIBLE);
        }
        addressLayout2.setVisibility(View.VISIBLE);
        goHomeText.setText(R.string.shopcar_add);

        // The full saved address wins over the POI address. For example, address "A" with
        // address_info "B" shows "AB", and a consignee shows with the mobile number after five
        // spaces. With neither address stored, all four fields are blanked and the name lines are
        // hidden.
        address = (ADDRESS) SpUtils.getObject(activity, "location", "address");
        poiAddress = (ADDRESS) SpUtils.getObject(activity, "location", "poi_address");
        if (address != null) {
            if (!TextUtils.isEmpty(address.getAddress_info())) {
                addressText.setText(address.getAddress() + address.getAddress_info());
                addressText2.setText(address.getAddress() + address.getAddress_info());
            } else {
                addressText.setText(address.getAddress());
                addressText2.setText(address.getAddress());
            }
            if (!TextUtils.isEmpty(address.getConsignee())) {
                addressNameMobile.setVisibility(View.VISIBLE);
                addressNameMobile.setText(address.getConsignee() + "     " + address.getMobile());
                addressNameMobile2.setVisibility(View.VISIBLE);
                addressNameMobile2.setText(address.getConsignee() + "     " + address.getMobile());
            } else {
                addressNameMobile.setVisibility(View.GONE);
                addressNameMobile2.setVisibility(View.GONE);
            }
        } else if (poiAddress != null) {
            addressText.setText(poiAddress.getAddress());
            DebugLog.error("===spPOI-name===" + poiAddress.getAddress());
            addressText2.setText(poiAddress.getAddress());
            addressNameMobile.setVisibility(View.GONE);
            addressNameMobile2.setVisibility(View.GONE);
        } else {
            addressText.setText("");
            addressText2.setText("");
            addressNameMobile.setText("");
            addressNameMobile2.setText("");
            addressNameMobile.setVisibility(View.GONE);
            addressNameMobile2.setVisibility(View.GONE);
        }
        // The cart loads with true only for a logged-in user. Pull-to-refresh and the reloads
        // after an error pass false instead.
        if (!TextUtils.isEmpty(userId)) {
            cartManager.loadCart(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(int id) {
        // Reached from the pull-to-refresh gesture. The result arrives in onResult as "cart/list",
        // which stops the refresh indicator.
        cartManager.loadCart(false);
    }

    @Override
    public void onLoadMore(int id) {

    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request 1 reloads the cached goods first, then the cart, whatever the result code.
            case 1: {
                cartManager.loadCachedGoods();
                cartManager.loadCart(true);
            }
            break;
            case 2: {
                // Request 2 refreshes only when the picker returns RESULT_OK. It repeats
                // onResume's address display rules and then reloads the cart with true.
                if (resultCode == Activity.RESULT_OK) {
                    address = (ADDRESS) SpUtils.getObject(activity, "location",
                            "address");
                    poiAddress = (ADDRESS) SpUtils.getObject(activity, "location",
                            "poi_address");
                    if (address != null) {
                        if (!TextUtils.isEmpty(address.getAddress_info())) {
                            addressText.setText(address.getAddress() + address.getAddress_info());
                            addressText2.setText(address.getAddress() + address.getAddress_info());
                        } else {
                            addressText.setText(address.getAddress());
                            addressText2.setText(address.getAddress());
                        }
                        if (!TextUtils.isEmpty(address.getConsignee())) {
                            addressNameMobile.setVisibility(View.VISIBLE);
                            addressNameMobile.setText(address.getConsignee() + "     " + address.getMobile());
                            addressNameMobile2.setVisibility(View.VISIBLE);
                            addressNameMobile2.setText(address.getConsignee() + "     " + address.getMobile());
                        } else {
                            addressNameMobile.setVisibility(View.GONE);
                            addressNameMobile2.setVisibility(View.GONE);
                        }
                    } else if (poiAddress != null) {
                        addressText.setText(poiAddress.getAddress());
                        addressText2.setText(poiAddress.getAddress());
                        addressNameMobile.setVisibility(View.GONE);
                        addressNameMobile2.setVisibility(View.GONE);
                    } else {
                        addressText.setText("");
                        addressText2.setText("");
                        addressNameMobile.setText("");
                        addressNameMobile2.setText("");
                        addressNameMobile.setVisibility(View.GONE);
                        addressNameMobile2.setVisibility(View.GONE);
                    }
                    cartManager.loadCart(true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Walks every seller and every goods entry in the adapter's list. goodsTotal adds goods_number
     * for all entries, checked or not. For example, a seller with goods numbers "2" and "3" gives
     * 5, which is written to cartManager.totalGoodsNumber. Each entry needs a non-null is_checked,
     * and goods_number must parse as an integer, or this throws.
     */
    final void updateTotals() {
        checkedGoods.clear();
        float total = 0;
        ArrayList<NEWGOODITEM> sellerList = adapter.getSellerItems();
        int sellerSize = sellerList.size();
        int goodsTotal = 0;
        int checkedGoodsNumber = 0;

        for (int i = 0; i < sellerSize; i++) {
            NEWGOODITEM seller = sellerList.get(i);
            ArrayList<GOODS_LIST> goodsList = seller.getGoods_list();
            int goodsListSize = goodsList.size();
            for (int j = 0; j < goodsListSize; j++) {
                GOODS_LIST goods = goodsList.get(j);
                if (goods.getIs_checked().equals("1")) {
                    checkedGoodsNumber += Integer.valueOf(goods
                            .getGoods_number());
                    total += Integer.valueOf(goods.getGoods_number())
                            * PriceUtils.parsePrice(goods
                            .getGoods_price());
                }
                goodsTotal = goodsTotal
                        + Integer.valueOf(goods.getGoods_number());
            }
        }

        // onResult reads this value right after updateCartView, so the count pushed to the
        // application is the one from the latest pass.
        cartManager.totalGoodsNumber = goodsTotal;
        BigDecimal exactTotal = new BigDecimal(total);
        total = exactTotal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    @Override
    public void onResult(String consignee, String tel, ResultStatus resultCode) {
        if (consignee == "address/list") {
            if (resultCode.getSucceed() == 1) {
                // A successful address list with no entries sends the user to add an address.
                if (addressManager.addressList.size() == 0) {
                    startActivity(new Intent(activity,AddAddressActivity.class));
                    activity.overridePendingTransition(R.anim.push_right_in,
                            R.anim.push_right_out);
                }
            }
        } else if (consignee == "cart/list") {
            if (resultCode.getSucceed() == 1) {
                needRefresh = true;
                listView.stopRefresh();
                listView.setRefreshTime();
                // updateCartView must run before setCarGoodsNum, because it is what recomputes
                // totalGoodsNumber.
                updateCartView();
                adapter.notifyDataSetChanged();
                application.setCarGoodsNum(cartManager.totalGoodsNumber);
                activity.refreshFragment();

            } else {
                // A failed cart load shows only the empty-cart layout. No message is shown and no
                // retry is made.
                nullCartLayout.setVisibility(View.VISIBLE);
                cartLayout.setVisibility(View.GONE);
            }
        } else if (consignee == "cart/update") {
            if (resultCode.getSucceed() == 1) {
                needRefresh = true;
                listView.stopRefresh();
                listView.setRefreshTime();
                updateCartView();

                adapter.notifyDataSetChanged();
                application.setCarGoodsNum(cartManager.totalGoodsNumber);
                activity.refreshFragment();

            } else {
                // The error text from the result is shown. The cart is then reloaded so that the
                // list matches the server again after the failed update.
                new MessageToast(activity,
                        resultCode.getErrorDesc()).show();
                cartManager.loadCart(false);
            }
        } else if (consignee == "cart/delete") {
            if (resultCode.getSucceed() == 1) {
                needRefresh = true;
                listView.stopRefresh();
                listView.setRefreshTime();
                updateCartView();
                adapter.notifyDataSetChanged();
                application.setCarGoodsNum(cartManager.totalGoodsNumber);
                activity.refreshFragment();
            } else {
                // A failed delete shows the error and reloads, which brings back items the list
                // may still show.
                new MessageToast(activity,
                        resultCode.getErrorDesc()).show();
                cartManager.loadCart(false);
            }
        } else if (consignee.equals("cart/checked")) {
            if (resultCode.getSucceed() == 1) {
                needRefresh = true;
                listView.stopRefresh();
                listView.setRefreshTime();
                updateCartView();
                adapter.notifyDataSetChanged();
                application.setCarGoodsNum(cartManager.totalGoodsNumber);
                activity.refreshFragment();

            } else {
                new MessageToast(activity,
                        resultCode.getErrorDesc()).show();
                cartManager.loadCart(false);
            }
        }
    }
}
