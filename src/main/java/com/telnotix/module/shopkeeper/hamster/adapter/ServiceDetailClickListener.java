/*
 * Click listener that starts SK_ServiceDetailActivity from its PasswordToggleListener owner's
 * context. The intent carries no extras, so the click passes no data to that screen.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ServiceDetailActivity;

class ServiceDetailClickListener implements View.OnClickListener {
    final PasswordToggleListener owner;

    ServiceDetailClickListener(PasswordToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, SK_ServiceDetailActivity.class);
        owner.context.startActivity(intent);
    }
}
