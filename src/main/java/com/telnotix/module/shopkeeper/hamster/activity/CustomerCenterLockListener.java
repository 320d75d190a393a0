/*
 * Opens a lock-screen setup flow from the customer center, but only when loggedIn is set. In that
 * case lockState picks the screen: SK_LockFStartActivity when it is true, SK_LockStartActivity
 * otherwise. When loggedIn is false, nothing is started and the sk_please_logoradd message is
 * shown in a centered toast instead.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class CustomerCenterLockListener implements View.OnClickListener{
    final SK_CustomerCenterActivity activity;

    CustomerCenterLockListener(SK_CustomerCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 判断是否有登录店铺
        if (activity.loggedIn) {//用于记录是否已经登录店铺
            if (activity.lockState) {//是否启用了锁屏
                Intent intent = new Intent(activity, SK_LockFStartActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, SK_LockStartActivity.class);
                activity.startActivity(intent);
            }
        } else {
            String message = activity.resources.getString(R.string.sk_please_logoradd);
            MessageToast dialog = new MessageToast(activity, message);
            dialog.setGravity(Gravity.CENTER, 0, 0);
            dialog.show();
        }
    }
}
