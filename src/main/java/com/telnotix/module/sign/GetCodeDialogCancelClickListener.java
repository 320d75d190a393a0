/*
 * Negative button of the prompt shown by GetCodeBackClickListener. It reaches the activity through
 * that parent and only dismisses the dialog, so the typed number stays.
 */
package com.telnotix.module.sign;

import android.view.View;

class GetCodeDialogCancelClickListener implements android.view.View.OnClickListener
{
	final com.telnotix.module.sign.GetCodeBackClickListener parentListener;

	GetCodeDialogCancelClickListener(com.telnotix.module.sign.GetCodeBackClickListener parentListener)
	{
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(View view)
	{
		this.parentListener.activity.dialog.dismiss();
	}
}
