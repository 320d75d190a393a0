package com.telnotix.module.shopkeeper.component.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

/**
 * Pop-up menu for one goods row. An item shows once the screen gives it a click listener and only
 * for the goods types it fits, so each screen gets the actions it wires for the list it shows.
 * Goods type 1 is on sale, 2 off sale, 3 in the trash; it also picks the wording of the sale item.
 */
public class GoodsActionDialog {

    /** A menu entry that becomes visible when it gets a listener, if it fits the goods type. */
    static class MenuItemView extends TextView {
        private final boolean fits;

        MenuItemView(Context context, int textId, boolean fits) {
            super(context);
            this.fits = fits;
            setText(textId);
            setGravity(Gravity.CENTER);
            setTextColor(context.getResources().getColor(R.color.widgets_dialog_title));
            // 12 dp of padding. At density 3.0 that is 36 px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            // Hidden until a listener arrives, so screens only see the actions they wire.
            setVisibility(View.GONE);
        }

        @Override
        public void setOnClickListener(OnClickListener l) {
            super.setOnClickListener(l);
            // Clearing the listener hides the item again. An item that doesn't fit the type stays
            // hidden even with a listener.
            setVisibility(l == null || !fits ? View.GONE : View.VISIBLE);
        }
    }

    private final PopupWindow popupWindow;

    public final TextView previewView;
    public final TextView addView;
    public final TextView priceItem;
    public final TextView saleItem;
    public final TextView onSaleView;
    public final TextView offSaleView;
    public final TextView batchItem;
    public final TextView trashItem;
    public final TextView removeItem;
    public final TextView restoreItem;
    public final TextView resetView;
    public final TextView deleteView;

    public GoodsActionDialog(Context context, int goodsType) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundResource(R.drawable.widgets_dialog_bg);
        // Type 3 gets restore and reset. Every other type gets edit, price, sale, trash and
        // delete.
        boolean listed = goodsType != 3;
        previewView = addItem(menu, R.string.widgets_goods_preview, true);
        addView = addItem(menu, R.string.widgets_goods_edit, listed);
        priceItem = addItem(menu, R.string.widgets_goods_price, listed);
        // Goods on sale (1) read "off sale" and all others "on sale". For type 3 the item stays
        // hidden.
        saleItem = addItem(menu, goodsType == 1 ? R.string.widgets_goods_off_sale : R.string.widgets_goods_on_sale, listed);
        // Unlike saleItem, these two each show for one type only: on sale for 2, off sale for 1.
        onSaleView = addItem(menu, R.string.widgets_goods_on_sale, goodsType == 2);
        offSaleView = addItem(menu, R.string.widgets_goods_off_sale, goodsType == 1);
        batchItem = addItem(menu, R.string.widgets_goods_batch, true);
        trashItem = addItem(menu, R.string.widgets_goods_trash, listed);
        // the same entry as trashItem: the goods list wires both names to one action
        removeItem = trashItem;
        restoreItem = addItem(menu, R.string.widgets_goods_restore, !listed);
        // A separate entry with the same text as restoreItem. Wiring both shows that text twice.
        resetView = addItem(menu, R.string.widgets_goods_restore, !listed);
        deleteView = addItem(menu, R.string.widgets_goods_delete, listed);
        // Focusable, so the back key closes it.
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Colour 0 is fully transparent. A background drawable is needed for outside touches to
        // dismiss the pop-up.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    private static TextView addItem(LinearLayout menu, int textId, boolean fits) {
        MenuItemView item = new MenuItemView(menu.getContext(), textId, fits);
        menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /**
     * Opens the menu below the given row view.
     */
    public void show(View anchor) {
        // Shifted right by half the row's width, so the menu's left edge sits at the row's middle.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
