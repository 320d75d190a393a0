/*
 * Closes the quiet album screen. RESULT_OK is set before finish, so the caller's onActivityResult
 * sees success for its request code.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.app.Activity;
import android.view.View;

class AlbumQuietFinishClickListener implements View.OnClickListener {
    final SK_AlbumQuietActivity activity;

    AlbumQuietFinishClickListener(SK_AlbumQuietActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
