/*
 * Back button on the browse-history screen. It finishes the activity and plays the push-left
 * animations instead of the default transition.
 */
package com.telnotix.module.other;

import android.view.View;

import com.meltarix.android.fydj.R;

/**
 * 浏览历史返回事件
 */
class LastBrowseBackListener implements View.OnClickListener{
    final LastBrowseActivity activity;
    LastBrowseBackListener(LastBrowseActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
