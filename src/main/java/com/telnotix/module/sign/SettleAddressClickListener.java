/*
 * Forwards each click to SettleAddressScrollActivity, whichever view fired it, and holds no state
 * beyond the activity reference.
 */
package com.telnotix.module.sign;

import android.view.View;

/**
 * Delegates to the activity's returnResult.
 */
class SettleAddressClickListener implements View.OnClickListener {
    final SettleAddressScrollActivity activity;

    SettleAddressClickListener(SettleAddressScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.returnResult();
    }
}
