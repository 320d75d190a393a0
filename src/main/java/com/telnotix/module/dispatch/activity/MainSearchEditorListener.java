package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key in the search box opens the search result list for the typed order
 * number; an empty box does nothing.
 */
class MainSearchEditorListener implements TextView.OnEditorActionListener {

    final DispatchMainActivity activity;

    MainSearchEditorListener(DispatchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so the system handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // After trim, a box of only spaces counts as empty. True is still returned then, so the
        // search key is used up and nothing opens.
        String orderSn = v.getText().toString().trim();
        if (orderSn.length() > 0) {
            Intent intent = new Intent(activity, DispatchSearchListActivity.class);
            intent.putExtra("order_sn", orderSn);
            activity.startActivity(intent);
        }
        return true;
    }
}
