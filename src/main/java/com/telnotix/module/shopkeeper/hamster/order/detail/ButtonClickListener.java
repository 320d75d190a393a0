/*
 * Click handler that the generated view binder attaches. ButterKnife's debouncing base class drops
 * rapid repeat clicks, then calls doClick, which forwards to the activity's onClick.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ButtonClickListener extends DebouncingOnClickListener
{
    final SK_OrderDetailActivity$$ViewBinder binder;
    final SK_OrderDetailActivity activity;

    ButtonClickListener(SK_OrderDetailActivity$$ViewBinder viewbinder, SK_OrderDetailActivity activity)
    {
        binder = viewbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onClick();
    }
}
