/*
 * Handles the keyboard action key in the search screen's input field. On the search action it
 * either warns about empty input with a centred toast or opens a results screen with the typed
 * text as the "keyword" extra. The shop-scoped screen is chosen when the activity holds a merchant
 * id, and the seller-goods screen otherwise.
 */
package com.telnotix.module.search;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shops.SearchShopGoodsActivity;
import com.telnotix.utils.ActivityIntent;
import com.meltarix.android.fydj.R;

class SearchActivityEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchActivityEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The keyboard is hidden and the cursor removed for every action id, not only for search.
        activity.hideKeyboard(activity.etSearchInput);
        activity.etSearchInput.setCursorVisible(false);
        String editContent;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            editContent = activity.etSearchInput.getText().toString();
            if (TextUtils.isEmpty(editContent)) {
                MessageToast toast = new MessageToast(activity, activity.AppResources.getString(R.string.search_input));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // The field is emptied before the launch, and editContent still holds the text.
                activity.etSearchInput.setText("");
                ActivityIntent intent = new ActivityIntent();
                intent.putExtra("keyword", editContent);
                // A null or empty merchantId counts as absent. For example, "" opens
                // SearchSellerGoodsActivity with only the keyword extra.
                if (!TextUtils.isEmpty(activity.merchantId)) {
                    intent.setClass(activity, SearchShopGoodsActivity.class);
                    intent.putExtra("merchant_id", activity.merchantId);
                } else {
                    intent.setClass(activity, SearchSellerGoodsActivity.class);
                }

                activity.startActivity(intent);
            }
        }

        // Returning true marks every action id as consumed, so the editor's default handling never
        // runs.
        return true;
    }
}
