/*
 * Finishes the function-setting activity when its view is clicked, which closes the screen.
 */
package com.telnotix.module.other;

import android.view.View;

class FunctionSettingCloseListener implements View.OnClickListener {

    final FunctionSettingActivity activity;

    FunctionSettingCloseListener( FunctionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
