/*
 * Handles the edit and delete taps on category search rows for SK_CategorySearchActivity, reading
 * the tapped CATEGORY from the activity's adapter.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.CategorySearchListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

/**
 * Rows of the category search: edit opens the category's edit screen (result 10001), delete asks
 * first and then deletes it.
 */
class SearchItemClickListener implements CategorySearchListAdapter.OnItemClickListener {
    final SK_CategorySearchActivity activity;

    SearchItemClickListener(SK_CategorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        CATEGORY category = activity.adapter.getCategory(position);
        // Closes the open slid-out row first, for both actions, so it does not stay open behind
        // the edit screen or the dialog.
        activity.listView.hiddenRight(SwipeListView2.mCurrentItemView);
        if (v.getId() == R.id.ll_category_edit) {
            Intent intent = new Intent(activity, SK_CategoryAddActivity.class);
            intent.putExtra("category_id", category.getCat_id());
            // Request code 10001 lets the activity tell this edit screen's result apart.
            activity.startActivityForResult(intent, 10001);
        } else if (v.getId() == R.id.ll_category_delete) {
            // The dialog is stored on the activity so SearchDeleteCancelListener can dismiss it
            // through this listener. The buttons are wired after show, and confirm hands the
            // category to CategoryItemClickListener.
            activity.dialog = new ConfirmDialog(activity,
                    activity.resources.getString(R.string.sk_tip),
                    activity.resources.getString(R.string.sk_category_delete_category_dialog));
            activity.dialog.show();
            activity.dialog.cancelButton.setOnClickListener(new SearchDeleteCancelListener(this));
            activity.dialog.confirmButton.setOnClickListener(new CategoryItemClickListener(this, category));
        }
    }
}
