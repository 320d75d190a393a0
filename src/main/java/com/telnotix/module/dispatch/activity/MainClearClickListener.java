package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Clear icon of the search box: empties the box.
 */
class MainClearClickListener implements View.OnClickListener {

    final DispatchMainActivity activity;

    MainClearClickListener(DispatchMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Setting an empty text also reaches any TextWatcher on the box, such as the one that hides
     * this clear icon.
     */
    @Override
    public void onClick(View v) {
        activity.dispatchMainEdit.setText("");
    }
}
