/*
 * Passes each debounced click to MineFragment.onClick with the clicked view, keeping the view
 * binder and target fragment it was constructed with in final fields.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineClickListener7 extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    MineClickListener7(MineFragment$$ViewBinder binder, MineFragment target) {
        this.binder = binder;
        this.fragment = target;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onClick(v);
    }
}
