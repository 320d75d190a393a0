/*
 * Opens LocationActivity for a result with request code 10019, then dismisses the fragment's
 * addressDialog.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.LocationActivity;

class HomeLocationDialogListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeLocationDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent gotoLocation = new Intent(fragment.activity, LocationActivity.class);
        fragment.startActivityForResult(gotoLocation, 10019);
        // The same steps as HomeLocationClickListener, which also starts LocationActivity with
        // code 10019 and dismisses the dialog.
        fragment.addressDialog.dismiss();
    }
}
