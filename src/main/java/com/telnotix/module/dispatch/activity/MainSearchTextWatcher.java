/*
 * Only afterTextChanged acts: it sets activity.dispatchMainClear to VISIBLE or GONE from the
 * edited text's length, and the other two callbacks are empty.
 */
package com.telnotix.module.dispatch.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon of the search box only while the box holds text.
 */
class MainSearchTextWatcher implements TextWatcher {

    final DispatchMainActivity activity;

    MainSearchTextWatcher(DispatchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so an empty box also gives up the icon's space; a length of
        // 0 hides it and 1 or more shows it.
        activity.dispatchMainClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
