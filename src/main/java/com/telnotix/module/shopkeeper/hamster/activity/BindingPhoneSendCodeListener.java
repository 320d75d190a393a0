/*
 * Click handler that reads the account field of SK_BindingPhoneActivity, checks it against the
 * activity's type, and requests a verification code for it. For type "staff_modify_mobile" the
 * input must pass isMobile and the code is requested by SMS; for "staff_modify_mail" it must pass
 * isEmail and the code is requested by mail. A failed check shows a centered MessageToast and
 * sends nothing, while a passed check starts the activity's timer and progress dialog right after
 * the request. Any other type value leads to no action.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

//获取验证码
class BindingPhoneSendCodeListener implements View.OnClickListener{
    final SK_BindingPhoneActivity activity;

    BindingPhoneSendCodeListener(SK_BindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Written to the activity's field rather than a local, so the value read here is shared
        // with the activity.
        activity.account = activity.accountEdit.getText().toString();
        if (activity.type.equals("staff_modify_mobile")) {
            if (!SK_BindingPhoneActivity.isMobile(activity.account)) {
                // Non-empty input that fails isMobile gets the format message; an empty field gets
                // the null message instead.
                if (activity.account != null && !"".equals(activity.account)) {
                    activity.messageDialog = new MessageToast(activity, activity.resources.getString(R.string.register_num_format));
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                } else {
                    activity.messageDialog = new MessageToast(activity, activity.resources.getString(R.string.register_num_null));
                    activity.messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    activity.messageDialog.show();
                }
            }
            else {// 手机验证
                activity.userModel.sendSmsCaptcha(activity.type, activity.account); // 验证码
                activity.timer.start(); // 开始计时
                activity.progressDialog.show();// 显示进度条
            }
        } else if (activity.type.equals("staff_modify_mail")) {
            if (!SK_BindingPhoneActivity.isEmail(activity.account)) { // 邮箱验证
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
                activity.userModel.sendMailCaptcha(activity.type, activity.account); // 验证码
                activity.timer.start(); // 开始计时
                activity.progressDialog.show();// 显示进度条
            }
        }
    }
}
