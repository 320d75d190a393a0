/*
 * Selects the tapped category group in the goods activity. It then returns false, so the
 * expandable list still runs its own default group handling, such as expanding or collapsing.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ExpandableListView;

class ShopGoodsGroupClickListener implements ExpandableListView.OnGroupClickListener {
  final ShopGoodsActivity activity;

  ShopGoodsGroupClickListener(ShopGoodsActivity activity) {
                      this.activity = activity;
                    }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                            activity.selectCategory(groupPosition);
                            return false;
                        }
}
