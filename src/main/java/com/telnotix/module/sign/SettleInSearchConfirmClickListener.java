/*
 * Dismisses the search activity's codeDialog on click and changes nothing else; codeDialog must
 * already be set.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInSearchConfirmClickListener implements View.OnClickListener
{
	final SettleInSearchActivity activity;

	SettleInSearchConfirmClickListener(SettleInSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.codeDialog.dismiss();
	}
}
