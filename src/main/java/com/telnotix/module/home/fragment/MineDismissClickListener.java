/*
 * Click handler that only closes the Mine fragment's current dialog and changes nothing else on
 * screen.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

class MineDismissClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineDismissClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
