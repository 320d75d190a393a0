/*
 * Runs the account ("mine") tab: the header with login state, avatar, wallet figures, contact
 * details, shop service info, shop-info list and entries into the merchant and dispatch modules.
 * onCreateView inflates and binds the layout once and reuses it on later calls. It also creates
 * the request objects, whose completions all come back to onResult, where the branch is chosen by
 * the request URL. onResume shows either the logged-in or the logged-out state. onClick routes
 * each tapped view to an activity, a dialog or the header animation, and many targets require a
 * logged-in user. An avatar change runs through activity results 1 or 2, then cropImage, result 3
 * and decodeAvatar, then the "user/update" result and finally AvatarCache.
 */
package com.telnotix.module.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.ShopConfig;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopInfoRequest;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.home.adapter.ShopInfoAdapter;
import com.telnotix.module.location.AddressManageActivity;
import com.telnotix.module.orders.OrderListActivity;
import com.telnotix.module.other.FeedbackActivity;
import com.telnotix.module.other.HelpListActivity;
import com.telnotix.module.other.SettingActivity;
import com.telnotix.module.other.WebViewActivity;
import com.telnotix.module.sign.ChangePasswordActivity;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.module.sign.SettleInNowActivity;
import com.telnotix.module.sign.SettleInSearchActivity;
import com.telnotix.module.usercenter.AccountActivity;
import com.telnotix.module.usercenter.BindingPhoneActivity;
import com.telnotix.module.usercenter.ChangeUsernameActivity;
import com.telnotix.module.usercenter.CustomerCenterActivity;
import com.telnotix.module.usercenter.MyPurseActivity;
import com.telnotix.module.usercenter.RedpapperListActivity;
import com.telnotix.module.usercenter.ShowPhoneActivity;
import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.UriUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

/**
 * activity, application and resources are not declared here, so they come from BaseHomeFragment.
 * As an AddressResultListener this fragment is registered with each request object, and onResult
 * receives their completions.
 */
public class MineFragment extends BaseHomeFragment implements AddressResultListener {

