/*
 * Click handler that shares the activity's title, text and URL through platformShareHelper. It
 * first converts selectedPlatform with toSharePlatform, then closes the shareDialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShareSendListener implements View.OnClickListener {
    final SK_ShareActivity activity;

    ShareSendListener(SK_ShareActivity sK_ShareActivity) {
        this.activity = sK_ShareActivity;
    }

    public void onClick(View v) {
        this.activity.platformShareHelper.share(this.activity.shareTitle, this.activity.shareText,
                this.activity.toSharePlatform(this.activity.selectedPlatform), this.activity.shareUrl);
        this.activity.shareDialog.dismiss();
    }
}
