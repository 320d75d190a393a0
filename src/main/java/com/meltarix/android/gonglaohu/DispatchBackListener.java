/*
 * Back-button handler for PushActivityForDispatch that closes the screen with a slide-left
 * animation.
 */
package com.meltarix.android.gonglaohu;

import android.view.View;

import com.meltarix.android.fydj.R;

/** 返回上一页TopView监听 **/
class DispatchBackListener implements View.OnClickListener {
    final PushActivityForDispatch activity;

    DispatchBackListener(PushActivityForDispatch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // finish() runs first, so the overridePendingTransition call after it replaces the default
        // exit transition.
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
