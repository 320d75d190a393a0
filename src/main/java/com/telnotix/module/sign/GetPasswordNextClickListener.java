/*
 * Reads the number, stores it on the activity, and, if isMobileNumber accepts it, requests an SMS
 * code and shows the loading dialog. Otherwise a centered toast reports a bad or empty number.
 */
package com.telnotix.module.sign;

import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class GetPasswordNextClickListener implements android.view.View.OnClickListener
{
	final GetPasswordActivity activity;

	GetPasswordNextClickListener(GetPasswordActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.mobile = this.activity.mobileEdit.getText().toString();
		if (!GetPasswordActivity.isMobileNumber(this.activity.mobile))
		{
			// Any non-empty text that fails validation gets the format message. Empty text gets
			// the missing-number message.
			if (this.activity.mobile != null && !"".equals(this.activity.mobile))
			{
				this.activity.toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.register_num_format));
				// Gravity 17 is Gravity.CENTER, so the toast appears mid-screen.
				this.activity.toast.setGravity(17, 0, 0);
				this.activity.toast.show();
			}
			else
			{
				this.activity.toast = new MessageToast(this.activity, this.activity.resources.getString(R.string.register_num_null));
				this.activity.toast.setGravity(17, 0, 0);
				this.activity.toast.show();
			}
		}
		else
		{
			// The request goes out before the loading dialog is shown.
			this.activity.smsModel.requestSmsCode("mobile", this.activity.mobile);
			this.activity.loadingDialog.show();
		}

	}
}
