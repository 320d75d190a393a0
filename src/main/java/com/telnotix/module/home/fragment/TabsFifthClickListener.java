/*
 * Forwards a debounced click to TabsFragment.onClickFive. ButterKnife's DebouncingOnClickListener
 * drops repeat clicks until it re-enables itself, so a double tap fires once.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabsFifthClickListener extends DebouncingOnClickListener {
    final TabsFragment$$ViewBinder binder;
    final TabsFragment fragment;

    TabsFifthClickListener(TabsFragment$$ViewBinder binder, TabsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickFive();
    }
}
