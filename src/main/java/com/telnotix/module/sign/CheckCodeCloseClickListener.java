/*
 * Dismisses the check-code activity's current dialog on click, so that dialog field must already
 * hold a dialog.
 */
package com.telnotix.module.sign;

import android.view.View;

class CheckCodeCloseClickListener implements android.view.View.OnClickListener
{
	final CheckCodeActivity activity;

	CheckCodeCloseClickListener(CheckCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.dialog.dismiss();
	}
}
