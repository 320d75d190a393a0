/*
 * When a group in the fragment's category list expands, every other group index in the adapter's
 * items is collapsed. This leaves the expanded group as the only open one, and the adapter is then
 * told to redraw.
 */
package com.telnotix.module.shops;

import android.widget.ExpandableListView;

class ShopGoodsFragmentGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ShopGoodsFragment fragment;

    ShopGoodsFragmentGroupExpandListener(ShopGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        for (int i = 0; i < this.fragment.categoryAdapter.items.size(); i++) {
            if (groupPosition != i) {
                this.fragment.category_listView.collapseGroup(i);
            }
        }
        this.fragment.categoryAdapter.notifyDataSetChanged();
    }
}
