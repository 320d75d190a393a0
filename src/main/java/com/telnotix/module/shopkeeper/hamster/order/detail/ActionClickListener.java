/*
 * Click handler that opens the order detail activity's bottom dialog only once the presenter holds
 * a loaded order detail; before that, clicks do nothing.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import android.view.View;

class ActionClickListener
    implements android.view.View.OnClickListener
{
    final SK_OrderDetailActivity activity;

    ActionClickListener(SK_OrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.presenter.getOrderDetail() != null)
        {
            activity.showBottomDialog();
            return;
        } else
        {
            return;
        }
    }
}
