/*
 * Validates the new phone number or email and the verification code on the replace screen, then
 * submits them through replacePhoneRequest and shows the loading dialog. The activity's type picks
 * the branch: "user_modify_mobile" checks a phone number, "user_modify_mail" checks an email, and
 * any other type does nothing. Both inputs are copied into the activity's phone and code fields
 * before validation, so they change even when rejected.
 */
package com.telnotix.module.usercenter;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class ReplacePhoneSubmitListener implements View.OnClickListener {
    final ReplacePhoneActivity activity;

    ReplacePhoneSubmitListener(ReplacePhoneActivity replacePhoneActivity) {
        this.activity = replacePhoneActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.phone = this.activity.phoneInput.getText().toString();
        this.activity.code = this.activity.codeInput.getText().toString();
        // type must be non-null, since equals is called on it.
        if (this.activity.type.equals("user_modify_mobile")) {
            if (!ReplacePhoneActivity.isPhoneNumber(this.activity.phone)) {
                // An empty number gets its own "number required" message; non-empty invalid input
                // falls through to the format message.
                if (this.activity.phone == null || this.activity.phone.isEmpty()) {
                    this.activity.toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.register_num_null));
                    this.activity.toast.setGravity(17, 0, 0);
                    this.activity.toast.show();
                    return;
                }
                this.activity.toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.register_num_format));
                this.activity.toast.setGravity(17, 0, 0);
                this.activity.toast.show();
            } else if (this.activity.code.length() != 6) {
                this.activity.toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.register_wrong_code));
                this.activity.toast.setGravity(17, 0, 0);
                this.activity.toast.show();
            } else {
                // Submission goes out first, then the loading dialog covers the screen while it
                // runs.
                this.activity.replacePhoneRequest.submit(this.activity.type, this.activity.phone, this.activity.code);
                this.activity.loadingDialog.show();
            }
        } else if (this.activity.type.equals("user_modify_mail")) {
            // In this branch the phone field holds the email address, and both failure paths show
            // the same message.
            if (!ReplacePhoneActivity.isEmail(this.activity.phone)) {
                if (this.activity.phone == null || this.activity.phone == "") {
                    this.activity.toast = new MessageToast(this.activity, "请输入正确的邮箱");
                    this.activity.toast.setGravity(17, 0, 0);
                    this.activity.toast.show();
                    return;
                }
                this.activity.toast = new MessageToast(this.activity, "请输入正确的邮箱");
                this.activity.toast.setGravity(17, 0, 0);
                this.activity.toast.show();
            } else if (this.activity.code.length() != 6) {
                this.activity.toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.register_wrong_code));
                this.activity.toast.setGravity(17, 0, 0);
                this.activity.toast.show();
            } else {
                // Same call as the mobile branch; type is passed along so the request knows
                // whether phone holds a number or an email.
                this.activity.replacePhoneRequest.submit(this.activity.type, this.activity.phone, this.activity.code);
                this.activity.loadingDialog.show();
            }
        }
    }
}
