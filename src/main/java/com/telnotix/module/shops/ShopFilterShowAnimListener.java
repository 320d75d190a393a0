package com.telnotix.module.shops;

import com.nineoldandroids.a.a;

/**
 * Callback for the filter panel show animation. It marks the filter open and re-enables both
 * panels.
 */
class ShopFilterShowAnimListener extends com.nineoldandroids.a.b {
    final ShopsListOldActivity activity;

    ShopFilterShowAnimListener(ShopsListOldActivity shopsListOldActivity) {
        activity = shopsListOldActivity;
    }

    /**
     * Same re-enable as the hide listener; only the isFilterOpen value differs.
     */
    @Override
    public void a(a animator) {
        super.a(animator);
        activity.isFilterOpen = true;
        activity.llShopFilter.setEnabled(true);
        activity.midLayout.setEnabled(true);
    }
}
