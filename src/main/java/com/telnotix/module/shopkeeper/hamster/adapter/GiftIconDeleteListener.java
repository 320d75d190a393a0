/*
 * Passes a click on a gift row's delete icon to the gift adapter's registered listener, with the
 * position fixed at bind time; while no listener is set, the click is ignored.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class GiftIconDeleteListener implements View.OnClickListener
{

    final int position;
	final GiftSelectAdapter adapter;

    GiftIconDeleteListener(GiftSelectAdapter paramLayoutItem, int pos)
    {
        this.adapter = paramLayoutItem;
        this.position = pos;
    }

    @Override
    public void onClick(View view)
    {
        if (adapter.itemClickListener != null)
        {
            adapter.itemClickListener.onItemClick(view, position);
        }
    }
}
