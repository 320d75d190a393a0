/*
 * Switches the red packet list to the expired tab. It sets redpaperType to expired if it differs,
 * then calls refreshTab, which restyles the tabs and reloads even when nothing changed.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 已过期红包
 */
class RedpapperExpiredTabClickListener implements View.OnClickListener {

    final RedpapperListActivity activity;

    RedpapperExpiredTabClickListener(RedpapperListActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        if (!activity.redpaperType.equals("expired")) {
            activity.redpaperType = "expired";
        }
        activity.refreshTab();
    }

}
