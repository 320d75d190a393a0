/*
 * Finishes the help web activity when clicked, which closes the page.
 */
package com.telnotix.module.other;

import android.view.View;

class HelpWebCloseListener implements View.OnClickListener {
    final HelpWebActivity activity;

    HelpWebCloseListener( HelpWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
