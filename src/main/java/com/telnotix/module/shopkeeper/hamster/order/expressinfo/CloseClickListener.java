/*
 * Click handler for the shipping-record screen's back arrow. It finishes that activity, which
 * closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import android.view.View;

class CloseClickListener
    implements android.view.View.OnClickListener
{
    final SK_ExpressInfoActivity activity;

    CloseClickListener(SK_ExpressInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
