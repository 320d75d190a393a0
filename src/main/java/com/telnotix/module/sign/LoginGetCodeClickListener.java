/*
 * Opens GetCodeActivity for a result with request code 1, so the login activity's onActivityResult
 * gets what that screen returns.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

class LoginGetCodeClickListener implements android.view.View.OnClickListener
{
	final LoginActivity activity;

	LoginGetCodeClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(this.activity, GetCodeActivity.class);
		this.activity.startActivityForResult(intent, 1);
	}
}
