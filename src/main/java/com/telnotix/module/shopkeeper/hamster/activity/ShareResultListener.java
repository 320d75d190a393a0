/*
 * Share callback that reports the outcome with a centered toast and then finishes the share
 * activity. Success, error and cancel each have their own message string. Every one of the three
 * paths calls finish, so the screen closes whatever the result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final SK_ShareActivity activity;

    ShareResultListener(SK_ShareActivity sK_ShareActivity) {
        this.activity = sK_ShareActivity;
    }

    public void onResult(SHARE_MEDIA share_media) {
        MessageToast toast;
        // No success toast is shown for email or SMS shares; the activity still finishes.
        if(share_media != SHARE_MEDIA.EMAIL && share_media != SHARE_MEDIA.SMS) {
            toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.share_succeed));
            // 17 is Android's Gravity.CENTER, with zero x and y offsets.
            toast.setGravity(17, 0, 0);
            toast.setDuration(200);
            toast.show();
        }

        this.activity.finish();
    }

    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        MessageToast toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.share_failed));
        toast.setGravity(17, 0, 0);
        toast.setDuration(200);
        toast.show();
        this.activity.finish();
    }

    public void onCancel(SHARE_MEDIA share_media) {
        MessageToast toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.share_cancel));
        toast.setGravity(17, 0, 0);
        toast.setDuration(200);
        toast.show();
        this.activity.finish();
    }
}
