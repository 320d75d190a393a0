/*
 * Handles a tap on a coupon row and acts only for usable positions. Tapping an unchecked coupon
 * checks it and unchecks every other usable coupon, so at most one stays selected. Tapping the
 * checked coupon clears it, leaving none selected. In both cases the adapter's listener, if set,
 * receives the coupon and its new state.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import com.telnotix.base.model.BONUS;

/**
 * 优惠券点击事件的监听器
 */
class BonusClickListener implements View.OnClickListener {
    /** 当前item的位置 */
    final int position;
    /** BonusAdapter的对象 */
    final BonusAdapter adapter;

    /**
     * 构造函数初始化
     *
     * @param adapter BonusAdapter对象
     * @param position 当前item的位置
     */
    BonusClickListener(BonusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Positions at or beyond usableCount are unusable coupons, so taps on them change nothing.
        if (position < adapter.usableCount) {
            if (!adapter.usableBonuses.get(position).isIschecked()) {

                // For example, with usableCount 3 and a tap on position 1, items 0 and 2 become
                // false and item 1 becomes true.
                for (int i = 0; i < adapter.usableCount; i++) {
                    if (position == i && position < adapter.usableCount) {
                        adapter.usableBonuses.get(i).setIschecked(true);
                    } else {
                        adapter.usableBonuses.get(i).setIschecked(false);
                    }
                }
                if (adapter.listener != null) {
                    adapter.listener.onItemChecked(v,position, adapter.usableBonuses.get(position), true);
                }
            } else {
                // A second tap on the selected coupon deselects it without touching the others.
                adapter.usableBonuses.get(position).setIschecked(false);
                if (adapter.listener != null) {
                    adapter.listener.onItemChecked(v,position, adapter.usableBonuses.get(position), false);
                }
            }

        }
    }
}
