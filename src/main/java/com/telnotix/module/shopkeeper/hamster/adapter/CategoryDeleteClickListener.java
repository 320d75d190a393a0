/*
 * Forwards a click on a category row's delete area to the listener registered on the owning
 * adapter, with the row position captured at bind time; while no listener is set, the click is
 * dropped.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class CategoryDeleteClickListener implements View.OnClickListener
{
    final int position;
	final CategorySelectAdapter adapter;

    CategoryDeleteClickListener(CategorySelectAdapter paramLayoutItem, int pos)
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
