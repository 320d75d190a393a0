/*
 * Closes the city chooser on click with finish, and no result is set here, so the caller gets no
 * city extras.
 */
package com.telnotix.module.location;

import android.view.View;

class ChooseCityFinishListener implements View.OnClickListener {
    final ChooseCityActivity activity;

    ChooseCityFinishListener(ChooseCityActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
