package com.telnotix.module.shopkeeper.component.view;

import android.view.ViewTreeObserver;

/**
 * Captures header height once after first layout for the older list, then unregisters itself.
 */
class OldHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListViewOld listView;

    OldHeaderLayoutListener(XListViewOld listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.mHeaderViewHeight = listView.mHeaderViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
