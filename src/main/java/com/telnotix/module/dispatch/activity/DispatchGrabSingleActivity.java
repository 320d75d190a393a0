/*
 * Shows orders open for grabbing as Baidu map markers and a rotating banner, refreshed by the
 * device location and by a timer. Each onStart issues a one-shot location request; every fix is
 * drawn on the map, stored as a LOCATION, saved through SpUtils and sent to GrabTask as a
 * grab-list request, and the first fix also centres the map. While the activity is resumed, a
 * Timer repeats the list request every 30 seconds. GrabTask answers through onResult, which
 * refreshes the list view or redraws markers and banner; tapping a banner order sends a grab
 * request, and success opens DispatchWaitPickupActivity.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.banner.GrabBannerView;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.dispatch.adapter.DispatchGrabSingleListAdapter;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself with GrabTask in onCreate, so both the grab-list and the grab responses arrive
 * in onResult.
 */
public class DispatchGrabSingleActivity extends BaseActivity implements AddressResultListener {

    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * Built over dataModel.grabList itself, so the list rows and the item click handler index the
     * same list.
     */
    DispatchGrabSingleListAdapter adapter;
    GrabTask dataModel;
    /**
     * Starts false. While false, successful list results update the map markers and banner instead
     * of the list view, and the right header button only finishes the activity.
     */
    boolean listLoaded;//列表是否切换显示

    //页面组件
    @BindView(R.id.top_grab_single)
    TelnoTixTopView topGrabSingle;
    @BindView(R.id.null_pager)
    ErrorView nullPager;//无数据


    @BindView(R.id.lv_grab_single_list)
    ListView lvGrabSingleList;


    /**
     * Set true just before each location-driven fetch and after a successful grab; cleared when a
     * grab-list response arrives.
     */
    boolean loading;//列表数据是否处于加载中
    boolean grabInProgress;

    @BindView(R.id.grab_banner)
    GrabBannerView<OrderInfo> grabBanner;
    @BindView(R.id.banner_layout_in)
    RelativeLayout bannerLayoutIn;

    /**
     * The banner's own list, refilled from grabList on each successful map-mode result; it is also
     * the source of the map markers.
     */
    private ArrayList<OrderInfo> grabItems = new ArrayList<OrderInfo>();


    //地图
    BaiduMap baiduMap;
    private MyLocationConfiguration.LocationMode locationMode;
    //定位
    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();
    /**
     * Only the first fix recentres the map, so later fixes and later onStart calls leave the
     * camera where the user put it.
     */
    boolean firstLocation = true;

