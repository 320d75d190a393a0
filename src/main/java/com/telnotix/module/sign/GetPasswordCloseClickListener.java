/*
 * Finishes the get-password activity on click, returning to whatever lies below it in the back
 * stack.
 */
package com.telnotix.module.sign;

import android.view.View;

class GetPasswordCloseClickListener implements android.view.View.OnClickListener
{
	final GetPasswordActivity activity;

	GetPasswordCloseClickListener(GetPasswordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
	}
}
