/*
 * Forwards a click to the identifying activity's onClick, which then tells views apart by id. The
 * ButterKnife base class calls doClick and ignores taps repeated in quick succession.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentifyingDebouncedClick2 extends DebouncingOnClickListener {
  final SK_IdentifyingActivity$$ViewBinder viewBinder;
  final SK_IdentifyingActivity activity;

  IdentifyingDebouncedClick2(SK_IdentifyingActivity$$ViewBinder viewBinder, SK_IdentifyingActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
