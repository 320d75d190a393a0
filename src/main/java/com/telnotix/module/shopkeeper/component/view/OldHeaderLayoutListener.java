/*
 * Records the header content's measured height once layout has run, then unregisters itself so
 * later layout passes never overwrite the stored height.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.view.ViewTreeObserver;

class OldHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    OldHeaderLayoutListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.mHeaderViewHeight = listView.mHeaderViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
