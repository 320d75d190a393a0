/*
 * Drives the home screen: a pull-to-refresh list whose header sections show banners, news, events,
 * group-buy goods, promotions, new goods and sellers, with a paged list of suggested shops as its
 * rows. onCreateView inflates the root view once and reuses it, registers the fragment with four
 * request helpers, and on first load requests home data and starts a single location fix.
 * Responses return through onResult, keyed by a path string. Successful home data fills the
 * sections and then requests shops, and a created cart leads to an address check and checkout.
 * While stopped is false, a background thread posts a message to a handler about once a second,
 * and stored addresses in SpUtils decide the location label and when data reloads.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.GroupBuyGoods;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.HomeRequest;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.home.adapter.CirculatoryPagerAdapter;
import com.telnotix.module.home.adapter.HomeSellerAdapter;
import com.telnotix.module.home.adapter.NewGoodsAdapter;
import com.telnotix.module.home.adapter.SuggestShopListAdapter;
import com.telnotix.module.home.section.BannerSection;
import com.telnotix.module.home.section.EventSection;
import com.telnotix.module.home.section.PromoteGoodsSection;
import com.telnotix.module.home.section.QuickNewSection;
import com.telnotix.module.location.FirstChooseCityActivity;
import com.telnotix.module.location.LocationActivity;
import com.telnotix.module.search.SearchActivity;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseHomeFragment implements AddressResultListener, XListView.XListViewListener {
    /**
     * onActivityResult takes the checkout path only for results carrying this request code
     * together with result code -1.
     */
    private final int locationRequestCode = 10019;
    @BindView(R.id.xlv_home)
    XListView xlvHome;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.iv_home_location)
    ImageView ivHomeLocation;
    @BindView(R.id.ll_home_location)
    LinearLayout llHomeLocation;
    @BindView(R.id.search_frame_edit)
    LinearLayout searchFrameEdit;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.home_topview)
    FrameLayout homeTopview;
    @BindView(R.id.tv_home_location)
    TextView tvHomeLocation;
    private View rootView;
    private Unbinder unbinder;

    int pageIndex = 0;

    /**
     * Gates the rebuild of the indicator dots in updateGroupBuyViews.
     */
    private boolean autoScroll = true;
    /**
     * These three scroll-state fields are reset together when the back-to-top button is tapped.
     * They are package-private, so other classes in this package can reach them.
     */
    boolean backTopVisible;
    boolean listAtTop;
    int scrollPosition;

    /*新品*/
    private LinearLayout newGoodsHeaderView;
    private LinearLayout newGoodsContainer;
    private TextView newGoodsMoreView;
    private RecyclerView newGoodsRecyclerView;
    private NewGoodsAdapter newGoodsAdapter;
    CartManager cartManager;
    private MerchantHomeManager merchantHome;
    private SuggestShopListAdapter suggestAdapter;
    private LinearLayout suggestHeaderView;
    private LinearLayout suggestItemContainer;

    private QuickNewSection quickNewSection;
    private EventSection eventSection;
    private PromoteGoodsSection promoteGoodsSection;
    private BannerSection bannerSection;

    /*团购*/
    private LinearLayout groupBuyHeaderView;
    private LinearLayout groupBuyContainer;
    private TextView groupBuyMoreView;
    private ViewPager groupBuyViewPager;
    private CirculatoryPagerAdapter bannerPagerAdapter;
    private ArrayList<View> bannerViews;
    private RelativeLayout groupBuyBannerLayout;
    LinearLayout groupBuyIndicatorGroup;
    private View groupBuyItemView;
    private ImageView groupBuyImage;
    private TextView groupBuyNameView;
    private TextView groupBuyTimeView;
    private TextView groupBuyPriceView;
    private Button groupBuyButton;

    /*店铺*/
    private LinearLayout sellerHeaderView;
    private LinearLayout sellerContainer;
    private TextView sellerMoreView;
    private RecyclerView sellerRecyclerView;
    private HomeSellerAdapter sellerAdapter;

    ShopRequest shopRequest;
    /**
     * Holds at most one countdown thread. It is interrupted and dropped on refresh, on an address
     * change, when a response has no group-buy goods, and in onDestroyView.
     */
    private TimerThread timerThread;
    /**
     * Loop condition of TimerThread. Only a true value ends a timer loop, at its next check. An
     * interrupt just cuts one sleep short, because the loop catches it.
     */
    boolean stopped = false;
    private SimpleDateFormat dateFormat;
    ShoppingAddressDialog addressDialog;
    /**
     * Set as strings from each location fix.
     */
    String latitude;
    String longitude;
    private ADDRESS currentAddress;
    private ADDRESS poiAddress;
    /**
     * True from the moment homeRequest is first created until a successful home/data response. A
     * view recreated before that response still triggers the first load and the location fix
     * again.
     */
    private boolean homeDataPending;
    /**
     * Set when neither stored address exists. The next location fix consumes it once to store a
     * city taken from that fix.
     */
    private boolean needLocationCity;
    String locatedCity;
    /**
     * Must be non-null before a successful shop/region/detail response arrives, because onResult
     * writes the region id into it and stores it under both address keys.
     */
    ADDRESS pendingAddress;
    /**
     * Both labels are reloaded from string resources on every onCreateView.
     */
    String promoteLeftLabel = "";
    String promoteDayLabel = "";

    /**
     * Receives the timer thread's once-a-second messages. It is built with this fragment.
     */
    private Handler handler = new HomeMessageHandler(this);
    HomeRequest homeRequest;
    /**
     * Holds the time of the last group-buy rebuild, formatted as yyyy/MM/dd HH:mm:ss.
     */
    String lastUpdateTime;
    /**
     * Created lazily by startLocation, and stopped and set to null in onDestroyView, so each new
     * view gets a fresh client.
     */
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered on every onCreateView and unregistered in onDestroyView, so the two calls
        // stay paired as the view is recreated.
        EventBus.getDefault().register(this);
        promoteLeftLabel = getActivity().getString(R.string.promotion_notify_left);
        promoteDayLabel = getActivity().getString(R.string.promotion_notify_day);

        // The root view is inflated once and kept across view recreation. Later calls only rebind
        // the annotated fields to it, so headers, sections and adapters are built a single time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_home, null);
            unbinder = ButterKnife.bind(this, rootView);
            // Each helper is created only when absent, so a retained fragment keeps the data it
            // already loaded. homeDataPending marks the first creation of homeRequest.
            if (homeRequest == null) {
                homeRequest = new HomeRequest(activity);
                homeDataPending = true;
            }
            if (cartManager == null) {
                cartManager = new CartManager(activity);
            }
            if (merchantHome == null) {
                merchantHome = new MerchantHomeManager(activity);
            }
            if (shopRequest == null) {
                shopRequest = new ShopRequest(activity);
            }
            initViews();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        // An empty stored first city id opens the city chooser. This check runs on every view
        // creation, not just the first one.
        if (TextUtils.isEmpty(SpUtils.getString(activity, "location", "first_city_id"))) {
            startActivity(new Intent(activity, FirstChooseCityActivity.class));
            activity.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
        }

        // A reused root view may still be attached to the previous container. Returning it while
        // it has a parent would fail, because a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // All four helpers report back through onResult on this fragment.
        homeRequest.addResponseListener(this);
        cartManager.addResponseListener(this);
        merchantHome.addResponseListener(this);
        shopRequest.addResponseListener(this);
        // Taken on first creation, and again on any recreation before home data has succeeded.
        if (homeDataPending) {
            homeRequest.loadHomeData(true);
            // The delivery address takes precedence over the POI address. Whichever is used copies
            // its city name and id into the stored city keys. With neither, needLocationCity
            // leaves the city to the location fix.
            ADDRESS add = (ADDRESS) SpUtils.getObject(activity, "location", "address");
            ADDRESS addFindShop = (ADDRESS) SpUtils.getObject(activity, "location", "poi_address");
            if (add != null) {
                tvHomeLocation.setText(add.getAddress());
                String addCityName = add.getCity_name();
                String addCityId = add.getCity();
                SpUtils.putString(activity, "location", "city_name", addCityName);
                SpUtils.putString(activity, "location", "city_id", addCityId);
            } else if (addFindShop != null) {
                tvHomeLocation.setText(addFindShop.getAddress());
                String addCityName = addFindShop.getCity_name();
                String addCityId = addFindShop.getCity();
                SpUtils.putString(activity, "location", "city_name", addCityName);
                SpUtils.putString(activity, "location", "city_id", addCityId);
            } else {
                needLocationCity = true;
            }
            // Runs whenever home data is pending, even when a stored address already supplied the
            // label.
            startLocation();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Header order in the list follows call order: banner, quick news, events, group buy,
     * promotions, then new goods, sellers and suggested shops.
     */
    private void initViews() {
        initBannerSection();
        initQuickNewSection();
        initEventSection();
        initGroupBuyHeader();
        initPromoteSection();
        initNewGoodsHeader();
        initSellerHeader();
        initSuggestHeader();
        initListView();
        xlvHome.addHeaderView(newGoodsHeaderView);
        xlvHome.addHeaderView(sellerHeaderView);
        xlvHome.addHeaderView(suggestHeaderView);
    }

    /**
     * Each section attaches its own header to the list when initialized, so the order of the init
     * calls sets the order of the headers.
     */
    private void initBannerSection() {
        bannerSection = new BannerSection(activity);
        bannerSection.addHeaderView(xlvHome);
    }

    private void initQuickNewSection() {
        quickNewSection = new QuickNewSection(activity);
        quickNewSection.addHeaderView(xlvHome);
    }

    private void initEventSection() {
        eventSection = new EventSection(activity);
        eventSection.addHeaderView(xlvHome);
    }

    private void initPromoteSection() {
        promoteGoodsSection = new PromoteGoodsSection(activity);
        promoteGoodsSection.addHeaderView(xlvHome);
    }

    /**
     * Inflates the group-buy header, wires its more link and page listener, and adds it to the
     * list at once. The pager stays without an adapter until updateGroupBuyViews sets one.
     */
    private void initGroupBuyHeader() {
        groupBuyHeaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_groupbuy, null);
        groupBuyContainer = (LinearLayout) ButterKnife.findById(groupBuyHeaderView, R.id.ll_home_groupbuy);
        groupBuyMoreView = (TextView) ButterKnife.findById(groupBuyHeaderView, R.id.tv_home_groupbuy_more);
        groupBuyBannerLayout = (RelativeLayout) ButterKnife.findById(groupBuyHeaderView, R.id.banner_groupbuy_layout_in);
        groupBuyViewPager = (ViewPager) ButterKnife.findById(groupBuyHeaderView, R.id.banner_groupbuy_viewpager);
        // bannerViews is the same list that the pager adapter wraps, so updateGroupBuyViews can
        // clear and refill it in place.
        bannerViews = new ArrayList<>();
        bannerPagerAdapter = new CirculatoryPagerAdapter(bannerViews);
        groupBuyIndicatorGroup = (LinearLayout) ButterKnife.findById(groupBuyHeaderView, R.id.groupbuy_viewGroup);
        groupBuyMoreView.setOnClickListener(new HomeGroupBuyClickListener(this));
        groupBuyViewPager.addOnPageChangeListener(new HomeBannerPageListener(this));
        xlvHome.addHeaderView(groupBuyHeaderView);
    }

    /**
     * Unlike the group-buy header, this header is not added to the list here. initViews adds it
     * after the list is configured. Its adapter wraps homeRequest.newGoods, so homeRequest must
     * exist first, and notifyDataSetChanged later shows whatever that list then holds.
     */
    private void initNewGoodsHeader() {
        newGoodsHeaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_new_goods, null);
        newGoodsContainer = (LinearLayout) ButterKnife.findById(newGoodsHeaderView, R.id.ll_new_goods);
        newGoodsMoreView = (TextView) ButterKnife.findById(newGoodsHeaderView, R.id.tv_new_goods_more);
        newGoodsRecyclerView = (RecyclerView) ButterKnife.findById(newGoodsHeaderView, R.id.rlv_new_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        newGoodsRecyclerView.setLayoutManager(layoutManager);
        newGoodsAdapter = new NewGoodsAdapter(activity, homeRequest.newGoods);
        newGoodsRecyclerView.setAdapter(newGoodsAdapter);
        newGoodsMoreView.setOnClickListener(new HomeOtherGoodsClickListener(this));
    }

    /**
     * Built like the new-goods header, except the horizontal adapter wraps homeRequest.sellers.
     * Clearing that list and notifying the adapter empties the row.
     */
    private void initSellerHeader() {
        sellerHeaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_seller, null);
        sellerContainer = (LinearLayout) ButterKnife.findById(sellerHeaderView, R.id.ll_home_seller);
        sellerMoreView = (TextView) ButterKnife.findById(sellerHeaderView, R.id.tv_home_seller_more);
        sellerRecyclerView = (RecyclerView) ButterKnife.findById(sellerHeaderView, R.id.rlv_home_seller);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sellerRecyclerView.setLayoutManager(layoutManager);
        sellerAdapter = new HomeSellerAdapter(activity, homeRequest.sellers);
        sellerRecyclerView.setAdapter(sellerAdapter);
        sellerMoreView.setOnClickListener(new HomeShopCategoryClickListener(this));
    }

    /**
     * The suggest adapter wraps merchantHome.shops and becomes the list's main adapter in
     * initListView, so this must run before initListView. The header's item container is shown or
     * hidden by the seller/list result.
     */
    private void initSuggestHeader() {
        if (suggestAdapter == null) {
            suggestAdapter = new SuggestShopListAdapter(activity, merchantHome.shops);
        }
        suggestHeaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_suggest_new_top, null);
        suggestItemContainer = (LinearLayout) ButterKnife.findById(suggestHeaderView, R.id.ll_home_suggest_item);
    }

    /**
     * Makes the suggested shops the list rows, enables pull-to-refresh and load-more, and
     * registers this fragment for those callbacks under id 0.
     */
    private void initListView() {
        xlvHome.setAdapter(suggestAdapter);
        xlvHome.setPullLoadEnable(true, true);
        xlvHome.setPullRefreshEnable(true);
        xlvHome.setXListViewListener(this, 0);
        xlvHome.setRefreshTime();
        xlvHome.setOnScrollListener(new HomeListScrollListener(this));
    }

    /**
     * Handles the three views wired in the view binder. Back-to-top jumps to the first row, hides
     * the button, and resets the scroll-state fields so they match the list position again.
     */
    @OnClick({R.id.iv_back_top, R.id.ll_home_location, R.id.ll_home_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_top:
                xlvHome.setSelection(0);
                ivBackTop.setVisibility(View.GONE);
                backTopVisible = false;
                listAtTop = false;
                scrollPosition = 0;
                break;
            case R.id.ll_home_location:
                startActivityForResult(new Intent(activity, LocationActivity.class), 1);
                break;
            case R.id.ll_home_search:
                Intent it = new Intent();
                it.setClass(activity, SearchActivity.class);
                startActivityForResult(it, 100);
                activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            default:
                break;
        }
    }

    /**
     * Undoes the registrations made for this view: the event bus, the field bindings, and the
     * location client. The client is also stopped and set to null, so the next startLocation
     * builds a new one. Setting stopped before the interrupt is what ends the timer loop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        stopped = true;
        if (timerThread != null) {
            timerThread.interrupt();
            timerThread = null;
        }
    }

    @Subscribe
    public void onEvent(ModelItem item) {
        DebugLog.error("===event===" + item.getName());
        if ("home_location".equals(item.getName())) {
            DebugLog.error("===event2===" + item.getName());
            refreshLocationText();
        }
    }

    /**
     * Compares the stored address with the label and reloads only when they differ, so calling it
     * on every resume does no work if nothing changed. The POI address is used only when no
     * delivery address is stored. Example: the label shows A and the stored address is B. The
     * label becomes B, the timer reference is interrupted and dropped, home data reloads with
     * true, and the seller row empties until the response refills it.
     */
    private void refreshLocationText() {
        ADDRESS add = (ADDRESS) SpUtils.getObject(activity, "location", "address");
        ADDRESS addFindShop = (ADDRESS) SpUtils.getObject(activity, "location", "poi_address");
        if (add != null) {
            if (!tvHomeLocation.getText().toString().equals(add.getAddress())) {
                tvHomeLocation.setText(add.getAddress());
                if (timerThread != null) {
                    timerThread.interrupt();
                    timerThread = null;
                }
                homeRequest.loadHomeData(true);
                // This clears homeRequest.sellers, but the suggest adapter is bound to
                // merchantHome.shops, which stays unchanged here.
                homeRequest.sellers.clear();
                sellerAdapter.notifyDataSetChanged();
                suggestAdapter.notifyDataSetChanged();
            }
        } else if (addFindShop != null && !tvHomeLocation.getText().toString().equals(addFindShop.getAddress())) {
            tvHomeLocation.setText(addFindShop.getAddress());
            if (timerThread != null) {
                timerThread.interrupt();
                timerThread = null;
            }
            homeRequest.loadHomeData(true);
            homeRequest.sellers.clear();
            sellerAdapter.notifyDataSetChanged();
            suggestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checkout resumes here only for locationRequestCode with result code -1. Any other code
     * passes through to the superclass alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode && resultCode == -1) {
            checkAddressAndCheckout();
        }
    }

    /**
     * Dispatches on the path in hasGot, and each branch updates the list for one request. The
     * first page of shops is requested only after home data succeeds. Refresh and load-more
     * therefore both end in the seller/list branch.
     */
    @Override
    public void onResult(String hasGot, String urlPath, ResultStatus status) {
        if (hasGot == "seller/list") {
            // Both spinners are stopped, because either a refresh or a load-more may have led to
            // this request. A total of zero turns load-more off, and any other total turns it back
            // on.
            if (status.getSucceed() == 1) {
                xlvHome.stopLoadMore();
                xlvHome.stopRefresh();
                xlvHome.setRefreshTime();
                if (merchantHome.shops.size() > 0) {
                    suggestItemContainer.setVisibility(View.VISIBLE);
                } else {
                    suggestItemContainer.setVisibility(View.GONE);
                }
                if (merchantHome.paginated.getTotal() == 0) {
                    xlvHome.setPullLoadEnable(false);
                } else {
                    xlvHome.setPullLoadEnable(true);
                }
                suggestAdapter.notifyDataSetChanged();
            } else {
                xlvHome.stopLoadMore();
                xlvHome.stopRefresh();
            }
        } else if (hasGot == "home/data") {
            if (status.getSucceed() == 1) {
                homeDataPending = false;
                // A success clears the pending flag, so later view recreations do not reload home
                // data or start location again.
                xlvHome.setPullLoadEnable(true, true);
                bannerSection.setData(homeRequest.banners);
                quickNewSection.setData(homeRequest.quickNews);
                eventSection.setData(homeRequest.events);
                promoteGoodsSection.setData(homeRequest.promoteGoods);
                // Each optional block is shown only when its list is non-empty. An empty group-buy
                // list also drops the countdown thread, because nothing remains to count down.
                if (homeRequest.groupBuyGoods.size() > 0) {
                    groupBuyContainer.setVisibility(View.VISIBLE);
                    updateGroupBuyViews();
                } else {
                    groupBuyContainer.setVisibility(View.GONE);
                    if (timerThread != null) {
                        timerThread.interrupt();
                        timerThread = null;
                    }
                }
                if (homeRequest.newGoods.size() > 0) {
                    newGoodsContainer.setVisibility(View.VISIBLE);
                    newGoodsAdapter.notifyDataSetChanged();
                } else {
                    newGoodsContainer.setVisibility(View.GONE);
                }
                if (homeRequest.sellers.size() > 0) {
                    sellerContainer.setVisibility(View.VISIBLE);
                    sellerAdapter.notifyDataSetChanged();
                } else {
                    sellerContainer.setVisibility(View.GONE);
                }
                bannerSection.startAutoPlay();

                merchantHome.loadShops("", "", false);
            } else {
                // On failure only the refresh spinner stops. The sections keep their earlier data,
                // and homeDataPending stays true.
                xlvHome.stopRefresh();
            }
        } else if (hasGot == "cart/create") {
            // A created cart goes straight to the address check. On failure the server's error
            // text is shown as a toast.
            if (status.getSucceed() == 1) {
                checkAddressAndCheckout();
            } else {
                MessageToast mToast = new MessageToast(activity, status.getErrorDesc());
                mToast.setGravity(17, 0, 0);
                mToast.show();
            }
        } else if (hasGot == "shop/region/detail" && status.getSucceed() == 1) {
            // The pending address is stored under both keys with the region id as its city.
            // refreshLocationText then treats it as the delivery address and reloads if its text
            // differs from the label.
            pendingAddress.setCity(shopRequest.regionId);
            SpUtils.putObject(activity, "location", "address", pendingAddress);
            SpUtils.putObject(activity, "location", "poi_address", pendingAddress);
            refreshLocationText();
        }
    }

    /**
     * Has three outcomes. A stored delivery address with a non-zero id opens the balance screen,
     * for example id 57 becomes the extra address_id "57". A delivery address with id 0, or only a
     * POI address, opens a dialog to add or change an address. With neither, a toast asks the user
     * to set one. The addresses read here are kept in fields.
     */
    private void checkAddressAndCheckout() {
        currentAddress = (ADDRESS) SpUtils.getObject(activity, "location", "address");
        poiAddress = (ADDRESS) SpUtils.getObject(activity, "location", "poi_address");

        if (currentAddress != null) {
            if (currentAddress.getId() != 0) {
                Intent intent = new Intent(activity, BalanceActivity.class);
                intent.putExtra("address_id", "" + currentAddress.getId());
                // rec_ids holds at most one entry, the last cart url, and is empty when none was
                // recorded.
                ArrayList list = new ArrayList<>();
                if (cartManager.lastCartUrl != null) {
                    list.add(cartManager.lastCartUrl);
                }
                intent.putExtra("rec_ids", list);
                startActivityForResult(intent, 1);
            } else {
                // The two dialog paths attach different listener classes to the same two buttons,
                // so their button behaviour can differ.
                addressDialog = new ShoppingAddressDialog(activity);
                addressDialog.nowAddressText.setText(currentAddress.getAddress());
                addressDialog.addAddressButton.setOnClickListener(new HomeAddAddressDialogListener(this));
                addressDialog.changeAddressButton.setOnClickListener(new HomeLocationDialogListener(this));
                addressDialog.show();
            }
        } else if (poiAddress != null) {
            addressDialog = new ShoppingAddressDialog(activity);
            addressDialog.nowAddressText.setText(poiAddress.getAddress());
            addressDialog.addAddressButton.setOnClickListener(new HomeAddAddressListener(this));
            addressDialog.changeAddressButton.setOnClickListener(new HomeLocationClickListener(this));
            addressDialog.show();
        } else {
            MessageToast mToast = new MessageToast(activity, resources.getString(R.string.set_address));
            mToast.setGravity(17, 0, 0);
            mToast.show();
        }
    }

    /**
     * Re-reads the stored location on every resume. activity.dl is cleared before the five
     * horizontally scrolling views are added, so repeated resumes do not pile up entries.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLocationText();
        activity.dl.clearIgnoredViews();
        activity.dl.addIgnoredView(bannerSection.getView());
        activity.dl.addIgnoredView(groupBuyViewPager);
        activity.dl.addIgnoredView(promoteGoodsSection.getView());
        activity.dl.addIgnoredView(newGoodsRecyclerView);
        activity.dl.addIgnoredView(sellerRecyclerView);
        // Runs only while the launching intent has fromSK set and application.isFirstShow() is
        // true. It clears that flag, so the flip and the optional jump to a shop's goods run once.
        if (activity.getIntent().getBooleanExtra("fromSK", false) && application.isFirstShow()) {
            FlipAnimationHelper.flipIn(activity.findViewById(R.id.frag_home), activity.getWindowManager());
            application.setFirstShow(false);
            String mid = activity.getIntent().getStringExtra("merchant_id");
            if (!TextUtils.isEmpty(mid)) {
                Intent it = new Intent(activity, ShopGoodsFragmentActivity.class);
                it.putExtra("merchant_id", mid);
                startActivity(it);
            }
        }
    }

    /**
     * Stops the countdown, reloads home data with false, and empties the shop rows at once. The
     * shops come back because the home/data success branch requests them again.
     */
    @Override
    public void onRefresh(int id) {
        stopped = true;
        if (timerThread != null) {
            timerThread.interrupt();
            timerThread = null;
        }
        homeRequest.loadHomeData(false);
        merchantHome.shops.clear();
        suggestAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(int id) {
        // Later pages are appended to merchantHome.shops and arrive through the seller/list branch
        // of onResult.
        merchantHome.loadMoreShops("", "");
    }

    /**
     * Rebuilds the pager pages from homeRequest.groupBuyGoods. With exactly two goods the set is
     * inflated twice, giving four pages. Any other non-zero count gives one page per good. The
     * pager then starts at page count times 1000, for example 4000 with four pages.
     */
    public void updateGroupBuyViews() {
        bannerViews.clear();
        if (homeRequest.groupBuyGoods.size() > 0) {
            int rows = homeRequest.groupBuyGoods.size() == 2 ? 2 : 1;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < homeRequest.groupBuyGoods.size(); j++) {
                    // An empty end time is overwritten inside the goods object with the constant
                    // below, so later reads of that good see it as well.
                    if (TextUtils.isEmpty(homeRequest.groupBuyGoods.get(j).getEndTime())) {
                        homeRequest.groupBuyGoods.get(j).setEndTime("2000-01-01 00:00:00");
                    }
                    GroupBuyGoods goods = homeRequest.groupBuyGoods.get(j);
                    groupBuyItemView = LayoutInflater.from(activity).inflate(R.layout.home_groupbuy_item, null);
                    groupBuyImage = (ImageView) ButterKnife.findById(groupBuyItemView, R.id.iv_home_groupbuy);
                    groupBuyNameView = (TextView) ButterKnife.findById(groupBuyItemView, R.id.tv_home_groupbuy_name);
                    groupBuyTimeView = (TextView) ButterKnife.findById(groupBuyItemView, R.id.tv_home_groupbuy_time);
                    groupBuyPriceView = (TextView) ButterKnife.findById(groupBuyItemView, R.id.tv_home_groupbuy_price);
                    groupBuyButton = (Button) ButterKnife.findById(groupBuyItemView, R.id.btn_home_groupbuy);
                    groupBuyNameView.setText(goods.getGoodsName());
                    groupBuyTimeView.setText(goods.getRemainTime());
                    groupBuyPriceView.setText(goods.getPrice());
                    ImageLoader2.getInstance(activity).displayImage(groupBuyImage, goods.getImg().getThumb(), 9001);
                    // The tag joins the row and the index, for example row 1, good 0 gives
                    // groupbuy_time10. refreshGroupBuyTimes rebuilds the same tags to find these
                    // views again.
                    groupBuyTimeView.setTag("groupbuy_time" + i + j);
                    groupBuyItemView.setTag(goods);
                    groupBuyButton.setTag(goods);
                    groupBuyItemView.setOnClickListener(new HomeGoodsClickListener(this));
                    groupBuyButton.setOnClickListener(new HomeGoodsCartClickListener(this));
                    bannerViews.add(groupBuyItemView);
                }
            }
            if (autoScroll) {
                updateGroupBuyIndicators();
            }
            // The adapter gets the same list again before it is reattached, so the new page count
            // is used when the current item is set.
            bannerPagerAdapter.views = bannerViews;
            groupBuyViewPager.setAdapter(bannerPagerAdapter);
            int pos = bannerViews.size() * 1000;
            groupBuyViewPager.setCurrentItem(pos);
            bannerPagerAdapter.notifyDataSetChanged();
        }
        // The timer is started after every rebuild. The declared InterruptedException is caught so
        // that lastUpdateTime is still recorded.
        try {
            startGroupBuyTimer();
        } catch (InterruptedException e) {
        }

        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        lastUpdateTime = dateFormat.format(new Date());
    }

    /**
     * Walks the same rows and indexes as updateGroupBuyViews, so each tag it builds matches one
     * made there. A null result means that page is not currently attached under the pager, and
     * that page is skipped.
     */
    public void refreshGroupBuyTimes() {
        if (homeRequest.groupBuyGoods.size() > 0) {
            int rows = homeRequest.groupBuyGoods.size() == 2 ? 2 : 1;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < homeRequest.groupBuyGoods.size(); j++) {
                    TextView itemView = (TextView) groupBuyViewPager.findViewWithTag("groupbuy_time" + i + j);
                    if (itemView != null) {
                        itemView.setText(homeRequest.groupBuyGoods.get(j).getRemainTime());
                    }
                }
            }
        }
    }

    /**
     * A thread can be started only once. An existing timer is interrupted and then skipped,
     * because it is no longer in the NEW state, so only a freshly created TimerThread is started. The
     * existing thread keeps ticking because stopped is false.
     */
    private void startGroupBuyTimer() throws InterruptedException {
        stopped = false;
        if (timerThread != null) {
            timerThread.interrupt();
        } else {
            timerThread = new TimerThread();
        }
        if (timerThread.getState() == Thread.State.NEW) {
            timerThread.start();
        }
    }

    /**
     * Adds one dot per group-buy good, not one per page, so two goods shown on four pages get two
     * dots. Each dot is a square of default_pointwidth with default_pointdistance on both sides,
     * and each starts disabled. The old dots are removed first, so repeated rebuilds do not stack
     * them.
     */
    public void updateGroupBuyIndicators() {
        groupBuyIndicatorGroup.removeAllViews();
        if (bannerViews.size() != 0) {
            if (bannerViews.size() == 1) {
                groupBuyIndicatorGroup.setVisibility(4);
            }

            for (int i = 0; i < homeRequest.groupBuyGoods.size(); i++) {
                View pointView = new View(activity);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams((int) resources.getDimension(R.dimen.default_pointwidth),
                                (int) resources.getDimension(R.dimen.default_pointwidth));
                params.setMargins((int) resources.getDimension(R.dimen.default_pointdistance), 0,
                        (int) resources.getDimension(R.dimen.default_pointdistance), 0);
                pointView.setLayoutParams(params);
                pointView.setBackgroundResource(R.drawable.selector_red_point_bg);
                pointView.setEnabled(false);
                groupBuyIndicatorGroup.addView(pointView);
            }
        }
    }

    /**
     * Reuses an existing client, or creates one and registers locationListener on it once. The
     * options request a high-accuracy fix in bd09ll coordinates with address and POI list, and are
     * applied on every call before start.
     */
    private void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(activity);
            locationClient.registerLocationListener(locationListener);
        }
        LocationClientOption option = new LocationClientOption();

        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // 设置返回经纬度坐标类型
        option.setCoorType("bd09ll");

        // 0 表示仅定位一次
        option.setScanSpan(0);

        // 需要地址信息
        option.setIsNeedAddress(true);

        // 使用gps
        option.setOpenGps(true);

        option.setLocationNotify(false);

        // 不需要位置语义化结果
        option.setIsNeedLocationDescribe(false);

        // 需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // 不开启位置模拟
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);

        locationClient.start();
    }

    /**
     * Handles each fix. It logs the fix, stores the coordinates as strings, and passes province
     * and city to shopRequest. Only while needLocationCity is set does it store the fix's city
     * name and matched id and start a reverse geocode of the coordinates.
     */
    public class LocationReceiver implements BDLocationListener {
        /**
         * Lets objects handed this receiver, such as the geocoder listener below, reach the
         * enclosing fragment.
         */
        final HomeFragment homeFragment = HomeFragment.this;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The buffer only feeds the debug log below. None of its contents affect stored state.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());    //获取定位时间

            sb.append("\nerror code : ");
            sb.append(location.getLocType());    //获取定位类型

            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());    //获取纬度信息

            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());    //获取经度信息

            sb.append("\nradius : ");
            sb.append(location.getRadius());    //获取定位精准度

            if (location.getLocType() == BDLocation.TypeGpsLocation) {

                sb.append("\nspeed : ");
                sb.append(location.getSpeed());    // 单位：公里每小时

                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());    //获取卫星数

                sb.append("\nheight : ");
                sb.append(location.getAltitude());    //获取海拔高度信息，单位米

                sb.append("\ndirection : ");
                sb.append(location.getDirection());    //获取方向信息，单位度

                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息

                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {

                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息

                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());    //获取运营商信息

                sb.append("\ndescribe : ");
                sb.append("网络定位成功");

            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");

            } else if (location.getLocType() == BDLocation.TypeServerError) {

                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");

            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {

                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");

            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {

                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");

            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());    //位置语义化信息

            List<Poi> list = location.getPoiList();    // POI数据
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }

            DebugLog.info("BaiduLocationApiDem" + sb.toString());

            // Overwritten on every fix, so they always hold the latest coordinates received.
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            shopRequest.setDeviceInfo(location.getProvince(), location.getCity());
            if (needLocationCity) {
                // The flag is cleared before the checks, so a fix that arrives with no city list
                // or an empty city still uses up the one attempt.
                needLocationCity = false;
                locatedCity = location.getCity();
                if (application.cityList != null && !TextUtils.isEmpty(locatedCity)) {
                    SpUtils.putString(activity, "location", "city_name", locatedCity);
                    // The value returned for the city name from application.cityList is stored as
                    // city_id next to the name.
                    String locatedId = GeoUtil.findMatchingValue(locatedCity, application.cityList);
                    SpUtils.putString(activity, "location", "city_id", locatedId);
                    GeoCoder reverse = GeoCoder.newInstance();
                    ReverseGeoCodeOption latLongRevert = new ReverseGeoCodeOption().location(latLng);
                    reverse.reverseGeoCode(latLongRevert);
                    // The geocoder listener is given this receiver, not the fragment, and reaches
                    // the fragment through homeFragment.
                    reverse.setOnGetGeoCodeResultListener(new HomeGeoCoderListener(this));
                }
            }
        }
    }

    /**
     * Posts message 101 to handler, then sleeps one second, until stopped is true. An interrupt
     * during the sleep is caught inside the loop, so it only shortens one wait and the loop keeps
     * going.
     */
    private class TimerThread extends Thread {
        private TimerThread() {
        }

        @Override
        public void run() {
            while (!stopped) {
                handler.sendEmptyMessage(101);
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
