/*
 * Dismisses the dialog passed in at construction, then opens PostSMSActivity with the activity's
 * stored mobile value in the mobile extra.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.MyDialog;

class GetPasswordDialogClickListener implements android.view.View.OnClickListener
{
	final GetPasswordActivity activity;
	final MyDialog dialog;

	GetPasswordDialogClickListener(GetPasswordActivity activity, MyDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		this.dialog.dismiss();
		Intent intent = new Intent(this.activity, PostSMSActivity.class);
		intent.putExtra("mobile", this.activity.mobile);
		// The get-password activity is not finished, so back from PostSMSActivity returns here.
		this.activity.startActivity(intent);
	}
}
