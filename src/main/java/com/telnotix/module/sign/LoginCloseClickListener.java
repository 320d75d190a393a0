/*
 * Finishes the login activity, hides the keyboard via the name field, and applies an upward slide
 * right after finish so it animates this exit.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.meltarix.android.fydj.R;

class LoginCloseClickListener implements android.view.View.OnClickListener
{
	final LoginActivity activity;

	LoginCloseClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
		this.activity.hideSoftInput(this.activity.nameEdit);
		this.activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
