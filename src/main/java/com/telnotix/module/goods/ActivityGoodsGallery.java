package com.telnotix.module.goods;

import android.os.Bundle;

import com.telnotix.base.BaseActivity;
import com.telnotix.module.goods.adapter.SpecificationSelection;
import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * Full-screen pictures of the goods shown on the detail page, opened at the tapped position.
 */
public class ActivityGoodsGallery extends BaseActivity {

	GalleryViewPager galleryPager;
	List<String> imageUrls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_goods_gallery);
		galleryPager = (GalleryViewPager) findViewById(R.id.goods_gallery_pager);
		// The detail page puts its goods into the shared selection before the gallery opens.
		if (SpecificationSelection.getInstance().goods != null) {
			// Each picture must be a PHOTO. With no goods the list stays empty and the gallery has
			// no pages.
			for (Object picture : SpecificationSelection.getInstance().goods.getPictures()) {
				imageUrls.add(((PHOTO) picture).getUrl());
			}
		}
		galleryPager.setAdapter(new UrlPagerAdapter(this, imageUrls));
		// This is set after the adapter, so the pager has pages to move to. Without a position
		// extra, the first picture opens.
		galleryPager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}
}
