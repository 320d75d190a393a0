/*
 * When a group in the goods activity's category list expands, every other group index in the
 * adapter's items is collapsed. This leaves only the expanded group open, and the adapter then
 * redraws.
 */
package com.telnotix.module.shops;

import android.widget.ExpandableListView;

class ShopGoodsGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ShopGoodsActivity activity;

    ShopGoodsGroupExpandListener(ShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < this.activity.categoryAdapter.items.size(); i++) {
            if (groupPosition != i) {
                this.activity.category_listView.collapseGroup(i);
            }
        }
        this.activity.categoryAdapter.notifyDataSetChanged();
    }
}
