/*
 * Shows the shopping cart: a pull-to-refresh list of in-range items, a header with the stored
 * location address, and a footer listing items for other addresses, with an empty layout when
 * there are no seller items. The CartManager is created once with the fragment as its listener.
 * Each onResume loads the cart when a uid is stored; otherwise it opens the login screen once per
 * view creation. A "cart/list" result rebuilds the views, the badge count and the activity, and a
 * successful "cart/delete" triggers a reload that comes back through the same path.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopping.adapter.NewShoppingCartAdapter;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 购物车Fragment
 * 
 */
public class ShoppingCartFragment extends BaseHomeFragment implements AddressResultListener, XListView.XListViewListener {

	/**
	 * deleteSelectedGoods sends the rec_id of every entry held here.
	 */
	ArrayList<GOODS_LIST> cartGoods = new ArrayList<GOODS_LIST>();

	private View cartView;
	NewShoppingCartAdapter cartAdapter;
	NewShoppingCartAdapter otherAdapter;

	private XListView cartListView;
	private MyListView otherAddressListView;
	private CartManager cartManager;

	private TextView goHomeButton;

	private FrameLayout emptyCartLayout;
	private FrameLayout cartNotEmptyLayout;

	private RelativeLayout outOfRangeLayout;
	private FrameLayout localAddressLayout;
	private FrameLayout otherAddressLayout;
	private TextView localAddressText;

