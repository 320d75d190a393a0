/*
 * Confirms deleting a row in the service fragment's list. It removes the record by id, drops the
 * row, and sets emptyTextView by the new size. It then closes any open slide button, refreshes the
 * adapter and dismisses the dialog.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.LeftSlidingListView;

class ServiceItemDeleteClickListener implements View.OnClickListener {
    final ServiceItemClickListener outer;
    final int position;
    final ConfirmDialog dialog;

    ServiceItemDeleteClickListener(ServiceItemClickListener outer, int position, ConfirmDialog dialog) {
        this.outer = outer;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 删除feedback
        outer.fragment.dataHelper.delete(outer.fragment.feedbackList.get(position).getId());
        // The id was read from this position above. Removing only afterwards keeps the looked-up
        // record and the removed row the same entry.
        outer.fragment.feedbackList.remove(position);
        // Checked after the removal, so deleting the only remaining row gives size 0 and takes the
        // first branch.
        if (outer.fragment.feedbackList.size() == 0) {
            outer.fragment.emptyTextView.setVisibility(View.GONE);
        } else {
            outer.fragment.emptyTextView.setVisibility(View.VISIBLE);
        }
        // 关闭已经打开的侧滑按钮
        outer.fragment.listView.hiddenRight(LeftSlidingListView.mCurrentItemView);
        outer.fragment.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
