/*
 * Opens a full-screen pager over the previewed goods' pictures when a thumbnail is tapped,
 * starting the pager at that thumbnail's position.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.goods.FullScreenViewPagerActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.PictureAdapter;
import com.meltarix.android.fydj.R;

/**
 * 点击图片进去viewpager 页面
 *
 */
class PreviewPictureClickListener implements PictureAdapter.PictureItemListener {
    final SK_GoodsPreviewActivity activity;

    PreviewPictureClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity, FullScreenViewPagerActivity.class);
        // The pager gets the tapped index, the picture count and the activity's URL collection,
        // e.g. tapping the third of five images sends position 2 and size 5.
        intent.putExtra("position", position);
        intent.putExtra("size", activity.pictures.size());
        intent.putExtra("pictures", activity.pictureUrls);
        activity.startActivity(intent);
        // Must follow startActivity so the scale-in animation applies to this transition, while
        // the current screen uses the nothing animation.
        activity.overridePendingTransition(R.anim.my_scale_action, R.anim.nothing_action);
    }
}
