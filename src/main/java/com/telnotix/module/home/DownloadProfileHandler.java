/*
 * Reacts to the message that signals a finished avatar download by reloading the current user's
 * avatar from AvatarCache into the activity, showing it in the profile image and broadcasting a
 * setImage notice.
 */
package com.telnotix.module.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.telnotix.utils.AvatarCache;
import com.telnotix.utils.DebugLog;

class DownloadProfileHandler
  extends Handler
{
  final HomeMainActivity activity;
  
  DownloadProfileHandler(HomeMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    // Both checks must hold, obj equal to the success string and what equal to 1; any other
    // message is ignored.
    if ((message.obj.equals("down_profile_succeed")) && (message.what == 1))
    {
      DebugLog.info("下载头像成功");
      // Reads the current user's id, so a logged-in user is expected when this message arrives.
      this.activity.avatarBitmap = AvatarCache.getInstance().getAvatar(this.activity.app.getCurrentUser().getId());
      try
      {
        this.activity.profileNewuserImg.setImageBitmap(this.activity.avatarBitmap);
        // Other receivers learn of the new avatar from this action plus the flag extra "setImage".
        Intent intent = new Intent("android.intent.action.MY_BROADCAST");
        intent.putExtra("flag", "setImage");
        this.activity.sendBroadcast(intent);
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        DebugLog.info("错误");
      }
    }
  }
}
