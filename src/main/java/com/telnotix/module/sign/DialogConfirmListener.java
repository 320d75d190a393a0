/*
 * Confirm button of the register prompt dialog: closes the dialog and returns to the login screen
 * with a slide-left transition.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class DialogConfirmListener implements View.OnClickListener {
    final ShowRegisterDialogListener parent;

    DialogConfirmListener(ShowRegisterDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.dialog.dismiss();
        Intent intent = new Intent(this.parent.activity, LoginActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing LoginActivity in the task is
        // reused and the screens above it are closed.
        intent.setFlags(67108864);
        this.parent.activity.startActivity(intent);
        this.parent.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.parent.activity.hideKeyboard();
    }
}
