/*
 * Positive button of the check-code prompt: dismisses the dialog, returns to the login screen and
 * closes the check-code activity.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class CheckCodeDialogLoginClickListener implements android.view.View.OnClickListener
{
	final CheckCodeDialogClickListener parentListener;

	CheckCodeDialogLoginClickListener(CheckCodeDialogClickListener parentListener)
	{
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(View view)
	{
		this.parentListener.activity.dialog.dismiss();
		Intent intent = new Intent(this.parentListener.activity, LoginActivity.class);
		// CLEAR_TOP reuses a login activity already in the back stack and removes the activities
		// above it, instead of stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.parentListener.activity.startActivity(intent);
		this.parentListener.activity.finish();
		// overridePendingTransition is called right after startActivity and finish so the left
		// slide applies to this transition.
		this.parentListener.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		this.parentListener.activity.hideSoftInput(this.parentListener.activity.codeEdit);
	}
}
