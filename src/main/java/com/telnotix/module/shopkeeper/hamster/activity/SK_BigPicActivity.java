/*
 * Shows one image full screen in a swipeable gallery pager; its URL comes from the "img" extra.
 * The screen closes with a scale transition when the layout is tapped or Back is pressed.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class SK_BigPicActivity extends BaseActivity {

    private GalleryViewPager galleryPager;

    UrlPagerAdapter pagerAdapter;
    List<String> imageUrls;
    private LinearLayout fullLayout;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_view_pager);

        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("img");

        initViewPager();
    }

    private void initViewPager() {
        // The window is stretched to the full screen before the pager is set up.
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // set adapter, that will provide a big images
        galleryPager = (GalleryViewPager) findViewById(R.id.fullscreen_viewpager);
        fullLayout = (LinearLayout) findViewById(R.id.full_layout);
        fullLayout.setOnClickListener(new BigPicCloseListener(this));

        // The pager gets a one-element list, so it shows a single page.
        imageUrls = new ArrayList<String>();
        imageUrls.add(imageUrl);
        pagerAdapter = new UrlPagerAdapter(this, imageUrls);
        galleryPager.setAdapter(pagerAdapter);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.my_scale_action, R.anim.my_scale_finish);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes through the overridden finish, which already sets the scale-out transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.my_scale_action, R.anim.my_scale_finish);
        }

        // Only Back is consumed; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
