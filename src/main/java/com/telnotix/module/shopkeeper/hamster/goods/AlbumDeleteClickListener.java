/*
 * Turns the selection on the album screen into a delete request. A tap collects the ids of the
 * selected picture items. If there are any, it opens a confirmation dialog whose button is wired
 * to AlbumDeleteConfirmListener with those ids. If nothing is selected, it shows a centered toast
 * instead.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.ShopkeeperEditPictureDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

/**
 * Collects the ids of the selected pictures and asks for confirmation before deleting them.
 */
class AlbumDeleteClickListener implements View.OnClickListener {
    final SK_AlbumActivity activity;

    AlbumDeleteClickListener(SK_AlbumActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Only ids are collected; the confirm listener sends this list to the server.
        final ArrayList list = new ArrayList();
        for (int i = 0; i < activity.pictureItems.size(); i++) {
            if (activity.pictureItems.get(i).isSelected()) {
                list.add(activity.pictureItems.get(i).getId());
                AppLogger.info("albumModel=4=" + activity.pictureItems.get(i).getPath());
            }
        }
        if (list.size() > 0) {
            // A fresh dialog is built on every tap and stored in photoHelper, replacing any
            // earlier one.
            activity.photoHelper = new ShopkeeperEditPictureDialog(activity);
            // The list is a new object on each tap, so selection changes made after the dialog
            // opens never reach this request.
            activity.photoHelper.fromPhotosText.setOnClickListener(new AlbumDeleteConfirmListener(this,list));
            activity.photoHelper.show();
        } else {
            MessageToast dialog = new MessageToast(activity, "请选择你要删除的商品相册");
            dialog.setGravity(Gravity.CENTER, 0, 0);
            dialog.show();
        }
    }
}
