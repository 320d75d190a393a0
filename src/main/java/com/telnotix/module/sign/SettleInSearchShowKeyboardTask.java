/*
 * TimerTask that shows the soft keyboard for the phone field, using the field's context. It runs
 * on the Timer's background thread, not the UI thread.
 */
package com.telnotix.module.sign;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SettleInSearchShowKeyboardTask extends TimerTask
{
	final SettleInSearchActivity activity;

	SettleInSearchShowKeyboardTask(SettleInSearchActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run()
	{
		InputMethodManager inputMethodManager = (InputMethodManager) this.activity.etPhone.getContext().getSystemService("input_method");
		inputMethodManager.showSoftInput(this.activity.etPhone, 0);
	}
}
