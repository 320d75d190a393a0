/*
 * Runs a search when the keyboard's search action fires. Any editor action hides the keyboard; for
 * a search action, all whitespace is stripped from the input into the activity's keyword, for
 * example " a b " becomes "ab", and filtering runs only if something is left.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SK_CategorySearchActivity activity;

    SearchEditorActionListener(SK_CategorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.hideKeyboard();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = activity.searchInput.getText().toString().replaceAll("\\s*", "");
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.filterCategories();
            }
        }
        // Returning false leaves the action unconsumed, so default handling can still run.
        return false;
    }
}
