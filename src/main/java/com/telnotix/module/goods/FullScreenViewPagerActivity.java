/*
 * Reads a list of picture URLs and a start index from the launching intent and gives them to a
 * touch-gallery pager. Tapping full_layout calls finish, and every finish call ends with a
 * scale-out animation.
 */
package com.telnotix.module.goods;

import android.os.Bundle;
import android.view.View;

import com.telnotix.base.BaseActivity;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * Full-screen pager over picture URLs (extra "pictures"), opened at "position"; a tap below the
 * pictures closes it.
 */
public class FullScreenViewPagerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_view_pager);
		ArrayList<String> pictures = getIntent().getStringArrayListExtra("pictures");
		// A missing extra becomes an empty list, so the adapter never receives null.
		if (pictures == null) {
			pictures = new ArrayList<String>();
		}
		GalleryViewPager pager = (GalleryViewPager) findViewById(R.id.fullscreen_viewpager);
		pager.setAdapter(new UrlPagerAdapter(this, pictures));
		// With no position extra, the pager opens on the first page.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		findViewById(R.id.full_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		// Set after super.finish, so every finish call, including the tap handler's, gets the
		// nothing_action and my_scale_finish pair.
		overridePendingTransition(R.anim.nothing_action, R.anim.my_scale_finish);
	}
}
