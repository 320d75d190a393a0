/*
 * Watches the new search screen's input so it can show or hide the clear button and copy the text
 * into the seller and goods search labels.
 */
package com.telnotix.module.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchNewTextWatcher implements TextWatcher {
    final SearchNewActivity activity;

    SearchNewTextWatcher(SearchNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged acts, and the other two callbacks are empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field only hides the button, and the labels keep the last non-empty text.
        // For example, typing "ab" and then deleting both characters leaves them showing "a".
        if (s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.sellerSearchText.setText(s);
            activity.goodsSearchText.setText(s);
        }
    }
}
