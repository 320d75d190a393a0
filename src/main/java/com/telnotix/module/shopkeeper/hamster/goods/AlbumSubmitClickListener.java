/*
 * Sends the whole album order to the presenter. One id is taken from each picture item and passed,
 * together with the goods id, to sortGallery.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

/**
 * Submits the ids of all pictures, selected or not, in list order.
 */
class AlbumSubmitClickListener implements View.OnClickListener {
    final SK_AlbumActivity activity;

    AlbumSubmitClickListener(SK_AlbumActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < activity.pictureItems.size(); i++) {
            AppLogger.info("albumModel=4=" + activity.pictureItems.get(i).getPath());
            list.add(activity.pictureItems.get(i).getId());
        }
        // There is no emptiness check, so an empty album sends an empty list.
        activity.topPresenter.sortGallery(activity.goodsId, list);
    }
}
