/*
 * Click handler that closes the share activity's shareDialog and performs no share.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShareDismissListener implements View.OnClickListener {
    final SK_ShareActivity activity;

    ShareDismissListener(SK_ShareActivity sK_ShareActivity) {
        this.activity = sK_ShareActivity;
    }

    public void onClick(View v) {
        this.activity.shareDialog.dismiss();
    }
}
