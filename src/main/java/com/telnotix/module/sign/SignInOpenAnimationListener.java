package com.telnotix.module.sign;

import com.meltarix.android.fydj.R;
import com.nineoldandroids.a.a;

/**
 * When this animation ends, the calendar is marked hidden and the toggle switches to the look
 * label.
 */
class SignInOpenAnimationListener extends com.nineoldandroids.a.b
{
	final SignInActivity activity;

	SignInOpenAnimationListener(SignInActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(a animator)
	{
		super.a(animator);
		this.activity.calendarHidden = true;
		this.activity.calendarToggleButton.setEnabled(true);
		this.activity.calendarToggleButton.setText(R.string.calander_click_look);
	}
}
