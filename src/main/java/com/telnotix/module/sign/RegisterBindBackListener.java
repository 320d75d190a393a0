/*
 * Asks for confirmation before the user leaves the register-bind screen. A click builds a
 * two-button dialog from the tips and back strings and stores it in the activity's myDialog field.
 * Its cancel and confirm buttons get listeners that reach that same dialog through this object.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class RegisterBindBackListener implements View.OnClickListener {
    final RegisterBindActivity activity;

    RegisterBindBackListener(RegisterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces activity.myDialog, so the tip listeners' dismiss calls act on this
        // newest dialog.
        activity.myDialog = new MyDialog(activity, activity.AppResources.getString(R.string.register_tips), activity.AppResources.getString(R.string.register_back));
        activity.myDialog.setStyle(2);
        activity.myDialog.show();
        activity.myDialog.setNegativeListener(new RegisterBindTipsCancelListener(this));
        activity.myDialog.setPositiveListener(new RegisterBindTipsConfirmListener(this));
    }
}
