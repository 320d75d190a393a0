/*
 * Confirm handler for the clear-cache dialog. It starts a ClearCacheThread, which later reports
 * the new size back through this listener's activity, and it dismisses the dialog at once without
 * waiting for that thread.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SettingClearCacheListener implements View.OnClickListener {
    final SK_SettingActivity activity;

    SettingClearCacheListener(SK_SettingActivity sK_SettingActivity) {
        this.activity = sK_SettingActivity;
    }

    public void onClick(View v) {
        new ClearCacheThread(this).start();
        this.activity.settingDialog.dismiss();
    }
}
