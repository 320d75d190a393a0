package com.telnotix.module.shopping.adapter;

import android.view.View;

/**
 * 购物车列表的长按事件监听器
 */
class ShoppingCartLongClickListener implements View.OnLongClickListener {
    /** 列表 item 的位置 */
    final int position;
    /** 列表的 adapter 实例 */
    final NewShoppingCartAdapter cartAdapter;

    /**
     * 构造函数初始化
     *
     * @param cartAdapter 列表的 adapter 实例
     * @param position 列表 item 的位置
     */
    ShoppingCartLongClickListener(NewShoppingCartAdapter cartAdapter, int position) {
        this.cartAdapter = cartAdapter;
        this.position = position;
    }

    @Override

    public boolean onLongClick(View v) {
        // Forwards to the adapter's long-click listener when one is set.
        if (cartAdapter.itemLongClickListener != null) {
            cartAdapter.itemLongClickListener.onItemLongClick(v, position);
        }
        // Always consumes the long press, even without a listener, so no normal click follows.
        return true;
    }
}
