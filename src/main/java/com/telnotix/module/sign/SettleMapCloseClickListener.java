/*
 * Finishes the map activity without a result, so the caller receives RESULT_CANCELED.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleMapCloseClickListener implements View.OnClickListener
{
	final SettleMapActivity activity;

	SettleMapCloseClickListener(SettleMapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
	}
}
