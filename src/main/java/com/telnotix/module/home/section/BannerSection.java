/*
 * Builds the home page's image banner as a list header. initViews inflates the layout and sizes
 * the banner, setData stores the items, and setupBanner turns them into photos and attaches the
 * image-loading and click listeners. startAutoPlay is a separate step that turns on timed sliding.
 */
package com.telnotix.module.home.section;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telnotix.base.model.BannerItem;
import com.telnotix.module.shopkeeper.hamster.model.PHOTO;
import com.telnotix.expand.banner.BannerView;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class BannerSection extends BaseSection<BannerItem> {
    private LinearLayout container;
    private RelativeLayout bannerLayout;

    private BannerView<PHOTO> banner;

    private ArrayList<PHOTO> imageUrls;

    public BannerSection(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        super.initViews();

        container = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.new_banner_scroll_view, null);
        bannerLayout = (RelativeLayout) container.findViewById(R.id.banner_layout_in);
        banner = (BannerView<PHOTO>) container.findViewById(R.id.home_banner);

        //set banner view size, the aspect ratio is fixed 5:2
        ViewGroup.LayoutParams bannerParam = banner.getLayoutParams();
        // The width is the screen's shorter side, so the banner keeps the same size in portrait
        // and landscape.
        bannerParam.width = getScreenSize();
        // For example, a 1080-pixel short side gives a height of 1080 / 5 * 2 = 432.
        bannerParam.height = (int) (bannerParam.width * 1.0 / 5.0 * 2.0);
        banner.setLayoutParams(bannerParam);
    }

    public void addHeaderView(ListView listView) {
        listView.addHeaderView(container);
    }

    public void setData(ArrayList<BannerItem> data) {
        // Null or empty lists are ignored, which leaves the previous data and slides in place.
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        this.data = data;

        setupBanner();
    }

    /**
     * Requires data to be set first. The photo list is rebuilt in item order, so each slide
     * position matches the index in data that the click listener reads.
     */
    public void setupBanner() {
        int bannerCount = data.size();
        imageUrls = new ArrayList<>();
        if (bannerCount > 0) {
            for (int i = 0; i < bannerCount; i++) {
                imageUrls.add(data.get(i).getPhoto());
            }

            banner.setBannerStyle(1);
            banner.setImages(imageUrls);
            //set image load callback
            banner.setOnBannerImageListener(new BannerImageListener(BannerSection.this));
            banner.setOnBannerClickListener(new BannerClickListener(BannerSection.this));
        }

    }

    public void startAutoPlay() {
        // set auto play enable
        banner.setAutoPlayEnable(true);
        // set auto play delay time
        banner.setDelayTime(6500);
        banner.isAutoPlay(true);
    }

    /**
     * Returns the banner itself, not the container that addHeaderView adds to the list.
     */
    public View getView() {
        return banner;
    }
}
