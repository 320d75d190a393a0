/*
 * Closes SK_PushActivity on click and applies the push_left_in/push_left_out animation right after
 * finish() so it covers this exit.
 */
package com.meltarix.android.fydj;

import android.view.View;

class SkPushCloseListener implements View.OnClickListener {

    final SK_PushActivity activity;

    SkPushCloseListener(SK_PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
