/*
 * Cancel button for a setting-screen MyDialog. It dismisses the exact dialog instance handed to
 * the constructor, so one class can serve any such dialog.
 */
package com.telnotix.module.other;

import android.view.View;

import com.telnotix.expand.common.MyDialog;

/**
 * 设置事件按钮
 */
class SettingDialogCancelListener implements View.OnClickListener{
    final SettingActivity settingActivity;
    final MyDialog dialog;
    SettingDialogCancelListener(SettingActivity activity, MyDialog dialogvalue){
        this.settingActivity = activity;
        this.dialog = dialogvalue;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
