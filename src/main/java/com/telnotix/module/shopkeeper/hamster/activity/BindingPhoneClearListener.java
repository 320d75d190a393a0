/*
 * Click handler that dismisses the binding activity's shared dialog field and does nothing else,
 * so entered text and the screen stay.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//关闭对话框
class BindingPhoneClearListener implements View.OnClickListener{
    final SK_BindingPhoneActivity activity;

    BindingPhoneClearListener(SK_BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
