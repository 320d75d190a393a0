package com.telnotix.module.shopping.adapter;

import android.view.View;

/**
 * 购物车列表的点击事件监听器
 */
class ShoppingCartClickListener implements View.OnClickListener {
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
    ShoppingCartClickListener(NewShoppingCartAdapter cartAdapter, int position) {
        this.cartAdapter = cartAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The click is forwarded only when the adapter has a listener. Otherwise it does nothing.
        if (cartAdapter.itemClickListener != null) {
            cartAdapter.itemClickListener.onItemClick(v, position);
        }
    }
}
