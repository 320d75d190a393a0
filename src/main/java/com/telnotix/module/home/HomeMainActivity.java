/*
 * Main screen: a drag-out side drawer (dl) holds a profile header and menu items above a scrolling
 * area and a tabs fragment. onCreate sets window flags and the locale, inflates and binds the
 * layout, registers with EventBus, starts the network service and sends the ad, payment and
 * user-info requests. The two request objects registered as listeners report back to onResult.
 * User state lives in the application object, and the profile header is redrawn from it in
 * onResume, in onResult for user/info, and on EventBus events. Menu taps open other screens;
 * logged-out users are sent to login instead, with reloginPending set.
 */
package com.telnotix.module.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.AdManager;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.base.service.NetworkStateService;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.shopkeeper.component.dragLayout.DragLayout;
import com.telnotix.expand.common.ScrollView_Main;
import com.telnotix.module.goods.OtherGoodsListActivity;
import com.telnotix.module.home.fragment.TabsFragment;
import com.telnotix.module.invitation.ShareQRCodeActivity;
import com.telnotix.module.other.ConsultActivity;
import com.telnotix.module.other.HelpListActivity;
import com.telnotix.module.other.LastBrowseActivity;
import com.telnotix.module.other.MapActivity;
import com.telnotix.module.other.MyCaptureActivity;
import com.telnotix.module.other.SettingActivity;
import com.telnotix.module.other.WebViewActivity;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.module.usercenter.CustomerCenterActivity;
import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.PushActivity;
import com.meltarix.android.fydj.R;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

/**
 * 主界面
 */

public class HomeMainActivity extends FragmentActivity implements AddressResultListener {

    /**
     * The logged-in user is always read through app.getCurrentUser(). A user counts as logged in
     * only when that user is non-null and has a non-empty id.
     */
    TelnoTixApplication app;

    /**
     * Read by the back key and the home drawer item: while it is true, back closes the drawer
     * instead of asking to exit.
     */
    boolean drawerOpen = false;
    private Resources resources;

    @BindView(R.id.dl)
    public DragLayout dl;

    @BindView(R.id.iv_main_setting)
    ImageView ivMainSetting;

    @BindView(R.id.main_setting_tiem)
    LinearLayout mainSettingTiem;

    @BindView(R.id.profile_newset)
    TextView profileNewset;

    @BindView(R.id.ll_padding)
    LinearLayout ll_padding;

    /**
     * 是否重新登录
     */
    private boolean reloginPending = false;
    /**
     * Recomputed on every onResume from whether app holds a user with a non-empty id.
     */
    boolean loggedIn = false;

