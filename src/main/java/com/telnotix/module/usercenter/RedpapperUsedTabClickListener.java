/*
 * Switches to the used tab. It sets redpaperType to is_used if it differs, then calls refreshTab,
 * which restyles the tabs and reloads from the request.
 */
package com.telnotix.module.usercenter;

import android.view.View;

/**
 * 已使用红包
 */
class RedpapperUsedTabClickListener implements View.OnClickListener {

    final RedpapperListActivity activity;

    RedpapperUsedTabClickListener(RedpapperListActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        if (!activity.redpaperType.equals("is_used")) {
            activity.redpaperType = "is_used";
        }
        activity.refreshTab();
    }

}
