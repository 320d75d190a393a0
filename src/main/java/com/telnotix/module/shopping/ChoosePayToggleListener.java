/*
 * Toggles the payment list of ChoosePayActivity between shown and hidden on each click, swaps the
 * arrow image to match, and then refreshes the payment adapter.
 */
package com.telnotix.module.shopping;

import android.view.View;

import com.meltarix.android.fydj.R;

/**
 * 选择支付方式
 */
class ChoosePayToggleListener implements View.OnClickListener {
	final ChoosePayActivity activity;

	ChoosePayToggleListener(ChoosePayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// An INVISIBLE list matches neither branch, so in that state only the adapter refresh
		// runs.
		if (activity.payListLayout.getVisibility() == View.VISIBLE) {
			activity.payListLayout.setVisibility(View.GONE);
			activity.arrowImage.setBackgroundResource(R.drawable.arrow_down);
		}
		else if (activity.payListLayout.getVisibility() == View.GONE) {
			activity.payListLayout.setVisibility(View.VISIBLE);
			activity.arrowImage.setBackgroundResource(R.drawable.arrow_up);
		}

		activity.paymentAdapter.notifyDataSetChanged();
	}
}
