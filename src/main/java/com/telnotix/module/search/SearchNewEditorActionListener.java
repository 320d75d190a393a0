/*
 * Handles the keyboard action key in the new search screen. On search with non-empty text it opens
 * SearchAllActivity with the text and then empties the field. With empty text it shows a centred
 * toast instead.
 */
package com.telnotix.module.search;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class SearchNewEditorActionListener implements TextView.OnEditorActionListener {
    final SearchNewActivity activity;

    SearchNewEditorActionListener(SearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId,
                                  KeyEvent event) {
        // The message comes from the base context's resources and is fetched for every action id.
        String emtStr = activity.getBaseContext().getResources().getString(R.string.search_input);
        activity.hideKeyboard();

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyWords = activity.searchInput.getText().toString();
            // The intent is built before the emptiness check and is simply dropped when the text
            // is empty.
            Intent intent = new Intent(activity, SearchAllActivity.class);

            if (keyWords != null && !"".equals(keyWords)) {
                // The extra key here is "keywords", unlike the "keyword" extra used by the other
                // launchers in this package.
                intent.putExtra("keywords", keyWords);
                activity.startActivity(intent);
                // Clearing after startActivity is harmless, because the intent already holds the
                // string.
                activity.searchInput.setText("");
            } else {
                MessageToast toast = new MessageToast(activity, emtStr);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // Every action id is reported as consumed.
        return true;
    }
}
