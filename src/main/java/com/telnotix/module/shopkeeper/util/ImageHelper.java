/*
 * Singleton helper that shows a URL in an ImageView through the shared ImageLoader, skipping the
 * load when the view's tag already records that URL.
 */
package com.telnotix.module.shopkeeper.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageHelper extends AbstractImageHelper {
	private static Context context;
	private static ImageHelper instance;

	public static ImageHelper getInstance(Context context) {
		if(instance == null){
			instance = new ImageHelper();
		}
		// The variant that takes a context stores it in a static field on every call, replacing
		// the one stored before.
		ImageHelper.context = context;
		return instance;
	}

	public static ImageHelper getInstance() {
		if(instance == null){
			instance = new ImageHelper();
		}
		return instance;
	}


	public void displayImage2(ImageView iv, String url){
		if(iv != null && url!= null){
			String imgUrl = (String) iv.getTag();
			if(url.equals(imgUrl))
				return;
			ImageLoader.getInstance().displayImage(url,iv);
			iv.setTag(url);
		}
	}
	
}
