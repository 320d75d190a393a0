/*
 * Finishes the search activity on click, setting no result and no custom transition.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInSearchCloseClickListener implements View.OnClickListener
{
	final SettleInSearchActivity activity;

	SettleInSearchCloseClickListener(SettleInSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
	}
}
