/*
 * Reacts to taps on the quiet album grid. It records the tapped position and rejects position 5
 * with a toast. When the tapped slot is the last entry of albumItems, it shows a dialog whose two
 * buttons hand off to AlbumQuietTakePhotoListener and AlbumQuietPickPhotoListener; each holds this
 * instance to reach the activity.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.util.AppLogger;

class AlbumQuietItemClickListener implements AdapterView.OnItemClickListener{
    final SK_AlbumQuietActivity activity;

    AlbumQuietItemClickListener(SK_AlbumQuietActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // selectedIndex is stored before the limit check, so a rejected tap at position 5 still
        // updates it.
        activity.selectedIndex = i;
        AppLogger.info("shunm==" + activity.selectedIndex+"="+activity.albumItems.size());
        if (i == 5) {
            MessageToast dialog = new MessageToast(activity, "图片最多可传5张");
            dialog.setGravity(Gravity.CENTER, 0, 0);
            dialog.show();
            return;
        }

        // photoDialog is replaced on every tap that passes the limit check, even when the slot is
        // not the last one and the dialog is never shown.
        activity.photoDialog = new EditPictureDialog(activity);
        // Only the trailing slot opens the picture source dialog
        if (activity.selectedIndex == activity.albumItems.size() - 1) {
            activity.photoDialog.takePhotoText.setOnClickListener(new AlbumQuietTakePhotoListener(this));
            activity.photoDialog.fromPhotosText.setOnClickListener(new AlbumQuietPickPhotoListener(this));//从相册中选择
            activity.photoDialog.show();
        }
    }
}
