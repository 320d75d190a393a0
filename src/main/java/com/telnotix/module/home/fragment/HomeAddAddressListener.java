/*
 * Starts AddAddressActivity for a result with request code 10019, without extras, and dismisses
 * the fragment's addressDialog.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.AddAddressActivity;

class HomeAddAddressListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeAddAddressListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent gotoAddress = new Intent(fragment.activity, AddAddressActivity.class);
        fragment.startActivityForResult(gotoAddress, 10019);
        // The dismiss runs after the launch call, so addressDialog must already exist when this is
        // clicked.
        fragment.addressDialog.dismiss();
    }
}
