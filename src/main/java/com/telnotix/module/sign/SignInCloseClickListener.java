/*
 * Finishes the sign-in activity on click, with no result and no custom transition.
 */
package com.telnotix.module.sign;

import android.view.View;

class SignInCloseClickListener implements View.OnClickListener
{
	final SignInActivity activity;

	SignInCloseClickListener(SignInActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
	}
}
