/*
 * Splash screen that starts global requests, fades in a start image and may show dated local ads
 * before routing on. loadAds builds one pager page per ad whose date range includes today.
 * showAdsOrHome either shows those pages behind a 3000 ms timer animation or calls openModule
 * straight away. openModule picks a destination from the stored module_id. When the timer ends,
 * StartAnimationListener calls openModule; the ad and skip click listeners leave for the home
 * screen instead.
 */
package com.telnotix.module.enter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.AdManager;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.module.enter.adapter.ADPagerAdapter;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.DeviceInfo;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;
import com.umeng.socialize.utils.BitmapUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 启动界面
 *
 */
public class StartActivity extends BaseActivity implements OnPageChangeListener, AddressResultListener {
    @BindView(R.id.start_viewpager)
    ViewPager startViewpager;
    @BindView(R.id.start_img)
    ImageView startImg;

    /**
     * Pages built by loadAds; only ads whose bitmap decoded are added, so page order can differ
     * from ad indices.
     */
    private ArrayList<View> adViews = new ArrayList<View>();
    private ShopRequest presenter; // 全局信息请求方法
    private boolean navigated = false;
    private boolean firstLaunch = true;
    private int pageIndex = 0;
    private AlphaAnimation fadeInAnimation, fadeOutAnimation;
    /**
     * Set in loadAds. It is package-private because StartAdClickListener reads ads by index from
     * it.
     */
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.act_start);
        ButterKnife.bind(this);


        DeviceInfo.init(this);

        // This activity is registered as the response listener, so replies to the requests below
        // arrive in onResult.
        presenter = new ShopRequest(this);
        presenter.addResponseListener(this);

        presenter.loadShopToken();

        presenter.loadShopConfig();
        presenter.loadRegions("-1");


        Intent intent = getIntent();
        // Any launch carrying a tName extra finishes the splash right away, whatever that value
        // is.
        if (intent != null) {
            String tName = intent.getStringExtra("tName");
            if (tName != null) {
                if (tName.equals("二维码扫描")) {
                } else if (tName.equals("二维码分享")) {

                }
                finish();
            }
        }

        // 加载出现动画
        fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
        // Fades the start image from 30% to full opacity over 2000 ms; StartImageAnimationListener
        // receives its callbacks.
        fadeInAnimation.setDuration(2000);
        fadeInAnimation.setAnimationListener(new StartImageAnimationListener(this));
        startImg.setAnimation(fadeInAnimation);
    }


    /**
     * Returns true only if at least one ad page was built. Ads are checked in list order, and only
     * the day part of each date matters. An ad is shown when startTime <= today <= endTime in
     * "yyyy-MM-dd"; for example, today 2-10 with start 2-01 and end 2-28 qualifies. Because this
     * method creates a new AdManager, it replaces the one that StartAdClickListener reads.
     */
    public boolean loadAds() {
        boolean hasAd = false;
        BitmapUtils bitmapUtils = new BitmapUtils();
        adManager = new AdManager(this);
        adManager.load();

        if (adManager.ads.size() > 0) {
            for (int i = 0; i < adManager.ads.size(); i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // 获取当前时间
                String today = sdf.format(new Date());
                long startTime = 0, endTime = 0, todayTime = 0;
                try {
                    startTime = sdf.parse(adManager.ads.get(i).getStartTime()).getTime();
                    endTime = sdf.parse(adManager.ads.get(i).getEndTime()).getTime();
                    todayTime = sdf.parse(today).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (todayTime <= endTime && todayTime >= startTime) {
                    View view = LayoutInflater.from(this).inflate(R.layout.start_a, null);
                    // The listener gets the index in adManager.ads, not the pager page number. If
                    // ad 0's image fails to decode and ad 1 loads, pager page 0 opens ad 1's link.
                    final int position = i;
                    view.setOnClickListener(new StartAdClickListener(this, position));
                    final ImageView iv = (ImageView) view.findViewById(R.id.starta);
                    iv.setScaleType(ScaleType.FIT_XY);
                    Button btnSkip = (Button) view.findViewById(R.id.welcome_intent1);
                    btnSkip.setOnClickListener(new StartSkipClickListener(this));
                    btnSkip.setVisibility(View.VISIBLE);


                    // getAdImg is turned into a file path with a leading "/"; a null bitmap means
                    // the file is missing or undecodable, and the page is dropped.
                    Bitmap adImg = BitmapFactory.decodeFile("/" + adManager.ads.get(i).getAdImg());
                    if (adImg == null) {
                        DebugLog.info("加载本地广告图失败");
                    } else {
                        DebugLog.info("加载本地广告图成功");
                        iv.setImageBitmap(adImg);
                        adViews.add(view);
                    }
                } else {
                    // Checking stops at the first ad outside its date range, so later ads in the
                    // list are never considered.
                    break;
                }
            }
            if (adViews.size() > 0) {
                hasAd = true;
            }
        }

        return hasAd;
    }

    /**
     * If ads loaded, the pager is set up and the start image hidden, and the timer decides when to
     * leave. Otherwise the screen routes now with the push-right transition.
     */
    final void showAdsOrHome() {
        if (loadAds()) {
            setupAdPager();
            startImg.setVisibility(View.GONE);
        } else {
            openModule();
            finishPage(true);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }


    void openGallery() {
        try {
            Intent intent0 = new Intent();
            // Starts the gallery by class name; if the name does not resolve, the exception is
            // only printed and nothing starts.
            intent0.setClass(StartActivity.this, Class.forName("com.telnotix.module.enter.GalleryImageActivity"));
            startActivity(intent0);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    void openShopkeeper() {
        String sid = SpUtils.getString(this, "sk_userInfo", "sid");
        // A stored non-empty sid counts as logged in; an empty or missing sid sends the user to
        // SK_LoginActivity.
        if (!TextUtils.isEmpty(sid)) {
            try {
                Intent intent0 = new Intent();
                intent0.setClass(StartActivity.this, Class.forName("com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity"));
                startActivity(intent0);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(StartActivity.this, SK_LoginActivity.class));    //如果未登陆
        }
    }

    void openDispatch() {
        String sid = SpUtils.getString(this,"sk_userInfo","sid");
        if (!TextUtils.isEmpty(sid)) {
            try {
                Intent intent0 = new Intent();
                intent0.setClass(StartActivity.this, Class.forName("com.telnotix.module.dispatch.activity.DispatchMainActivity"));
                startActivity(intent0);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(StartActivity.this, SK_LoginActivity.class));    //如果未登陆
        }
    }

    private void setupAdPager() {
        // Alpha goes from 1.0 to 1.0, so nothing visibly changes; it works as a 3000 ms timer
        // whose end triggers StartAnimationListener.
        fadeOutAnimation = new AlphaAnimation(1.0f, 1.0f);
        fadeOutAnimation.setDuration(3000);
        fadeOutAnimation.setAnimationListener(new StartAnimationListener(this));
        // The check makes the pager untouched when no ad pages exist, though showAdsOrHome only
        // calls this after loadAds returned true.
        if (adViews.size() > 0) {
            startViewpager.setAdapter(new ADPagerAdapter(this, adViews));
            startViewpager.addOnPageChangeListener(this);
            startViewpager.setAnimation(fadeOutAnimation);
        }

    }


    /**
     * Routes by the stored "module_id". "module_o2o" and any unknown or missing value open the
     * gallery; "module_shopkeeper" and "module_express" require a sid.
     */
    void openModule() {
        String appType = SpUtils.getString(this, "all_app", "module_id");
        if ("module_o2o".equals(appType)) {
            openGallery();
        } else if ("module_shopkeeper".equals(appType)) {
            openShopkeeper();
        } else if ("module_express".equals(appType)) {
            openDispatch();
        } else {
            openGallery();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // On the last ad page the listener is detached first, so clearing the animation cannot
        // route away; the user then leaves by a click.
        if (position == (startViewpager.getAdapter().getCount() - 1)) {
            fadeOutAnimation.setAnimationListener(null);
            startViewpager.clearAnimation();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Receives the replies to the shop token, config and region requests made in onCreate; the
     * replies are not handled here.
     */
    @Override
    public void onResult(String url, String response, ResultStatus result) {
        // 获取全局信息的返回值

    }

}
