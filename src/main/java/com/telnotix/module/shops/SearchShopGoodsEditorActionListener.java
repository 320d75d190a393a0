/*
 * Handles the editor action of the goods search field in a SearchShopGoodsActivity. A non-empty
 * query goes to the activity's goods model, and an empty query shows a centred toast.
 */
package com.telnotix.module.shops;

import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class SearchShopGoodsEditorActionListener implements TextView.OnEditorActionListener {
    final SearchShopGoodsActivity activity;

    SearchShopGoodsEditorActionListener(SearchShopGoodsActivity searchShopGoodsActivity) {
        activity = searchShopGoodsActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The prompt text is fetched before the branch, so it is ready for the toast when the
        // query is empty.
        String input = activity.AppResources.getString(R.string.search_input);
        // The keyboard is hidden for every editor action, not only for action id 3.
        activity.hideSoftInput();
        if (actionId == 3) {
            String input_name = activity.searchInput.getText().toString();
            if (input_name != null && !"".equals(input_name)) {
                activity.keyword = input_name;
                // The keyword is stored on the activity and also copied into listParams, because
                // getGoodsList reads it from listParams.
                activity.listParams.setKeywords(activity.keyword);
                activity.goodsModel.getGoodsList(activity.listParams, activity.merchantId, true);
            } else {
                MessageToast toast = new MessageToast(activity, input);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // Returning true consumes every editor action, including ones other than 3.
        return true;
    }
}
