/*
 * Dismisses the setting activity's callDialog when clicked; it reads that dialog from the activity
 * rather than holding its own.
 */
package com.telnotix.module.other;

import android.view.View;

class SettingDialogDismissListener implements View.OnClickListener{
    final SettingActivity activity;
    SettingDialogDismissListener(SettingActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.callDialog.dismiss();
    }
}
