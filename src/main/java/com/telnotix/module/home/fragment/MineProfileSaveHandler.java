/*
 * Handles messages sent to the Mine fragment after a profile save; on success it reloads the
 * avatar into both image views and posts a change_profile_photo event for other subscribers.
 */
package com.telnotix.module.home.fragment;

import android.os.Handler;
import android.os.Message;

import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.event.ModelItem;

class MineProfileSaveHandler extends Handler {
    final MineFragment fragment;

    MineProfileSaveHandler(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void handleMessage(Message message) {
        // Only the object "save_profile_succeed" triggers the refresh; any other message is
        // ignored and leaves the loading dialog showing.
        if (message.obj.equals("save_profile_succeed")) {
            // The cache is emptied before the lookup, so the avatar is fetched again for userId.
            AvatarCache.getInstance().clear();
            fragment.avatarBitmap = AvatarCache.getInstance().getAvatar(fragment.userId);
            fragment.mineUserImage.setImageBitmap(fragment.avatarBitmap);
            fragment.mineUserImage2.setImageBitmap(fragment.avatarBitmap);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ModelItem("change_profile_photo"));
            fragment.loadingDialog.dismiss();
        }
    }
}
