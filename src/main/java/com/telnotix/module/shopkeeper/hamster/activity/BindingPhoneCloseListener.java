/*
 * Click handler that leaves the binding screen by finishing the SK_BindingPhoneActivity passed to
 * its constructor, submitting nothing.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//绑定手机
class BindingPhoneCloseListener implements View.OnClickListener{
    final SK_BindingPhoneActivity activity;

    BindingPhoneCloseListener(SK_BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
