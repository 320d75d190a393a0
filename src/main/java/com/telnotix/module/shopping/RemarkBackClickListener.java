/*
 * Click handler that closes the RemarkActivity it holds by calling finish, with no result set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class RemarkBackClickListener implements View.OnClickListener {
    final RemarkActivity activity;

    RemarkBackClickListener(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
