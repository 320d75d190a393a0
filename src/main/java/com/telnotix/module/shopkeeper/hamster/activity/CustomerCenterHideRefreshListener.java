/*
 * Dialog handler that dismisses confirmDialog and then reloads the user's info through
 * userHandler.loadUserInfo, using the activity's sid.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//隐藏对话框刷新
class CustomerCenterHideRefreshListener implements View.OnClickListener{
    final SK_CustomerCenterActivity activity;

    CustomerCenterHideRefreshListener(SK_CustomerCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
        activity.userHandler.loadUserInfo(activity.sid);
    }
}
