/*
 * Dismisses the get-code dialog, returns to login with CLEAR_TOP, finishes this activity, slides
 * left and hides the keyboard. The dialog field must be set or the first call fails.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class GetCodeLoginClickListener implements android.view.View.OnClickListener
{
	final GetCodeActivity activity;

	GetCodeLoginClickListener(GetCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.dialog.dismiss();
		Intent intent = new Intent(this.activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		this.activity.hideSoftKeyboard();
	}
}
