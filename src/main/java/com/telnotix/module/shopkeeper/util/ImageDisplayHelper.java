/*
 * Lazily created single instance that passes image loading to Universal Image Loader's shared
 * ImageLoader. Both display methods skip an ImageView whose tag already equals the URL; otherwise
 * they start the load and record the URL in the tag, so a repeat call with the same view and URL
 * does nothing. displayImageWithOptions also applies the placeholders and caching from
 * buildOptions.
 */
package com.telnotix.module.shopkeeper.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageDisplayHelper {
	private static ImageDisplayHelper instance = null;
	Drawable placeholder = null;
	private DisplayImageOptions options;

	 public static ImageDisplayHelper getInstance(Context context) {
	        if(instance == null){
	        	instance = new ImageDisplayHelper();
	        }
	        return instance;
	    }
	 
	 public void displayImage3(ImageView iv, String url){
			if(iv != null && url!= null){
				// The view's tag stores the last URL shown, so it must hold a String or null for
				// this cast.
				String imgUrl = (String) iv.getTag();
				if(url.equals(imgUrl))
					return;
				ImageLoader.getInstance().displayImage(url,iv);
				iv.setTag(url);
			}
		}
	 public void displayImageWithOptions(ImageView iv, String url){
		 options = buildOptions(1);
			if(iv != null && url!= null){
				String imgUrl = (String) iv.getTag();
				if(url.equals(imgUrl))
					return;
				ImageLoader.getInstance().displayImage(url,iv,options);
				iv.setTag(url);
			}
		}
	 
		/**
		 * Case 1 uses the user default image while loading, on failure and for an empty URL, and
		 * any other value uses the general default image; both cache in memory and on disk.
		 */
		private DisplayImageOptions buildOptions(int which){
			DisplayImageOptions options = null;
			switch (which) {
			case 1:
				options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.sk_iv_user_default)
				.showImageOnFail(R.drawable.sk_iv_user_default)
		        .showImageForEmptyUri(R.drawable.sk_iv_user_default)
			    .cacheInMemory(true)
			    .cacheOnDisk(true)
			    .build();
				break;
				
			default:
				options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.sk_default_image)
				.showImageOnFail(R.drawable.sk_default_image)
		        .showImageForEmptyUri(R.drawable.sk_default_image)
			    .cacheInMemory(true)
			    .cacheOnDisk(true)
			    .build();
				break;
			}
			return options;
		}
	 
	 

}
