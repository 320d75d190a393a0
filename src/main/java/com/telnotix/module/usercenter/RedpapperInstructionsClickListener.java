/*
 * Opens the red packet usage instructions in WebViewActivity. The url extra is the instructions
 * URL from the session's shop config, and the title extra is the localized instructions string.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.other.WebViewActivity;
import com.meltarix.android.fydj.R;

/**
 * 使用说明
 */
class RedpapperInstructionsClickListener implements View.OnClickListener {

    final RedpapperListActivity activity;

    RedpapperInstructionsClickListener(RedpapperListActivity activity) {
        this.activity = activity;
    }

    /* 点击事件 */
    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.activity, WebViewActivity.class);
        i.putExtra("url", activity.sessionManager.getShopConfig().getInstructionsUrl());
        i.putExtra("title", activity.AppResources.getString(R.string.instructions));
        activity.startActivity(i);
    }
}
