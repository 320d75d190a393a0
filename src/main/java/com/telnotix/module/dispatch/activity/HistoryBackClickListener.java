package com.telnotix.module.dispatch.activity;

import android.view.View;

/**
 * Handles back button click in the history top bar.
 */
class HistoryBackClickListener implements View.OnClickListener {

    final DispatchHistoryActivity activity;

    HistoryBackClickListener(DispatchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() closes only the history screen and returns to the one beneath it.
        activity.finish();
    }
}
