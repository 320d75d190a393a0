/*
 * Opens LocationActivity for a result with request code 10019 and closes the fragment's
 * addressDialog.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.LocationActivity;

class HomeLocationClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeLocationClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent gotoLocation = new Intent(fragment.activity, LocationActivity.class);
        fragment.startActivityForResult(gotoLocation, 10019);
        // Dismissing after the launch call requires addressDialog to exist when this is clicked.
        fragment.addressDialog.dismiss();
    }
}
