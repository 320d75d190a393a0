/*
 * Butter Knife debounced click wrapper created by the view binder. The base class drops rapid
 * repeated clicks, and doClick hands the view to the activity's onClick.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleInSearchFirstClickListener extends DebouncingOnClickListener
{
	final SettleInSearchActivity activity;
	final SettleInSearchActivity$$ViewBinder binder;

	SettleInSearchFirstClickListener(SettleInSearchActivity$$ViewBinder binder, SettleInSearchActivity activity)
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
