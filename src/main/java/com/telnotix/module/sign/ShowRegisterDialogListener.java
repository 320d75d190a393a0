/*
 * Builds and shows a fresh register prompt dialog on each click, storing it in the activity's
 * dialog field, where the cancel and confirm listeners read it at click time.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class ShowRegisterDialogListener implements View.OnClickListener {
    final MobileRegisterActivity activity;

    ShowRegisterDialogListener(MobileRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces the previous dialog reference in the field.
        this.activity.dialog = new MyDialog(this.activity, this.activity.AppResources.getString(R.string.register_tips), this.activity.AppResources.getString(R.string.register_back));
        this.activity.dialog.setStyle(2);
        this.activity.dialog.show();
        // Buttons are wired after show; both listeners dismiss whatever dialog the field holds
        // when pressed.
        this.activity.dialog.setNegativeListener(new DialogCancelListener(this));
        this.activity.dialog.setPositiveListener(new DialogConfirmListener(this));
    }
}
