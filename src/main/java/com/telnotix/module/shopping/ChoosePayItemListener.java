/*
 * Applies a payment method picked from the list: it copies the method's code, name and id from
 * paymentAdapter.payments into the activity, asks payRequester for the fee on the formatted amount
 * with that id, then shows the name in the bottom bar and collapses the list with a down arrow.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.telnotix.module.shopping.adapter.PaymentAdapter;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

class ChoosePayItemListener implements PaymentAdapter.PaymentSelectListener {
    final ChoosePayActivity activity;

    ChoosePayItemListener(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(View v, int position) {
        //修改底部栏的付款方式
        activity.payCode = activity.paymentAdapter.payments.get(position).getPay_code();
        activity.payName = activity.paymentAdapter.payments.get(position).getPay_name();
        activity.payId = activity.paymentAdapter.payments.get(position).getPay_id();
        // displayName and selectedCode mirror payName and payCode; the label set below reads
        // displayName.
        activity.displayName = activity.payName;
        activity.selectedCode = activity.payCode;
        activity.payRequester.requestFee(PriceUtils.formatPrice(activity.amount), activity.payId);

        activity.payTypeText.setText(activity.displayName);
        //隐藏支付列表
        activity.payListLayout.setVisibility(View.GONE);
        activity.arrowImage.setBackgroundResource(R.drawable.arrow_down);
    }
}
