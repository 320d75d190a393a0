/*
 * Dismisses the activity's dialog, opens login with CLEAR_TOP, finishes this screen, slides left
 * and hides the keyboard from the code field. These are the prompt-login handler's steps, bound
 * directly to the activity.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class CheckCodeLoginClickListener implements android.view.View.OnClickListener
{
	final CheckCodeActivity activity;

	CheckCodeLoginClickListener(CheckCodeActivity activity)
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
		this.activity.hideSoftInput(this.activity.codeEdit);
	}
}
