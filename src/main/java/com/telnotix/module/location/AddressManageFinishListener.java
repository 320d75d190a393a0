/*
 * Closes the address management screen on any click by calling finish on the activity given at
 * construction.
 */
package com.telnotix.module.location;

import android.view.View;

class AddressManageFinishListener implements View.OnClickListener {
    final AddressManageActivity activity;

    AddressManageFinishListener(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
