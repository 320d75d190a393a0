/*
 * Passes a group tap in the fragment's category list to selectCategory. Returning false lets
 * ExpandableListView expand or collapse the group as usual.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ExpandableListView;

class ShopGoodsFragmentGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ShopGoodsFragment fragment;

    ShopGoodsFragmentGroupClickListener(ShopGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        fragment.selectCategory(groupPosition);
        return false;
    }
}
