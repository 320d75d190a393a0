/*
 * When the closing calendar animation ends, sets calendarHidden to false, re-enables the toggle
 * button and sets its label to the close text.
 */
package com.telnotix.module.sign;

import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.Animator;

class SignInCloseAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final SignInActivity activity;

	SignInCloseAnimationListener(SignInActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		super.onAnimationEnd(animator);
		this.activity.calendarHidden = false;
		this.activity.calendarToggleButton.setEnabled(true);
		this.activity.calendarToggleButton.setText(R.string.calander_click_close);
	}
}
