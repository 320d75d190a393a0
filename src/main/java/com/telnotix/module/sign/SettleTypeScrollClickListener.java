/*
 * Hands the click to the type-scroll activity's returnResult method; the clicked view is not used.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleTypeScrollClickListener implements View.OnClickListener
{
	final SettleTypeScrollActivity activity;

	SettleTypeScrollClickListener(SettleTypeScrollActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.returnResult();
	}
}
