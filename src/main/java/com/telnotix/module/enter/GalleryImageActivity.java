/*
 * Full-screen intro gallery of five image pages with a button on each. onCreate reads two flags
 * from the "setting" preferences. On a first run, or when isSettingGo is set, initPages fills
 * pageViews and wires GalleryPagerAdapter, GalleryPageChangeListener and the five button
 * listeners. Those helper classes read this activity's package-private fields, so pageViews must
 * be filled before the adapter is attached. Otherwise onCreate routes to the shopkeeper login or
 * the home screen and finishes without showing any pages.
 */
package com.telnotix.module.enter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class GalleryImageActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate through the generated view binder, so it is null
     * before that call.
     */
    @BindView(R.id.image_pager)
    ViewPager imagePager;

    private Button goTelnotixButton;// 界面最后一个显示的跳转按钮
    private Button firstIntentButton;
    private Button secondIntentButton;
    private Button thirdIntentButton;
    private Button fourthIntentButton;

    private ImageView firstPageImage, secondPageImage, thirdPageImage, fourthPageImage, fifthPageImage;
    private PagerAdapter pagerAdapter;
    /**
     * The inflated pages in display order; GalleryPagerAdapter takes both its count and its page
     * views from this list.
     */
    List<View> pageViews;
    /**
     * Index of the selected page, written by GalleryPageChangeListener.onPageSelected.
     */
    int currentPage;
    /**
     * Read by the button listeners: true means a click stores isFirstRun false and opens
     * HomeMainActivity before finishing.
     */
    boolean firstRun;
    /**
     * When true, the intro is shown again even after the first run; initPages and onDestroy both
     * reset it to false.
     */
    boolean settingGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_galleryimage);
        // Binding must come after setContentView, because the binder looks up image_pager in the
        // inflated layout.
        ButterKnife.bind(this);

        // Both flags default to true, so a fresh install with no stored settings always shows the
        // intro.
        firstRun = SpUtils.getBoolean(this, "setting", "isFirstRun", true);
        settingGo = SpUtils.getBoolean(this, "setting", "isSettingGo", true);
        if (firstRun) {
            initPages();
        } else {
            if (settingGo) {
                initPages();
            } else {
                // Reached only when firstRun and settingGo are both false. A stored value of
                // "APP_SHOPKEEPER" selects the login screen; any other value, including a missing
                // one, selects home.
                String appType = SpUtils.getString(this, "all_app", "all_app_exit");
                if ("APP_SHOPKEEPER".equals(appType)) {
                    startActivity(new Intent(this, SK_LoginActivity.class));
                } else {
                    startActivity(new Intent(this, HomeMainActivity.class));
                }
                // The gallery closes right after routing, so no pages are ever built on this path.
                finish();
            }
        }


    }

    /**
     * Builds the five pages in order: it inflates each layout, sets its drawable, finds its button
     * and appends it to pageViews.
     */
    private void initPages() {
        // Cleared as soon as the pages are built, so an isSettingGo request shows the intro only
        // once.
        SpUtils.putBoolean(this, "setting", "isSettingGo", false);
        pageViews = new ArrayList<View>();

        View view1 = View.inflate(this, R.layout.start_a, null);
        View view2 = View.inflate(this, R.layout.start_b, null);
        View view3 = View.inflate(this, R.layout.start_c, null);
        View view4 = View.inflate(this, R.layout.start_d, null);
        View view5 = View.inflate(this, R.layout.start_e, null);

        firstPageImage = (ImageView) view1.findViewById(R.id.starta);
        secondPageImage = (ImageView) view2.findViewById(R.id.startb);
        thirdPageImage = (ImageView) view3.findViewById(R.id.startc);
        fourthPageImage = (ImageView) view4.findViewById(R.id.startd);
        fifthPageImage = (ImageView) view5.findViewById(R.id.starte);
        firstPageImage
                .setImageResource(R.drawable.start1);
        secondPageImage
                .setImageResource(R.drawable.start2);
        thirdPageImage
                .setImageResource(R.drawable.start3);
        fourthPageImage
                .setImageResource(R.drawable.start4);
        fifthPageImage
                .setImageResource(R.drawable.start5);

        goTelnotixButton = (Button) view5.findViewById(R.id.go_telnotix);
        firstIntentButton = (Button) view1.findViewById(R.id.welcome_intent1);
        secondIntentButton = (Button) view2.findViewById(R.id.welcome_intent2);
        thirdIntentButton = (Button) view3.findViewById(R.id.welcome_intent3);
        fourthIntentButton = (Button) view4.findViewById(R.id.welcome_intent4);

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);
        pageViews.add(view5);

        // The adapter is attached only after pageViews holds all five views, because getCount and
        // instantiateItem read that list.
        pagerAdapter = new GalleryPagerAdapter(this);
        imagePager.setAdapter(pagerAdapter);
        imagePager.setOnPageChangeListener(new GalleryPageChangeListener(GalleryImageActivity.this));
        // The last page's button gets GalleryFirstButtonListener, and pages one to four get the
        // Second to Fifth listeners. All five behave the same.
        goTelnotixButton.setOnClickListener(new GalleryFirstButtonListener(GalleryImageActivity.this));
        firstIntentButton.setOnClickListener(new GallerySecondButtonListener(GalleryImageActivity.this));
        secondIntentButton.setOnClickListener(new GalleryThirdButtonListener(GalleryImageActivity.this));
        thirdIntentButton.setOnClickListener(new GalleryFourthButtonListener(GalleryImageActivity.this));
        fourthIntentButton.setOnClickListener(new GalleryFifthButtonListener(GalleryImageActivity.this));
    }

    /**
     * Every finish, including those from the button listeners and the routing in onCreate, plays
     * the push-right transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears isSettingGo when the activity is destroyed, so a stored true does not survive
        // past this instance.
        if (SpUtils.getBoolean(this, "setting", "isSettingGo", true)) {
            SpUtils.putBoolean(this, "setting", "isSettingGo", false);
        }

    }

}
