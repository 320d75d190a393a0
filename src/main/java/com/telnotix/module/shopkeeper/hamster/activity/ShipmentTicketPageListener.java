/*
 * Page-change listener that keeps the dot indicator under the ticket pager in step with the
 * selected page. Only page selection is handled.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.support.v4.view.ViewPager;

class ShipmentTicketPageListener implements ViewPager.OnPageChangeListener {

    final SK_ShipmentTicketActivity activity;


    ShipmentTicketPageListener(SK_ShipmentTicketActivity sK_ShipmentTicketActivity) {
        this.activity = sK_ShipmentTicketActivity;
    }


    public void onPageScrollStateChanged(int state) {
    }


    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    public void onPageSelected(int position) {
        // The modulo maps a page position onto a dot index from 0 to size minus 1. For example,
        // position 4 with 3 ticket views gives dot 1.
        int pos = position % activity.ticketViews.size();
        // The old dot is disabled before the new one is enabled, so if pos equals currentDot that
        // dot ends up enabled.
        activity.dotLayout.getChildAt(activity.currentDot).setEnabled(false);
        activity.dotLayout.getChildAt(pos).setEnabled(true);
        activity.currentDot = pos;
    }

}
