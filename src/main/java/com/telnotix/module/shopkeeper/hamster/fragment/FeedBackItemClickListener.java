/*
 * Reacts to a row's delete action from the feedback adapter by showing a confirm dialog. The
 * removal itself happens later in FeedBackDeleteConfirmClickListener, which reaches the fragment
 * through this object's field.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.hamster.adapter.FeedBackAdapter;
import com.meltarix.android.fydj.R;

class FeedBackItemClickListener implements FeedBackAdapter.OnDeleteListener {
    final FeedBackListFragment fragment;

    FeedBackItemClickListener(FeedBackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(View v, final int position) {
        final ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity(),
                fragment.getResources().getString(R.string.sk_dialog_title),
                fragment.getResources().getString(R.string.sk_delete_dialog_content));
        dialog.show();
        dialog.cancelButton.setOnClickListener(new FeedBackDialogCancelClickListener(this, dialog));
        // The position is captured when delete is tapped, but it is used as an index into
        // feedbackList only when confirm is pressed.
        dialog.confirmButton.setOnClickListener(new FeedBackDeleteConfirmClickListener(this, position, dialog));
    }
}
