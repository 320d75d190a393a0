/*
 * Handler for the customer center that acts only on a message whose obj equals
 * "save_profile_succeed": it reloads the avatar bitmap for userId into avatarView, posts a
 * "change_profile_photo" event, then closes the loading dialog. Any other message is ignored.
 */
package com.telnotix.module.usercenter;

import android.os.Handler;
import android.os.Message;

import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.event.ModelItem;

class CustomerCenterProfileHandler extends Handler {
    final CustomerCenterActivity activity;

    CustomerCenterProfileHandler(CustomerCenterActivity customerCenterActivity) {
        this.activity = customerCenterActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be non-null, because equals is called on it rather than on the string
        // literal.
        if (msg.obj.equals("save_profile_succeed")) {
            // Reload the avatar after saving and notify other screens of the change
            AvatarCache.getInstance().clear();
            this.activity.avatarBitmap = AvatarCache.getInstance().getAvatar(this.activity.userId);
            this.activity.avatarView.setImageBitmap(this.activity.avatarBitmap);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("change_profile_photo"));
            this.activity.loadingDialog.dismiss();
        }
    }
}
