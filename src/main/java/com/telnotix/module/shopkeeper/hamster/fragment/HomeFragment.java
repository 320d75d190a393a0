/*
 * Drives the shop owner's home screen. It is a pull-to-refresh list whose two header views show
 * income and order figures, the shop name, and permission-filtered grids of goods, orders and
 * event shortcuts. onCreate reads the stored login fields into a Session. onCreateView builds the
 * views once and starts the HomeDataRequest and ShopInfoHandler loads, and both report back
 * through onResponse. A successful home-data reply fills the figures and then requests merchant
 * info, whose reply sets the name and saves shop_id; an invalid-session reply sends the user to
 * the login screen instead.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.module.shopkeeper.component.request.HomeDataRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShopInfoHandler;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.consts.ShopResources;
import com.telnotix.module.shopkeeper.hamster.activity.SK_DiscountListActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_MyGoodsActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_MyOrdersActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_PromotionListActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.HomeDownAdapter;
import com.telnotix.module.shopkeeper.hamster.category.SK_CategoryListActivity;
import com.telnotix.module.shopkeeper.hamster.goods.SK_GoodsCategoryActivity;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.PERMISSION;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.PermissionFactory;
import com.telnotix.module.shopkeeper.util.event.ShopEvent;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both loaders (ResponseListener), for the list's pull gestures
 * (XListViewListener), and as the ShopResources callback set in onResume.
 */
