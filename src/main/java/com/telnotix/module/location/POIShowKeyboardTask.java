/*
 * Shows the soft keyboard for POIActivity's search box when the timer fires; the task runs once,
 * on the Timer's thread, after the delay POIActivity sets.
 */
package com.telnotix.module.location;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class POIShowKeyboardTask extends TimerTask {
  final POIActivity activity;

  POIShowKeyboardTask(POIActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    InputMethodManager imm = (InputMethodManager) activity.etPoi.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.etPoi, 0);
  }
}
