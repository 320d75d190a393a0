/*
 * Validates the three password fields in order and sends the change through userRequest.updateUser
 * only when every check passes; the first failing check shows its toast and stops.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

//保存
class ChangePasswordSubmitListener implements View.OnClickListener{
    final SK_ChangePasswordActivity activity;

    ChangePasswordSubmitListener(SK_ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("".equals(activity.oldPwdEdit.getText().toString())) {
            new MessageToast(activity, activity.resources.getString(R.string.sk_origin_pwd_cannot_be_empty)).show();
        } else if (activity.oldPwdEdit.getText().toString().equals(activity.newPwdEdit.getText().toString())) {
            new MessageToast(activity, activity.resources.getString(R.string.sk_new_old_pwd_cannot_be_same)).show();
        } else if (!activity.confirmPwdEdit.getText().toString().equals(activity.newPwdEdit.getText().toString())) {
            new MessageToast(activity, activity.resources.getString(R.string.sk_center_enter_password_tips)).show();
        } else {
            // Only the old and new passwords carry input; the first and last arguments are passed
            // as empty strings.
            activity.userRequest.updateUser("", activity.oldPwdEdit.getText().toString(), activity.newPwdEdit.getText().toString(), "avatar_img", "");
        }
    }
}
