/*
 * Passes each debounced click straight to MineFragment.onClick with the clicked view, keeping the
 * view binder and target fragment it was constructed with in final fields.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineClickListener2 extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    MineClickListener2(MineFragment$$ViewBinder mineFragment$$ViewBinder, MineFragment target) {
        this.binder = mineFragment$$ViewBinder;
        this.fragment = target;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onClick(v);
    }
}
