/*
 * Opens FunctionSettingActivity when the view it is set on is clicked. It launches the activity
 * through the FoundFragment it holds, then applies a push-right enter and exit transition on that
 * fragment's activity.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.other.FunctionSettingActivity;
import com.meltarix.android.fydj.R;

/**
 * 功能setting点击
 */
class FunctionSettingClickListener implements View.OnClickListener {
    final FoundFragment fragment;

    FunctionSettingClickListener(FoundFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, FunctionSettingActivity.class);
        fragment.startActivity(intent);
        fragment.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
