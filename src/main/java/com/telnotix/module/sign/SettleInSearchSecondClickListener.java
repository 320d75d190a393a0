/*
 * Another debounced wrapper from the view binder, identical in behavior. It forwards the clicked
 * view to the activity's single onClick method.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleInSearchSecondClickListener extends DebouncingOnClickListener
{
	final SettleInSearchActivity activity;
	final SettleInSearchActivity$$ViewBinder binder;

	SettleInSearchSecondClickListener(SettleInSearchActivity$$ViewBinder binder, SettleInSearchActivity activity)
	{
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view)
	{
		this.activity.onClick(view);
	}
}
