/*
 * Sends an unbind request for the current code through the presenter, using the same call as
 * BindClickListener.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class UnbindClickListener implements View.OnClickListener {
    final SK_QRBindActivity activity;

    UnbindClickListener(SK_QRBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // action is stored on the activity before the call and stays "unbind" afterwards.
        activity.action = "unbind";
        activity.presenter.bindQrcode(activity.bindRequest, activity.code, activity.action, activity.shopApi);
    }
}
