/*
 * Positive button of the back prompt: dismisses the dialog, then opens login with CLEAR_TOP so an
 * existing login instance is reused. It then finishes the get-code activity and slides left.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.meltarix.android.fydj.R;

class GetCodeDialogLoginClickListener implements android.view.View.OnClickListener
{
	final GetCodeBackClickListener parentListener;

	GetCodeDialogLoginClickListener(GetCodeBackClickListener parentListener)
	{
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(View view)
	{
		this.parentListener.activity.dialog.dismiss();
		Intent intent = new Intent(this.parentListener.activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.parentListener.activity.startActivity(intent);
		this.parentListener.activity.finish();
		this.parentListener.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// The keyboard is hidden last, after finish and the transition have already been
		// requested.
		this.parentListener.activity.hideSoftKeyboard();
	}
}
