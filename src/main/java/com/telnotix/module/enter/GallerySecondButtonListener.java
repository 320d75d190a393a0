/*
 * Click handler for the button on the first intro page. A first-run click marks the intro as seen
 * and launches HomeMainActivity; later clicks simply close the gallery.
 */
package com.telnotix.module.enter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.utils.SpUtils;

class GallerySecondButtonListener implements View.OnClickListener {
    final GalleryImageActivity activity;
    GallerySecondButtonListener(GalleryImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (activity.firstRun) {
            // Writing false here lets GalleryImageActivity route around the intro on later
            // launches.
            SpUtils.putBoolean(activity, "setting", "isFirstRun", false);
            Intent intent = new Intent(activity, HomeMainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }

}