	/**
	 * Set on each onCreateView and cleared after the login screen is opened, so returning from it
	 * without signing in does not open it again until the view is recreated.
	 */
	private boolean shouldPromptLogin;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is inflated and wired only once; later calls reuse it.
		if (cartView == null) {

			cartView = inflater.inflate(R.layout.act_new_shop_car, null);
			initViews();
		}
		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
		ViewGroup parent = (ViewGroup) cartView.getParent();
		if (parent != null) {
			parent.removeView(cartView);
		}
		shouldPromptLogin = true;
		return cartView;
	}

	private void initViews() {
		goHomeButton = (TextView) cartView.findViewById(R.id.shopcar_go_home);

		emptyCartLayout = (FrameLayout) cartView.findViewById(R.id.shop_car_null);
		cartNotEmptyLayout = (FrameLayout) cartView.findViewById(R.id.shop_car_isnot);

		// Header and footer are attached here, before updateCartViews sets any adapter, which
		// older ListView versions require.
		View topView = LayoutInflater.from(activity).inflate(R.layout.layout_shopcar_top, null);
		localAddressLayout = (FrameLayout) topView.findViewById(R.id.fl_shopcar_local_address);
		localAddressText = (TextView) topView.findViewById(R.id.tv_shopcar_local_address);
		outOfRangeLayout = (RelativeLayout) topView.findViewById(R.id.rl_shopcar_out_of_range);

		View bottomView = LayoutInflater.from(activity).inflate(R.layout.layout_shopcar_bottom, null);
		otherAddressLayout = (FrameLayout) bottomView.findViewById(R.id.fl_shopcar_other_address);
		otherAddressListView = (MyListView) bottomView.findViewById(R.id.mlv_shopcar_other_address);
		/** 内容列表 */
		cartListView = (XListView) cartView.findViewById(R.id.shop_car_list);
		// 设置加载下面条是否可见
		cartListView.setPullLoadEnable(false);
		// 设置是否可下拉刷新
		cartListView.setPullRefreshEnable(true);
		cartListView.setRefreshTime();
		// The id 1 is passed back to onRefresh and onLoadMore, and neither of them reads it.
		cartListView.setXListViewListener(this, 1);
		cartListView.addHeaderView(topView);
		cartListView.addFooterView(bottomView);

		if (cartManager == null) {
			cartManager = new CartManager(activity);
			cartManager.addResponseListener(this);
		}

		goHomeButton.setOnClickListener(new CartRefreshClickListener(this));

		/** 标题栏 */
		TelnoTixTopView topView2 = (TelnoTixTopView) cartView.findViewById(R.id.shopcar_topview);
		topView2.setTitleText(R.string.shopcar_shopcar);
		topView2.setLeftBackImage(R.drawable.open_slide, new CartDrawerOpenListener(this));

	}

	/** 根据cartGoods中选择的商品的id 将其删除 */
	final void deleteSelectedGoods() {

		// Every entry is collected, so a list of 3 goods gives 3 ids in a single deleteItems call,
		// and an empty list sends an empty id list.
		int count = cartGoods.size();
		ArrayList<String> ids = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			ids.add(cartGoods.get(i).getRec_id());
		}
		cartManager.deleteItems(ids);
	}

	@Override
	public void onResume() {

		super.onResume();
		// An empty or missing uid means no signed-in user.
		String uid = SpUtils.getString(activity, "userInfo", "uid");


		if (TextUtils.isEmpty(uid) && shouldPromptLogin) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
			shouldPromptLogin = false;
		}

		goHomeButton.setText(R.string.shopcar_add);

		if (!TextUtils.isEmpty(uid)) {
			// Resume loads with true, while pull refresh and post-delete reloads pass false.
			cartManager.loadCart(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRefresh(int id) {
		// The spinner is stopped when the "cart/list" result arrives in onResult.
		cartManager.loadCart(false);
	}

	@Override
	public void onLoadMore(int id) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResult(String path, String urlPath, ResultStatus status) {
		if (path.equals("cart/list")) {
			if (status.getSucceed() == 1) {
				// stopRefresh is called on both success and failure so the pull-down indicator
				// always ends.
				cartListView.stopRefresh();
				cartListView.setRefreshTime();
				updateCartViews();
				// The app-wide cart count comes from the manager's total before the activity
				// refreshes.
				application.setCarGoodsNum(cartManager.totalGoodsNumber);
				activity.refreshFragment();

			} else {
				cartListView.stopRefresh();
				emptyCartLayout.setVisibility(View.VISIBLE);
				cartNotEmptyLayout.setVisibility(View.GONE);
			}
		} else if (path.equals("cart/delete")) {
			if (status.getSucceed() == 1) {
				// A successful delete reloads the cart, and its result comes back through the
				// "cart/list" branch.
				cartManager.loadCart(false);
			} else {
				MessageToast mToast = new MessageToast(activity, status.getErrorDesc());
				mToast.show();
			}
		}
	}

	/** 更新购物车上方的定位地址及购物车显示内容部分 */
	private void updateCartViews() {

		// The "address" key is preferred and "poi_address" is the fallback; if neither is stored,
		// the header keeps its previous visibility and text.
		ADDRESS poi = (ADDRESS) SpUtils.getObject(activity, "location", "address");
		ADDRESS address = (ADDRESS) SpUtils.getObject(activity, "location", "poi_address");

		if (poi != null) {
			localAddressLayout.setVisibility(View.VISIBLE);
			localAddressText.setText(poi.getAddress());
		} else if (address != null) {
			localAddressLayout.setVisibility(View.VISIBLE);
			localAddressText.setText(address.getAddress());
		}

		// Whether the cart counts as empty depends only on sellerItems, not on the local and
		// remote split below.
		if (cartManager.sellerItems.size() > 0) {
			// 购物车不为空

			emptyCartLayout.setVisibility(View.GONE);
			cartNotEmptyLayout.setVisibility(View.VISIBLE);
		} else {

			emptyCartLayout.setVisibility(View.VISIBLE);
			cartNotEmptyLayout.setVisibility(View.GONE);
		}

		if (cartManager.remoteItems.size() > 0) {
			otherAddressLayout.setVisibility(View.VISIBLE);
			otherAddressListView.setVisibility(View.VISIBLE);
			// A new adapter and new listeners are created on every successful list result.
			otherAdapter = new NewShoppingCartAdapter(activity, cartManager.remoteItems);
			otherAddressListView.setAdapter(otherAdapter);
			otherAdapter.setItemClickListener(new CartMerchantClickListener(this));
			otherAdapter.setItemLongClickListener(new CartDeleteListener(this));
		} else {
			otherAddressLayout.setVisibility(View.GONE);
			otherAddressListView.setVisibility(View.GONE);
		}

		if (cartManager.localItems.size() > 0) {
			outOfRangeLayout.setVisibility(View.GONE);

			// Items for the current location fill the main list; when there are none, the adapter
			// is cleared and the out-of-range notice in the header is shown.
			cartAdapter = new NewShoppingCartAdapter(activity, cartManager.localItems);
			cartListView.setAdapter(cartAdapter);
			cartAdapter.setItemClickListener(new CartShopOpenListener(this));
			cartAdapter.setItemLongClickListener(new CartShopDeleteListener(this));
		} else {
			cartListView.setAdapter(null);
			outOfRangeLayout.setVisibility(View.VISIBLE);
		}
	}
}
