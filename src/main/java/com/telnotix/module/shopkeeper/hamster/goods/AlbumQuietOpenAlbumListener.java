/*
 * Opens the full album screen for the same goods. It passes the goods id and the picture list as
 * extras and starts the screen for a result under request code 10001, with a push-up transition.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class AlbumQuietOpenAlbumListener implements View.OnClickListener {
    final SK_AlbumQuietActivity activity;

    AlbumQuietOpenAlbumListener(SK_AlbumQuietActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_AlbumActivity.class);
        intent.putExtra("goods_id", activity.goodsId);
        intent.putExtra("albumArr", activity.pictures);
        activity.startActivityForResult(intent, 10001);
        // overridePendingTransition applies to the launch just started, so it has to follow
        // startActivityForResult.
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
