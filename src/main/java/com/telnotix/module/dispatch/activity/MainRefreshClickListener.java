package com.telnotix.module.dispatch.activity;

import com.telnotix.expand.common.MyDialog;

/**
 * Confirm button of the "start taking orders" dialog: closes the dialog and goes online.
 */
class MainRefreshClickListener implements MyDialog.PositiveOnclickListener {

    final DispatchMainActivity activity;

    MainRefreshClickListener(DispatchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // receiveOrderDialog must already exist when this button is tapped. It is closed before
        // going online.
        activity.receiveOrderDialog.dismiss();
        activity.goOnline();
    }
}
