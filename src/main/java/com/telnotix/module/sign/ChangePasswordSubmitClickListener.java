/*
 * Validates the change-password form on submit and, only when every check passes, hides the
 * keyboard and passes the old and new passwords to the activity's password model. The checks run
 * in a fixed order and only the first failure shows a toast: empty old password, new password
 * shorter than 6 characters, new equal to old, then new not matching the confirmation.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class ChangePasswordSubmitClickListener implements View.OnClickListener
{
	final ChangePasswordActivity activity;

	ChangePasswordSubmitClickListener(ChangePasswordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if ("".equals(this.activity.oldPasswordEdit.getText().toString()))
		{
			(new MessageToast(this.activity, this.activity.resources.getString(R.string.origin_pwd_cannot_be_empty))).show();
		}
		else if (this.activity.newPasswordEdit.getText().toString().length() < 6)
		{
			(new MessageToast(this.activity, this.activity.resources.getString(R.string.register_pwd_tooshort))).show();
		}
		else if (this.activity.oldPasswordEdit.getText().toString().equals(this.activity.newPasswordEdit.getText().toString()))
		{
			(new MessageToast(this.activity, this.activity.resources.getString(R.string.new_old_pwd_cannot_be_same))).show();
		}
		else if (this.activity.newPasswordEdit.getText().toString().equals(this.activity.confirmPasswordEdit.getText().toString()))
		{
			this.activity.hideKeyboard(this.activity.oldPasswordEdit);
			// Both values are sent exactly as typed. The confirmation text is used only for the
			// equality check above and is never sent.
			this.activity.passwordModel.changePassword(this.activity.oldPasswordEdit.getText().toString(), this.activity.newPasswordEdit.getText().toString());
		}
		else
		{
			(new MessageToast(this.activity, this.activity.resources.getString(R.string.password_not_same))).show();
		}

	}
}
