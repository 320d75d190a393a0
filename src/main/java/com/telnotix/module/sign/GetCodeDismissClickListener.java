/*
 * Dismisses the get-code activity's dialog on click; calling it with no dialog assigned fails on
 * the first line.
 */
package com.telnotix.module.sign;

import android.view.View;

class GetCodeDismissClickListener implements android.view.View.OnClickListener
{
	final GetCodeActivity activity;

	GetCodeDismissClickListener(GetCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.dialog.dismiss();
	}
}
