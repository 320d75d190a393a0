/*
 * Handles a subcategory tap in the fragment's category list. It resets the goods query and marks
 * the clicked group and child as chosen. It then sets the query's category id from that child and
 * reloads the goods list for the merchant. Finally it shows the child's name as the category
 * title.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ExpandableListView;


class ShopGoodsFragmentChildClickListener implements ExpandableListView.OnChildClickListener {
    final ShopGoodsFragment fragment;

    ShopGoodsFragmentChildClickListener(ShopGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        fragment.goodsQuery.reset();
        for (int k = 0; k < fragment.categoryAdapter.items.size(); k++) {
            fragment.categoryAdapter.items.get(k).setChoose(false);
        }
        fragment.categoryAdapter.items.get(groupPosition).setChoose(true);
        // Only the clicked group's children are cleared, so a child marked under another group
        // keeps its chosen flag.
        for (int k2 = 0; k2 < fragment.categoryAdapter.items.get(groupPosition).getChildren().size(); k2++) {
            fragment.categoryAdapter.items.get(groupPosition).getChildren().get(k2).setChoose(false);
        }
        fragment.categoryAdapter.items.get(groupPosition).getChildren().get(childPosition).setChoose(true);
        fragment.categoryAdapter.notifyDataSetChanged();
        // The id and name come from shopGoodsModel.categories, while the flags are set on
        // categoryAdapter.items. Both lists must hold the same groups and children at the same
        // positions.
        fragment.goodsQuery.setCategoryId("" + fragment.shopGoodsModel.categories.get(groupPosition).getChildren().get(childPosition).getId());
        fragment.shopGoodsModel.getGoodsList(fragment.goodsQuery, fragment.merchantId, true);
        fragment.currentCategoryName = fragment.shopGoodsModel.categories.get(groupPosition).getChildren().get(childPosition).getName();
        fragment.category_name.setText(fragment.currentCategoryName);
        return true;
    }
}
