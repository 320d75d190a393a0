/*
 * Flips the activity's listLoaded flag, which records whether list mode is on, and sets the top
 * bar's right text to name the other mode.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import com.meltarix.android.fydj.R;

/**
 * Toggles the grab-single screen between list and guide display.
 */
class GrabSingleToggleClickListener implements View.OnClickListener {

    final DispatchGrabSingleActivity activity;

    GrabSingleToggleClickListener(DispatchGrabSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.listLoaded) {
            activity.listLoaded = false;
            activity.topGrabSingle.setRightText(R.string.dispatch_watch_type_list);
            activity.lvGrabSingleList.setVisibility(View.GONE);
        } else {
            activity.listLoaded = true;
            activity.topGrabSingle.setRightText(R.string.dispatch_watch_type_guide);
            // In list mode the empty-state pager stands in for the list when there is nothing to
            // show: with zero entries in grabList, nullPager becomes visible and the list stays
            // gone.
            if (activity.dataModel.grabList.size() > 0) {
                activity.lvGrabSingleList.setVisibility(View.VISIBLE);
                activity.nullPager.setVisibility(View.GONE);
            } else {
                activity.lvGrabSingleList.setVisibility(View.GONE);
                activity.nullPager.setVisibility(View.VISIBLE);
            }
        }
    }
}
