/*
 * Click handler that closes the settings activity's settingDialog and takes no other action.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SettingDialogDismissListener implements View.OnClickListener {
    final SK_SettingActivity activity;

    SettingDialogDismissListener(SK_SettingActivity sK_SettingActivity) {
        this.activity = sK_SettingActivity;
    }

    public void onClick(View v) {
        this.activity.settingDialog.dismiss();
    }
}
