/*
 * Forwards every click on the view it is attached to straight to ConsultActivity.onButtonClick.
 */
package com.telnotix.module.other;

import android.view.View;

class ConsultClickListener implements View.OnClickListener {
    final ConsultActivity consultActivity;
    ConsultClickListener(ConsultActivity activity){
        this.consultActivity = activity;
    }

    @Override
    public void onClick(final View v) {
        consultActivity.onButtonClick();
    }
}
