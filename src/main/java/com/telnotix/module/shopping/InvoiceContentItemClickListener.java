/*
 * Handles a tap on an invoice content row. The tapped position goes to contentAdapter so it can
 * redraw the highlight, and the id of the KeyValue at that index is kept in contentId.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.KeyValue;

/**
 * Records the chosen invoice content, and highlights the row.
 */
class InvoiceContentItemClickListener implements AdapterView.OnItemClickListener {
		final InvoiceActivity activity;

		InvoiceContentItemClickListener(InvoiceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			activity.contentAdapter.selectedPosition = position;
			activity.contentAdapter.notifyDataSetChanged();
			
			// Indexes contentOptions with the adapter position, so the list must hold entries in
			// the same order as the rows.
			activity.contentId = ((KeyValue) activity.contentOptions.get(position)).getId();
		}
	}
