/*
 * Back handler for SK_PushActivity: it finishes the screen, then swaps the exit transition for the
 * push_left slide animations.
 */
package com.meltarix.android.gonglaohu;

import android.view.View;

import com.meltarix.android.fydj.R;

class SkPushBackListener implements View.OnClickListener {
    final SK_PushActivity activity;

    SkPushBackListener(SK_PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
