/*
 * After the drag grid reports a move, applies that move to the activity's function list, then
 * schedules barringUpdater on the grid 100 ms later so the dividers are redrawn.
 */
package com.telnotix.module.other;

import com.telnotix.expand.common.DragGridView;

class FunctionSettingDragListener implements DragGridView.OnItemMoveListener {
    final FunctionSettingActivity activity;

    FunctionSettingDragListener( FunctionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        activity.moveFunction(fromPosition, toPosition);
        activity.gridView.postDelayed(activity.barringUpdater, 100L);
    }
}
