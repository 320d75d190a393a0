package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Back button of the gift choose screen: asks first when the chosen gifts were changed.
 */
class BackClickListener2 implements View.OnClickListener {

    final SK_GiftChooseActivity activity;

    BackClickListener2(SK_GiftChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When needConfirmBack is false the screen closes at once, with no dialog.
        if (activity.needConfirmBack) {
            activity.showExitDialog();
        } else {
            activity.finish();
        }
    }
}
