/*
 * Click listener that forwards each click, with the clicked view, to the held SearchActivity's
 * onClick; the ButterKnife base class calls doClick and drops rapid repeat clicks.
 */
package com.telnotix.module.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  final SearchActivity activity;

  SearchBackClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
