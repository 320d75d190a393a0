/*
 * Click handler for the call dialog. It closes the dialog, then dials the configured service phone
 * directly with an ACTION_CALL intent.
 */
package com.telnotix.module.other;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CallPhoneListener implements View.OnClickListener{
    final SettingActivity activity;
    CallPhoneListener(SettingActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.callDialog.dismiss();
        Intent phoneIntent = new Intent(
                "android.intent.action.CALL", Uri.parse("tel:"
                + activity.config.getServicePhone()));
        // 启动
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(phoneIntent);
        }
    }
}
