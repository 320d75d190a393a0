/*
 * Confirm handler that passes the activity's share title, text and URL to shareHelper, then closes
 * the shareDialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShareConfirmListener implements View.OnClickListener {
    final SK_ShareActivity activity;

    ShareConfirmListener(SK_ShareActivity sK_ShareActivity) {
        this.activity = sK_ShareActivity;
    }

    public void onClick(View v) {
        this.activity.shareHelper.share(this.activity.shareTitle, this.activity.shareText, this.activity.shareUrl);
        this.activity.shareDialog.dismiss();
    }
}