    @BindView(R.id.profile_newuser_img)
    CircleImage profileNewuserImg;

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.no_login)
    TextView noLogin;

    @BindView(R.id.profile_head)       //登录按钮
    LinearLayout profileHead;

    @BindView(R.id.profile_head_text)
    FrameLayout profileHeadText;

    @BindView(R.id.main_home_item)
    LinearLayout mainHomeItem;

    @BindView(R.id.main_promotion_item)        //活动
            LinearLayout mainPromotionItem;

    @BindView(R.id.main_newgoods_item)        //最新上架
            LinearLayout mainNewgoodsItem;
    @BindView(R.id.main_push_item)        //推送消息按钮
            LinearLayout mainPushItem;


    @BindView(R.id.main_consult_item)            //所有咨询
            LinearLayout mainConsultItem;

    @BindView(R.id.main_zxing_item)            //二维码扫描
            LinearLayout mainZxingItem;

    @BindView(R.id.main_shareQR_item)        //分享二维码扫描
            LinearLayout mainShareQRItem;

    @BindView(R.id.main_map_item)        //地图
            LinearLayout mainMapItem;

    @BindView(R.id.main_lastbrowse_item)
    LinearLayout mainLastbrowseItem;


    @BindView(R.id.main_help)
    LinearLayout mainHelp;

    @BindView(R.id.main_new_user_bonus)
    LinearLayout mainNewUserBonus;


    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.main_sv)
    ScrollView_Main mainSv;
    @BindView(R.id.scorllview_ll)
    LinearLayout scorllviewLl;
    /**
     * The same main_sv view as mainSv, fetched again with findViewById in setupDragAndScroll,
     * which sets its scroll listener and margins.
     */
    ScrollView_Main homeScrollView;

    @BindView(R.id.ll_home_bottom)
    public LinearLayout llHomeBottom;

    @BindView(R.id.main_top_empty)
    View mainTopEmpty;

    @BindView(R.id.main_below_background)
    View mainBelowBackground;


    /**
     * A new dialog replaces this one on each back press made while the drawer is closed.
     */
    MyDialog exitDialog;

    /**
     * The avatar last taken from AvatarCache. It is null after logout, or when the cache had no
     * entry for the user.
     */
    public Bitmap avatarBitmap;
    private TabsFragment tabsFragment;
    //请求 UserInfo 接口
    private UserRequest2 userInfoLoader;
    private AdManager homeDataLoader;
    private ShopRequest shopConfigLoader;
    /**
     * A second UserRequest2, used for the first user-info fetch in onCreate. userInfoLoader serves
     * the later reloads from onResume and the userinfo_refresh event, and both report to onResult.
     */
    private UserRequest2 sessionLoader;

    /**
     * When true, the next onResume with a logged-in user reloads the user info once and resets
     * this flag to false.
     */
    private boolean pendingRefresh; // 是否刷新用户信息
    private boolean startupFlag = true;
    /**
     * Read once from preferences in onCreate. While it is empty, every onResume asks
     * shopConfigLoader for a shop token.
     */
    private String shopToken;//商店token记录
    /**
     * onPause posts an empty message here 200 ms after each pause.
     */
    public Handler messageHandler = new DrawerCloseHandler(this);
    /**
     * Passed to AvatarCache.downloadAvatar in onResult as the handler for the avatar download.
     */
    private Handler avatarHandler = new DownloadProfileHandler(this);

    /**
     * Returning true consumes any touch that reaches the fragment container itself, so the touch
     * is not passed on to views behind it. The log line fires for every such event.
     */
    @OnTouch(R.id.fragment_container)
    boolean onTouch(View v, MotionEvent event) {
        DebugLog.error("===runonTouch===");
        return true;
    }

    /**
     * Any exception thrown while dispatching a touch is printed and swallowed. The event is then
     * reported as not handled (false) instead of crashing the activity. Both catch branches do the
     * same thing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat the window uses a translucent status bar. From Lollipop on, that flag is
        // cleared again and the layout is drawn under the status bar, with the system drawing the
        // bar's background. Both paths leave content under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // resources must be set before applyLanguage, which reads its configuration. The locale
        // must then be applied before setContentView so the layout inflates with the chosen
        // language.
        resources = getResources();
        app = (TelnoTixApplication) getApplication();
        applyLanguage();
        setContentView(R.layout.fragact_home_main);
        // Fills every @BindView field and hooks up onClick and onTouch. No view field may be used
        // before this call.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Pushes the drawer content below the status bar, which the window flags above let the
            // content draw under. Below KitKat those flags are not set, so no padding is added.
            ll_padding.setPadding(0, getStatusBarHeight(), 0, 0);

        }
        // EventBus
        EventBus.getDefault().register(this);

        shopToken = SpUtils.getString(this, "userInfo", "shop_token");

        // Starts NetworkStateService each time the activity is created. The cityo2o_exsit event is
        // where this class stops it.
        startService(new Intent(this, NetworkStateService.class));

        if (homeDataLoader == null) {
            homeDataLoader = new AdManager(this);
        }
        homeDataLoader.load();
        // Drawer设置
        this.setupDragAndScroll();
        //执行Request
        if (userInfoLoader == null) {
            userInfoLoader = new UserRequest2(this);
        }
        // Registered here but not fetched until a reload is needed. onResult matches replies by
        // url, so either UserRequest2 can deliver user/info.
        userInfoLoader.addResponseListener(this);
        if (shopConfigLoader == null) {
            shopConfigLoader = new ShopRequest(this);
        }
        shopConfigLoader.addResponseListener(this);
        // The payment request's reply also reaches onResult, which ignores every url except
        // user/info.
        shopConfigLoader.loadPayments();
        if (sessionLoader == null) {
            sessionLoader = new UserRequest2(this);
        }
        sessionLoader.addResponseListener(this);
        sessionLoader.getUserInfo();
        // 加载头像缓存文件
        if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
            avatarBitmap = AvatarCache.getInstance().getAvatar(app.getCurrentUser().getId());
            if (avatarBitmap != null) {
                profileNewuserImg.setImageBitmap(avatarBitmap);
            } else {
                profileNewuserImg.setImageResource(R.drawable.profile_no_avarta_icon_light);
            }
        }
        // TabsFragment
        tabsFragment = (TabsFragment) getSupportFragmentManager().findFragmentById(R.id.tabs_fragment);
    }

    /**
     * 設置Drawer
     */
    private void setupDragAndScroll() {
        // 设置拖拽事件
        dl.setDragListener(new DrawerDragListener(this));

        int height_1;   //高度   屏幕高度减去状态栏高度的差值
        int marginTop;
        int marginBottom = 0;
        int minHeight = 0;

        //设置登录布局的高度
        noLogin.setVisibility(View.VISIBLE);
        // Sizes are derived from the display width. With a 1080 px wide, 1920 px tall screen and a
        // 75 px status bar: the top spacer is (int)(1080*9.5/32) = 320, height_1 = 1845 and
        // marginTop = 1080*8/32 = 270.
        mainTopEmpty.getLayoutParams().height = (int) (getWindowManager().getDefaultDisplay().getWidth() * 9.5f / 32);

        height_1 = getWindowManager().getDefaultDisplay().getHeight() - getStatusBarHeight();
        marginTop = getWindowManager().getDefaultDisplay().getWidth() * 8 / 32;

        DebugLog.info("height:" + height_1);
        // Both values use int arithmetic before widening to float, so fractions are dropped. For a
        // 1080 px width, currentOpacity = 270.0 and start = 7560/32 = 236.0, not 236.25.
        float currentOpacity = getWindowManager().getDefaultDisplay().getWidth() * 8 / 32;
        float start = getWindowManager().getDefaultDisplay().getWidth() * 7 / 32;
        // Pivots at the top-left corner, so any scale applied to the header and its text keeps
        // them anchored at that corner.
        ViewHelper.setPivotX(profileHead, 0);
        ViewHelper.setPivotY(profileHead, 0);
        ViewHelper.setPivotX(profileHeadText, 0);
        ViewHelper.setPivotY(profileHeadText, 0);
        homeScrollView = (ScrollView_Main) findViewById(R.id.main_sv);
        // The scroll listener receives currentOpacity, start and height_1 as fixed values,
        // computed once here.
        homeScrollView.setOnScrollListener(new ScrollAnimator(this, currentOpacity, start, height_1));

        // Assumes main_sv's parent is a FrameLayout; otherwise the cast throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) homeScrollView.getLayoutParams();
        layoutParams.topMargin = marginTop;
        layoutParams.bottomMargin = marginBottom;
        // With the numbers above, minHeight = 1845 - 270 + 0 + 270 = 1845. The content is
        // therefore always currentOpacity taller than the height_1 space left below marginTop.
        minHeight = (int) (height_1 - marginTop + marginBottom + currentOpacity);
        scorllviewLl.setMinimumHeight(minHeight);
    }

    /**
     * 获取statusBar的高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen by name. It returns 0 when that id is
        // not found, so callers then add no padding.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置左右滑动的动画效果
     *
     * @param offset
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void updateDragOffset(float offset) {
        // Parallax for the drawer. The left panel moves from -width/2.7 at offset 0 to 0 at offset
        // 1, while the main panel moves from 0 to -width/4.8. With a 540 px panel, offset 0.5 puts
        // the left panel at -100 and the main panel at -56.25.
        ViewGroup containerLeft = dl.getVg_left();
        ViewGroup containerMain = dl.getVg_main();
        float width = containerLeft.getWidth();
        ViewHelper.setTranslationX(containerLeft, -width / 2.7f + width / 2.7f * offset);
        ViewHelper.setTranslationX(containerMain, -width / 4.8f * offset);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only stores the new intent so that later getIntent calls return it. Nothing else here
        // reacts to it.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it closes the drawer if it is open, otherwise it shows the exit
        // confirmation. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerOpen) {
                dl.close();
            } else {
                final Resources res = getBaseContext().getResources();
                String title = res.getString(R.string.main_exit);
                String content = res.getString(R.string.main_exit_content);
                // Text comes from the base context's resources, which applyLanguage updated, so
                // the dialog follows the chosen language.
                exitDialog = new MyDialog(this, title, content);
                exitDialog.setStyle(2);
                exitDialog.setPositiveListener(new ToggleClickListener(this));
                exitDialog.setNegativeListener(new ExitClickListener(this));
                exitDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //更新用户 userInfo

        if ((app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId()))) {
            loggedIn = true;
            if (pendingRefresh) {
                userInfoLoader.getUserInfo();
                pendingRefresh = false;
            } else if (reloginPending) {
                DebugLog.info("重新登录");
            }

        } else {
            loggedIn = false;
            this.updateProfileView(loggedIn);
        }
        // Cleared on every resume, whichever branch ran, so a login started from a menu item is
        // acted on by at most one resume.
        reloginPending = false;

        MobclickAgent.onResume(this);

        //没有商店token时重新获取
        if (TextUtils.isEmpty(shopToken)) {
            // Retried on every resume while the field is empty. A token stored when onCreate ran
            // skips this call.
            shopConfigLoader.loadShopToken();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        messageHandler.sendMessageDelayed(new Message(), 200);
        MobclickAgent.onPause(this);
    }

    /**
     * If loggedIn is true but there is no valid user, nothing changes. If a user has a non-empty
     * avatar url but the cache misses, the current image stays; only an empty url switches to the
     * light placeholder. When logged out, the labels are blanked, the whole avatar cache is
     * cleared and the non-light placeholder is shown.
     */
    void updateProfileView(boolean loggedIn) {
        if (loggedIn) {
            if ((app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId()))) {
                userName.setText(app.getCurrentUser().getName());
                userLevel.setText(app.getCurrentUser().getRank_name());
                noLogin.setVisibility(View.INVISIBLE);
                if (app.getCurrentUser().getAvatar_img() != null && !app.getCurrentUser().getAvatar_img().equals("")) {
                    avatarBitmap = AvatarCache.getInstance().getAvatar(app.getCurrentUser().getId());
                    if (avatarBitmap != null) {
                        profileNewuserImg.setImageBitmap(avatarBitmap);
                    }
                } else {
                    profileNewuserImg.setImageResource(R.drawable.profile_no_avarta_icon_light);
                }
            }
        } else {
            userName.setText("");
            userLevel.setText("");
            noLogin.setVisibility(View.VISIBLE);
            avatarBitmap = null;
            //清除缓存中图片
            AvatarCache.getInstance().clear();
            profileNewuserImg.setImageResource(R.drawable.profile_no_avarta_icon);
        }
    }

    private void applyLanguage() {
        Configuration configuration = resources.getConfiguration();
        // The stored language is compared case-insensitively. Any other value, including none, is
        // overwritten with auto, and the device default locale is used. The locale is written into
        // the configuration and pushed with updateConfiguration, so resources loaded afterward use
        // it.
        if ("zh".equalsIgnoreCase(SpUtils.getString(this, "setting", "language"))) {
            configuration.locale = Locale.CHINA;

        } else if ("en".equalsIgnoreCase(SpUtils.getString(this, "setting", "language"))) {
            configuration.locale = Locale.ENGLISH;

        } else {
            SpUtils.putString(this, "setting", "language", "auto");
            configuration.locale = Locale.getDefault();

        }
        getBaseContext().getResources().updateConfiguration(configuration, null);
    }

    @Override
    protected void onDestroy() {
        // 反注册
        EventBus.getDefault().unregister(this);
        // Runs after the EventBus unregister, which pairs with the register in onCreate, so events
        // stop reaching this activity before teardown.
        super.onDestroy();
    }

    public void refreshFragment() {
        // When the tabs fragment is missing from the layout, the cart count is simply not
        // refreshed.
        if (tabsFragment != null) {
            tabsFragment.refreshCartCount();
        }
    }

    public void showHomeTab() {
        // Selects the tab named tab_one, the same tab several EventBus events switch to.
        tabsFragment.selectTab("tab_one");
    }

    /**
     * 事件处理
     *
     * @param event
     */
    @Subscribe
    public void onEvent(ModelItem event) {
        // Events are matched by exact name, and unknown names are ignored. changelanguage only
        // finishes this activity; applyLanguage applies the new language the next time the
        // activity is created.
        if ("changelanguage".equals(event.getName())) {
            this.finish();
        } else if ("userinfo_refresh".equals(event.getName())) {
            // Sets reloginPending and reloads at once. The next onResume logs the relogin and
            // clears the flag, unless pendingRefresh takes priority.
            reloginPending = true;
            userInfoLoader.getUserInfo();
        } else if ("change_profile_photo".equals(event.getName())) {                    //修改头像
            // Assumes a logged-in user. If getCurrentUser() returns null, this line throws.
            avatarBitmap = AvatarCache.getInstance().getAvatar(app.getCurrentUser().getId());
            profileNewuserImg.setImageBitmap(avatarBitmap);

        } else if ("exsit".equals(event.getName())) {
            // Logout path: clears the cache and bitmap, then calls updateProfileView(false), which
            // clears the cache again and resets the header.
            AvatarCache.getInstance().clear();
            avatarBitmap = null;
            updateProfileView(false);
        } else if ("close".equals(event.getName())) {
            dl.close();
        } else if ("WINREWARD_ECJIAMAIN".equals(event.getName())) {
            // Tab mapping: WINREWARD_ECJIAMAIN and tabs_one select tab_one, ECJIAMAIN_FIND selects
            // tab_three, and ECJIAMAIN_SHOPPINGCART selects tab_four.
            tabsFragment.selectTab("tab_one");
        } else if ("ECJIAMAIN_FIND".equals(event.getName())) {
            tabsFragment.selectTab("tab_three");
        } else if ("ECJIAMAIN_SHOPPINGCART".equals(event.getName())) {
            tabsFragment.selectTab("tab_four");
        } else if ("CHANGE_USERNAME".equals(event.getName())) {
            // Updates only the name label from the current user, so it relies on a user being
            // present.
            userName.setText(app.getCurrentUser().getName());
        } else if ("tabs_one".equals(event.getName())) {
            tabsFragment.selectTab("tab_one");
        } else if ("cityo2o_exsit".equals(event.getName())) {
            // One intent stops the network service; a separate intent broadcasts the
            // finish-all action before this activity finishes.
            Intent intent = new Intent();
            intent.setClass(this, NetworkStateService.class);
            intent.setAction("com.meltarix.android.cityo2o.finshAllActivity");
            stopService(intent);
            sendBroadcast(new Intent("com.meltarix.android.cityo2o.finshAllActivity"));
            finish();

        } else if ("RESIGNIN".equals(event.getName()))
        {
            // Opens SK_LoginActivity without finishing this activity and without setting
            // reloginPending.
            Intent intent = new Intent();
            intent.setClass(this, SK_LoginActivity.class);
            startActivity(intent);
        }
    }

    /*
     * API提交返回(Observer模式)
     */
    @Override
    public void onResult(String urlStr, String msg, ResultStatus status) {
        // Only user/info replies are handled. On success, the header is first redrawn from the
        // cached avatar, then a fresh avatar download reports to avatarHandler. Any status other
        // than 1 resets the header to logged out, which also clears the avatar cache.
        if (urlStr.equals("user/info")) {
            if (status.getSucceed() == 1) {
                updateProfileView(true);
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getAvatar_img())) {
                    AvatarCache.getInstance().downloadAvatar(app.getCurrentUser().getAvatar_img(), app.getCurrentUser().getId(), avatarHandler);
                }
            } else {
                updateProfileView(false);
            }

        }
    }



    @OnClick({R.id.main_home_item, R.id.main_promotion_item, R.id.main_newgoods_item,
            R.id.main_push_item, R.id.main_consult_item, R.id.main_zxing_item,
            R.id.main_shareQR_item, R.id.main_map_item, R.id.main_lastbrowse_item, R.id.main_help,
            R.id.profile_head, R.id.main_setting_tiem,
            R.id.iv_main_setting, R.id.main_new_user_bonus, R.id.profile_newset})
    public void onClick(View view) {
        // Items that need a user (share QR, new-user bonus, profile header) send logged-out users
        // to LoginActivity with a bottom slide and set reloginPending. Every other item opens its
        // screen with a right slide.
        Intent intent;
        switch (view.getId()) {
            case R.id.main_home_item:
                // Acts only while the drawer is open, selecting the first tab and closing the
                // drawer. With the drawer closed, the tap does nothing.
                if (drawerOpen) {
                    tabsFragment.selectTab("tab_one");
                    dl.close();
                }
                break;

            case R.id.main_newgoods_item:
                intent = new Intent(HomeMainActivity.this, OtherGoodsListActivity.class);
                // The new-goods and promotion items open the same OtherGoodsListActivity, told
                // apart only by this type extra.
                intent.putExtra("type", "new");
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.main_promotion_item:
                intent = new Intent(HomeMainActivity.this, OtherGoodsListActivity.class);
                intent.putExtra("type", "promotion");
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.main_push_item:
                intent = new Intent(HomeMainActivity.this, PushActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.main_consult_item:
                intent = new Intent(HomeMainActivity.this, ConsultActivity.class);
                intent.putExtra("type", "all_consult");
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.main_zxing_item:
                intent = new Intent(HomeMainActivity.this, MyCaptureActivity.class);
                // The scanner and the share-QR screen are both started with startType 1.
                intent.putExtra("startType", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.main_shareQR_item:
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
                    intent = new Intent(HomeMainActivity.this, ShareQRCodeActivity.class);
                    intent.putExtra("startType", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else {
                    reloginPending = true;
                    intent = new Intent(HomeMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                }
                break;

            case R.id.main_new_user_bonus:
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
                    intent = new Intent(HomeMainActivity.this, WebViewActivity.class);
                    // Passes the user's signup reward url exactly as stored on the user object.
                    intent.putExtra("url", app.getCurrentUser().getSignup_reward_url());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                } else {
                    reloginPending = true;
                    intent = new Intent(HomeMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                }

                break;

            case R.id.main_map_item:
                intent = new Intent(HomeMainActivity.this, MapActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.main_lastbrowse_item:
                intent = new Intent(HomeMainActivity.this, LastBrowseActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.main_help:
                intent = new Intent(HomeMainActivity.this, HelpListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            case R.id.profile_head:
                if (app.getCurrentUser() != null && !TextUtils.isEmpty(app.getCurrentUser().getId())) {
                    intent = new Intent(HomeMainActivity.this, CustomerCenterActivity.class);
                    // Opens the customer center only when the user has both a name and a rank
                    // name. Otherwise the tap does nothing, and no login prompt appears because
                    // the user is already logged in.
                    if (app.getCurrentUser() == null || app.getCurrentUser().getName() == null) {

                    } else if (app.getCurrentUser().getRank_name() == null) {

                    } else {
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                } else {
                    reloginPending = true;
                    intent = new Intent(HomeMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                }
                break;
            // Three controls, the settings item, the setting icon and profile_newset, all open
            // SettingActivity the same way.
            case R.id.main_setting_tiem:
                intent = new Intent(HomeMainActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.iv_main_setting:
                intent = new Intent(HomeMainActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.profile_newset:
                intent = new Intent(HomeMainActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;

            default:
                break;
        }
    }
}
