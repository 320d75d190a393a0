/*
 * Removes the volume row whose delete icon was tapped, refreshes the list and closes the confirm
 * dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class DeleteVolumeConfirmClickListener implements View.OnClickListener {
    final DeleteVolumeItemListener parent;
    /**
     * Row index captured when the dialog was opened; get throws if the list has since become
     * shorter than this index.
     */
    final int position;

    DeleteVolumeConfirmClickListener(DeleteVolumeItemListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parent.activity.volumeSource.remove(parent.activity.volumeSource.get(position));
        parent.activity.volumeAdapter.notifyDataSetChanged();
        parent.activity.refreshListView(parent.activity.volumeList);
        parent.activity.deleteDialog.dismiss();
    }
}
