/*
 * Starts AddAddressActivity for a result with request code 10019, then closes the fragment's
 * address dialog.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.location.AddAddressActivity;

class HomeAddAddressDialogListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeAddAddressDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent gotoAddress = new Intent(fragment.activity, AddAddressActivity.class);
        // The fromDialog extra set to true is what separates this from HomeAddAddressListener,
        // which starts the same screen without it.
        gotoAddress.putExtra("fromDialog", true);
        fragment.startActivityForResult(gotoAddress, 10019);
        fragment.addressDialog.dismiss();
    }
}
