/*
 * Passes each click, after the butterknife base class has debounced it, to the search activity's
 * onClick with the clicked view, so that method chooses the action by view. The binder reference
 * is stored but not read in this class.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchShopGoodsClickListener extends DebouncingOnClickListener {
  final SearchShopGoodsActivity$$ViewBinder binder;
  final SearchShopGoodsActivity activity;

  SearchShopGoodsClickListener(SearchShopGoodsActivity$$ViewBinder binder, SearchShopGoodsActivity activity) {
                      this.binder = binder;
                      this.activity = activity;
                    }

  @Override
  public void doClick(View view) {
                      activity.onClick(view);
                    }
}