    /**
     * Null until the first fix; each timer tick sends whatever value it holds at that moment.
     */
    LOCATION location;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_grab_single);
        ButterKnife.bind(this);

        // Views are bound before initMap uses mMapView, and dataModel must exist before initList,
        // because its adapter and click handler read dataModel.grabList.
        initMap();
        dataModel = new GrabTask(this);
        dataModel.addResponseListener(this);
        initTopView();
        initList();
    }

    private void initMap() {
        mMapView.showZoomControls(false);
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls; any other
        // view there is left as it is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;



        float zoom = 17;
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));

    }




    private void initList() {
        adapter = new DispatchGrabSingleListAdapter(this, dataModel.grabList);
        lvGrabSingleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new DispatchGrabSingleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //点击操作
                final OrderInfo order = dataModel.grabList.get(position);
                // position is used directly on grabList, which matches the adapter rows because
                // both share that list; the order travels under the "order" extra.
                Intent intent  = new Intent(DispatchGrabSingleActivity.this,DispatchOrderMapActivity.class);
                intent.putExtra("order",order);
                startActivity(intent);

            }
        });

        // The timer starts here. onPause cancels it and onResume starts it again, so the periodic
        // refresh continues after a pause.
        startRefreshTimer();

    }

    @Override
    public void initTopView() {
        super.initTopView();
        topGrabSingle.setTitleText(R.string.dispatch_grab_single);
        topGrabSingle.setLeftType(1);
        topGrabSingle.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topGrabSingle.setRightType(11);
        topGrabSingle.setRightText(R.string.dispatch_watch_type_list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With listLoaded true, a fresh instance of this activity is started before
                // finishing, and that instance begins with listLoaded false; otherwise the tap
                // only closes the screen.
                if (listLoaded) {
                    startActivity(new Intent(DispatchGrabSingleActivity.this, DispatchGrabSingleActivity.class));
                    finish();
                } else
                    finish();
            }
        });
    }


    @Override
    protected void onStart() {
        // The client released in onStop is rebuilt here, so each return to the foreground asks for
        // a new fix.
        startLocation();
        super.onStart();
    }

    private void startRefreshTimer() {
        // Cancelling first keeps a single timer: onCreate starts one through initList, and the
        // onResume that follows would otherwise add a second.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the UI thread, and passes false
                // where the location callback passes true.
                dataModel.fetchGrabListAt(location,false);
            }
        };
        // The first request fires one interval after scheduling and then repeats: with 30 * 1000
        // ms, at 30 s, 60 s, 90 s and so on.
        refreshTimer.schedule(refreshTask, refreshInterval, refreshInterval);

    }

    private final int refreshInterval = 30 * 1000;
    private Timer refreshTimer;

    private void startLocation() {
        // A client is built and registered only when none exists, so one client gets exactly one
        // listener registration; the options below are applied on every call.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(0);//设置发起定位请求的间隔时间，0为只定位一次
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//设置打开gps
        option.setLocationNotify(false);//设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option);

        locationClient.start();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        // Stops GrabTask's own refresh, drops handler messages with what 1 and cancels the timer,
        // so no timed list request goes out while paused.
        dataModel.stopRefresh();
        handler.removeMessages(1);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        startRefreshTimer();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Unregistering, stopping and nulling the client makes the next onStart build a new one.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // mMapView is set to null after destroy, so a location fix that still arrives returns
        // early at the receiver's null check.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

    }

    @Override
    public void onResult(String url, String result, ResultStatus resultStatus) {
        // Only two responses are handled, the grab list and the result of a grab; any other url is
        // ignored.
        if (url == "admin/express/grab_list") {
            loading = false;
            if (resultStatus.getSucceed() == 1) {
                // In list mode, only the list view and the empty page are swapped, depending on
                // whether grabList has entries.
                if (listLoaded) {
                    if (dataModel.grabList.size() > 0) {
                        lvGrabSingleList.setVisibility(View.VISIBLE);
                        nullPager.setVisibility(View.GONE);
                    } else {
                        lvGrabSingleList.setVisibility(View.GONE);
                        nullPager.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();
                } else {

                    adapter.notifyDataSetChanged();
                    // grabItems is a separate list refilled from grabList, so the banner and the
                    // markers work from the same snapshot of this response.
                    grabItems.clear();
                    grabItems.addAll(dataModel.grabList);
                    if (grabItems.size() > 0) {
                        bannerLayoutIn.setVisibility(View.VISIBLE);
                        showGrabBanner();
                    } else {
                        bannerLayoutIn.setVisibility(View.GONE);
                    }
                    // Old markers are cleared before the markers for this result are added.
                    // Coordinates that cannot be parsed throw NumberFormatException.
                    baiduMap.clear();
                    for(int i=0; i<grabItems.size(); i++){
                        //定义Maker坐标点
                        LatLng ll = new LatLng(Double.parseDouble(grabItems.get(i).getShippingLocation().getLatitude()), Double.parseDouble(grabItems.get(i).getShippingLocation().getLongitude()));

//构建Marker图标
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dispatch_icon_grab_point);
//构建MarkerOption，用于在地图上添加Marker
                        MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
//在地图上添加Marker，并显示
                        baiduMap.addOverlay(option);

                    }

                    // Autoplay with a 5000 ms interval is set after each successful map-mode
                    // result, even when the banner container was just hidden.
                    grabBanner.setAutoPlayEnable(true); // 设置是否开启自动播放
                    grabBanner.setDelayTime(5000); // 设置自动播放时间间隔
                    grabBanner.isAutoPlay(true);
                }
            } else {
                // On failure the server's error text is shown, and markers, banner and list keep
                // their previous state.
                new MessageToast(DispatchGrabSingleActivity.this, resultStatus.getErrorDesc()).show();
            }
        } else if (url == "admin/express/grab") {
            grabInProgress = false;
            // A successful grab opens DispatchWaitPickupActivity without finishing this one, so
            // back returns here.
            if (resultStatus.getSucceed() == 1) {
                loading = true;
                startActivity(new Intent(this, DispatchWaitPickupActivity.class));
            } else {
                new MessageToast(DispatchGrabSingleActivity.this, resultStatus.getErrorDesc()).show();
            }
        }
    }


    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //地图数据设定
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Longitude comes first and both values are kept as decimal strings; a fix at latitude
            // 39.9, longitude 116.4 becomes LOCATION("116.4", "39.9").
            DispatchGrabSingleActivity.this.location = new LOCATION("" + location.getLongitude(), "" + location.getLatitude());
            SpUtils.putObject(DispatchGrabSingleActivity.this, "sk_userInfo", "location", DispatchGrabSingleActivity.this.location);

            loading = true;
            // true marks this as the location-driven fetch; timer ticks pass false for the same
            // request.
            dataModel.fetchGrabListAt(DispatchGrabSingleActivity.this.location, true);
            baiduMap.setMyLocationData(locData);
            if (firstLocation) {
                firstLocation = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                baiduMap.animateMapStatus(u);
            }
        }
    }


    /**
     * Built with this activity; onPause removes its pending messages with what 1.
     */
    Handler handler = new GrabSingleHandler(this);

    public void showGrabBanner() {
        // Checked again here, so with an empty grabItems the banner keeps its earlier data and
        // listener.
        if (grabItems.size() > 0) {
            grabBanner.setDataList(grabItems);
            grabBanner.setOnGrabClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each banner item view carries its OrderInfo as its tag; without one, an
                    // error toast replaces the request, and a grab's answer comes back through
                    // onResult.
                    OrderInfo grabTask = (OrderInfo) v.getTag();
                    if (grabTask == null) {
                        new MessageToast(DispatchGrabSingleActivity.this, getString(R.string.dispatch_error_without_grabs)).show();
                    } else {
                        dataModel.grab(grabTask.getOrderSn());
                    }
                }
            });
        }
    }
}
