package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

/**
 * Sends the delete request for the ids captured when the dialog was opened.
 */
class AlbumDeleteConfirmListener implements View.OnClickListener {
    final AlbumDeleteClickListener parent;
    final ArrayList list;

    AlbumDeleteConfirmListener(AlbumDeleteClickListener parent, ArrayList list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        AppLogger.info("fromPhotos==0");
        // The dialog is not dismissed here.
        parent.activity.topPresenter.deleteGalleryBatch(parent.activity.goodsId, list);
    }
}
