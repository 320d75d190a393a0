/*
 * Click handler that closes the RedPacketsActivity it holds by calling finish, with no result set.
 */
package com.telnotix.module.shopping;

import android.view.View;

class RedPacketsBackClickListener implements android.view.View.OnClickListener {
    final RedPacketsActivity activity;

    RedPacketsBackClickListener(RedPacketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
