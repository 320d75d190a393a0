/*
 * Handles the keyboard action key in the all-results screen's input. On search it records the
 * typed text in history, then either reruns the search in place through the activity's search
 * helper or shows a centred toast when the text is empty.
 */
package com.telnotix.module.search;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.SearchHistoryManager;
import com.meltarix.android.fydj.R;

class SearchAllEditorActionListener implements TextView.OnEditorActionListener {
    final SearchAllActivity activity;

    SearchAllEditorActionListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The message is looked up for every action, even when no toast is shown.
        String emtStr = activity.resources.getString(R.string.search_input);
        activity.hideKeyboard();

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.searchInput.getText().toString();
            // Saving comes before the emptiness check, so an empty string is passed to saveKeyword
            // as well.
            SearchHistoryManager.getInstance().saveKeyword(activity, keyword);

            // A string of spaces counts as non-empty here and is searched as is.
            if (keyword != null && !"".equals(keyword)) {
                activity.keyword = keyword;
                activity.searchHelper.search(activity.keyword);

            } else {
                MessageToast toast = new MessageToast(activity, emtStr);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        return true;
    }
}
