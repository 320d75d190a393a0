/*
 * When the opening animation ends, sets calendarHidden to true, re-enables the toggle button and
 * switches its label to the look text.
 */
package com.telnotix.module.sign;

import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.Animator;

class SignInOpenAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final SignInActivity activity;

	SignInOpenAnimationListener(SignInActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		super.onAnimationEnd(animator);
		this.activity.calendarHidden = true;
		this.activity.calendarToggleButton.setEnabled(true);
		this.activity.calendarToggleButton.setText(R.string.calander_click_look);
	}
}
