/*
 * Tap handler for a FoundGridAdapter cell. It keeps the cell's position and, on click, looks up
 * that index in the adapter's items list to open its URL through ActivityRouter.
 */
package com.telnotix.module.home.adapter;

import android.view.View;

import com.telnotix.utils.router.ActivityRouter;

class FoundItemClickListener implements View.OnClickListener {
    final FoundGridAdapter adapter;
    final int position;

    FoundItemClickListener(FoundGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        ActivityRouter.getInstance().openUrl(adapter.context, adapter.items.get(position).getUrl());

    }
}
