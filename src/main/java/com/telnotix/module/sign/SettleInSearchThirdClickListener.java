/*
 * Third debounced wrapper from the view binder. Like the others, it passes the clicked view to the
 * activity's shared onClick after Butter Knife's repeat-click filtering.
 */
package com.telnotix.module.sign;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleInSearchThirdClickListener extends DebouncingOnClickListener
{
	final SettleInSearchActivity activity;
	final SettleInSearchActivity$$ViewBinder binder;

	SettleInSearchThirdClickListener(SettleInSearchActivity$$ViewBinder binder, SettleInSearchActivity activity)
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
