/*
 * Negative button of the prompt built by CheckCodeDialogClickListener. It reaches the activity
 * through that parent listener and only dismisses the dialog, which leaves the user on the
 * check-code screen.
 */
package com.telnotix.module.sign;

import android.view.View;

class CheckCodeDialogCancelClickListener implements android.view.View.OnClickListener
{
	final com.telnotix.module.sign.CheckCodeDialogClickListener parentListener;

	CheckCodeDialogCancelClickListener(com.telnotix.module.sign.CheckCodeDialogClickListener parentListener)
	{
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(View view)
	{
		this.parentListener.activity.dialog.dismiss();
	}
}
