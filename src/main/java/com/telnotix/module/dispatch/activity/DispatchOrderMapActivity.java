/*
 * Shows one order, passed as the serializable extra "order", on a Baidu map. onCreate sets up the
 * top bar and a map zoomed to level 17, then fills three text views from the order. When the order
 * has a shipping location, it drops a marker there and animates the map to it. The MapView follows
 * the activity's pause, resume and destroy callbacks.
 */
package com.telnotix.module.dispatch.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.LOCATION;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.GeoUtil;
import com.meltarix.android.fydj.R;

/**
 * One grabbable order (extra "order") on the map: its pickup point, its addresses and its
 * distance.
 */
public class DispatchOrderMapActivity extends BaseActivity {

    MapView mMapView;
    BaiduMap baiduMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_order_map);
        initTopView();
        OrderInfo order = (OrderInfo) getIntent().getSerializableExtra("order");

        mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
        // The zoom is set before the early return, so a missing order still shows the map at this
        // zoom.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        if (order == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_receive_address)).setText(order.getAddressDetail());
        ((TextView) findViewById(R.id.tv_send_address)).setText(order.getMobile());
        ((TextView) findViewById(R.id.tv_dispatch_distance)).setText(AppResources.getString(R.string.dispatch_dispatch_distance) + GeoUtil.formatDistance("" + order.getDiscount()));
        LOCATION from = order.getShippingLocation();
        if (from != null) {
            // Latitude and longitude are stored as strings. Parsing throws NumberFormatException
            // if either is not a number, and NullPointerException if either is null.
            LatLng ll = new LatLng(Double.parseDouble(from.getLatitude()), Double.parseDouble(from.getLongitude()));
            baiduMap.addOverlay(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.drawable.dispatch_icon_grab_point)));
            // This centres the map on the pickup point marker.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        }
    }

    @Override
    public void initTopView() {
        super.initTopView();
        TelnoTixTopView top = (TelnoTixTopView) findViewById(R.id.top_order_map);
        top.setTitleText(R.string.dispatch_grab_single);
        top.setLeftType(1);
        top.setLeftBackImage(R.drawable.header_back_arrow, new OrderMapBackListener(this));
    }

    @Override
    protected void onPause() {
        // The MapView needs its host to forward lifecycle callbacks. Pause here and destroy below
        // run before the activity's own handling, while resume likewise runs first.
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
        mMapView.onDestroy();
        super.onDestroy();
    }
}
