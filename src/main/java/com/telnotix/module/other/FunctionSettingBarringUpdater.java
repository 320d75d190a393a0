/*
 * Redraws the divider decorations in the function-setting grid after the list changes. It finds
 * the item keyed "tag", sets that item's barring view, and shows or hides each other item's middle
 * line by position. Grid child k is treated as list position k, so every item must be laid out as
 * a child when this runs.
 */
package com.telnotix.module.other;

import android.view.View;

import com.telnotix.utils.DebugLog;
import com.meltarix.android.fydj.R;

class FunctionSettingBarringUpdater implements Runnable {
    final FunctionSettingActivity activity;

    FunctionSettingBarringUpdater( FunctionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DebugLog.info("functionHashMap.size()=" + activity.functionList.size());
        // Keeps the last index whose key is "tag"; with no match, i stays 0 and the first branch
        // runs.
        int i = 0;
        for (int j = 0; j < activity.functionList.size(); j++) {
            if (activity.functionList.get(j).getKey().equals("tag")) {
                i = j;
            }
        }

        // Tag is first: the middle line is hidden only on the last list item.
        if (i == 0) {
            activity.gridView.getChildAt(i).findViewById(R.id.barring).setVisibility(View.VISIBLE);
            for (int k = 0; k < activity.functionList.size(); k++) {
                if (k != i) {
                    if (k == activity.functionList.size() - 1) {
                        activity.gridView.getChildAt(k).findViewById(R.id.middle_line).setVisibility(View.GONE);
                    } else {
                        activity.gridView.getChildAt(k).findViewById(R.id.middle_line).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (i == activity.functionList.size() - 1) {
            activity.gridView.getChildAt(i).findViewById(R.id.barring).setVisibility(View.INVISIBLE);
            for (int l = 0; l < activity.functionList.size(); l++) {
                if (l != i) {
                    if (l == activity.visibleCount - 1) {
                        activity.gridView.getChildAt(l).findViewById(R.id.middle_line).setVisibility(View.GONE);
                    } else {
                        activity.gridView.getChildAt(l).findViewById(R.id.middle_line).setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Example with 5 items, the tag at 2 and visibleCount 4: children 0 and 1 show lines,
            // 3 and 4 hide them, and child 2 shows its barring.
            activity.gridView.getChildAt(i).findViewById(R.id.barring).setVisibility(View.VISIBLE);
            for (int m = 0; m < activity.functionList.size(); m++) {
                if (m != i) {
                    if (m == activity.visibleCount - 1) {
                        activity.gridView.getChildAt(m).findViewById(R.id.middle_line).setVisibility(View.GONE);
                    } else if (m == activity.functionList.size() - 1) {
                        activity.gridView.getChildAt(m).findViewById(R.id.middle_line).setVisibility(View.GONE);
                    } else {
                        activity.gridView.getChildAt(m).findViewById(R.id.middle_line).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