    @BindView(R.id.scv_mine)
    ScrollView scvMine;

    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.iv_mine_name)
    ImageView ivMineName;
    @BindView(R.id.ll_mine_name)
    LinearLayout llMineName;

    @BindView(R.id.top_view_back)
    ImageView topViewBack;
    @BindView(R.id.top_view_setting)
    ImageView topViewSetting;

    @BindView(R.id.mine_user_image)
    CircleImage mineUserImage;
    @BindView(R.id.mine_user_image2)
    CircleImage mineUserImage2;
    @BindView(R.id.mine_user_level)
    TextView mineUserLevel;
    @BindView(R.id.mine_login)
    TextView mineLogin;
    @BindView(R.id.mine_head)
    LinearLayout mineHead;
    @BindView(R.id.mine_wallet)
    LinearLayout mineWallet;
    @BindView(R.id.mine_wallet_balance)
    TextView mineWalletBalance;
    @BindView(R.id.mine_wallet_balance_ll)
    LinearLayout mineWalletBalanceLl;
    @BindView(R.id.mine_wallet_redpaper)
    TextView mineWalletRedpaper;
    @BindView(R.id.mine_wallet_redpaper_ll)
    LinearLayout mineWalletRedpaperLl;
    @BindView(R.id.mine_wallet_integral)
    TextView mineWalletIntegral;
    @BindView(R.id.mine_wallet_integral_ll)
    LinearLayout mineWalletIntegralLl;
    @BindView(R.id.mine_order)
    LinearLayout mineOrder;
    @BindView(R.id.mine_help)
    LinearLayout mineHelp;
    @BindView(R.id.mine_new_user_bonus)
    LinearLayout mineNewUserBonus;
    @BindView(R.id.mine_address)
    LinearLayout mineAddress;
    @BindView(R.id.myfind_suggest)
    LinearLayout myfindSuggest;
    @BindView(R.id.mine_official_phone)
    TextView mineOfficialPhone;
    @BindView(R.id.mine_official_service)
    LinearLayout mineOfficialService;
    @BindView(R.id.mine_official_siteurl)
    TextView mineOfficialSiteurl;
    @BindView(R.id.mine_official_website)
    LinearLayout mineOfficialWebsite;
    @BindView(R.id.mlv_mine_expand)
    MyListView mlvMineExpand;
    @BindView(R.id.ll_mine_expand)
    LinearLayout llMineExpand;
    @BindView(R.id.ll_mine_area)
    LinearLayout llMineArea;

    @BindView(R.id.customercenter_username)
    TextView customercenterUsername;
    @BindView(R.id.customercenter_level)
    TextView customercenterLevel;

    @BindView(R.id.change_password)
    LinearLayout changePassword;
    @BindView(R.id.customercenter_phone)
    TextView customercenter_phone;
    @BindView(R.id.customercenter_email)
    TextView customercenter_email;

    @BindView(R.id.setting_exitLogin)
    TextView settingExitLogin;

    @BindView(R.id.tv_quick_settle_in)
    TextView tvQuickSettleIn;

    @BindView(R.id.mine_sk_manager)
    LinearLayout mineSkManager;
    @BindView(R.id.mine_sk_search)
    LinearLayout mineSkSearch;

    @BindView(R.id.ll_usercenter_area)
    LinearLayout llUsercenterArea;

    @BindView(R.id.ll_usercenter_username)
    LinearLayout llUsercenterUsername;

    /**
     * The adapter wraps shopInfoRequest.shopInfoList itself, so the "shop/info" result only has to
     * call notifyDataSetChanged for the list to show new items.
     */
    private ShopInfoAdapter expandAdapter;
    private ShopInfoRequest shopInfoRequest;
    UserRequest2 userInfoRequest;
    ShopRequest shopConfigRequest;
    /**
     * Starts as an empty config so updateOfficialInfo and the service and website clicks have an
     * object to read before loadShopConfig completes.
     */
    ShopConfig shopConfig = new ShopConfig();

    /**
     * Holds whichever confirmation dialog was opened last, either the exit dialog or the
     * call-service dialog.
     */
    MyDialog dialog;
    /**
     * latitude, longitude and city are written by LocationReceiver on each location fix.
     */
    String latitude;
    String longitude;
    /**
     * Set in onResume only when a user with a non-empty id is logged in. It names the camera
     * output file and keys the avatar saved in AvatarCache, so it is null if no user has logged in
     * since creation.
     */
    String userId;
    String city = null;

    CustomProgressDialog loadingDialog;
    EditPictureDialog avatarDialog;
    Bitmap avatarBitmap;
    /**
     * Holds the decoded bitmap from decodeAvatar until the "user/update" request succeeds, when it
     * is shown and saved.
     */
    private Bitmap pendingAvatar = null; // 待提交裁剪头像

    /**
     * Loaded when the merchant entry is tapped, from the "sk_userInfo" preferences.
     */
    private SharedPreferences skPreferences;

    /**
     * Read to choose the animateHeader branch, to decide whether tapping the avatar opens the
     * picture dialog, and to decide whether updateUserInfo re-shows the level and second avatar.
     */
    boolean expanded;

    /**
     * Created lazily by startLocation; onDestroyView unregisters the listener, stops the client
     * and sets the field to null.
     */
    public LocationClient locationClient = null;
    /**
     * A single listener instance, so the same object that was registered can also be unregistered.
     */
    public BDLocationListener locationListener = new LocationReceiver();

    //截取头像
    private Uri cropUri;

    /**
     * Written to the "location" preferences under both "address" and "poi_address" when a
     * region-detail request succeeds.
     */
    ADDRESS address;

    /**
     * Kept across view destruction so later onCreateView calls reuse the inflated layout instead
     * of inflating it again.
     */
    private View rootView;
    private Unbinder unbinder;

    // 接收器用来接收头像更新后的广播
    AvatarBroadcastReceiver broadcastReceiver = new AvatarBroadcastReceiver();
    /**
     * Passed to AvatarCache.saveAvatar after a successful avatar upload.
     */
    Handler handler = new MineProfileSaveHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered here and unregistered in onDestroy, so it lives for the
        // fragment's whole life rather than for each view.
        super.onCreate(savedInstanceState);

        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        // The filter holds only this custom action; AvatarBroadcastReceiver checks the same action
        // again.
        filter.addAction("android.intent.action.MY_BROADCAST");
        activity.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call creates everything: the view, the bindings, the EventBus registration,
        // the request objects, the adapter and the first shop-info load.
        if (rootView == null) {
            // Inflated with no parent; the caller attaches the returned view to its container.
            rootView = inflater.inflate(R.layout.frag_mine, null);
            unbinder = ButterKnife.bind(this,rootView);
            // Registered only on this first path, which matches the single unregister in
            // onDestroy; EventBus rejects registering the same subscriber twice.
            EventBus.getDefault().register(this);
            if (shopInfoRequest == null) {
                shopInfoRequest = new ShopInfoRequest(activity);
                shopInfoRequest.addResponseListener(this);
            }

            if (userInfoRequest == null) {
                userInfoRequest = new UserRequest2(activity);
                userInfoRequest.addResponseListener(this);
            }
            if (shopConfigRequest == null) {
                //店铺信息
                shopConfigRequest = new ShopRequest(activity);

                // When the application already has a shop config, no request is sent. The listener
                // is added only when a load starts, so "shop/config" reaches onResult only in that
                // case.
                if (application.getShopConfig() == null) {
                    //店铺信息
                    shopConfigRequest.addResponseListener(this);
                    //获取信息
                    shopConfigRequest.loadShopConfig();
                } else {
                    shopConfig = application.getShopConfig();
                    updateOfficialInfo();
                }
            }

            if (expandAdapter == null) {
                expandAdapter = new ShopInfoAdapter(activity, shopInfoRequest.shopInfoList);

            }
            mlvMineExpand.setAdapter(expandAdapter);

            // The shop-info result comes back through onResult as "shop/info", which shows or
            // hides the list container.
            shopInfoRequest.getShopInfo();
        } else {
            // On later calls the view already exists, but onDestroyView unbound its fields, so
            // they must be bound again before use.
            unbinder = ButterKnife.bind(this,rootView);
        }

        // A reused rootView may still be attached to its previous parent. Detaching it first lets
        // the new container add it without the "child already has a parent" error.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // This second bind sets the same fields again and replaces each view's click listener. Its
        // unbinder is not kept, so onDestroyView releases through the one stored above.
        ButterKnife.bind(this, rootView);

        // This assumes application.getCurrentUser() is never null here. onResume, by contrast, checks it
        // for null.
        customercenter_phone.setText(application.getCurrentUser().getMobile_phone());
        customercenter_email.setText(application.getCurrentUser().getEmail());
        return rootView;
    }


    /**
     * Called whenever shopConfig is replaced, either from the application's cached copy or from a
     * successful "shop/config" result.
     */
    private void updateOfficialInfo() {
        mineOfficialPhone.setText(shopConfig.getServicePhone());
        mineOfficialSiteurl.setText(shopConfig.getSiteUrl());
    }


    /**
     * Puts the header into the logged-out state: level and both avatars hidden, names and level
     * blank, the dark placeholder avatar, and "- -" for the three wallet figures.
     */
    final void clearUserInfo() {
        mineUserLevel.setVisibility(View.GONE);
        mineUserImage.setVisibility(View.GONE);
        mineUserImage2.setVisibility(View.GONE);
        tvMineName.setText("");
        mineUserLevel.setText("");
        customercenterUsername.setText("");
        customercenterLevel.setText("");
        mineUserImage.setImageResource(R.drawable.profile_no_avarta_icon);
        mineUserImage2.setImageResource(R.drawable.profile_no_avarta_icon);
        mineWalletBalance.setText("- -");
        mineWalletRedpaper.setText("- -");
        mineWalletIntegral.setText("- -");
    }

    /**
     * Reads the current user without a null check, so callers must ensure a user is logged in;
     * onResume does this check. The level and second avatar are shown again only while expanded is
     * false, which is the layout that animateHeader(false) moves away from.
     */
    public void updateUserInfo() {
        if (!expanded) {
            mineUserLevel.setVisibility(View.VISIBLE);
            mineUserImage2.setVisibility(View.VISIBLE);
        }
        tvMineName.setText(application.getCurrentUser().getName());
        mineUserLevel.setText(application.getCurrentUser().getRank_name());
        customercenterUsername.setText(application.getCurrentUser().getName());
        customercenterLevel.setText(application.getCurrentUser().getRank_name());

        // 设置头像
        if (AvatarCache.getInstance().hasAvatar(application.getCurrentUser().getId())) {
            mineUserImage.setImageBitmap(AvatarCache.getInstance().getAvatar(application.getCurrentUser().getId()));
            mineUserImage2.setImageBitmap(AvatarCache.getInstance().getAvatar(application.getCurrentUser().getId()));
        } else {
            mineUserImage.setImageResource(R.drawable.profile_no_avarta_icon_light);
            mineUserImage2.setImageResource(R.drawable.profile_no_avarta_icon_light);
        }

        // The balance shows the currency unit string followed by PriceUtils.formatPrice of the
        // user's formatted money value. The red-packet and points counts are shown as the raw
        // strings.
        mineWalletBalance.setText(resources.getString(R.string.yuan_unit) + PriceUtils.formatPrice(application.getCurrentUser().getFormated_user_money()));
        mineWalletRedpaper.setText(application.getCurrentUser().getUser_bonus_count());
        mineWalletIntegral.setText(application.getCurrentUser().getUser_points());
    }


    @Override
    public void onResume() {
        super.onResume();
        // A user counts as logged in only when the user object exists and its id is non-empty. The
        // same test guards the login-gated clicks.
        if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId())) {
            userId = application.getCurrentUser().getId();
            mineLogin.setVisibility(View.GONE);
            llMineName.setVisibility(View.VISIBLE);
            // The request goes out while updateUserInfo fills the header from the values already
            // held. The "user/info" result then refreshes the wallet figures and the phone and
            // email.
            userInfoRequest.getUserInfo();
            updateUserInfo();

        } else {
            mineLogin.setVisibility(View.VISIBLE);
            llMineName.setVisibility(View.GONE);
            clearUserInfo();
        }
        // These extras come from the hosting activity's intent. "clear_anime" cancels any flip.
        // Otherwise a flip-in runs only when "fromSK" is set and the application reports a pending
        // flip, and clearing that flag stops later resumes from repeating it.
        if (activity.getIntent().getBooleanExtra("clear_anime", false)) {
            FlipAnimationHelper.cancelFlip(activity.findViewById(R.id.frag_mine));
        } else {
            if (activity.getIntent().getBooleanExtra("fromSK", false) && application.isFlipPending()) {
                FlipAnimationHelper.flipIn(activity.findViewById(R.id.frag_mine), activity.getWindowManager());
                application.setFlipPending(false);
            }
        }
    }


    /**
     * This ID list and the listeners attached by the view binder cover the same views. Adding a
     * case below also needs the ID added here.
     */
    @OnClick({R.id.tv_quick_settle_in, R.id.ll_phone, R.id.ll_email, R.id.change_password, R.id.setting_exitLogin,
            R.id.top_view_back, R.id.ll_mine_name, R.id.top_view_setting, R.id.ll_usercenter_username, R.id.mine_wallet, R.id.mine_wallet_balance_ll, R.id.mine_wallet_redpaper_ll,
            R.id.mine_wallet_integral_ll, R.id.mine_order, R.id.mine_address, R.id.mine_new_user_bonus, R.id.mine_help, R.id.myfind_suggest, R.id.mine_official_service, R.id.mine_official_website,
            R.id.mine_sk_manager, R.id.mine_sk_search, R.id.mine_user_image2, R.id.mine_login, R.id.mine_user_image})
    public void onClick(final View view) {
        String title, content;
        // These strings are looked up on every click, although only the service-call and website
        // branches use them.
        String setting_website = resources.getString(R.string.setting_website);
        String setting_call_or_not = resources.getString(R.string.setting_call_or_not);
        String setting_call_cannot_empty = resources.getString(R.string.setting_call_cannot_empty);
        Intent intent;
        switch (view.getId()) {
            // 一键入驻成为商家
            case R.id.tv_quick_settle_in:
                startActivity(new Intent(activity, SettleInNowActivity.class));
                break;
            // 用户中心 跳转
            case R.id.ll_phone:
                // If the phone text still shows the unbound placeholder, the binding screen opens.
                // Otherwise the details screen opens for result 110, and onActivityResult
                // refetches user info when it returns OK.
                if (customercenter_phone.getText().toString().equals("未绑定")) {
                    Intent i = new Intent(getActivity(), BindingPhoneActivity.class);
                    i.putExtra("type", "user_modify_mobile");
                    startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), ShowPhoneActivity.class);
                    i.putExtra("type", "user_modify_mobile");
                    startActivityForResult(i, 110);
                }
                break;
            case R.id.ll_email:
                if (customercenter_email.getText().toString().equals("未绑定")) {
                    Intent i = new Intent(getActivity(), BindingPhoneActivity.class);
                    i.putExtra("type", "user_modify_mail");
                    startActivity(i);
                } else {
                    Intent i = new Intent(getActivity(), ShowPhoneActivity.class);
                    i.putExtra("type", "user_modify_mail");
                    startActivityForResult(i, 110);

                }
                break;
            case R.id.change_password:
                startActivity(new Intent(activity, ChangePasswordActivity.class));
                break;


            // The dialog is shown first and then styled, and its listeners are set on the already
            // visible dialog.
            case R.id.setting_exitLogin: // 退出登录
                title = resources.getString(R.string.exit);
                content = resources.getString(R.string.ensure_exit);
                dialog = new MyDialog(activity, title, content);

                dialog.show();
                dialog.setStyle(2);
                dialog.setPositiveListener(new ExitConfirmListener(this));
                dialog.setNegativeListener(new MineDismissClickListener(this));
                break;

            case R.id.top_view_back:
                activity.dl.open();
                break;

            case R.id.ll_mine_name:
                // The current state is passed in, so tapping the name toggles the header: false
                // starts the collapse-style move and true restores it.
                animateHeader(expanded);
                break;

            case R.id.top_view_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;

            case R.id.ll_usercenter_username:
                // Request 1001 makes onActivityResult copy the new name into both name views on
                // RESULT_OK.
                startActivityForResult(new Intent(activity, ChangeUsernameActivity.class), 1001);
                break;


            case R.id.mine_wallet:
                if (application.getCurrentUser() == null || TextUtils.isEmpty(application.getCurrentUser().getId())) {
                    // onActivityResult has no case for 101. When the fragment comes back, onResume
                    // re-runs the login check and refreshes the header.
                    startActivityForResult(new Intent(activity, LoginActivity.class), 101);
                    getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {
                    startActivity(new Intent(activity, MyPurseActivity.class));
                }
                break;

            case R.id.mine_wallet_balance_ll:
                if (application.getCurrentUser() == null || TextUtils.isEmpty(application.getCurrentUser().getId())) {
                    startActivityForResult(new Intent(activity, LoginActivity.class), 1);
                    getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {
                    startActivity(new Intent(activity, AccountActivity.class));
                }
                break;
            case R.id.mine_wallet_redpaper_ll:
                if (application.getCurrentUser() == null || TextUtils.isEmpty(application.getCurrentUser().getId())) {
                    startActivityForResult(new Intent(activity, LoginActivity.class), 101);
                    getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {
                    // toInt converts the bonus count string; a count of zero shows a centred toast
                    // instead of opening the list.
                    if (PriceUtils.toInt(application.getCurrentUser().getUser_bonus_count()) == 0) {
                        MessageToast toast = new MessageToast(activity, resources.getString(R.string.redpaper_no));
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        startActivity(new Intent(activity, RedpapperListActivity.class));
                    }
                }
                break;
            case R.id.mine_order:
                if (application.getCurrentUser() == null || TextUtils.isEmpty(application.getCurrentUser().getId())) {
                    startActivityForResult(new Intent(activity, LoginActivity.class), 101);
                    activity.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {
                    startActivity(new Intent(activity, OrderListActivity.class));
                }
                break;
            case R.id.mine_address:
                if (application.getCurrentUser() == null || TextUtils.isEmpty(application.getCurrentUser().getId())) {
                    startActivityForResult(new Intent(activity, LoginActivity.class), 101);
                    getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {
                    startActivity(new Intent(activity, AddressManageActivity.class));
                }
                break;

            case R.id.mine_new_user_bonus:
                if (application.getCurrentUser() == null || TextUtils.isEmpty(application.getCurrentUser().getId())) {
                    startActivityForResult(new Intent(activity, LoginActivity.class), 101);
                    activity.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                } else {
                    intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", application.getCurrentUser().getSignup_reward_url());
                    startActivity(intent);
                }
                break;

            case R.id.mine_help:
                startActivity(new Intent(activity, HelpListActivity.class));
                break;

            case R.id.myfind_suggest:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;

            case R.id.mine_official_service:
                // A call is offered only when the config has a service phone; otherwise a centred
                // toast says the number is empty.
                if (!TextUtils.isEmpty(shopConfig.getServicePhone())) {
                    title = resources.getString(R.string.tips);
                    content = setting_call_or_not + shopConfig.getServicePhone() + "?";
                    dialog = new MyDialog(activity, title, content);
                    dialog.setStyle(2);
                    dialog.setPositiveListener(new MineCallClickListener(this));
                    dialog.setNegativeListener(new MineCloseClickListener(this));
                    dialog.show();
                } else {
                    //tv phone无号码返回
                    MessageToast toast = new MessageToast(activity, setting_call_cannot_empty);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.mine_official_website:
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", shopConfig.getSiteUrl());
                intent.putExtra("title", setting_website);
                startActivity(intent);
                break;

            case R.id.mine_sk_manager: // 入驻商家入口
                // The merchant login is considered present only when both the "uid" and "sid"
                // entries are non-empty; otherwise the merchant login screen opens.
                skPreferences = activity.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);

                String sk_uid = skPreferences.getString("uid", "");
                String sk_sid = skPreferences.getString("sid", "");

                if (TextUtils.isEmpty(sk_uid) || TextUtils.isEmpty(sk_sid)) {
                    startActivity(new Intent(activity, SK_LoginActivity.class));
                } else {

                    // The "sk_login" event is posted before either module starts.
                    EventBus.getDefault().post(new ModelItem("sk_login"));

                    String group = skPreferences.getString("group", "");
                    // Only the group "express" leads to the dispatch module; an empty or any other
                    // group opens the shopkeeper module.
                    if (!TextUtils.isEmpty(group) && group.equals("express")) {
                        openDispatchMain();//跳转到配送员（快递员）
                    } else {
                        openShopkeeperMain();//跳转到店铺管理员
                    }
                }
                break;

            case R.id.mine_sk_search: // 入驻商家搜索
                startActivity(new Intent(activity, SettleInSearchActivity.class));
                break;

            case R.id.mine_user_image2:
                startActivity(new Intent(activity, CustomerCenterActivity.class));
                break;

            case R.id.mine_login:
                startActivityForResult(new Intent(activity, LoginActivity.class), 101);
                getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                break;

            case R.id.mine_user_image:
                // The avatar can be edited only while the header is expanded; taps at other times
                // do nothing.
                if (expanded) {
                    avatarDialog = new EditPictureDialog(activity);
                    avatarDialog.takePhotoText.setOnClickListener(new TakePhotoClickListener(this));
                    avatarDialog.fromPhotosText.setOnClickListener(new PickPhotoClickListener(this));
                    avatarDialog.show();
                }
                break;

        }
    }

    /**
     * The shopkeeper activity is looked up by class name, so an app without that module shows a
     * toast instead of crashing. When it exists, the fragment flips out and the callback receives
     * the intent to start.
     */
    private void openShopkeeperMain() {
        try {
            Intent intent = new Intent(activity, Class.forName("com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity"));
            FlipAnimationHelper.flipOut(activity.findViewById(R.id.frag_mine), getActivity().getWindowManager(), new MineFinishActivityCallback1(this, intent));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            new MessageToast(getActivity(), "暂不支持 店铺管理员").show();
        }
    }

    /**
     * Follows the same pattern as openShopkeeperMain, but for the dispatch module and with its own
     * toast.
     */
    private void openDispatchMain() {
        try {
            Intent intent = new Intent(activity, Class.forName("com.telnotix.module.dispatch.activity.DispatchMainActivity"));
            FlipAnimationHelper.flipOut(activity.findViewById(R.id.frag_mine), getActivity().getWindowManager(), new MineFinishActivityCallback2(this, intent));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            new MessageToast(getActivity(), "暂不支持 配送员功能").show();
        }
    }


    /**
     * With true, the header returns to rest: mineHead and mineUserImage translate back to 0, the
     * avatar scales back to 1, the arrow turns from 180 to 0 degrees and llMineArea fades in. With
     * false, mineHead rises by four fifths of its height, the avatar rises one fifth and scales to
     * 0.6, the arrow turns to 180 and the area fades out. For a 250 px header that is -200 px and
     * -50 px. Both branches disable llMineName, and nothing in this method re-enables it.
     */
    private void animateHeader(boolean isExpand) {
        // The scroll view is reset to the top first so the translations start from the header's
        // visible position.
        scvMine.scrollTo(0, 0);
        if (isExpand) {
            llMineName.setEnabled(false);
            activity.llHomeBottom.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mineHead, "translationY", 0);
            animator.setDuration(400);

            animator.addListener(new MineAvatarShowAnimationListener(this));
            animator.start();

            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f);
            PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofFloat("translationY", 0);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mineUserImage, pvhTranslationY, pvhX, pvhY);
            objectAnimator.setDuration(400);
            objectAnimator.start();

            RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(400);
            rotateAnimation.setFillAfter(true);
            ivMineName.setAnimation(rotateAnimation);
            rotateAnimation.start();

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(400);
            llMineArea.setAnimation(alphaAnimation);
            llMineArea.setVisibility(View.VISIBLE);
            alphaAnimation.start();
        } else {
            llMineName.setEnabled(false);
            activity.llHomeBottom.setVisibility(View.GONE);
            mineUserLevel.setVisibility(View.GONE);
            mineUserImage.setVisibility(View.VISIBLE);
            mineUserImage2.setVisibility(View.GONE);
            int translationMove = mineHead.getHeight();
            // The height is turned into a float through PriceUtils.parsePrice of its decimal
            // string, and the move is -4 × height / 5.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mineHead, "translationY", 0, -4.0f * PriceUtils.parsePrice("" + translationMove) / 5.0f);
            animator.setDuration(400);

            animator.addListener(new MineNameShowAnimationListener(this));
            animator.start();

            mineUserImage.getHeight();
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.6f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.6f);
            PropertyValuesHolder pvhTranslationY = PropertyValuesHolder.ofFloat("translationY", 0, -PriceUtils.parsePrice("" + translationMove) / 5.0f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mineUserImage, pvhTranslationY, pvhX, pvhY);
            objectAnimator.setDuration(400);
            objectAnimator.start();

            RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(400);
            rotateAnimation.setFillAfter(true);
            ivMineName.setAnimation(rotateAnimation);
            rotateAnimation.start();

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(400);
            llMineArea.setAnimation(alphaAnimation);
            activity.llHomeBottom.setAnimation(alphaAnimation);
            alphaAnimation.start();
            // The views become GONE straight after their fade-out is started rather than when it
            // ends.
            llMineArea.setVisibility(View.GONE);
            activity.llHomeBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The view is unbound here, and each onCreateView binds it again, so there is one unbind per
     * view lifecycle; the unbinder throws if it is called twice without a new bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    public void onResult(String url, String rs, ResultStatus latus) {
        // == compares references, so these branches match only when the request passes the
        // identical String instance, such as the same interned literal. The "user/signout" and
        // second "user/info" branches use equals. That second branch is reached only when the text
        // matches but the instance differs.
        if (url == "shop/config") {
            //店铺信息
            if (latus.getSucceed() == 1) {
                shopConfig = shopConfigRequest.shopConfig;
                updateOfficialInfo();
            }
        } else if (url == "shop/region/detail") {
            if (latus.getSucceed() == 1) {
                // The region id returned with the shop request becomes the address's city before
                // both preference entries are written.
                address.setCity(shopConfigRequest.regionId);
                SpUtils.putObject(activity, "location", "address", address);
                SpUtils.putObject(activity, "location", "poi_address", address);

            }

        } else if (url == "shop/info") {
            if (latus.getSucceed() == 1) {
                // The container is shown only when the list has at least one item;
                // notifyDataSetChanged then redraws from the shared list.
                if (shopInfoRequest.shopInfoList.size() > 0) {
                    llMineExpand.setVisibility(View.VISIBLE);
                } else {
                    llMineExpand.setVisibility(View.GONE);
                }
                expandAdapter.notifyDataSetChanged();
            }
        } else if (url == "user/info") {
            // The null check skips the update when the result arrives after onDestroyView has
            // unbound the views.
            if (latus.getSucceed() == 1 && mineWalletBalance != null) {
                mineWalletBalance.setText(resources.getString(R.string.yuan_unit) + PriceUtils.formatPrice(application.getCurrentUser().getFormated_user_money()));
                mineWalletRedpaper.setText(application.getCurrentUser().getUser_bonus_count());
                mineWalletIntegral.setText(application.getCurrentUser().getUser_points());
                customercenter_phone.setText(userInfoRequest.mobile);
                customercenter_email.setText(userInfoRequest.email);
            }
        } else if (url == "user/update") {
            if (latus.getSucceed() == 1) {
                // The new avatar is shown as soon as the upload succeeds, before it is saved to
                // the cache.
                mineUserImage.setImageBitmap(pendingAvatar);
                mineUserImage2.setImageBitmap(pendingAvatar);

                try {
                    // Any exception from saving is logged and swallowed, and the new avatar stays
                    // on screen anyway.
                    AvatarCache.getInstance().saveAvatar(pendingAvatar, userId, handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // On a failed upload the loading dialog from the crop result is dismissed here.
                loadingDialog.dismiss();
            }
        } else if (url.equals("user/signout")) {
            // Sign-out posts the "exsit" event, starts a new location fix and asks the activity to
            // refresh. It then shows the login prompt and animates the header back to its rest
            // position, the same as animateHeader(true) except that the avatar scale is not reset.
            EventBus.getDefault().post(new ModelItem("exsit"));

            startLocation();
            activity.refreshFragment();
            
            mineLogin.setVisibility(View.VISIBLE);
            llMineName.setVisibility(View.GONE);

            /**非登陆下隐藏用户详情隐藏**/
            mineUserImage.setVisibility(View.GONE);
            mineUserImage2.setVisibility(View.GONE);

            llMineName.setEnabled(false);
            activity.llHomeBottom.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mineHead, "translationY", 0);
            animator.setDuration(400);

            animator.addListener(new MineNameHideAnimationListener(this));
            animator.start();


            RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(400);
            rotateAnimation.setFillAfter(true);
            ivMineName.setAnimation(rotateAnimation);
            rotateAnimation.start();

            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(400);
            llMineArea.setAnimation(alphaAnimation);
            llMineArea.setVisibility(View.VISIBLE);
            alphaAnimation.start();

        } else if (url.equals("user/info")) {
            customercenter_phone.setText(userInfoRequest.mobile);
            customercenter_email.setText(userInfoRequest.email);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; the EventBus unregister pairs with the
        // registration on the first onCreateView.
        activity.unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ModelItem message) {
        // Only "changed" events are acted on, and the only action is a debug log line.
        if ("changed".equals(message.getName())) {
            DebugLog.error("===mineUSER_CHANGE===");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes are 1 for a picked image, 2 for a camera photo, 3 for the crop, 110
        // for the phone or email screen, and 1001 for the username change.
        switch (requestCode) {
            case 1:
                // 修改头像从相册
                if (activity.RESULT_OK == resultCode) {
                    if (data != null) {
                        cropImage(data.getData());
                    }
                }
                break;
            case 2:
                // 修改头像拍照
                if (activity.RESULT_OK == resultCode) {
                    // 调用剪切功能
                    File file = new File(Environment.getExternalStorageDirectory()
                            + "/" + userId + ".jpg");
                    Uri uri = Uri.fromFile(file);
                    cropImage(uri);
                }
                break;
            case 3:
                DebugLog.info("我被执行1");
                // 剪切本地图片
                if (activity.RESULT_OK == resultCode) {
                    DebugLog.info("我被执行2");
                    if (data != null) {
                        DebugLog.info("我被执行3");

                        // The dialog cannot be cancelled; on a failed upload onResult dismisses
                        // it.
                        loadingDialog = CustomProgressDialog.create(activity);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();

                        Uri uri = data.getData();
                        // The image path is resolved from the URI returned in the crop result's
                        // data, not from cropUri.
                        String path = UriUtils.getPath(activity, uri);
                        decodeAvatar(path);
                    }
                }
                break;
            case 110:
                if (resultCode == activity.RESULT_OK) {
                    //请求用户信息
                    userInfoRequest.getUserInfo();

                }
                break;
            case 1001:
                if (resultCode == activity.RESULT_OK) {
                    //改变用户名
                    tvMineName.setText(application.getCurrentUser().getName());
                    customercenterUsername.setText(application.getCurrentUser().getName());
                }
            // Case 1001 has no break and falls into default, which only breaks.
            default:
                break;
        }
        // The superclass receives every result after the cases above, including codes not handled
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts a square crop with 300x300 JPEG output written to a fixed temp file; the result comes
     * back on request 3.
     */
    public void cropImage(Uri uri) {
        // 调用剪切功能
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        cropUri = Uri.parse("file:///"
                + Environment.getExternalStorageDirectory().getPath() + "/cityo2o_avater_temp.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }


    // 自定义广播接收器，为了接收头像改变的广播
    class AvatarBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Although the filter admits only this action, the check stays so that any other
            // action delivered here is ignored.
            if (intent.getAction().equals("android.intent.action.MY_BROADCAST")) {
                DebugLog.info("Mine接收到了广播信息，设置头像");
                // Assumes a logged-in user. application.getCurrentUser() is not checked for null here.
                mineUserImage.setImageBitmap(AvatarCache.getInstance().getAvatar(application.getCurrentUser().getId()));
                mineUserImage2.setImageBitmap(AvatarCache.getInstance().getAvatar(application.getCurrentUser().getId()));
            }
        }
    }


    /**
     * Decodes the cropped file in two passes: first the bounds only, then the full decode with a
     * sample size. The result is stored in pendingAvatar before the upload request is sent.
     */
    private void decodeAvatar(String path) {

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 设置这个属性可以在不加载Bitmap到内存的情况下返回Bitmap边界等信息
        newOpts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, newOpts);

        // 宽或高超过600时按较大的比例缩小
        int widthRatio = (int) Math.ceil(newOpts.outWidth / 600);
        int heightRatio = (int) Math.ceil(newOpts.outHeight / 600);
        if (widthRatio > 1 || heightRatio > 1) {
            // 设置比例
            if (widthRatio >= heightRatio) {
                newOpts.inSampleSize = widthRatio;
            } else {
                newOpts.inSampleSize = heightRatio;
            }
        }

        newOpts.inJustDecodeBounds = false;
        // 重新读入图片，读取缩放后的Bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);

        // 将图片保存并更新
        pendingAvatar = bitmap;

        // The upload sends the file path. The decoded bitmap is used only for display and caching
        // once "user/update" succeeds.
        userInfoRequest.updateUser("", "avatar_img", path);
    }


    /**
     * Handles each location fix: it logs a description whose detail depends on the location type,
     * stores latitude, longitude and city in the fragment, and starts a reverse geocode when a
     * city was returned.
     */
    public class LocationReceiver implements BDLocationListener {
        final MineFragment fragment = MineFragment.this;

        @Override
        public void onReceiveLocation(BDLocation location) {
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
            // GPS and network fixes add address details to the log. Offline, server-error,
            // network-error and criteria-error types add a description only, and any other type
            // adds nothing.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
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

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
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
            DebugLog.info("BaiduLocationApiDem" + sb.append("\nlocationdescribe : ").append(location.getLocationDescribe()).toString());

            // The coordinates are stored as strings made by concatenating the doubles with an
            // empty string.
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
            city = location.getCity();

            LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
            // 反Geo搜索
            if (!TextUtils.isEmpty(city)) {
                GeoCoder mSearch = GeoCoder.newInstance();
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(ptCenter));

                // The result listener is attached after the reverse-geocode request has been
                // issued, and it receives this receiver.
                mSearch.setOnGetGeoCodeResultListener(new MineReverseGeoCodeListener(this));

            }
        }


    }

    /**
     * Creates the client and registers the shared listener only when no client exists, so repeated
     * sign-outs reuse one client instead of registering the listener twice. The options ask for
     * high accuracy, bd09ll coordinates, an address and a POI list, with GPS enabled and a scan
     * span of 0.
     */
    private void startLocation() {
        // 如果定位连接没有开启，新建定位
        if (locationClient == null) {
            // 声明LocationClient类
            locationClient = new LocationClient(activity);
            // 注册监听函数
            locationClient.registerLocationListener(locationListener);
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        int span = 0;
        option.setScanSpan(span);// 设置发起定位请求的间隔时间为0ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开gps
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(false);// 设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);// 设置是否需要过滤gps仿真结果
        locationClient.setLocOption(option);
        // The options must be set before start; the client itself is released only in
        // onDestroyView.
        locationClient.start();
    }
}
