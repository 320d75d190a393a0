/*
 * Shows a first-run city picker: the city list loaded by ShopRequest fills a grid while a Baidu
 * location fix supplies the device's city name. Two async callbacks, onResult and
 * LocationReceiver, can arrive in either order and both end in updateCitySelection, so whichever
 * lands second decides which grid cell is marked and which id is kept. saveCityAndExit writes the
 * chosen name and id to the "location" store, where LocationActivity reads them back as
 * first_city_name and first_city_id. The back key is swallowed, and the location client is
 * released in onDestroy.
 */
package com.telnotix.module.location;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.module.location.adapter.FirstChooseCityAdapter;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次打开app选择城市
 *
 */
public class FirstChooseCityActivity extends BaseActivity implements AddressResultListener {


    @BindView(R.id.topview_choose_city)
    TelnoTixTopView topviewChooseCity;
    @BindView(R.id.mgv_city)
    MyGridView mgvCity;

    /**
     * Both views are looked up in initViews and first written by the location callback, which
     * hides the bar and shows the text.
     */
    private TextView localCityText;//本地城市
    private ProgressBar cityProgressBar;//定位进度条
    private FirstChooseCityAdapter cityAdapter;//城市adapter

    private ShopRequest shopConfigRequest;//获取城市列表

    /**
     * Refilled in place on each successful shop/config response; the selected flag of each node is
     * set by updateCitySelection.
     */
    public ArrayList<CategoryNode> cityList = new ArrayList<>();

    /**
     * Set by the location callback with any trailing 市 removed; stays null until a fix arrives.
     */
    String localCityName;//定位城市名
    /**
     * Stays null until updateCitySelection finds a city whose name is contained in localCityName,
     * and is saved as is by saveCityAndExit.
     */
    String firstCityId;//城市id

    // 百度定位
    public LocationClient locationClient = null;
    /**
     * Created with the activity so the same instance can be registered in startLocation and
     * unregistered in onDestroy.
     */
    public BDLocationListener locationListener = new LocationReceiver();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_first_choose_city);
        // Must precede initViews, which dereferences the bound topviewChooseCity and mgvCity.
        ButterKnife.bind(this);
        shopConfigRequest = new ShopRequest(FirstChooseCityActivity.this);
        // The listener is attached before loadShopConfig so the response to that call reaches
        // onResult.
        shopConfigRequest.addResponseListener(this);
        initViews();
        shopConfigRequest.loadShopConfig();//获取城市列表
        // Started after initViews because the location callback writes to views that initViews
        // looks up.
        startLocation();
    }

    /**
     * 标题部分
     */
    private void initViews() {
        topviewChooseCity.setTitleText(R.string.choose_city);
        topviewChooseCity.setLeftType(4);
        cityProgressBar = (ProgressBar) findViewById(R.id.city_progressBar);
        localCityText = (TextView) findViewById(R.id.local_city_text);
        cityAdapter = new FirstChooseCityAdapter(FirstChooseCityActivity.this, cityList);
        mgvCity.setAdapter(cityAdapter);
        //选择当前城市
        localCityText.setOnClickListener(new FirstChooseCityConfirmListener(this));
        mgvCity.setOnItemClickListener(new FirstCityItemClickListener(this));
    }

    /* 保存城市信息  */
    final void saveCityAndExit() {
        // Both values go to the same store and keys that LocationActivity reads in onCreate; if no
        // grid entry matched, firstCityId is still null here.
        SpUtils.putString(FirstChooseCityActivity.this, "location", "first_city_name", localCityName);
        SpUtils.putString(FirstChooseCityActivity.this, "location", "first_city_id", firstCityId);
        finish();
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }


    @Override
    public void onResult(String type, String responseStr, ResultStatus status) {
        // Only the shop/config response is handled; responses of other types are ignored.
        if (type == "shop/config") {
            if (status.getSucceed() == 1) {
                cityList.clear();
                cityList.addAll(shopConfigRequest.regions);
                cityAdapter.notifyDataSetChanged();
                // Needed here as well as in the location callback, because the city name may
                // already be known when the list arrives.
                updateCitySelection();
            } else {
                MessageToast toast = new MessageToast(FirstChooseCityActivity.this, status.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    private void updateCitySelection() {
        for (int i = 0; i < cityList.size(); i++) {
            // Matching is by containment, not equality: with localCityName 杭州 a node named 杭州
            // matches, and so would any shorter name that is a substring of it. If several nodes
            // match, each is marked selected and firstCityId ends as the last match's id. A null
            // name clears every selection.
            if (localCityName != null && localCityName.contains(cityList.get(i).getName())) {
                // Concatenation with an empty string turns the id into text for storage.
                firstCityId = cityList.get(i).getCategoryId() + "";
                cityList.get(i).setSelected(true);
            } else {
                cityList.get(i).setSelected(false);
            }
        }
        cityAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化并启动百度定位
     */
    private void startLocation() {
        // The client is built and the listener registered only once, so calling startLocation
        // again reuses them instead of adding a second listener.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
        }
        // A fresh option set is applied on each call; the address flag matters because the
        // callback reads the city from the result.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(0);// 设置发起定位请求的间隔时间
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开gps
        option.setLocationNotify(false);// 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);// 是否需要位置描述信息
        option.setIsNeedLocationPoiList(true);// 是否需要周边POI信息
        option.setIgnoreKillProcess(false);// 设置stop时是否忽略杀死定位进程
        option.SetIgnoreCacheException(false);// 设置是否收集Crash信息
        option.setEnableSimulateGps(false);// 设置是否允许模拟GPS定位结果
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Everything appended to sb only feeds the debug log; the screen uses the city alone.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // Each result type adds its own extra fields and description; unlisted types add none.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {

                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                // 运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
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
            sb.append(location.getLocationDescribe());// 位置语义化信息
            List<Poi> list = location.getPoiList();// POI数据
            // The POI list may be null, in which case no POI lines are logged.
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " "
                            + p.getRank());
                }
            }
            DebugLog.info("BaiduLocationApiDem" + sb.toString());
            // Null is allowed here; it is shown as is and leaves every grid entry unselected.
            localCityName = location.getCity();
            // Strips one trailing 市, so 杭州市 becomes 杭州, the form that the containment match in
            // updateCitySelection is checked against.
            if (localCityName != null && localCityName.endsWith("市")) {
                localCityName = localCityName.substring(0, localCityName.length() - 1);
            }
            cityProgressBar.setVisibility(View.GONE);
            localCityText.setVisibility(View.VISIBLE);
            localCityText.setText(localCityName);
            updateCitySelection();
        }
    }

    // 按返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back does not close this first-run screen;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister and stop release the location client; clearing the field lets a later
        // startLocation build a fresh one.
        if (locationClient != null) {
            // 退出时销毁定位
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
    }
}
