/*
 * Opens HelpWebActivity for the article at a fixed position in a SectionHelpAdapter, passing that
 * article's id and title as extras.
 */
package com.telnotix.module.other.adapter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.other.HelpWebActivity;

class HelpItemClickListener implements View.OnClickListener {

	/**
	 * Fixed when the row is bound; it indexes the adapter's flattened items list.
	 */
	final int position;
	final SectionHelpAdapter adapter;
	
	HelpItemClickListener(SectionHelpAdapter adapter, int position) {
		this.adapter = adapter;
		this.position  = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, HelpWebActivity.class);
		intent.putExtra("id",adapter.items.get(position).getId() );
		intent.putExtra("title", adapter.items.get(position).getTitle());
		adapter.context.startActivity(intent);
	}

}
