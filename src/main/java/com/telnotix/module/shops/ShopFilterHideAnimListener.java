package com.telnotix.module.shops;

import com.nineoldandroids.a.a;

/**
 * Callback for the filter panel hide animation. It marks the filter closed and re-enables both
 * panels.
 */
class ShopFilterHideAnimListener extends com.nineoldandroids.a.b {
    final ShopsListOldActivity activity;

    ShopFilterHideAnimListener(ShopsListOldActivity shopsListOldActivity) {
        activity = shopsListOldActivity;
    }

    /**
     * Both layouts are enabled again here, so they can be clicked after this runs.
     */
    @Override
    public void a(a animator) {
        super.a(animator);
        activity.isFilterOpen = false;
        activity.llShopFilter.setEnabled(true);
        activity.midLayout.setEnabled(true);
    }
}
