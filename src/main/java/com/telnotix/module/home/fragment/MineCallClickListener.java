/*
 * Closes the fragment's dialog, then dials the shop's service phone with an ACTION_CALL intent,
 * but only if CALL_PHONE is already granted.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class MineCallClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineCallClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + fragment.shopConfig.getServicePhone()));
        // If the permission is missing, the click only dismisses the dialog: no permission is
        // requested and no call is placed.
        if (ActivityCompat.checkSelfPermission(fragment.activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivity(intent);
        }
    }
}
