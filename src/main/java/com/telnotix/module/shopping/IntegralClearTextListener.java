/*
 * Empties the points input field of IntegralActivity when the bound view is clicked.
 */
package com.telnotix.module.shopping;

import android.view.View;

class IntegralClearTextListener implements View.OnClickListener {
		final IntegralActivity activity;

		IntegralClearTextListener(IntegralActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.integralInput.setText("");
		}
	}
