/*
 * Handles the confirm button of the feedback delete dialog. It deletes the record by id through
 * the fragment's data helper, then drops the row from feedbackList. It closes any open slide
 * button, refreshes the adapter and dismisses the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.LeftSlidingListView;

class FeedBackDeleteConfirmClickListener implements View.OnClickListener {
    final FeedBackItemClickListener outer;
    final int position;
    final ConfirmDialog dialog;

    FeedBackDeleteConfirmClickListener(FeedBackItemClickListener outer, int position, ConfirmDialog dialog) {
        this.outer = outer;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 删除feedback
        outer.fragment.dataHelper.delete(outer.fragment.feedbackList.get(position).getId());
        // 关闭已经打开的侧滑按钮
        outer.fragment.listView.hiddenRight(LeftSlidingListView.mCurrentItemView);
        // Runs after the id lookup above, because removing shifts every later row down one index.
        // Removing first would make get(position) return the next record.
        outer.fragment.feedbackList.remove(position);
        outer.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
