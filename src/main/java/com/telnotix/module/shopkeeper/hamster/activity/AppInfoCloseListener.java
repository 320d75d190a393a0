/*
 * Click handler that closes the app info screen by finishing the activity given to its
 * constructor, without setting a result of its own.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class AppInfoCloseListener implements View.OnClickListener {
    final SK_APPInfoActivity activity;

     AppInfoCloseListener(SK_APPInfoActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
