/*
 * Switches to the usable tab. It sets redpaperType to allow_use if it differs, then calls
 * refreshTab, which restyles the tabs and reloads from the request.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 可使用红包
 */
class RedpapperUsableTabClickListener implements View.OnClickListener {

    final RedpapperListActivity activity;

    RedpapperUsableTabClickListener(RedpapperListActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        if (!activity.redpaperType.equals("allow_use")) {
            activity.redpaperType = "allow_use";
        }
        activity.refreshTab();
    }

}
