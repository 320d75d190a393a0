/*
 * Animation end handler that restores the calendar toggle as the close handler does, then
 * refreshes the points label from the session's current user and the message label from the
 * sign-in model.
 */
package com.telnotix.module.sign;

import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.Animator;

class SignInOpenAnimationPointsListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
	final SignInActivity activity;

	SignInOpenAnimationPointsListener(SignInActivity activity)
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
		// Prefixing with an empty string passes text to setText, so the number is shown as text
		// rather than read as a resource id.
		this.activity.pointsText.setText("" + Integer.valueOf(this.activity.sessionManager.getCurrentUser().getUser_points()));
		this.activity.messageText.setText(this.activity.signInModel.signInMessage);
	}
}
