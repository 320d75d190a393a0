// Stand-in for touchgallery's ru.truba.touchgallery.GalleryWidget.GalleryViewPager (no registry
// serves the library): a full-screen pager of pictures, here a plain ViewPager without pinch zoom.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GalleryViewPager extends ViewPager {

	public GalleryViewPager(Context context) {
		super(context);
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
