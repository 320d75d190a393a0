/*
 * Builds a bottom action sheet for one goods item. The sheet shows only the entries that fit the
 * goods' state and routes each tap to the matching GoodsApiListener callback on the host. After
 * any tap, including cancel, the sheet closes.
 */
package com.telnotix.module.shopkeeper.hamster.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.meltarix.android.fydj.R;

/**
 * Bottom menu of the goods preview. The entries follow where the goods is: on sale (type 1)
 * offers taking it off sale, off sale or new (2, 0) putting it on sale, the recycle bin (3) only
 * restoring it. The context must be the GoodsApiListener that carries the choice out.
 */
public class GoodsMoreDialog extends Dialog implements View.OnClickListener {

    private final GOODSDETAIL goods;
    private final int goodsType;
    /**
     * Taken from the constructor's context, so the host activity receives the callbacks.
     */
    private final GoodsApiListener listener;

    public GoodsMoreDialog(Context context, GOODSDETAIL goods, int goodsType) {
        super(context, R.style.ActionSheetDialogStyle);
        this.goods = goods;
        this.goodsType = goodsType;
        // If the context does not implement GoodsApiListener, this cast throws ClassCastException
        // while the dialog is being built.
        this.listener = (GoodsApiListener) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_dialog_goods_more);
        Window window = getWindow();
        // Gravity and MATCH_PARENT width set after setContentView make the dialog a full-width
        // sheet at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Visibility by type. For 1, the four edit entries and off sale show. For 0 or 2, the edit
        // entries and on sale show. For 3, only restore and cancel show. Any other value shows
        // only the edit entries and cancel.
        boolean inTrash = goodsType == 3;
        int[] editIds = {R.id.tv_more_promote, R.id.tv_more_album, R.id.tv_more_desc, R.id.tv_more_delete};
        for (int id : editIds) {
            findViewById(id).setVisibility(inTrash ? View.GONE : View.VISIBLE);
            // Listeners are attached even to hidden entries. A GONE view cannot be tapped, so
            // visibility alone decides what the user can choose.
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tv_more_off_sale).setVisibility(goodsType == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_more_on_sale).setVisibility(goodsType == 0 || goodsType == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_more_reset).setVisibility(inTrash ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_more_off_sale).setOnClickListener(this);
        findViewById(R.id.tv_more_on_sale).setOnClickListener(this);
        findViewById(R.id.tv_more_reset).setOnClickListener(this);
        findViewById(R.id.tv_more_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_more_promote) {
            listener.openPromoteActivity(goods);
        } else if (id == R.id.tv_more_album) {
            listener.openAlbumActivity(goods);
        } else if (id == R.id.tv_more_desc) {
            listener.openEditorActivity(goods);
        } else if (id == R.id.tv_more_off_sale) {
            listener.showOffSaleDialog(goods);
        } else if (id == R.id.tv_more_on_sale) {
            listener.showOnSaleDialog(goods);
        } else if (id == R.id.tv_more_reset) {
            listener.showResetDialog(goods);
        } else if (id == R.id.tv_more_delete) {
            listener.showDeleteDialog(goods);
        }
        // Runs for every id, so cancel, which matches no branch, just closes the sheet.
        dismiss();
    }
}
