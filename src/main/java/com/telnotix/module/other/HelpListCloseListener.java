/*
 * Finishes the help list activity when clicked, which closes the list screen.
 */
package com.telnotix.module.other;

import android.view.View;

class HelpListCloseListener implements View.OnClickListener {
    final HelpListActivity activity;

    HelpListCloseListener( HelpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
