package com.telnotix.module.shopping;

import android.view.View;
import android.widget.AdapterView;

import com.telnotix.base.model.KeyValue;

/**
 * Records the chosen invoice type and highlights its row.
 */
class InvoiceTypeItemClickListener implements AdapterView.OnItemClickListener {
		final InvoiceActivity activity;

		InvoiceTypeItemClickListener(InvoiceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The adapter reads selectedPosition when drawing, so the refresh must follow it.
			activity.typeAdapter.selectedPosition = position;
			activity.typeAdapter.notifyDataSetChanged();

			// position indexes typeList directly, so the list must match the adapter's rows.
			activity.typeId = ((KeyValue) activity.typeList.get(position)).getId();
		}
	}
