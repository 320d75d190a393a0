/*
 * Closes InvoiceActivity on click; no result is set here.
 */
package com.telnotix.module.shopping;

import android.view.View;

class InvoiceCloseListener implements View.OnClickListener {
		final InvoiceActivity activity;

		InvoiceCloseListener(InvoiceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View para) {
			activity.finish();
		}
	}
