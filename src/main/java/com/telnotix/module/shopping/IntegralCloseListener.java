/*
 * Closes IntegralActivity on click; no result is set here.
 */
package com.telnotix.module.shopping;

import android.view.View;

class IntegralCloseListener implements View.OnClickListener {
		final IntegralActivity activity;

		IntegralCloseListener(IntegralActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View para) {
			activity.finish();
		}
	}
