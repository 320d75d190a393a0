/*
 * Process-wide state and startup for the app. onCreate restores the saved user and cart count,
 * then sets up the map SDK, xUtils, share keys, push and the image loader. The fields hold the
 * current user, shop config, payment and city lists and view flags that screens read and write.
 * Push setup installs a message handler, a custom message handler and a notification click
 * handler, each given this application. showMessageDialog and showActionDialog build system-alert
 * dialogs for a push message, while isAppInForeground and getTopActivityName read the top running
 * task.
 */
package com.meltarix.android.fydj;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.base.model.BannerItem;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.base.model.ShopConfig;
import com.telnotix.base.model.USER;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.ShareUtils;
import com.telnotix.utils.SpUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class TelnoTixApplication extends MultiDexApplication {

    /**
     * activityManager and packageName are set in onCreate, and isAppInForeground depends on both.
     */
    public ActivityManager activityManager;
    public String packageName;
    Handler handler;
    UMessage pendingMessage;
    private ShopConfig shop;
    /**
     * This starts as an empty USER, so getCurrentUser does not return null before a saved user is
     * restored or after resetUser; setUser can still store null.
     */
    private USER user = new USER();
    private int carGoodsNum = 0;
    /**
     * This is a flag kept by callers through setForeground. isAppInForeground does not read it and
     * queries the running task instead.
     */
    private boolean foreground;
    public boolean testMode = false;
    private boolean flipPending = false;
    public boolean needLocation = true;
    private boolean firstShow = true;
    public int currentMode = 1;
    public ArrayList<PAYMENT> payments = new ArrayList<>();
    public ArrayList<PAYMENT> onlinePayments = new ArrayList<>();
    public ArrayList<PAYMENT> offlinePayments = new ArrayList<>();
    public ArrayList<PAYMENT> selectablePayments = new ArrayList<>();
    public ArrayList<CategoryNode> cityList = new ArrayList<>();
    public ArrayList<BannerItem> banners = new ArrayList<>();

    public boolean getForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void setCarGoodsNum(int carGoodsNum) {
        this.carGoodsNum = carGoodsNum;
    }

    public USER getCurrentUser() {
        return user;
    }

    public void setUser(USER user) {
        this.user = user;
    }

    public ShopConfig getShopConfig() {
        return shop;
    }

    public void setShopConfig(ShopConfig shop) {
        this.shop = shop;
    }

    /**
     * Set when the app switches modules; the first screen that shows afterwards plays the flip-in
     * once and clears it.
     */
    public boolean isFlipPending() {
        return flipPending;
    }

    public void setFlipPending(boolean flipPending) {
        this.flipPending = flipPending;
    }

    /**
     * True until the home page has played its flip-in once in this process.
     */
    public boolean isFirstShow() {
        return firstShow;
    }

    public void setFirstShow(boolean firstShow) {
        this.firstShow = firstShow;
    }

    /**
     * Logging out replaces the user with an empty USER instead of null, so getCurrentUser() never returns
     * null after this call.
     */
    public void resetUser() {
        // Only the in-memory values change here; the stored user and cart count read in onCreate
        // are not touched.
        carGoodsNum = 0;
        user = new USER();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        packageName = getPackageName();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // A stored user replaces the default only when one is found, so a first launch keeps the
        // empty USER.
        USER user = (USER) SpUtils.getObject(this, "userInfo", "userInfo");
        if (user != null) {
            this.user = user;
        }

        int car_goods_num = SpUtils.getInt(this, "car", "car_goods_num", 0);
        // The stored count defaults to 0, and 0 leaves the field at its initial 0, so the check
        // only skips a redundant write.
        if (car_goods_num != 0) {
            carGoodsNum = car_goods_num;
        }

        // The map SDK and xUtils are set up before push and the image loader, all during process
        // start on the main thread.
        SDKInitializer.initialize(this);

        x.Ext.init(this);

        initLibs();

        initPush();

        initImageLoader();
    }


    /**
     * 初始化第三方库
     */
    private void initLibs() {
        ShareUtils.registerShareKeys();
    }

    /**
     * 推送
     */
    private void initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);

        // The registration id is read and logged before register is called below, so it reflects
        // whatever the push SDK already holds.
        String deviceToken = mPushAgent.getRegistrationId();
        mPushAgent.onAppStart();

        DebugLog.info("===umeng-deviceToken0===" + deviceToken);

        // A failure of this call is printed and ignored, so the rest of push setup still runs.
        try {
            mPushAgent.setNotificaitonOnForeground(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new DeviceTokenCallback(this));


        /***
         *推送消息的Handler
         */
        handler = new PushMessageHandler(this);
        //自定义消息的回调方法
        CustomPushHandler customPushHandler = new CustomPushHandler(this);
        PushAgent.getInstance(this).setMessageHandler(customPushHandler);
        // 通知点击的回调方法
        NotificationClickHandler notificationClickHandler = new NotificationClickHandler(this);
        PushAgent.getInstance(this).setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 对话框(只刷新)
     */
    void showMessageDialog(UMessage msg) {

        // The application context is used because no activity is involved. The system-alert window
        // type set below is what lets this dialog appear over other windows.
        MyDialog dialog = new MyDialog(getApplicationContext(), msg.title,
                msg.text);
        //将Dialog模式设为1
        dialog.setStyle(1);
        //设置回调函数

        dialog.positiveButton.setText("确定");
        // Style 1 is given one positive button, and its listener receives both this application
        // and the dialog.
        dialog.setPositiveListener(new RefreshDialogListener(this, dialog));

        // 使Dialog可以在屏幕最上层弹出
        dialog.baseDialog.getWindow().setType(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        // 显示Dialog
        dialog.show();
    }

    /**
     * 对话框
     */
    void showActionDialog(UMessage msg) {
        MyDialog dialog = new MyDialog(getApplicationContext(), msg.title,
                msg.text);
        //将Dialog模式设为2
        dialog.setStyle(2);
        //设置回调函数
        dialog.positiveButton.setText("打开");
        dialog.negativeButton.setText("忽略");

        // Open passes the message on to OpenMessageListener, while Ignore only gets the dialog and
        // this application.
        dialog.setPositiveListener(new OpenMessageListener(this, dialog, msg));
        dialog.setNegativeListener(new DismissDialogListener(this, dialog));

        // 使Dialog可以在屏幕最上层弹出
        dialog.baseDialog.getWindow().setType(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        // 显示Dialog
        dialog.show();
    }


    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        // One placeholder drawable covers empty URIs, failed loads and loading. RGB_565 decodes at
        // 2 bytes per pixel, half of ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_image) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.default_image) // 设置图片加载或解码过程中发生错误显示的图片
                .showImageOnLoading(R.drawable.default_image) // 设置图片在下载期间显示的图片
                .cacheInMemory(true) // 是否緩存都內存中
                .cacheOnDisk(true) // 是否緩存到sd卡上
                .considerExifParams(false) // 是否考慮JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT) // 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .resetViewBeforeLoading(false)  // 设置图片在下载前是否重置，复位
                .build();

        // Three loader threads run at NORM_PRIORITY - 2, which is 5 - 2 = 3. The memory cache is
        // an LRU cache bounded at 2 * 1024 * 1024 = 2,097,152 bytes, and LIFO order serves the
        // most recently requested images first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options) // 显示图片的參數
                .threadPoolSize(3) // 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2) // 线程优先级
                .memoryCache(new LRULimitedMemoryCache(2 * 1024 * 1024)) // 你可以通过自己的内存缓存实现
                .memoryCacheSize(2 * 1024 * 1024) // 指定自定义Cache的大小
                .memoryCacheSizePercentage(13)
                .memoryCacheExtraOptions(480, 800) // 即保存的每个缓存文件的最大长宽
                .diskCache(new UnlimitedDiskCache(this.getCacheDir())) // 自定义缓存路径
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100) // 缓存的文件数量
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        // This must run before any ImageLoader display call, since the singleton has no
        // configuration until then.
        ImageLoader.getInstance().init(config);
    }

    public boolean isAppInForeground() {

        // getRunningTasks(1) returns at most the top task, and an empty list falls through to
        // false.
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(1);
        if (appProcesses.size() > 0) {
            DebugLog.info("top Activity = " + appProcesses.get(0).topActivity.getPackageName());
            // The app counts as in the foreground only when the top task's top activity belongs to
            // this package.
            if (packageName.equals(appProcesses.get(0).topActivity
                    .getPackageName())) {
                DebugLog.info("在前台1");
                return true;
            }
        }
        DebugLog.info("在后台1");
        return false;
    }

    public String getTopActivityName(Context context) {
        // Reads the ActivityManager from the given context instead of the cached field.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am
                .getRunningTasks(1);
        // Returns the ComponentName string of the top task's top activity, or null when no task is
        // reported.
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            DebugLog.info("(runningTaskInfos.get(0).topActivity).toString()================" +
                    ((runningTaskInfos.get(0).topActivity)
                            .toString()));
            // 获取栈顶activity
            return (runningTaskInfos.get(0).topActivity)
                    .toString();
        } else {
            return null;
        }
    }
}
