package com.telnotix.module.shopkeeper.hamster.goods.dialog;

import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;

/**
 * What the goods "more" menu can ask its screen to do with the goods shown.
 */
public interface GoodsApiListener {
    /**
     * GoodsMoreDialog calls every method here except onGoodsChanged.
     */
    void openPromoteActivity(GOODSDETAIL data);

    void openAlbumActivity(GOODSDETAIL data);

    void openEditorActivity(GOODSDETAIL data);

    void showOffSaleDialog(GOODSDETAIL data);

    void showOnSaleDialog(GOODSDETAIL data);

    void showResetDialog(GOODSDETAIL data);

    void showDeleteDialog(GOODSDETAIL data);

    void onGoodsChanged(GOODSDETAIL data);
}
