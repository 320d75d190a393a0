/*
 * Closes the binding-phone screen on click by calling finish on it, with no other work.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class FinishReplacePhoneClickListener implements View.OnClickListener {
    final SK_BindingPhoneActivity activity;

    FinishReplacePhoneClickListener(SK_BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
