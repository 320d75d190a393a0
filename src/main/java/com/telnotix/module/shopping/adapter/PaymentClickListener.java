/*
 * Forwards a tap on a payment row to the adapter's listener, if one is set, and then redraws the
 * whole list.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

/**
 * 支付信息点击事件的监听器
 */
class PaymentClickListener implements View.OnClickListener {
    /** 当前item的位置 */
    final int position;
    /** PaymentAdapter的实例 */
    final PaymentAdapter adapter;

    /**
     * 构造函数初始化
     *
     * @param adapter PaymentAdapter对象
     * @param position 当前item的位置
     */
    PaymentClickListener(PaymentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null)
            adapter.listener.onSelect(v, position);
        // Runs after the callback, even when no listener is set.
        adapter.notifyDataSetChanged();
    }
}
