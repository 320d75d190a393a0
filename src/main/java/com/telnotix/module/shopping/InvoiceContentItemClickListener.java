package com.telnotix.module.shopping;

import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.RateOption;

/**
 * Records the chosen invoice content and its rate, and highlights the row.
 */
class InvoiceContentItemClickListener implements AdapterView.OnItemClickListener {
		final InvoiceActivity activity;

		InvoiceContentItemClickListener(InvoiceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Set before the refresh so the redraw shows the new selection.
			activity.contentAdapter.selectedPosition = position;
			activity.contentAdapter.notifyDataSetChanged();
			
			// Label and rate come from the same option, so they always stay paired.
			activity.contentLabel = ((RateOption) activity.contentOptions.get(position)).getLabelValue();
			
			activity.contentRate = ((RateOption) activity.contentOptions.get(position)).getRate();
		}
	}
