/*
 * Sets the check-code activity's isCounting flag to false, then dismisses its current dialog,
 * which must already be set.
 */
package com.telnotix.module.sign;

import android.view.View;

class CheckCodeResetClickListener implements android.view.View.OnClickListener
{
	final CheckCodeActivity activity;

	CheckCodeResetClickListener(CheckCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.isCounting = false;
		this.activity.dialog.dismiss();
	}
}
