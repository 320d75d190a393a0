/*
 * Contract for views that can recompute their own height on request.
 */
package com.telnotix.module.shops.view;

public interface ViewHeightUpdatable {
    public void updateViewHeight();

}
