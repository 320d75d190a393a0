package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

/**
 * Changes the bound phone / mail: binds a new one (request 111, which closes this screen with
 * RESULT_OK when done).
 */
class ShowPhoneChangeClickListener implements View.OnClickListener {
    final SK_ShowPhoneActivity activity;

    ShowPhoneChangeClickListener(SK_ShowPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SK_BindingPhoneActivity.class);
        // bindType passes on whether a phone or a mail address is being changed.
        intent.putExtra("type", activity.bindType);
        activity.startActivityForResult(intent, 111);
    }
}
