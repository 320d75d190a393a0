/*
 * Click handler that reads the account and verification code from SK_BindingPhoneActivity and asks
 * userModel.bindAccount to bind them under the activity's type. The account is checked the same
 * way as when sending a code: isMobile for "staff_modify_mobile", isEmail for "staff_modify_mail",
 * and any other type does nothing. The code is checked only after the account passes, and it must
 * be exactly six characters; for example "12345" or "1234567" shows the wrong-code toast, while
 * "123456" goes to bindAccount and opens the progress dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

//验证
class BindingPhoneVerifyListener implements View.OnClickListener{
    final SK_BindingPhoneActivity activity;

    BindingPhoneVerifyListener(SK_BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.account = activity.accountEdit.getText().toString();
        // Both fields are copied onto the activity before validation, so they hold the latest
        // input even when a check then fails.
        activity.code = activity.codeEdit.getText().toString();
        if (activity.type.equals("staff_modify_mobile")) {
            if (!SK_BindingPhoneActivity.isMobile(activity.account)) {
                // Non-empty input that fails isMobile gets the format message; empty input gets
                // the null message.
                if (activity.account != null && !"".equals(activity.account)) {
                    activity.messageDialog = new MessageToast(activity,activity.resources.getString(R.string.register_num_format));
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                } else {
                    activity.messageDialog = new MessageToast(activity,activity.resources.getString(R.string.register_num_null));
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                }
            } else {
                // Length is the only check on the code here; its characters are not examined
                // before the request.
                if (activity.code.length() != 6) {
                    activity.messageDialog = new MessageToast(activity, activity.resources.getString(R.string.register_wrong_code));
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                } else {
                    activity.userModel.bindAccount(activity.type,  activity.account, activity.code);
                    activity.progressDialog.show();
                }
            }
        } else if (activity.type.equals("staff_modify_mail")) {
            if (!SK_BindingPhoneActivity.isEmail(activity.account)) {
                if (activity.account != null && !"".equals(activity.account)) {
                    activity.messageDialog = new MessageToast(activity, "请输入正确的邮箱");
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                } else {
                    activity.messageDialog = new MessageToast(activity, "请输入正确的邮箱");
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                }
            } else {
                if (activity.code.length() != 6) {
                    activity.messageDialog = new MessageToast(activity, activity.resources.getString(R.string.register_wrong_code));
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                } else {
                    activity.userModel.bindAccount(activity.type,  activity.account, activity.code);
                    activity.progressDialog.show();
                }
            }
        }
    }
}
