/*
 * Flips the sign-in reminder. It updates alarmEnabled, starts or cancels the alarm, shows a toast,
 * saves the choice as sign_alarm in the userInfo preferences, and swaps the switch image.
 */
package com.telnotix.module.sign;

import android.content.SharedPreferences;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class SignInAlarmToggleClickListener implements View.OnClickListener
{
	final SignInActivity activity;

	SignInAlarmToggleClickListener(SignInActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		if (!this.activity.alarmEnabled)
		{
			this.activity.alarmEnabled = true;
			this.activity.startAlarm();
			(new MessageToast(this.activity, R.string.check_in_open)).show();
			// Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the stored flag matches
			// the in-memory one before the click returns.
			SharedPreferences preferences = this.activity.getSharedPreferences("userInfo", 0);
			preferences.edit().putBoolean("sign_alarm", true).commit();
			this.activity.alarmSwitch.setImageResource(R.drawable.address_setdefault);
		}
		else
		{
			this.activity.alarmEnabled = false;
			this.activity.cancelAlarm();
			(new MessageToast(this.activity, R.string.check_in_close)).show();
			SharedPreferences preferences = this.activity.getSharedPreferences("userInfo", 0);
			preferences.edit().putBoolean("sign_alarm", false).commit();
			this.activity.alarmSwitch.setImageResource(R.drawable.address_nusetdefault);
		}

	}
}
