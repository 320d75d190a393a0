/*
 * Checks the typed SMS code and sends it for verification with the stored mobile number, or warns
 * that it is wrong.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class VerifySmsCodeListener implements View.OnClickListener {
    final PostSMSActivity activity;

    VerifySmsCodeListener(PostSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored on the activity so later steps can read the submitted code.
        this.activity.code = this.activity.codeInput.getText().toString();
        // Exactly six characters are accepted; any other length, including empty, shows the
        // wrong-code toast.
        if (this.activity.code.length() == 6) {
            this.activity.smsApiClient.verifySmsCode("mobile", this.activity.mobile, this.activity.code);
        } else {
            MessageToast toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.register_wrong_code));
            // 17 is Gravity.CENTER, centring the toast on screen.
            toast.setGravity(17, 0, 0);
            toast.show();
        }
    }
}
