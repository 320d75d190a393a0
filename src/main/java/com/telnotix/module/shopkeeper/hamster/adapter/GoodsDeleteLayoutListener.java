/*
 * Relays a click on a goods row's delete layout to the goods adapter's listener, passing the
 * position bound with the row; while no listener is set, the click is ignored.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class GoodsDeleteLayoutListener implements View.OnClickListener
{

    final int position;
	final GoodsSelectAdapter adapter;

    GoodsDeleteLayoutListener(GoodsSelectAdapter paramLayoutItem, int pos)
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
