/*
 * Turns the category list's top-state reports into header changes. Reaching the top expands the
 * goods activity's header and leaving it collapses the header, with one call for each reported
 * change.
 */
package com.telnotix.module.shops;

import com.telnotix.module.shops.view.CategoryListParentView;

class ShopGoodsCategoryListener implements CategoryListParentView.MoveMentListener {
  final ShopGoodsActivity activity;

  ShopGoodsCategoryListener(ShopGoodsActivity activity) {
                      this.activity = activity;
                    }

  @Override
  public void onTopStateChanged(boolean isTop) {
                            if (isTop) {
                                activity.expandHeader();
                            } else {
                                activity.collapseHeader();
                            }
                        }
}
