/*
 * Returns true for every touch, consuming the event so the view's own touch handling never
 * receives it.
 */
package com.telnotix.module.sign;

import android.view.MotionEvent;
import android.view.View;

class SignInTouchBlocker implements View.OnTouchListener
{
	final SignInActivity activity;

	SignInTouchBlocker(SignInActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		return true;
	}
}
