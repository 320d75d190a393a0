/*
 * Shows a cycling route on a Baidu map between two points passed in the intent, and writes the
 * route's length into the distance label. onCreate binds views, prepares the map and a
 * RoutePlanSearch that reports back to this activity, sets up the header and reads the intent
 * extras. onStart starts a location client; each location fix updates the my-location marker,
 * centres the map on the first fix, and asks for a biking route to toLocation. Opened from the
 * wait-pickup list, the route starts at fromLocation; otherwise it starts at the device's
 * position. onGetBikingRouteResult draws the first route found. onStop discards the location
 * client, so every onStart builds a new one and searches again; onDestroy releases the map and the
 * search.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.map.BikingRouteOverlay;
import com.telnotix.utils.map.OverlayManager;
import com.meltarix.android.fydj.R;

public class DispatchWatchRouteActivity extends BaseActivity implements OnGetRoutePlanResultListener, AddressResultListener {


    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.top_watch_guide)
    TelnoTixTopView topWatchGuide;
    @BindView(R.id.tv_dispatch_distance)
    TextView tvDispatchDistance;
    @BindView(R.id.tv_dispatch_fee)
    TextView tvDispatchFee;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    /**
     * Taken from mMapView in initMap; used by the location listener, the route overlay and
     * onDestroy.
     */
    BaiduMap baiduMap;
    private boolean fromWaitPickup;
    private MyLocationConfiguration.LocationMode locationMode;
    private LOCATION fromLocation = new LOCATION();
    private LOCATION toLocation = new LOCATION();
    //定位
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new MyLocationListener();
    //路线
    RoutePlanSearch routeSearch = null;
    BikingRouteResult bikingRouteResult = null;
    OverlayManager routeOverlay = null;
    /**
     * Cleared by the first location fix only, so later fixes no longer move the camera.
     */
    boolean firstLocate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_watch_guide);
        ButterKnife.bind(this);
        initMap();
        initTopView();
        readIntent();
    }

    private void initMap() {
        // 不显示百度地图Logo
        mMapView.showZoomControls(false);
        // The child at index 1 is checked by type first, so if it is not an ImageView or
        // ZoomControls it is left visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // 初始化地图
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Fixed starting zoom; zoomToFit on a drawn route replaces it.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));

        routeSearch = RoutePlanSearch.newInstance();
        // Route results come back through this activity's OnGetRoutePlanResultListener methods.
        routeSearch.setOnGetRoutePlanResultListener(this);


    }

    private void readIntent() {
        Intent intent = getIntent();
        String activityName = intent.getStringExtra("activity_name");
        // fromWaitPickup is true only when the caller passed DispatchWaitPickupActivity's fully
        // qualified class name as "activity_name".
        if (activityName.equals(DispatchWaitPickupActivity.class.getName())) {
            fromWaitPickup = true;
        } else {
            fromWaitPickup = false;
        }
        String fromAddress = intent.getStringExtra("DISPATCH_FROM_ADDRESS");
        String toAddress = intent.getStringExtra("DISPATCH_TO_ADDRESS");
        tvReceiveAddress.setText(fromAddress);
        tvSendAddress.setText(toAddress);
        // These replace the empty LOCATION objects set at construction; a missing extra leaves
        // null, which the location listener checks before building route nodes.
        fromLocation = (LOCATION) intent.getSerializableExtra("DISPATCH_FROM_LOCATION");
        toLocation = (LOCATION) intent.getSerializableExtra("DISPATCH_TO_LOCATION");
    }

    @Override
    public void initTopView() {
        super.initTopView();
        topWatchGuide.setTitleText(R.string.dispatch_watch_route);
        topWatchGuide.setLeftType(1);
        topWatchGuide.setLeftBackImage(R.drawable.header_back_arrow, new WatchRouteBackClickListener(this));
    }


    @Override
    protected void onStart() {
        // Started before super.onStart so each return to the foreground requests a fresh fix.
        startLocation();
        super.onStart();
    }

    private void startLocation() {
        // 定位初始化
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
        }
        // 重新打开定位
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置高精度定位模式
        // bd09ll asks for Baidu's latitude/longitude coordinates, the same system the map and
        // route search use.
        option.setCoorType("bd09ll");
        // A scan span of 0 requests a single fix instead of periodic updates, so one route search
        // runs per start.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);

        locationClient.start();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is null after onDestroy, so a fix arriving late is ignored.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // Only the first fix recentres the map; the marker data above is updated on every fix.
            if (firstLocate) {
                firstLocate = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                baiduMap.animateMapStatus(u);
            }
            // Example: opened from wait-pickup with fromLocation latitude "30.5" and longitude
            // "114.3", the route starts there; opened from anywhere else, it starts at the fix
            // just received.
            if (fromWaitPickup) {
                PlanNode stNode;
                if (fromLocation != null) {
                    // Coordinates are stored as strings and parsed here, so a non-numeric value
                    // throws NumberFormatException.
                    stNode = PlanNode.withLocation(new LatLng(Double.parseDouble(fromLocation.getLatitude()), Double.parseDouble(fromLocation.getLongitude())));
                } else {
                    stNode = PlanNode.withLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                // Without a destination no search is issued, and the distance label keeps its
                // layout text.
                if (toLocation != null) {
                    PlanNode enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(toLocation.getLatitude()), Double.parseDouble(toLocation.getLongitude())));
                    routeSearch.bikingSearch(new BikingRoutePlanOption().from(stNode).to(enNode));
                }

            } else {
                PlanNode stNode = PlanNode.withLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                if (toLocation != null) {
                    PlanNode enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(toLocation.getLatitude()), Double.parseDouble(toLocation.getLongitude())));
                    routeSearch.bikingSearch(new BikingRoutePlanOption().from(stNode).to(enNode));
                }
            }

        }

    }

    /**
     * Only biking searches are issued, so the other route callbacks have nothing to handle.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
        // 获取骑行线路规划结果
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // Covers both a missing result and any error code, including an ambiguous address.
            Toast.makeText(DispatchWatchRouteActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义

        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is drawn and measured, even when the search returns
            // several.
            if (result.getRouteLines().size() > 0) {
                BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                routeOverlay = overlay;
                // Marker taps on the map are routed to the overlay that drew the current route.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.draw();
                // Moves and zooms the camera so the whole route fits, replacing the zoom-17
                // default.
                overlay.zoomToFit();

                // The integer distance is turned into a string with + "" before
                // GeoUtil.formatDistance; for example, 1250 becomes "1250" before formatting.
                tvDispatchDistance.setText(AppResources.getString(R.string.dispatch_dispatch_distance) + GeoUtil.formatDistance(result.getRouteLines().get(0).getDistance() + ""));
            }
        }

    }

    @Override
    protected void onPause() {
        // The Baidu MapView must receive the activity's pause, resume and destroy events to manage
        // its own rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // 暂停定位
        if (locationClient != null) {
            // The listener is unregistered and the client stopped and dropped, so startLocation
            // builds a new one on the next onStart.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The my-location layer is switched off before the map is destroyed; nulling mMapView
        // makes any later location callback return early.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();

        // Releases the route search created in initMap.
        routeSearch.destroy();
        mMapView = null;

        super.onDestroy();
    }

    @Override
    public void onResult(String request, String tag, ResultStatus resultStatus) {

    }


}
