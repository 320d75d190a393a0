/*
 * Keeps the album's picture order in step with drag-and-drop. When DragGridView reports two cells
 * swapped, it swaps the same two entries in the activity's pictureItems list, logs every id and
 * path, and tells albumAdapter to redraw.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import com.telnotix.module.shopkeeper.component.view.DragGridView;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.Collections;

/**
 * 拖拽事件监听类：处理拖拽事件
 *
 */
class AlbumDragListener implements DragGridView.OnItemDragListener {
    final SK_AlbumActivity albumActivity;

    AlbumDragListener(SK_AlbumActivity albumActivity) {
        this.albumActivity = albumActivity;
    }

    @Override
    public void onItemSwap(int positionA, int positionB) {
        AppLogger.error("mSimpleAdapter=2=" + positionA);
        AppLogger.error("mSimpleAdapter=2=" + positionB);
        // Swaps in place in the activity's own list, e.g. positions 0 and 2 turn [a,b,c] into
        // [c,b,a]; an index outside the list throws IndexOutOfBoundsException.
        Collections.swap(albumActivity.pictureItems, positionA, positionB);
        AppLogger.info("mSimpleAdapter=2=" + positionA);
        AppLogger.info("mSimpleAdapter=2=" + positionB);
        for (int i = 0; i < albumActivity.pictureItems.size(); i++) {
            AppLogger.info("mSimpleAdapter=5=" + albumActivity.pictureItems.get(i).getId());
            AppLogger.info("mSimpleAdapter=5=" + albumActivity.pictureItems.get(i).getPath());
        }
        albumActivity.albumAdapter.notifyDataSetChanged();

    }
}
