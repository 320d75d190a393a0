/*
 * Validates the deposit amount and submits a payment using the method at selectedPosition. Checks
 * run in order: empty input, non-positive amount, then whether any payment methods exist; each
 * failure shows a toast and stops.
 */
package com.telnotix.module.usercenter;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

class DepositSubmitListener implements View.OnClickListener {
    final DepositActivity activity;

    DepositSubmitListener(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void onClick(View arg0) {
        MessageToast toast;
        // Only a truly empty field is caught here; input such as spaces goes on to parsePrice.
        if ("".equals(this.activity.moneyInput.getText().toString())) {
            toast = new MessageToast(this.activity, this.activity.AppResources.getString(R.string.yue_inputnotnull));
            toast.setDuration(2000);
            toast.show();
        } else if (PriceUtils.parsePrice(this.activity.moneyInput.getText().toString()) <= 0.0f) {
            toast = new MessageToast(this.activity, "金额必须大于零");
            toast.setDuration(2000);
            toast.show();
        } else if (this.activity.sessionManager.payments.size() > 0) {
            // The raw input string is sent, not the parsed float; selectedPosition must be a valid
            // index into payments.
            this.activity.userRequest.submitPayment(this.activity.moneyInput.getText().toString(), "", this.activity.sessionManager.payments.get(this.activity.selectedPosition).getPay_id(), "");
        } else {
            toast = new MessageToast(this.activity, this.activity.AppResources.getString(R.string.yue_nopayment));
            toast.setGravity(17, 0, 0);
            toast.show();
        }
    }
}
