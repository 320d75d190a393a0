package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

/**
 * Keeps the category: closes the delete dialog of the category search.
 */
class SearchDeleteCancelListener implements View.OnClickListener {
    final SearchItemClickListener listener;

    SearchDeleteCancelListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog stored on the activity; nothing is deleted.
        listener.activity.dialog.dismiss();
    }
}
