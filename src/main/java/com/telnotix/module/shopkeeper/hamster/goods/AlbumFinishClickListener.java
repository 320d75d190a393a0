/*
 * Closes the album screen. RESULT_OK is set before finish, so the screen that started it for a
 * result receives success rather than the default cancel.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.app.Activity;
import android.view.View;

class AlbumFinishClickListener implements View.OnClickListener {
    final SK_AlbumActivity activity;

    AlbumFinishClickListener(SK_AlbumActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