public class HomeFragment extends Fragment implements ResponseListener, XListView.XListViewListener,
        ShopResources.Callback2 {

	/**
	 * Each adapter is created only when its section has at least one permission; otherwise it
	 * stays null and the section is hidden.
	 */
	HomeDownAdapter goodsAdapter;
    HomeDownAdapter ordersAdapter;
    HomeDownAdapter eventsAdapter;

    /**
     * Set in onCreate by casting the host activity, so hosting this fragment in any other activity
     * type fails there with a ClassCastException.
     */
    SK_TelnoTixMainActivity mainActivity;

    /**
     * Filled from the merchant-info reply as the shop id in text form, and also saved under
     * shop_id in preferences.
     */
    public String shopId;

	Resources resources;
	private View rootView;
	private TextView todayIncomeText;
	private TextView yesterdayIncomeText;
	private TextView yesterdayOrderText;
	private TextView unameText;
	/**
	 * Created lazily in onCreateView and kept across view recreation, so their loaded data
	 * (orderStats, regions) survives and is used to skip repeat loads.
	 */
	private HomeDataRequest homeStatsLoader;
	private ShopInfoHandler shopInfoLoader;
	/**
	 * Backed by the sk_userInfo preferences file; the shared editor is used both for the session
	 * reset and the shop_id save.
	 */
	private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String uid;
	private String sid;
    private String shopApi;
	private String uname;

    /**
     * Built once in onCreate from the stored uid and sid and passed to every load request.
     */
    private Session sessionInfo;

    private LinearLayout downLayout;

    private LinearLayout goodsPartLayout;
    private LinearLayout ordersPartLayout;
    private LinearLayout eventsPartLayout;
    private MyGridView goodsGrid;
    private MyGridView ordersGrid;
    private MyGridView eventsGrid;

	boolean initialized = false;
	/**
	 * Guards the ShopResources callback so onResume sets it once; onStop clears it when the app
	 * leaves the foreground, so the next resume sets it again.
	 */
	public boolean isRegistered = false;

    private int pendingCount = 0;

    /**
     * Lets the flip-in animation run at most once, on the first qualifying resume.
     */
    private boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);

        mainActivity = (SK_TelnoTixMainActivity)getActivity();

		resources = mainActivity.getResources();

        // Mode 0 is Context.MODE_PRIVATE; missing keys read as empty strings rather than null.
        prefs = mainActivity.getSharedPreferences("sk_userInfo", 0);
        prefsEditor = prefs.edit();
        uid = prefs.getString("uid", "");
	    sid = prefs.getString("sid", "");
        shopApi = prefs.getString("shopapi", "");
	    uname = prefs.getString("uname", "");

        sessionInfo = new Session();
        sessionInfo.setUid(uid);
        sessionInfo.setSid(sid);
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated tree is cached in rootView, so returning to this fragment reuses the same
		// views and the header setup runs only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.sk_home, null);
			initViews();
		}

		// A cached view may still be attached to its previous container, and Android refuses to
		// add a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		if (shopInfoLoader == null) {
			shopInfoLoader = new ShopInfoHandler(mainActivity);
			shopInfoLoader.addListener(this);
		}

		// Regions are requested only while none are loaded, so recreating the view does not repeat
		// the call.
		if (shopInfoLoader.regions == null || shopInfoLoader.regions.size() == 0) {
            shopInfoLoader.loadRegions(sessionInfo, shopApi, true);
        }

		if (homeStatsLoader == null) {
			homeStatsLoader = new HomeDataRequest(mainActivity);
			homeStatsLoader.addListener(this);
		}

		// Same guard for home stats: the first load happens here, and later reloads come only from
		// pull-to-refresh.
		if (homeStatsLoader.orderStats == null || homeStatsLoader.orderStats.size() == 0) {
            homeStatsLoader.loadHomeData(sessionInfo, shopApi, true);
        }

		return rootView;
	}

    private void initViews() {
        LinearLayout.LayoutParams layoutParamsHead = new LinearLayout.LayoutParams(-1, -1);
        layoutParamsHead.width = getScreenSide();
        layoutParamsHead.height = getScreenSide() / 3;

        LinearLayout headLayout = (LinearLayout) LayoutInflater.from(mainActivity)
                .inflate(R.layout.sk_home_new_headtop, null);

        // The list has no adapter rows; all visible content lives in the two header views added
        // below.
        XListView listView = (XListView) rootView.findViewById(R.id.home_listview);
		todayIncomeText = (TextView) headLayout.findViewById(R.id.tv_today_income);
		yesterdayIncomeText = (TextView) headLayout.findViewById(R.id.tv_yesterday_income);
		yesterdayOrderText = (TextView) headLayout.findViewById(R.id.tv_yesterday_order);
		unameText = (TextView) headLayout.findViewById(R.id.tv_uname);

		ImageView changeMerchant = (ImageView) headLayout.findViewById(R.id.iv_change_shop);
		TextView tabsSetting = (TextView) headLayout.findViewById(R.id.iv_top_setting);
		ImageView userCustomerCenter = (ImageView) headLayout.findViewById(R.id.iv_user_center);

		tabsSetting.setOnClickListener(new HomeTabsClickListener(HomeFragment.this));
		userCustomerCenter.setOnClickListener(new HomeCustomerCenterClickListener(HomeFragment.this));
		changeMerchant.setOnClickListener(new HomeMainNoMerchantClickListener(HomeFragment.this));

        downLayout = (LinearLayout) LayoutInflater.from(mainActivity)
                .inflate(R.layout.sk_home_down, null);

        goodsPartLayout = (LinearLayout) downLayout.findViewById(R.id.ll_home_down_goods_part);
        ordersPartLayout = (LinearLayout) downLayout.findViewById(R.id.ll_home_down_orders_part);
        eventsPartLayout = (LinearLayout) downLayout.findViewById(R.id.ll_home_down_events_part);

        goodsGrid = (MyGridView) downLayout.findViewById(R.id.mgv_home_down_goods);
        ordersGrid = (MyGridView) downLayout.findViewById(R.id.mgv_home_down_orders);
        eventsGrid = (MyGridView) downLayout.findViewById(R.id.mgv_home_down_events);

        listView.setAdapter(null);
        listView.addHeaderView(headLayout);
        listView.addHeaderView(downLayout);

        // Only pull-to-refresh is enabled, and its callback is onRefresh; with loading-more off,
        // onLoadMore is left empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();

        initDownLayout();
    }

    private void initDownLayout() {
        // Permissions are parsed from the user_permission string in sk_userInfo and then split by
        // type into the three grid sections.
        ArrayList<PERMISSION> permissions = PermissionFactory.createPermissions(
                SpUtils.getString(mainActivity, "sk_userInfo", "user_permission"));

        ArrayList<PERMISSION> gpermissions = PermissionFactory.filterByType("goods", permissions);
        ArrayList<PERMISSION> opermissions = PermissionFactory.filterByType("orders", permissions);
        ArrayList<PERMISSION> epermissions = PermissionFactory.filterByType("events", permissions);

        // A section is shown only if its filtered list is non-null and non-empty. For example, a
        // user holding only orders permissions sees just the orders grid, while goodsAdapter and
        // eventsAdapter stay null.
        if (gpermissions != null && gpermissions.size() > 0) {
            goodsPartLayout.setVisibility(View.VISIBLE);

            goodsAdapter = new HomeDownAdapter(mainActivity, gpermissions);
            goodsGrid.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new HomeDownFirstItemListener(HomeFragment.this));
        } else {
            goodsPartLayout.setVisibility(View.GONE);
        }

        if (opermissions != null && opermissions.size() > 0) {
            ordersPartLayout.setVisibility(View.VISIBLE);

            ordersAdapter = new HomeDownAdapter(mainActivity, opermissions);
            ordersGrid.setAdapter(ordersAdapter);
            ordersAdapter.setOnItemClickListener(new HomeDownSecondItemListener(HomeFragment.this));
        } else {
            ordersPartLayout.setVisibility(View.GONE);
        }

        if (epermissions != null && epermissions.size() > 0) {
            eventsPartLayout.setVisibility(View.VISIBLE);

            eventsAdapter = new HomeDownAdapter(mainActivity, epermissions);
            eventsGrid.setAdapter(eventsAdapter);
            eventsAdapter.setOnItemClickListener(new HomeDownThirdItemListener(HomeFragment.this));
        } else {
            eventsPartLayout.setVisibility(View.GONE);
        }

        // These fixed rows are wired regardless of permissions.
        RelativeLayout myMessage = (RelativeLayout) downLayout.findViewById(R.id.rl_mymessage);
        myMessage.setOnClickListener(new PushActivityClickListener(HomeFragment.this));

        RelativeLayout stats = (RelativeLayout) downLayout.findViewById(R.id.rl_stats);
        stats.setOnClickListener(new StatsActivityClickListener(HomeFragment.this));

        RelativeLayout tabs = (RelativeLayout) downLayout.findViewById(R.id.rl_shop_setting);
        tabs.setOnClickListener(new TabsRefreshClickListener(HomeFragment.this));

        RelativeLayout qrcode = (RelativeLayout) downLayout.findViewById(R.id.rl_shop_qrcode);
        qrcode.setOnClickListener(new HomeQRCodeClickListener(HomeFragment.this));
        RelativeLayout shop = (RelativeLayout) downLayout.findViewById(R.id.rl_shop_enter);
        shop.setOnClickListener(new HomeMainClickListener(HomeFragment.this));
    }

    /**
     * Maps a goods code to a screen and slides it in from the right. Codes 1002, 1003 and 1004
     * open the same goods list with GOODS_TYPE 1, 2 and 3, and any unknown code does nothing.
     */
    final void openGoodsPage(int pos) {
        switch (pos) {
            case 1001 :
                Intent goodsCategoryIntent = new Intent(mainActivity, SK_GoodsCategoryActivity.class);
                startActivity(goodsCategoryIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 1002 :
                Intent onlineIntent = new Intent(mainActivity, SK_MyGoodsActivity.class);
                onlineIntent.putExtra("GOODS_TYPE", 1);
                startActivity(onlineIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 1003 :
                Intent offlineIntent = new Intent(mainActivity, SK_MyGoodsActivity.class);
                offlineIntent.putExtra("GOODS_TYPE", 2);
                startActivity(offlineIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 1004 :
                Intent agreeIntent = new Intent(mainActivity, SK_MyGoodsActivity.class);
                agreeIntent.putExtra("GOODS_TYPE", 3);
                startActivity(agreeIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 1005 :
                Intent goodsClassifyIntent = new Intent(mainActivity, SK_CategoryListActivity.class);
                startActivity(goodsClassifyIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default :
                break;
        }
    }

    /**
     * Follows the same pattern for orders: each code opens the order list, differing only in the
     * order_type extra, and unknown codes are ignored.
     */
    final void openOrdersPage(int pos) {
        switch (pos) {
            case 2001 :
                Intent payIntent = new Intent(mainActivity, SK_MyOrdersActivity.class);
                payIntent.putExtra("order_type", OrderType.AWAIT_PAY);
                startActivity(payIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 2002 :
                Intent pSIntent = new Intent(mainActivity, SK_MyOrdersActivity.class);
                pSIntent.putExtra("order_type", OrderType.AWAIT_SHIP);
                startActivity(pSIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 2003 :
                Intent refundIntent = new Intent(mainActivity, SK_MyOrdersActivity.class);
                refundIntent.putExtra("order_type", OrderType.RETURN);
                startActivity(refundIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 2004 :
                Intent orderInvalidIntent = new Intent(mainActivity, SK_MyOrdersActivity.class);
                orderInvalidIntent.putExtra("order_type", OrderType.FINISHED);
                startActivity(orderInvalidIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default :
                break;
        }
    }

    /**
     * Event codes 3001 and 3002 open the discount and promotion lists; other codes are ignored.
     */
    final void openEventsPage(int pos) {
        switch (pos) {
            case 3001 :
                Intent collectCashIntent = new Intent(mainActivity, SK_DiscountListActivity.class);
                startActivity(collectCashIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case 3002 :
                Intent shipIntent = new Intent(mainActivity, SK_PromotionListActivity.class);
                startActivity(shipIntent);
                mainActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default :
                break;
        }
    }

	/**
	 * Returns the shorter screen side, so it equals the width in portrait and the height in
	 * landscape; on a 1080x1920 display it is 1080.
	 */
	public int getScreenSide() {
		return Math.min(mainActivity.getWindowManager().getDefaultDisplay()
		    .getWidth(), mainActivity.getWindowManager().getDefaultDisplay()
		    .getHeight());
	}

	@Override
	public void onResume() {
        super.onResume();

        if (!isRegistered) {
            isRegistered = true;
            ShopResources.setCallback(this);
        }

        // The flip-in animation plays only on the first resume, and not when the activity was
        // started with signIn true. firstResume is cleared only in the branch that plays it, so a
        // signIn launch leaves it true without animating.
        if(mainActivity.getIntent().getBooleanExtra("signIn", false) || !firstResume) {
            // do nothing
        } else {
            FlipAnimationHelper.flipIn(
                    mainActivity.findViewById(R.id.sk_home),
                    mainActivity.getWindowManager());
            firstResume = false;
        }

        MobclickAgent.onPageStart("Home");
	}

	@Override
	public void onRefresh(int id) {
		// Reloads home data; the reply goes to onResponse, which stops the refresh indicator.
		homeStatsLoader.loadHomeData(sessionInfo, shopApi, false);
	}

	@Override
	public void onLoadMore(int id) {
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clears the flag only when the app process is no longer in the foreground, so moving
		// between this app's own screens keeps the callback registration.
		if (!isAppForeground()) {
			isRegistered = false;
		}
	}

	/**
	 * Scans the running processes for one named after this package and returns true only if its
	 * importance is IMPORTANCE_FOREGROUND; a null process list or no match gives false.
	 */
	public boolean isAppForeground() {
        String packageName = null;
        ActivityManager activityManager = (ActivityManager)mainActivity.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        packageName = mainActivity.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager
            .getRunningAppProcesses();
        if (procInfos != null) {
            for (final RunningAppProcessInfo info : procInfos) {
                if (info.processName.equals(packageName)) {
                    if (info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
	}

	@Override
	public void onResponse(final String path, String response, ApiResult rst) {
		// Loaded up front but shown only in the invalid-session branch.
		String message = resources.getString(R.string.sk_session_invalid);

		// The path string identifies which request finished; unmatched paths are ignored.
		if (path.equals("admin/home/data")) {
			((XListView) rootView.findViewById(R.id.home_listview)).stopRefresh();
			if (rst.getSucceed() == 1) {
                // The figures are set only when exactly six stats arrived. Entries 0, 3 and 4 go
                // to the today-income, yesterday-income and yesterday-order text views, and any
                // other count leaves the previous text.
                if(homeStatsLoader.orderStats.size() == 6) {
				    todayIncomeText.setText(homeStatsLoader.orderStats.get(0).getValue());
				    yesterdayIncomeText.setText(homeStatsLoader.orderStats.get(3).getValue());
                    yesterdayOrderText.setText(homeStatsLoader.orderStats.get(4).getValue());
                }

                // Merchant info is requested only after home data succeeds; its reply comes back
                // here under admin/merchant/info.
                shopInfoLoader.loadShopInfo(sessionInfo, shopApi);
			} else if (rst.getErrorCode() == 100) { // session无效
				// Shows the message, sets testMode on the application and blanks the stored uid
				// and sid. It then finishes this activity and opens login with invalid_session
				// set, carrying over from_shopgoods when the current intent had it.
				MessageToast dialog = new MessageToast(mainActivity, message);
				dialog.setGravity(Gravity.CENTER, 0, 0);
				dialog.show();
				((TelnoTixApplication) mainActivity.getApplicationContext()).testMode = true;
				prefsEditor.putString("uid", "");
				prefsEditor.putString("sid", "");
				// commit writes synchronously, so the blanked ids are stored before the login
				// screen starts.
				prefsEditor.commit();
				mainActivity.finish();
				Intent intent = new Intent(mainActivity, SK_LoginActivity.class);
				if (mainActivity.getIntent().getBooleanExtra("from_shopgoods", false))
					intent.putExtra("from_shopgoods", true);
				intent.putExtra("invalid_session", true);
				startActivity(intent);
			} else {
				// Any other failure shows the server's error description as received.
				MessageToast dialog = new MessageToast(mainActivity, rst.getErrorDesc());
				dialog.setGravity(Gravity.CENTER, 0, 0);
				dialog.show();
			}
		} else if (path.equals("device/setDeviceToken")) {
			if (rst.getSucceed() == 1) {
                // Records that the device token was accepted by saving isumengregister as true.
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("isumengregister", true);
                prefsEditor.commit();
			}
		} else if (path.equals("admin/merchant/info")) {
			if (rst.getSucceed() == 1) {
                unameText.setText(shopInfoLoader.shopInfo.getSeller_name());
                // The id is turned into text by concatenation before it is kept in shopId and
                // saved.
                shopId =  shopInfoLoader.shopInfo.getId() + "";
                prefsEditor.putString("shop_id", shopId);
                prefsEditor.commit();
			}
		}
	}

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so EventBus stops delivering to this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

	@Subscribe
	public void onEvent(ShopEvent event) {
	}
}
