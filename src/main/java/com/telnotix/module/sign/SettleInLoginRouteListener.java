/*
 * Routes from SettleInActivity's dialog into the SK screens. After closing the dialog, it reads
 * the saved uid and sid from the private sk_userInfo preferences. If either is missing or empty,
 * it opens SK_LoginActivity. Otherwise it posts an sk_login ModelItem on the default EventBus and
 * opens SK_TelnoTixMainActivity. The settle-in activity itself is not finished here.
 */
package com.telnotix.module.sign;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity;
import com.telnotix.utils.event.ModelItem;

import org.greenrobot.eventbus.EventBus;

class SettleInLoginRouteListener implements View.OnClickListener {
    final SettleInActivity activity;

    SettleInLoginRouteListener(SettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();//取消dialog

        SharedPreferences sp = activity.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
        // A missing key returns the default, which TextUtils.isEmpty treats like a stored blank,
        // so both cases take the login branch.
        String uid = sp.getString("uid", "");
        String sid = sp.getString("sid", "");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(sid)) {
            //跳转到商家app登录页
            Intent intent1 = new Intent(activity, SK_LoginActivity.class);
            activity.startActivity(intent1);
        } else {
            //跳转到商家app首页
            EventBus.getDefault().post(new ModelItem("sk_login"));
            Intent intent2 = new Intent(activity, SK_TelnoTixMainActivity.class);
            activity.startActivity(intent2);
        }
    }
}
