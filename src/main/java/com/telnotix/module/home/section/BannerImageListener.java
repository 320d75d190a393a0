/*
 * Loads each banner slide's picture by passing the photo's URL and the target image view to the
 * shared ImageLoader instance.
 */
package com.telnotix.module.home.section;

import android.widget.ImageView;

import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import com.telnotix.expand.banner.BannerView;
import com.nostra13.universalimageloader.core.ImageLoader;

//set image load callback
class BannerImageListener implements BannerView.OnBannerImageListener<PHOTO> {
    final BannerSection section;

    BannerImageListener(BannerSection section) {
        this.section = section;
    }

    @Override
    public void onDisplayImage(ImageView imageView, PHOTO url) {
        ImageLoader.getInstance().displayImage(url.getUrl(), imageView);
    }
}
