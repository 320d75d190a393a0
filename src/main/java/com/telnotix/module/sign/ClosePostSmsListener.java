/*
 * Finishes the PostSMSActivity given to the constructor when the view it listens on is clicked.
 */
package com.telnotix.module.sign;

import android.view.View;

class ClosePostSmsListener implements View.OnClickListener {
    final PostSMSActivity activity;

    ClosePostSmsListener(PostSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
