/*
 * Back button on the map screen; it finishes the activity with its default transition.
 */
package com.telnotix.module.other;

import android.view.View;

class MapBackListener implements View.OnClickListener{
    final MapActivity activity;
    MapBackListener(MapActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
