/*
 * Click handler that opens ReplacePhoneActivity for a result, passing the screen's type and the
 * text currently shown in phoneText as the "type" and "textType" extras.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.view.View;

class ShowPhoneEditListener implements View.OnClickListener {
    final ShowPhoneActivity activity;

    ShowPhoneEditListener(ShowPhoneActivity showPhoneActivity) {
        this.activity = showPhoneActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ReplacePhoneActivity.class);
        intent.putExtra("type", this.activity.type);
        intent.putExtra("textType", this.activity.phoneText.getText().toString());
        // The result returns to ShowPhoneActivity's onActivityResult with request code 111.
        this.activity.startActivityForResult(intent, 111);
    }
}
