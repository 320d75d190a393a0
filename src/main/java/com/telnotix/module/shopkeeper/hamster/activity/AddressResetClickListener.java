/*
 * Returns the address choice to the top level. It restores the title, clears all four
 * selected-area labels, sets level to 0 and reloads the root regions under parent id "0" with the
 * loading dialog shown.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class AddressResetClickListener implements View.OnClickListener {
    final SK_AddressChooseActivity activity;

    AddressResetClickListener(SK_AddressChooseActivity sK_AddressChooseActivity) {
        this.activity = sK_AddressChooseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // At level 0 there is nothing to reset, so the click does nothing.
        if (this.activity.level != 0) {
            // Level 1 finishes the screen, but the reset below still runs afterwards.
            if (this.activity.level == 1) {
                this.activity.finish();
            }
            this.activity.titleView.setText(this.activity.titleText);
            this.activity.selectedAreaView.setText("");
            this.activity.selectedAreaView1.setText(null);
            this.activity.selectedAreaView2.setText(null);
            this.activity.selectedAreaView3.setText(null);
            this.activity.level = 0;
            this.activity.loadingDialog.show();
            this.activity.regionLoader.loadChildRegions("0", this.activity.level);
        }
    }
}
