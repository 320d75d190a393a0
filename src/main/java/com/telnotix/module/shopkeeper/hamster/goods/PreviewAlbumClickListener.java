/*
 * Opens the quiet album screen from the goods preview. It passes the goods id and the picture list
 * as extras and starts the screen for a result under requestCodeRefresh, with a push-up
 * transition. AlbumQuietFinishClickListener returns RESULT_OK to it.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class PreviewAlbumClickListener implements View.OnClickListener {
    final SK_GoodsPreviewActivity activity;

    PreviewAlbumClickListener(SK_GoodsPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SK_AlbumQuietActivity.class);
        intent.putExtra("goods_id", activity.goodsId);
        intent.putExtra("albumArr", activity.pictures);
        activity.startActivityForResult(intent, activity.requestCodeRefresh);
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
