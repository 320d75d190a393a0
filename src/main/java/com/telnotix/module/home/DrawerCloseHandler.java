/*
 * Closes the activity's drawer whenever a message arrives, but only while the user is logged in;
 * otherwise the message has no effect.
 */
package com.telnotix.module.home;

import android.os.Handler;
import android.os.Message;

class DrawerCloseHandler
  extends Handler
{
  final HomeMainActivity activity;
  
  DrawerCloseHandler(HomeMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    if (this.activity.loggedIn) {
      this.activity.dl.close();
    }
  }
}
