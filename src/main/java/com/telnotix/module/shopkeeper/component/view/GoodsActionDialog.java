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
 * Pop-up menu for one goods row. An item shows only once the screen gives it a click listener, so
 * each screen gets exactly the actions it wires. Goods type 1 is on sale, 2 off sale, 3 in the
 * trash; it picks the wording of the sale item.
 */
public class GoodsActionDialog {

    /** A menu entry that becomes visible when it gets a listener. */
    static class MenuItemView extends TextView {
        MenuItemView(Context context, int textId) {
            super(context);
            setText(textId);
            setGravity(Gravity.CENTER);
            setTextColor(context.getResources().getColor(R.color.widgets_dialog_title));
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            setVisibility(View.GONE);
        }

        @Override
        public void setOnClickListener(OnClickListener l) {
            super.setOnClickListener(l);
            setVisibility(l == null ? View.GONE : View.VISIBLE);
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
        previewView = addItem(menu, R.string.widgets_goods_preview);
        addView = addItem(menu, R.string.widgets_goods_edit);
        priceItem = addItem(menu, R.string.widgets_goods_price);
        saleItem = addItem(menu, goodsType == 1 ? R.string.widgets_goods_off_sale : R.string.widgets_goods_on_sale);
        onSaleView = addItem(menu, R.string.widgets_goods_on_sale);
        offSaleView = addItem(menu, R.string.widgets_goods_off_sale);
        batchItem = addItem(menu, R.string.widgets_goods_batch);
        trashItem = addItem(menu, R.string.widgets_goods_trash);
        removeItem = addItem(menu, R.string.widgets_goods_trash);
        restoreItem = addItem(menu, R.string.widgets_goods_restore);
        resetView = addItem(menu, R.string.widgets_goods_restore);
        deleteView = addItem(menu, R.string.widgets_goods_delete);
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    private static TextView addItem(LinearLayout menu, int textId) {
        MenuItemView item = new MenuItemView(menu.getContext(), textId);
        menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /**
     * Opens the menu below the given row view.
     */
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
