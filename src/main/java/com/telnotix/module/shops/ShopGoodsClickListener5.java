/*
 * Forwards a debounced click from a bound ShopGoodsActivity control to the activity's onClick. The
 * base class lets only the first of several rapid clicks through.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopGoodsClickListener5 extends DebouncingOnClickListener {
  final ShopGoodsActivity$$ViewBinder binder;
  final ShopGoodsActivity activity;

  ShopGoodsClickListener5(ShopGoodsActivity$$ViewBinder binder, ShopGoodsActivity activity) {
                      this.binder = binder;
                      this.activity = activity;
                    }

  @Override
  public void doClick(View view) {
                      // Passing the view lets the activity tell this control from the others.
                      activity.onClick(view);
                    }
}
