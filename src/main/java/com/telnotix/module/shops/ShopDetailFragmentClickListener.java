/*
 * Passes debounced clicks to the detail fragment's no-argument onClick. The clicked view is
 * dropped, so every view bound to this listener ends in the same handler; the binder is only
 * stored.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailFragmentClickListener extends DebouncingOnClickListener {
  final ShopDetailFragment$$ViewBinder binder;
  final ShopDetailFragment fragment;

  ShopDetailFragmentClickListener(ShopDetailFragment$$ViewBinder binder, ShopDetailFragment fragment) {
                      this.binder = binder;
                      this.fragment = fragment;
                    }

  @Override
  public void doClick(View view) {
                      fragment.onClick();
                    }
}
