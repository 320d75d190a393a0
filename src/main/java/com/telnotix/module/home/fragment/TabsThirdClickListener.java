/*
 * Forwards a debounced click to TabsFragment.onClickThree. ButterKnife's DebouncingOnClickListener
 * drops repeat clicks until it re-enables itself, so a double tap fires once.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabsThirdClickListener extends DebouncingOnClickListener {
    final TabsFragment$$ViewBinder binder;
    final TabsFragment fragment;

    TabsThirdClickListener(TabsFragment$$ViewBinder binder, TabsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickThree();
    }
}
