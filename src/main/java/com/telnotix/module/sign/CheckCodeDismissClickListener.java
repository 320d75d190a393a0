/*
 * Dismisses the check-code activity's dialog on click; the dialog field must not be null when this
 * runs.
 */
package com.telnotix.module.sign;

import android.view.View;

class CheckCodeDismissClickListener implements android.view.View.OnClickListener
{
	final CheckCodeActivity activity;

	CheckCodeDismissClickListener(CheckCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.dialog.dismiss();
	}
}
