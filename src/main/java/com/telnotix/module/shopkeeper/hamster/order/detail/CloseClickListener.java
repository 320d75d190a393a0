/*
 * Click handler that finishes the order detail activity it holds, which closes that screen.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import android.view.View;

class CloseClickListener
    implements android.view.View.OnClickListener
{
    final SK_OrderDetailActivity activity;

    CloseClickListener(SK_OrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
