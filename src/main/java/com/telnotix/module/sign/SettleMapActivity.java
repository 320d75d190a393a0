/*
 * Shows on a Baidu map where a shop address, passed in the settle_location extra, lies. onCreate
 * starts a forward geocode of that address. onGetGeoCodeResult then places a draggable marker
 * there, centers the map and writes the latitude and longitude into two disabled text fields. The
 * MapView is driven through onPause, onResume and onDestroy, and the geocoder is destroyed along
 * with the activity.
 */
package com.telnotix.module.sign;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;

//入驻地图展示
public class SettleMapActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.top_settle_map)  TelnoTixTopView topSettleMap;
    @BindView(R.id.bmapView)        MapView mMapView;
    @BindView(R.id.et_lng)          EditText etLng;
    @BindView(R.id.et_lat)          EditText etLat;
    @BindView(R.id.btn_settle_in)   Button btnSettleIn;

    BaiduMap map;
    boolean firstLoad = true;   //首次加载地图
    private String location;    //地址参数

    GeoCoder geoCoder = null;   //地理编码(根据地址信息获取经纬度)

    private MyLocationConfiguration.LocationMode locationMode;

    private Marker marker;      //地图上的标记

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settle_map);
        ButterKnife.bind(this);

        // Map handle used by every later call. It must be taken after ButterKnife.bind has set
        // mMapView.
        map = mMapView.getMap();

        //初始化地理编码
        geoCoder = GeoCoder.newInstance();
        //设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(this);

        locationMode = MyLocationConfiguration.LocationMode.NORMAL;

        //设置标题
        initTopView();

        // The coordinates are only displayed here; with both fields disabled, the user cannot type
        // into them.
        etLat.setEnabled(false);
        etLng.setEnabled(false);

        // Zoom 17 is set before the geocode, so the later newLatLng update only moves the center
        // and keeps this zoom level.
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));

        // A missing extra gives null, which the concatenation in the geocode call turns into the
        // text "null". The city is left empty.
        location = getIntent().getStringExtra("settle_location");
        DebugLog.info("address====" + location);

        //进行地理编码  获取经纬度信息
        geoCoder.geocode(new GeoCodeOption().city( "" ).address( location + "" ));

        btnSettleIn.setOnClickListener(new SettleMapConfirmClickListener(this) );

    }



    //设置标题
    @Override
    public void initTopView() {
        super.initTopView();

        topSettleMap.setTitleText(R.string.settle_in_shop_location);
        topSettleMap.setLeftType(1);
        topSettleMap.setLeftBackImage(R.drawable.header_back_arrow, new SettleMapCloseClickListener(this) );

    }


    /**
     * MapView 跟随 Activity 的生命周期
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        mMapView.onResume();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop location display, release the geocoder, destroy the MapView, then
        // drop the reference before the base class runs.
        map.setMyLocationEnabled(false);
        geoCoder.destroy();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /*
     * 地理编码(根据地址获取经纬度信息)之后的回调
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result, or any error code other than NO_ERROR, only shows the not-found toast and
        // leaves the map as it was.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(SettleMapActivity.this, AppResources.getString( R.string.map_nofind), Toast.LENGTH_LONG).show();
        } else {

            // Removes earlier overlays so that the new marker stands alone.
            map.clear();

            // zIndex 9 puts the marker above lower overlays, and draggable(true) lets the user
            // move it. The drag listener is registered below.
            MarkerOptions options = new MarkerOptions().position(result
                    .getLocation()).icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location)).zIndex(9).draggable(true);

            //添加地理标记
            marker = (Marker ) map.addOverlay(options);

            map.setMapStatus(MapStatusUpdateFactory
                    .newLatLng(result.getLocation()));

            etLat.setText("" + result.getLocation().latitude);
            etLng.setText("" + result.getLocation().longitude);

            //标记拖拽事件
            map.setOnMarkerDragListener(new SettleMapMarkerDragListener(this));

        }
    }

    /*
     * 逆地理编码(根据经纬度获取详细地址信息)之后的回调
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

    }


}
