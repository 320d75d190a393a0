/*
 * Confirm handler for deleting one shop. It removes the shop from the database, removes the swiped
 * row and reloads shopList from the database. It refreshes the adapter and closes the dialog. The
 * position is fixed when the dialog is built in ShopChangeItemListener.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;

class ShopChangeDeleteConfirmListener implements View.OnClickListener {
    final int position;
    final ShopChangeItemListener listener;

    ShopChangeDeleteConfirmListener(ShopChangeItemListener shopChangeItemListener, int i) {
        this.listener = shopChangeItemListener;
        this.position = i;
    }

    public void onClick(View v) {
        // The shop's API is read from shopList here, before the list is cleared further down, so
        // position still points at the tapped entry.
        this.listener.activity.shopDbHelper.deleteShop(this.listener.activity.database,
                this.listener.activity.shopList.get(this.position).getApi());
        this.listener.activity.swipeListView.deleteItem(SwipeListView2.mCurrentItemView);
        this.listener.activity.swipeListView.flag = 0;
        this.listener.activity.shopList.clear();
        this.listener.activity.shopList.addAll(this.listener.activity.shopDbHelper.getShops(this.listener.activity.database));
        // Once the last shop is gone the screen switches to logged-out and shows its empty state
        // before the adapter refresh.
        if(this.listener.activity.shopList.size() == 0) {
            this.listener.activity.isLoggedIn = false;
            this.listener.activity.updateTitle();
            this.listener.activity.showEmpty();
        }

        this.listener.activity.shopAdapter.notifyDataSetChanged();
        this.listener.activity.deleteDialog.dismiss();
    }
}
