/*
 * Forwards a click on a category row's delete icon to the adapter's registered listener, with the
 * position captured at bind time; while the adapter has no listener, nothing happens.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

class CategoryIconDeleteListener implements View.OnClickListener
{

    final int position;
	final CategorySelectAdapter adapter;

    CategoryIconDeleteListener(CategorySelectAdapter paramLayoutItem, int pos)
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
