/*
 * Works entirely through the activity's shared state: titles, pathIds, displayList, allCategories,
 * selectedCatId and selectedList.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.meltarix.android.fydj.R;

/**
 * Rows of the parent picker: the arrow opens the category's children, the name picks it as the
 * parent and returns the path to it ("category", a CATEGORY_DETAIL) with RESULT_OK.
 */
class ParentItemClickListener implements CategoryAdapter.CategoryItemListener {
    final SK_CategoryParentActivity activity;

    ParentItemClickListener(SK_CategoryParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        CATEGORY category = activity.adapter.getCategory(position);
        // Drilling down pushes the name and id onto titles and pathIds and shows the joined path.
        // It then refills displayList with the categories whose parent_id equals the tapped id;
        // tapping id 5 keeps only rows with parent_id 5.
        if (v.getId() == R.id.ll_right_filter) {
            activity.titles.add(category.getCat_name());
            activity.pathIds.add(category.getCat_id());
            activity.tvFilterName.setText(activity.buildFilterPath());
            activity.displayList.clear();
            for (CATEGORY c : activity.allCategories) {
                if (c.getParent_id() == category.getCat_id()) {
                    activity.displayList.add(c);
                }
            }
            activity.refreshList();
            activity.adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.filter_name) {
            // selectedCatId is set before refreshList, and selectedList is read only after it. The
            // list is then wrapped in a CATEGORY_DETAIL and returned under "category" with
            // RESULT_OK before the screen closes.
            activity.selectedCatId = category.getCat_id();
            activity.refreshList();
            CATEGORY_DETAIL detail = new CATEGORY_DETAIL();
            detail.setCategory(activity.selectedList);
            Intent data = new Intent();
            data.putExtra("category", detail);
            activity.setResult(android.app.Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
