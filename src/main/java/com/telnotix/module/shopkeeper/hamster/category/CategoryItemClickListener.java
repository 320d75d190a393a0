/*
 * Confirm-button handler for a delete dialog: asks the categoryPresenter of the activity reached
 * through the given SearchItemClickListener to delete the captured category by its id, then
 * dismisses that activity's dialog.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;

class CategoryItemClickListener implements View.OnClickListener {
    final SearchItemClickListener listener;
    final CATEGORY category;

    CategoryItemClickListener(SearchItemClickListener listener, CATEGORY category) {
        this.listener = listener;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // The delete request is issued before the dialog closes; the category object was captured
        // when the listener was built, not looked up at click time.
        listener.activity.categoryPresenter.deleteCategory(category.getCat_id());
        listener.activity.dialog.dismiss();
    }
}
