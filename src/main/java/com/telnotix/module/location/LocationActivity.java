/*
 * Lets the user pick a delivery address within the city stored by the first-run picker. Guests see
 * Baidu POI results for the city name, while a signed-in user sees their saved addresses for that
 * city's id, fetched through AddressRequest and answered in onResult. Child screens are started
 * with request codes 101 for login, 102 for changing city, 103 for picking a point and 104 for
 * reloading addresses, and onActivityResult routes each one. A picked point is written to the
 * location store and announced with a home_location event, and the screen then closes with
 * RESULT_OK.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.location.adapter.LocationAdapter;
import com.telnotix.module.location.adapter.POIAdapter;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 定位当前收货地址界面
 */
public class LocationActivity extends BaseActivity implements OnGetPoiSearchResultListener, AddressResultListener {

    @BindView(R.id.ll_location_now)
    LinearLayout llLocationNow;
    @BindView(R.id.iv_location_arrow)
    ImageView ivLocationArrow;
    @BindView(R.id.top_view_left_back)
    ImageView topViewLeftBack;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_location_login)
    TextView tvLocationLogin;
    @BindView(R.id.ll_location_city)
    LinearLayout llLocationCity;
    @BindView(R.id.ll_location_search)
    LinearLayout llLocationSearch;
    @BindView(R.id.tv_location_title)
    TextView tvLocationTitle;
    @BindView(R.id.mlv_location_address)
    MyListView mlvLocationAddress;
    private LinearLayout footerView;
    private LinearLayout bottomLayout;

    /**
     * Read from the launch intent, with 0 when absent.
     */
    public int flag;
    private String latitude;
    private String longitude;
    private String currentCityName;
    private String currentCityId;
    private boolean needRefresh;
    private PoiSearch poiSearch;
    private LinearLayout topHeaderView;
    /**
     * Refilled in place from each non-empty POI result before a new POIAdapter is built over it.
     */
    private ArrayList<PoiInfo> poiList = new ArrayList<PoiInfo>();
    POIAdapter poiAdapter;

    LocationAdapter addressAdapter;

    AddressRequest addressApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_location);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        // The stored city name and id are read before initViews, which shows the name.
        flag = getIntent().getIntExtra("flag", 0);
        currentCityName = SpUtils.getString(this, "location", "first_city_name");
        currentCityId = SpUtils.getString(this, "location", "first_city_id");

        addressApi = new AddressRequest(this);
        addressApi.addResponseListener(this);

        initViews();
        // Must precede the searchInCity calls below, which use poiSearch.
        initPoiSearch();

        // A missing user or one with an empty id counts as signed out; the same test picks guest
        // or member content again after a city change.
        if (sessionManager.getCurrentUser() == null || TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {

            tvLocationLogin.setVisibility(View.VISIBLE);
            tvLocationTitle.setText(R.string.address_near_your);

            // The city name serves as both the search city and the keyword, and page 0 asks for
            // the first page of results.
            poiSearch.searchInCity(new PoiCitySearchOption().city(currentCityName).keyword(currentCityName).pageNum(0));

        } else {

            tvLocationLogin.setVisibility(View.INVISIBLE);
            tvLocationTitle.setText(R.string.my_address);

            // Members get their saved addresses for the stored city id; the list is filled in
            // onResult.
            addressApi.requestAddressListByCity(currentCityId);
        }

    }

    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void initViews() {

        tvLocationName.setText(currentCityName);

        topHeaderView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.location_top, null);


        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.location_bottom, null);
        // bottomLayout sits inside the footer, so it is only visible while the list view itself
        // is; onResult shows it for saved addresses and onGetPoiResult hides it for POI results.
        bottomLayout = (LinearLayout) ButterKnife.findById(footerView, R.id.ll_location_bottom);
        bottomLayout.setOnClickListener(new LocationAddressManageListener(this));

        mlvLocationAddress.addFooterView(footerView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 returns from LoginActivity: the user has just signed in, so the login prompt is
        // hidden and saved addresses are loaded.
        if (requestCode == 101 && Activity.RESULT_OK == resultCode) {
            tvLocationLogin.setVisibility(View.INVISIBLE);

            mlvLocationAddress.setVisibility(View.VISIBLE);
            addressApi.requestAddressListByCity(currentCityId);

        } else if (requestCode == 102 && Activity.RESULT_OK == resultCode) {

            // 102 returns from LocationChooseCityActivity; the city is re-read from the store
            // rather than from data, and the list is reloaded with guest or member content.
            currentCityName = SpUtils.getString(this, "location", "first_city_name");
            currentCityId = SpUtils.getString(this, "location", "first_city_id");
            tvLocationName.setText(currentCityName);

            if (sessionManager.getCurrentUser() == null || TextUtils.isEmpty(sessionManager.getCurrentUser().getId())) {

                poiSearch.searchInCity(new PoiCitySearchOption().city(currentCityName).keyword(currentCityName).pageNum(0));

            } else {

                addressApi.requestAddressListByCity(currentCityId);
            }


        } else if (requestCode == 103 && Activity.RESULT_OK == resultCode) {

            // 103 comes back from either LocationPOIActivity or POIActivity; with null data
            // nothing is saved and this screen stays open.
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");

                LOCATION lct = new LOCATION();
                lct.setLatitude(latitude);
                lct.setLongitude(longitude);
                // The coordinates are stored on their own and also inside the address object
                // below.
                SpUtils.putObject(LocationActivity.this, "location", "location", lct);

                ADDRESS address = new ADDRESS();
                address.setAddress(data.getStringExtra("address_name"));
                address.setCity_name(data.getStringExtra("address_city"));
                SpUtils.putString(LocationActivity.this, "location", "city_name", data.getStringExtra("address_city"));

                // The city id is looked up by name only when the session holds a city list;
                // otherwise neither address.city nor the stored city_id is set.
                if (sessionManager.cityList != null) {
                    String cityId = GeoUtil.findMatchingValue(data.getStringExtra("address_city"), sessionManager.cityList);
                    address.setCity(cityId);
                    SpUtils.putString(LocationActivity.this, "location", "city_id", cityId);
                }
                address.setLocation(lct);

                SpUtils.putObject(this, "location", "address", address);
                // The same address object is written under both the address and poi_address keys.
                SpUtils.putObject(this, "location", "poi_address", address);

                // The home_location event and RESULT_OK follow the writes above, and this path is
                // the one where the screen closes itself after a pick.
                EventBus.getDefault().post(new ModelItem("home_location"));
                setResult(Activity.RESULT_OK);
                finish();

            }
        } else if (requestCode == 104 && Activity.RESULT_OK == resultCode) {// 刷新地址列表

            // 104 reloads the saved addresses for the current city id and sets needRefresh.
            needRefresh = true;
            addressApi.requestAddressListByCity(currentCityId);
        }
    }


    @Override
    public void onResult(String type, String responeString, ResultStatus status) {

        // Only the address/list response is handled; other types are ignored.
        if (type == "address/list") {

            if (status.getSucceed() == 1) {

                // A non-empty list replaces the adapter with a new one over addressList and shows
                // the manage footer; an empty list hides the whole list view, footer included.
                if (addressApi.addressList.size() > 0) {
                    mlvLocationAddress.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);

                    tvLocationTitle.setText(R.string.my_address);
                    addressAdapter = new LocationAdapter(this, addressApi.addressList);
                    mlvLocationAddress.setAdapter(addressAdapter);
                    addressAdapter.setOnItemClickListener(new LocationAddressSelectListener(LocationActivity.this));
                } else {
                    mlvLocationAddress.setVisibility(View.GONE);
                }

            } else {
                // On failure the server's error text is shown centered.
                MessageToast toast = new MessageToast(LocationActivity.this, status.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

    }

    /**
     * These five ids match the views that get click listeners in the binder.
     */
    @OnClick({R.id.ll_location_now, R.id.ll_location_city, R.id.top_view_left_back, R.id.tv_location_login, R.id.ll_location_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location_now:

                Intent nowIntent = new Intent(LocationActivity.this, LocationPOIActivity.class);
                // Both the current-location row and the search bar use request code 103, so their
                // results are handled by the same branch.
                startActivityForResult(nowIntent, 103);
                break;

            case R.id.ll_location_search:
                nowIntent = new Intent(LocationActivity.this, POIActivity.class);
                // The search screen is given the current city name under city_name.
                nowIntent.putExtra("city_name", currentCityName);
                startActivityForResult(nowIntent, 103);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;

            case R.id.ll_location_city:
                Intent intent = new Intent(LocationActivity.this, LocationChooseCityActivity.class);
                startActivityForResult(intent, 102);
                overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                break;

            case R.id.top_view_left_back:
                finish();
                break;

            case R.id.tv_location_login:
                Intent i = new Intent(LocationActivity.this, LoginActivity.class);
                startActivityForResult(i, 101);
                overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(ModelItem event) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Null and RESULT_NOT_FOUND are logged and dropped; any other error besides NO_ERROR, and
        // an empty result, also leave the list unchanged.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            DebugLog.error("===error===" + poiResult);
            return;
        }

        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

            if (poiResult.getAllPoi().size() > 0) {

                tvLocationTitle.setText(R.string.address_near_your);
                poiList.clear();
                poiList.addAll(poiResult.getAllPoi());

                // The address management footer is hidden because POI rows are not saved
                // addresses.
                bottomLayout.setVisibility(View.GONE);

                poiAdapter = new POIAdapter(this, poiList);
                mlvLocationAddress.setAdapter(poiAdapter);
                // POI taps are handled on the list view, whereas saved-address taps go through the
                // adapter's own listener set in onResult.
                mlvLocationAddress.setOnItemClickListener(new LocationSearchPoiClickListener(this));
            }
        }

    }

    /**
     * Required by the search listener interface; detail and indoor results are not used.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


}
