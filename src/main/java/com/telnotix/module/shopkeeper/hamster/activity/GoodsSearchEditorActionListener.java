/*
 * Handles editor actions on the goods search input. Every editor action hides the keyboard. Only
 * IME_ACTION_SEARCH stores the whitespace-stripped keyword and reloads results: from the trash
 * list when goodsType is 3, from the goods loader with fixed arguments otherwise.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

class GoodsSearchEditorActionListener implements TextView.OnEditorActionListener{

    final SK_GoodsSearchActivity activity;

    GoodsSearchEditorActionListener(SK_GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String hint = activity.resources.getString(R.string.sk_search_please_input);
        activity.hideKeyboard();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The \\s* pattern removes all whitespace, e.g. " red tea " becomes "redtea".
            activity.keyword = activity.searchInput
                    .getText().toString().replaceAll("\\s*", "");
            if (activity.goodsType == 3) {
                activity.restoreLoader.fetchTrashList(activity.keyword, true);
            } else {
                activity.goodsLoader.requestGoodsList(activity.session,
                        activity.getSaleFilter(activity.goodsType),
                        "true",
                        "sort_order", activity.keyword,
                        0, activity.api, true, false);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
