/*
 * Confirm-button handler for the clear-cache dialog. It closes the dialog and starts
 * ClearCacheThread, passing itself so the thread can reach the setting activity.
 */
package com.telnotix.module.other;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

class ClearCacheListener implements View.OnClickListener{
    final SettingActivity settingActivity;
    final MyDialog dialog;
   ClearCacheListener(SettingActivity activity,MyDialog dialgvalue){
        this.settingActivity = activity;
        this.dialog= dialgvalue;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        new ClearCacheThread(this).start();
    }
}
