/*
 * Handles back on the get-code screen. If the phone field has text, it asks for confirmation
 * through a two-button prompt. If the field is empty, it goes straight to the login screen.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class GetCodeBackClickListener implements android.view.View.OnClickListener
{
	final GetCodeActivity activity;

	GetCodeBackClickListener(GetCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Ask for confirmation only when a phone number has already been typed
		if (this.activity.phoneEdit.getText().toString().length() > 0)
		{
			// The dialog is stored on the activity before the child listeners are made, because
			// both of them dismiss it through this listener's activity field.
			this.activity.dialog = new MyDialog(this.activity, this.activity.AppResources.getString(R.string.register_tips), this.activity.AppResources.getString(R.string.register_back));
			this.activity.dialog.setStyle(2);
			this.activity.dialog.setNegativeListener(new GetCodeDialogCancelClickListener(this));
			this.activity.dialog.setPositiveListener(new GetCodeDialogLoginClickListener(this));
			this.activity.dialog.show();
		}
		else
		{
			// This is the same exit as GetCodeDialogLoginClickListener minus the dismiss, since no
			// dialog is open on this path.
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.hideSoftKeyboard();
		}
	}
}
