/*
 * Umeng share callback for ShareActivity. Each outcome shows a centred toast for success, failure
 * or cancel and then finishes the activity, so the sheet closes whatever happened.
 */
package com.telnotix.module.other;

import android.view.Gravity;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ShareActivity activity;
    ShareResultListener(ShareActivity activity){
        this.activity = activity;

    }


    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Email and SMS get no success toast, but the activity still finishes.
        if (platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.SMS) {
            MessageToast messageToast = new MessageToast(activity, activity.AppResources.getString(R.string.share_succeed));
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.setDuration(200);
            messageToast.show();
        }
        // The finish call goes through ShareActivity's override, so the push-up exit animation
        // plays.
        activity.finish();

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The Throwable is not shown; the user sees only the generic failure string.
        MessageToast messageToast = new MessageToast(activity, activity.AppResources.getString(R.string.share_failed));
        messageToast.setGravity(Gravity.CENTER, 0, 0);
        messageToast.setDuration(200);
        messageToast.show();
        activity.finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        MessageToast messageToast = new MessageToast(activity, activity.AppResources.getString(R.string.share_cancel));
        messageToast.setGravity(Gravity.CENTER, 0, 0);
        messageToast.setDuration(200);
        messageToast.show();
        activity.finish();
    }
}
