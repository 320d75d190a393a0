/*
 * Handles taps inside a volume row: a tap on the delete icon opens a confirm dialog whose buttons
 * either cancel or remove that row. The dialog is kept in activity.deleteDialog so both button
 * listeners can reach and dismiss it.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.hamster.adapter.VolumeAdapter;
import com.meltarix.android.fydj.R;

class DeleteVolumeItemListener implements VolumeAdapter.VolumeItemListener {
    final SK_PriceEditActivity activity;

    DeleteVolumeItemListener(SK_PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            // Taps on any other view in the row fall through the switch and do nothing.
            case R.id.iv_delete:
                String title = activity.resources.getString(R.string.sk_tip);
                String msg = activity.resources.getString(R.string.sk_tips_content_del);
                activity.deleteDialog = new ConfirmDialog(activity, title, msg);
                activity.deleteDialog.show();
                // Buttons are wired after show, on the dialog's own button fields; the row
                // position goes only to the confirm listener.
                activity.deleteDialog.cancelButton.setOnClickListener(new DeleteDialogCancelClickListener(this));
                activity.deleteDialog.confirmButton.setOnClickListener(new DeleteVolumeConfirmClickListener(this, position));
                break;
        }
    }
}
