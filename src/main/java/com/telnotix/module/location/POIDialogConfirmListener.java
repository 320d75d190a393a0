package com.telnotix.module.location;

import android.view.View;

import com.telnotix.utils.SpUtils;

/**
 * Clearing writes an empty string, which initView reads as no history.
 */
class POIDialogConfirmListener implements View.OnClickListener {
  final POIActivity activity;

  POIDialogConfirmListener(POIActivity target) {

    this.activity = target;
  }

  @Override
  public void onClick(View v) {
    SpUtils.putString(activity, "location", "address_history", "");

    // The in-memory historyList is emptied too, so the next pick does not save the old entries.
    activity.historyList.clear();
    activity.llHistoryArea.setVisibility(View.GONE);
    activity.historyShortLine.setVisibility(View.GONE);
    activity.historyLongLine.setVisibility(View.VISIBLE);

    activity.dialog.dismiss();
  }
}
