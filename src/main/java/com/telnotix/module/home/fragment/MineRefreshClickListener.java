/*
 * Dismisses the fragment's dialog, then calls getUserInfo on userInfoRequest to load the user's
 * data again.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

class MineRefreshClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineRefreshClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
        fragment.userInfoRequest.getUserInfo();
    }
}
