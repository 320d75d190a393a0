/*
 * Reacts to taps in the category list of the new-goods filter screen, where the tapped view
 * decides the action. Tapping the right-hand area drills into a category's children and extends
 * the selected path. Tapping the name picks that category as the filter and refreshes it.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

class CategoryItemClickListener2 implements CategoryAdapter.CategoryItemListener {
final SK_NewGoodsFilterActivity activity;
    CategoryItemClickListener2(SK_NewGoodsFilterActivity filterActivity) {
        activity=filterActivity;
    }

    @Override
    public void onItemClick(View v, int position) {
        CATEGORY category = activity.categoryAdapter.getCategory(position);
        // The adapter reports the tapped child view, so its id chooses the branch rather than the
        // row alone; any other id does nothing.
        switch (v.getId()) {
            case R.id.ll_right_filter: {
                // The id and name are appended rather than replaced, so the drilled path grows one
                // level per tap, and the header text is rebuilt from that path.
                activity.selectedIds.add(category.getCat_id());
                activity.selectedNames.add(category.getCat_name());

                activity.tvFilterName.setText(activity.getFilterText());
                // Rebuilds the shown list as the direct children of the tapped category. For
                // example, tapping id 5 keeps every category whose parent id is 5, and a category
                // with no children leaves the list empty.
                activity.subCategories.clear();
                for (int i = 0; i < activity.allCategories.size(); i++) {
                    if (activity.allCategories.get(i).getParent_id() == category.getCat_id()) {
                        activity.subCategories.add(activity.allCategories.get(i));
                    }
                }
                // The forward layout animation is set before the adapter is notified, so the new
                // rows animate in.
                activity.filterList.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(activity,LayoutAnimUtils.FORWARD));
                activity.categoryAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.filter_name: {
                // Picking a name records it as the current selection and refreshes the filter, but
                // leaves the shown level of the list unchanged.
                activity.selectedCatId = category.getCat_id();
                activity.selectedCatName = category.getCat_name();
                activity.refreshFilter();
                activity.categoryAdapter.notifyDataSetChanged();
                break;
            }

        }
    }
}
