/*
 * On click, builds a two-button prompt on the check-code screen, stores it in the activity's
 * dialog field, shows it, and wires its buttons to cancel and login handlers.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.telnotix.expand.common.MyDialog;
import com.meltarix.android.fydj.R;

class CheckCodeDialogClickListener implements android.view.View.OnClickListener
{
	final CheckCodeActivity activity;

	CheckCodeDialogClickListener(CheckCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Each click replaces the activity's dialog with a new one. Both child listeners receive
		// this listener and read the dialog back through its activity, so this assignment must
		// come first.
		this.activity.dialog = new MyDialog(this.activity, this.activity.AppResources.getString(R.string.register_tips), this.activity.AppResources.getString(R.string.register_back));
		this.activity.dialog.setStyle(2);
		this.activity.dialog.show();
		this.activity.dialog.setNegativeListener(new CheckCodeDialogCancelClickListener(this));
		this.activity.dialog.setPositiveListener(new CheckCodeDialogLoginClickListener(this));
	}
}
