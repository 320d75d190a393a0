/*
 * Handles taps inside a category row, choosing by the id of the child view that was hit. The name
 * selects that category in place. The right-hand area drills down: it appends the category's id
 * and name to the activity's lists, updates the path label, and refills displayedCategories with
 * that category's direct children from the loader's full list. Other child views do nothing.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

class CategoryItemClickListener implements CategoryAdapter.CategoryItemListener {
    final SK_GoodsCategoryActivity activity;

    CategoryItemClickListener(SK_GoodsCategoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(View view, int position) {
        CATEGORY category = activity.adapter.getCategory(position);
        switch (view.getId()) {
            case R.id.filter_name: {
                activity.selectedCategoryId = category.getCat_id();
                activity.highlightSelected();
                activity.adapter.notifyDataSetChanged();
            }
            break;
            case R.id.ll_right_filter: {
                // categoryIds and categoryNames grow in step, one entry each per drill-down,
                // before buildFilterPath is called.
                activity.categoryIds.add(category.getCat_id());
                activity.categoryNames.add(category.getCat_name());
                activity.tvFilterName.setText(activity.buildFilterPath());
                // Clearing first means a category without children leaves the list empty. For
                // example, an id that no item carries as parent_id shows zero rows.
                activity.displayedCategories.clear();
                // Show only the children of the chosen category
                for (int i = 0; i < activity.categoryDataLoader.categories.size(); i++) {
                    if (activity.categoryDataLoader.categories.get(i).getParent_id() == category.getCat_id()) {
                        activity.displayedCategories.add(activity.categoryDataLoader.categories.get(i));
                    }
                }
                activity.lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(activity, LayoutAnimUtils.FORWARD));
                activity.adapter.notifyDataSetChanged();
            }
            break;
        }
    }
}
