/*
 * Runs the dispatch center screen: user name and role, an edit field, a marquee of grab-list
 * entries and a switch for taking orders. onCreate binds the views and registers itself as result
 * listener on the user-info, grab-list and device-info tasks. It then fetches user info and, if a
 * sign-in time is stored under sign_in_time, resumes the online state. Going online starts a Timer
 * whose task fires each second, refreshes the grab list every 30 ticks and posts the elapsed
 * online time to the handler, while onResult fills the name, role and marquee from task results.
 * While the session asks for a location, onStart starts a Baidu location client whose listener
 * reports the province and city and saves the coordinates.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.DeviceInfoRequest;
import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.dispatch.express2.ExpressCheckinTask;
import com.telnotix.module.dispatch.express2.GrabTask;
import com.telnotix.module.dispatch.express2.UserInfoTask;
import com.telnotix.module.shops.view.UpMarqueeView;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.PushActivityForDispatch;
import com.meltarix.android.fydj.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 派送模块主界面
 */
public class DispatchMainActivity extends BaseActivity2 implements AddressResultListener {

    @BindView(R.id.top_dispatch_main)
    TelnoTixTopView topDispatchMain;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.iv_user)
    CircleImage ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_character)
    TextView tvUserCharacter;
    @BindView(R.id.ll_user_center)
    LinearLayout llUserCenter;
    @BindView(R.id.tv_wait_grab_single_num)
    TextView tvWaitGrabSingleNum;
    @BindView(R.id.ll_wait_grab_single)
    RelativeLayout llWaitGrabSingle;
    @BindView(R.id.tv_wait_pickup_num)
    TextView tvWaitPickupNum;
    @BindView(R.id.ll_wait_pickup)
    RelativeLayout llWaitPickup;
    @BindView(R.id.tv_sending_num)
    TextView tvSendingNum;
    @BindView(R.id.ll_sending)
    RelativeLayout llSending;
    @BindView(R.id.tv_receive_order)
    TextView tvReceiveOrder;
    @BindView(R.id.tv_receive_order_time)
    TextView tvReceiveOrderTime;
    @BindView(R.id.ll_receive_order)
    LinearLayout llReceiveOrder;
    @BindView(R.id.marqueeview)
    UpMarqueeView marqueeview;
    @BindView(R.id.dispatch_main_edit)
    EditText dispatchMainEdit;
    @BindView(R.id.dispatch_main_clear)
    ImageView dispatchMainClear;
    @BindView(R.id.dispatch_main_capture)
    ImageView dispatchMainCapture;
    @BindView(R.id.dispatch_main_me)
    LinearLayout dispatchMainMe;
    @BindView(R.id.dispatch_main)
    LinearLayout dispatchMain;
    @BindView(R.id.ll_marqueeview)
    LinearLayout llMarqueeview;

    private UserInfoTask userModel;
    private GrabTask grabListModel;
    private DeviceInfoRequest locationModel;
    //签到task
    ExpressCheckinTask dispatchModel;
    MyDialog receiveOrderDialog;

    public LocationClient locationClient = null;
    public BDLocationListener locationListener = new LocationReceiver();

    boolean locationPending = true;

    boolean autoUpload = true;

    //记录开始接单时间
    long onlineStartTime = 0;

    //当前状态 上线 or  离线
    boolean isOnline = false;

    /**
     * Created up front, then cancelled and nulled by goOffline and onDestroy. goOnline makes a new
     * one when it is null, because a cancelled java.util.Timer cannot schedule further tasks.
     */
    Timer timer = new Timer();

    //本地保存的上线时间
    long signInTime = 0;

    /**
     * Reused for every grab-list result: onResult clears and refills it before handing it to the
     * marquee.
     */
    ArrayList<UpMarqueeView.MarqueeData> marqueeItems = new ArrayList<>();

    //秒表计时 用于其它定时操作
    int tickCount = 0;

    //中国东八区 8小时差
    final int eightHoursMillis = 1000 * 60 * 60 * 8;
    /**
     * Formats an elapsed duration as a time of day. The duration minus eightHoursMillis is taken
     * as epoch milliseconds, so with the default time zone at UTC+8 the eight hours come back. For
     * example, 3,725,000 ms (1 h 2 min 5 s) prints as 01:02:05. Hours wrap after 24.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * TimerTickTask runs on the Timer's own thread and passes each tick here as a message, with
     * what set to 0 and the elapsed milliseconds in obj.
     */
    final Handler handler = new MainTimeHandler(this);

    /**
     * The module id is set to module_express here, and exitToHome sets it back to module_o2o.
     * ButterKnife must bind the views before initView touches them. Each task gets this activity
     * as listener before the first fetch, so that fetch's result reaches onResult.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.putString(this, "all_app", "module_id", "module_express");
        setContentView(R.layout.dispatch_act_dispatch_main);
        ButterKnife.bind(this);
        initView();

        //用户信息获取功能
        userModel = new UserInfoTask(this);
        userModel.addResponseListener(this);

        //获取抢单列表数据
        grabListModel = new GrabTask(this);
        grabListModel.addResponseListener(this);

        //设备地理位置更新接口
        locationModel = new DeviceInfoRequest(this);
        locationModel.addResponseListener(this);

        userModel.fetch(true);

        //读取本地记录的上线时间，如果不为-1表示当前是上线状态
        signInTime = SpUtils.getLong(this, "sk_userInfo", "sign_in_time", -1);
        // -1 is the offline marker written by goOffline. Any other value is the start time of a
        // session that outlived the previous activity, and goOnline resumes counting from it
        // without checking in again.
        if (signInTime != -1) {
            isOnline = true;
            goOnline();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initTopView();
        marqueeview.setMarqueeViewItemClickListener(new MarqueeGrabListener(this));
        marqueeview.setTime(3000l);
        dispatchMainEdit.addTextChangedListener(new MainSearchTextWatcher(this));
        dispatchMainEdit.setOnEditorActionListener(new MainSearchEditorListener(this));
        dispatchMainClear.setOnClickListener(new MainClearClickListener(this));

        // Each of the three RelativeLayouts is given a height of one third of the screen width
        // minus 2, rounded down. On a 1080-pixel-wide screen that is 1078 / 3 = 359.
        llWaitPickup.getLayoutParams().height = (DisplayUtils.getScreenWidth(this) -2) / 3;
        llSending.getLayoutParams().height = (DisplayUtils.getScreenWidth(this) -2) / 3;
        llWaitGrabSingle.getLayoutParams().height =( DisplayUtils.getScreenWidth(this) -2) / 3;

    }

    @Override
    public void initTopView() {
        super.initTopView();
        topDispatchMain.setTitleText(R.string.dispatch_dispatch_center);
        topDispatchMain.setLeftType(1);
        topDispatchMain.setLeftBackImage(R.drawable.sk_home_change, new MainTopClickListener(DispatchMainActivity.this));
        topDispatchMain.setRightType(12);
        topDispatchMain.setRightImage(R.drawable.dispatch_icon_enter_user_center, new MainMeClickListener(DispatchMainActivity.this));
    }

    /**
     * The location client starts only while the session's needLocation flag is set.
     * LocationReceiver clears the flag after the first fix, so later starts skip locating.
     */
    @Override
    protected void onStart() {
        if (sessionManager.needLocation)
            startLocation();
        super.onStart();
    }

    /**
     * Five of these views each open a screen. The receive-order view toggles taking orders
     * instead.
     */
    @OnClick({R.id.dispatch_main_capture,
            R.id.ll_wait_pickup,
            R.id.ll_sending,
            R.id.ll_wait_grab_single,
            R.id.ll_receive_order,
            R.id.ll_user_center})
    public void onClick(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.dispatch_main_capture://扫描
                it = new Intent(this, DispatchCaptureActivity.class);
                startActivity(it);
                break;
            case R.id.ll_wait_pickup://待取件列表
                it = new Intent(this, DispatchWaitPickupActivity.class);
                startActivity(it);
                break;
            case R.id.ll_sending://派送中列表
                it = new Intent(this, DispatchSendingActivity.class);
                startActivity(it);
                break;
            case R.id.ll_wait_grab_single://待抢单列表
                it = new Intent(this, PushActivityForDispatch.class);
                startActivity(it);
                break;
            //接单 开始接单
            case R.id.ll_receive_order://接单 停止接收新订单
                // Going online needs confirmation, because the dialog's positive button runs
                // MainRefreshClickListener. Going offline in the else branch happens at once.
                if (!isOnline) {
                    receiveOrderDialog = new MyDialog(this,
                            resources.getString(R.string.dispatch_dialog_tips),
                            resources.getString(R.string.dispatch_receive_order_tips), MyDialog.DialogStyle.TELNOTIX_ADMIN);
                    receiveOrderDialog.setStyle(2);
                    receiveOrderDialog.positiveButton.setText(resources.getString(R.string.dispatch_sure));
                    receiveOrderDialog.setPositiveListener(new MainRefreshClickListener(DispatchMainActivity.this));
                    receiveOrderDialog.show();
                } else {
                    goOffline();
                }
                break;
            case R.id.ll_user_center://个人中心
                it = new Intent(this, MeActivity.class);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    /**
     * 停止接单 上传服务器停止接单 记录标记
     */
    private void goOffline() {
        // Resets the display and tickCount, and writes -1 to sign_in_time so a restart stays
        // offline. It then stops the timer, empties the marquee and reports offline through the
        // check-in task, which is created on first use and shared with goOnline.
        tvReceiveOrder.setText(resources.getString(R.string.dispatch_start_receive_order));
        isOnline = false;
        tickCount = 0;
        tvReceiveOrderTime.setText("");

        //goffline，标识为-1
        SpUtils.putLong(this, "sk_userInfo", "sign_in_time", -1);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Passing null clears the marquee. onResult ignores grab-list results while offline, so
        // the marquee stays empty.
        marqueeview.setData(null);

        //通知签到
        if (dispatchModel == null) {
            dispatchModel = new ExpressCheckinTask(this);
        }
        dispatchModel.checkin("offline");
    }

    /**
     * 开始接单
     */
    void goOnline() {
        // signInTime decides whether this starts a fresh session or resumes a stored one.
        tvReceiveOrder.setText(resources.getString(R.string.dispatch_stop_receive_order));
        isOnline = true;

        //  如果等于-1，标识已经离线，这是第一次上台接单 就各种通知
        if (signInTime == -1) {
            //出现时间
            tvReceiveOrderTime.setText("(00:00:00)");
            // The start time is stored so that a later activity can resume the same session and
            // show its full elapsed time.
            onlineStartTime = System.currentTimeMillis();
            SpUtils.putLong(this, "sk_userInfo", "sign_in_time", onlineStartTime);

            //通知签到
            if (dispatchModel == null) {
                dispatchModel = new ExpressCheckinTask(this);
            }
            dispatchModel.checkin("online");
        } else {
            //记录后台时间
            onlineStartTime = signInTime;
            // Shows the elapsed time at once instead of waiting for the first tick. See timeFormat
            // for how the offset makes the result read as a duration.
            tvReceiveOrderTime.setText("(" + timeFormat.format(System.currentTimeMillis() - signInTime - eightHoursMillis) + ")");
        }
        // Resetting the marker makes any later goOnline in this activity, such as one after
        // goOffline, start a fresh session and check in.
        signInTime = -1;
        //开始计时
        if (timer == null)
                timer = new Timer();

        // A new task is made for each session, because a TimerTask can be scheduled only once. The
        // 997 ms delay puts the first tick about one second after going online, and later ticks
        // follow every 1000 ms.
        TimerTickTask task = new TimerTickTask();
        //晚点执行 1s,每 1s 执行一次
        timer.schedule(task, 997, 1000);
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // The client and its listener registration are made once and kept until onStop or
        // onDestroy. The options are rebuilt and applied on every start.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
        }
        LocationClientOption option = new LocationClientOption();

        LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
        option.setLocationMode(tempMode);
        String tempcoor = "bd09ll";
        option.setCoorType(tempcoor);

        int span = 0;
        // A scan span of 0 asks for a single location instead of periodic updates.
        option.setScanSpan(span);

        // Address data is needed because LocationReceiver reads the city and province from the
        // fix.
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

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        marqueeview.startPlay();
    }

    @Override
    protected void onStop() {
        // Releasing the client here means the next onStart builds and registers a new one, if a
        // location is still needed.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops the ticks, which would otherwise keep fetching grab lists and
        // posting to the handler after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed. It leaves for the home module instead of finishing this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToHome();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResult(String taskCode, String message, ResultStatus resultStatus) {
        // Results are matched by task code. On success the user-info branch shows the name and
        // role; otherwise it shows a toast with the error description.
        if (taskCode == "admin/express/user/info") {
            if (resultStatus.getSucceed() == 1) {
                tvUserName.setText(userModel.userInfo.getUserName());
                tvUserCharacter.setText(userModel.userInfo.getRole_name());
            } else {
                new MessageToast(this, resultStatus.getErrorDesc()).show();
            }
        } else if (taskCode == "admin/express/basicinfo") {
            //基础信息接口，这里不做处理
        } else if (taskCode.equals("admin/express/grab_list")) {//网络请求到了抢单列表的数据
            //上线了
            if (isOnline == true) {
                // Grab-list results count only while online and only on success. The list is
                // rebuilt from each item's address detail and mobile, so a failed fetch leaves the
                // previous items showing.
                if (resultStatus.getSucceed() == 1) {
                    marqueeItems.clear();
                    for (int i = 0; i < grabListModel.grabList.size(); i++) {
                        marqueeItems.add(new UpMarqueeView.MarqueeData(grabListModel.grabList.get(i).getAddressDetail(), grabListModel.grabList.get(i).getMobile()));
                    }
                    marqueeview.setData(marqueeItems);
                }
            }
        }
    }

    /**
     * Writes module_o2o back as the current module and marks a flip as pending for the session. It
     * then flips the root view out and hands IntentLaunchCallback the home intent, which carries
     * fromSK = true.
     */
    final void exitToHome() {
        SpUtils.putString(this, "all_app", "module_id", "module_o2o");
        Intent it = new Intent(this, HomeMainActivity.class);
        it.putExtra("fromSK", true);
        sessionManager.setFlipPending(true);

        FlipAnimationHelper.flipOut(findViewById(R.id.dispatch_main), this.getWindowManager(), new IntentLaunchCallback(this, it));
    }

    class TimerTickTask extends TimerTask {

        @Override
        public void run() {
            // tickCount starts at 0, so the grab list is fetched on the first tick and then on
            // ticks 30, 60 and so on, about every 30 seconds. goOffline resets the count, so each
            // new session fetches at once.
            if (tickCount % 30 == 0) {
                // 30秒刷新一次抢单列表
                grabListModel.fetchGrabList(false);
            }
            tickCount++;
            // The elapsed time goes out as a message because this runs on the Timer's thread. For
            // example, 65,000 ms after going online the message carries 65000.
            Message message = new Message();
            message.what = 0;
            long temp = System.currentTimeMillis() - onlineStartTime;
            message.obj = System.currentTimeMillis() - onlineStartTime;

            AppLogger.info("jian ge shi jian " + temp);
            handler.sendMessage(message);
        }
    }

    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each non-null fix turns off needLocation so later onStart calls skip locating. It
            // then sends the province and city to the device-info request and saves the longitude
            // and latitude as strings under location in sk_userInfo.
            if (location != null) {
                MyLocationData data = new MyLocationData.Builder().accuracy(
                        location.getRadius()).direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();

                //如果获取到了百度SDK的位置， 就关掉获取百度位置

                sessionManager.needLocation = false;
                String city = location.getCity();//这里可能要做判空处理
                String province = location.getProvince();

                locationModel.sendDeviceInfo(province, city);
                //记录经纬度到本地
                LOCATION userLocation = new LOCATION("" + location.getLongitude(), "" + location.getLatitude());
                SpUtils.putObject(DispatchMainActivity.this, "sk_userInfo", "location", userLocation);
            }
        }
    }
}
