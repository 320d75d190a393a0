/*
 * Handles a tap on a banner slide by looking up the tapped item and choosing a destination from
 * its type. Goods and category items open their own screens with the item id as a string extra,
 * and any other item with a URL is handed to the router.
 */
package com.telnotix.module.home.section;

import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.BannerItem;
import com.telnotix.expand.banner.BannerView;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.telnotix.module.shops.ShopsListActivity;
import com.telnotix.utils.router.ActivityRouter;
import com.meltarix.android.fydj.R;

//banner click action
class BannerClickListener implements BannerView.OnBannerClickListener {
    final BannerSection section;

    BannerClickListener(BannerSection section) {
        this.section = section;
    }

    @Override
    public void onBannerClick(View view, int position) {
        // The banner position is used directly as an index into the section's data, so it must
        // match the order in which setupBanner added the photos.
        BannerItem item = section.data.get(position);
        if (item.getType() == null) {
            if (item.getUrl() != null) {
                ActivityRouter.getInstance().openUrl(section.activity, item.getUrl());
            }
        } else {
            // Type matching is exact and case-sensitive. An unknown type falls through to the URL
            // branch, and an item with no URL does nothing when tapped.
            if (item.getType().equals("goods")) {
                Intent intent = new Intent(section.activity, GoodsDetailActivity.class);
                // Appending "" turns the numeric id into its string form; for example, 42 becomes
                // "42".
                intent.putExtra("goods_id", item.getId() + "");
                section.activity.startActivity(intent);
                section.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else if (item.getType().equals("category")) {
                Intent intent = new Intent(section.activity, ShopsListActivity.class);
                intent.putExtra("category_id", item.getId() + "");
                section.activity.startActivity(intent);
                section.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else if (item.getUrl() != null) {
                ActivityRouter.getInstance().openUrl(section.activity, item.getUrl());
            }
        }
    }
}
