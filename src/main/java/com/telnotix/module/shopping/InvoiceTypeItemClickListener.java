/*
 * Handles a tap on an invoice type row. The tapped position goes to typeAdapter for highlighting,
 * and the RateOption at that index in typeList supplies typeId and typeRate.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.RateOption;

/**
 * Records the chosen invoice type with its tax rate, and highlights its row.
 */
class InvoiceTypeItemClickListener implements AdapterView.OnItemClickListener {
		final InvoiceActivity activity;

		InvoiceTypeItemClickListener(InvoiceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			activity.typeAdapter.selectedPosition = position;
			activity.typeAdapter.notifyDataSetChanged();

			// Both values come from the same list entry, so the stored id and rate stay paired.
			activity.typeId = ((RateOption) activity.typeList.get(position)).getItemId();
			activity.typeRate = ((RateOption) activity.typeList.get(position)).getRate();
		}
	}
