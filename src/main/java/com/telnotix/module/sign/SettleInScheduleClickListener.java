/*
 * Dismisses the schedule activity's cancelDialog on click; that field must hold a dialog first.
 */
package com.telnotix.module.sign;

import android.view.View;

class SettleInScheduleClickListener implements View.OnClickListener
{
	final SettleInScheduleActivity activity;

	SettleInScheduleClickListener(SettleInScheduleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.cancelDialog.dismiss();
	}
}
