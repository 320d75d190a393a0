/*
 * Click handler whose single effect is to dismiss whatever dialog the Mine fragment currently
 * holds in its dialog field.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

class MineCloseClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineCloseClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
