/*
 * Closes the dispatch push screen on click. It then sets the push_left_in/push_left_out
 * transition, which must come right after finish() to apply to this exit.
 */
package com.meltarix.android.fydj;

import android.view.View;

class DispatchCloseListener implements View.OnClickListener {
    final PushActivityForDispatch dispatchActivity;

    DispatchCloseListener(PushActivityForDispatch dispatch) {
        this.dispatchActivity = dispatch;
    }

    @Override
    public void onClick(View v) {
        dispatchActivity.finish();
        dispatchActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
