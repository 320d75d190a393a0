/*
 * Logout confirm handler. It closes the dialog, opens the login screen and clears the stored lock
 * state. It then broadcasts an "exit" MessageEvent on the default EventBus for any subscribers,
 * and finally finishes the settings screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;

class SettingLogoutListener implements View.OnClickListener {
    final SK_SettingActivity activity;

    SettingLogoutListener(SK_SettingActivity sK_SettingActivity) {
        this.activity = sK_SettingActivity;
    }

    public void onClick(View v) {
        this.activity.settingDialog.dismiss();
        Intent it = new Intent(this.activity, SK_LoginActivity.class);
        this.activity.startActivity(it);
        // commit writes the preference synchronously, so lockState is false before the exit event
        // goes out.
        this.activity.editor.putBoolean("lockState", false);
        this.activity.editor.commit();
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("exit"));
        this.activity.finish();
    }
}
