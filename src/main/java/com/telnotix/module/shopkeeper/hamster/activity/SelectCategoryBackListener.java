package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Back button of the selected-categories screen: like the back key, it returns the current list
 * under "category" with result 99 and closes.
 */
class SelectCategoryBackListener implements View.OnClickListener {
    final SK_SelectCategoryActivity activity;

    SelectCategoryBackListener(SK_SelectCategoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list is sent as it is now, with any deletions made here. Result 99 is sent even when
        // nothing changed.
        bundle.putSerializable("category", activity.categories);
        intent.putExtras(bundle);
        activity.setResult(99, intent);
        activity.finish();
    }
}
