/*
 * Shows a map with one marker, placed either at the shop's address or at the user's stored
 * position. When the "config" extra is true or absent, it geocodes the address from the cached
 * shop config. If no config is cached yet, it loads the config first and geocodes in onResult once
 * the config arrives. Otherwise it reverse-geocodes the stored location, keeps the destination
 * extras and shows a button for route guidance in the Baidu Map app. Both geocoder callbacks clear
 * the map, add the marker and center on it, and the MapView lifecycle calls follow the activity's.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.ShopConfig;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;


public class MapActivity extends BaseActivity implements OnGetGeoCoderResultListener, AddressResultListener {

    MapView mapView;
    BaiduMap baiduMap;

    private ImageView backView; // 返回
    private TextView titleView;

    private MyLocationConfiguration.LocationMode locationMode;
    boolean autoLocate = true;
    GeoCoder geoCoder = null;
    String address; // 提供的地址
    private ShopRequest locationFetcher;
    private ShopConfig shopInfo;
    private boolean fromConfig;
    private ImageView mapButton;

    String latitude;
    String longitude;
    String distance;

    private LOCATION currentLocation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();

        Intent intent = getIntent();
        // A missing extra counts as true, so shop-address mode is the default.
        fromConfig = intent.getBooleanExtra("config", true);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        if (fromConfig) {
            locationFetcher = new ShopRequest(this);
            // 尚无商家配置时先请求配置
            if (sessionManager.getShopConfig() == null) {
                // The listener is added before the request so that onResult receives the config
                // response.
                locationFetcher.addResponseListener(this);
                locationFetcher.loadShopConfig();
            } else {
                shopInfo = sessionManager.getShopConfig();
                address = shopInfo.getAddress();
                DebugLog.info("address====" + address);
                // The geocode result arrives later, in onGetGeoCodeResult.
                geoCoder.geocode(new GeoCodeOption().city(" ").address(address + ""));
            }
        } else {
            // If nothing is stored, no reverse geocode runs and the navigation button stays
            // hidden.
            currentLocation = (LOCATION) SpUtils.getObject(this, "location", "location");
            if (currentLocation != null) {
                // The stored latitude and longitude are text; Double.parseDouble throws if either
                // is not a number.
                LatLng latlng = new LatLng(Double.parseDouble(currentLocation.getLatitude()), Double.parseDouble(currentLocation.getLongitude()));
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));

                // Navigation details come from the launching intent: the destination address, the
                // distance, and the "lat" and "lng" text.
                address = intent.getStringExtra("address");
                distance = intent.getStringExtra("distance");

                latitude = intent.getStringExtra("lat");
                longitude = intent.getStringExtra("lng");

                mapButton =(ImageView)findViewById(R.id.top_view_map);
                mapButton.setVisibility(View.VISIBLE);
                mapButton.setOnClickListener(new MapNavigateListener(this));
            }

        }
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;

        titleView = (TextView) findViewById(R.id.top_view_text);
        backView = (ImageView) findViewById(R.id.top_view_back);

        // 设置标题
        titleView.setText(AppResources.getString(R.string.main_map));
        backView.setOnClickListener(new MapBackListener(this));
        //设置地图缩放
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        geoCoder.destroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code shows the not-found toast and leaves the map unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {//地址匹配失败
            Toast.makeText(this, AppResources.getString(R.string.map_nofind), Toast.LENGTH_LONG).show();
        } else {
            // Clearing first leaves only this result's marker on the map.
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location)));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        String noResult = AppResources.getString(R.string.map_nofind);
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {//地址匹配失败
            Toast.makeText(this, noResult, Toast.LENGTH_LONG).show();
        } else {
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location)));
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
            // Unlike the forward geocode, the reverse result also shows its address text in a
            // toast.
            Toast.makeText(this, result.getAddress(), Toast.LENGTH_LONG).show();
        }
    }

    public void navigateToBaiduMap(String address, String distance, String lat, String lng) {

        // Empty distance counts as 0, and only values above 2000 switch to driving: "2500" gives
        // driving, while "2000" and "" give walking. A non-empty distance must be a whole number
        // in text, because Integer.valueOf runs before the try.
        int d = Integer.valueOf(TextUtils.isEmpty(distance) ? "0" : distance);
        String mode = "walking";
        if (d > 2000) {
            mode = "driving";
        }

        try {

            // The URI carries the origin from currentLocation, the destination as the address plus
            // lat and lng, and the chosen mode. Intent.getIntent parses it and throws on bad
            // syntax, which the catch below also handles.
            Intent intent = Intent.getIntent(
                    "intent://map/direction?origin=latlng:"
                            + currentLocation.getLongitude() + ","
                            + currentLocation.getLatitude()
                            + "&destination=" + address
                            + "|latlng:" + lat + ","
                            + lng + "&mode="
                            + mode
                            + "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Other apps are not visible to a package lookup on current systems, so the intent is
            // started directly; without the map app it throws and the catch below tells the user.
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "您尚未安装百度地图app或app版本过低，请安装最新版的百度地图", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResult(String url, String content, ResultStatus status) {
        // 更新商家的配置信息。
        if (url == "shop/config" && status.getSucceed() == 1) {
            shopInfo = locationFetcher.shopConfig;
            address = shopInfo.getAddress();
            DebugLog.info("address====" + address);
            geoCoder.geocode(new GeoCodeOption().city(" ").address(address + ""));
        }

    }
}
