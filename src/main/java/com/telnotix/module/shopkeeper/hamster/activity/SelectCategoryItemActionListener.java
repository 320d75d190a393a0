/*
 * Handles taps inside a swipeable category row. The delete icon slides the row open; a tap on the
 * revealed delete area removes that category and refreshes the list. Deleting the last one also
 * ends the screen with a result.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.CategorySelectAdapter.CategoryItemClickListener;
import com.meltarix.android.fydj.R;

class SelectCategoryItemActionListener implements CategoryItemClickListener {
    final SK_SelectCategoryActivity activity;

     SelectCategoryItemActionListener(SK_SelectCategoryActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        if (view.getId() == R.id.iv_category_del) {
            activity.listView.showRight(SwipeListView2.mCurrentItemView);
        } else if (view.getId() == R.id.ll_category_delete) {
            // The row is deleted in the list view first, then the category at the same position is
            // removed from the data, so position must still be valid for categories.
            activity.listView.deleteItem(SwipeListView2.mCurrentItemView);
            activity.listView.flag = 0;
            activity.categories.remove(position);
            activity.categoryAdapter.notifyDataSetChanged();

            // Last category removed: return the empty selection and close
            if (activity.categories.size() == 0) {
                // Unlike confirm, this result uses code 99 and puts the now-empty categories list
                // itself into a Bundle under the key category, not JSON text.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("category", activity.categories);
                intent.putExtras(bundle);
                activity.setResult(99, intent);
                activity.finish();
            }
        }
    }
}
