/*
 * Reacts to a tap on a subcategory in the goods activity's expandable category list. It clears the
 * filter parameters and marks the tapped group and child as chosen in the adapter's items, then
 * refreshes the list. It then requests the merchant's goods filtered by that child's category id,
 * with true as the third argument, and shows the child's name as the category title.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ExpandableListView;


class ShopGoodsChildClickListener implements ExpandableListView.OnChildClickListener {
  final ShopGoodsActivity activity;

  ShopGoodsChildClickListener(ShopGoodsActivity activity) {
                      this.activity = activity;
                    }

  /**
   * groupPosition and childPosition index straight into both the adapter items and
   * goodsManager.categories, so they must be in range for both lists, or get throws.
   */
  @Override
  public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int
                                childPosition, long id) {
                            //重置筛选参数
                            activity.goodsParams.reset();
                            //更新适配器
                            for (int i = 0; i < activity.categoryAdapter.items.size(); i++) {
                                activity.categoryAdapter.items.get(i).setChoose(false);
                            }
                            // Only the tapped group keeps its choose flag; tapping group 2, child
                            // 1 leaves groups 0, 1 and 3 unmarked.
                            activity.categoryAdapter.items.get(groupPosition).setChoose(true);
                            for (int i = 0; i < activity.categoryAdapter.items.get
                                            (groupPosition).getChildren().size(); i++) {
                                // Only the tapped group's children are cleared, so children of
                                // other groups keep whatever choose flags they already had.
                                activity.categoryAdapter.items.get(groupPosition)
                                        .getChildren().get(i).setChoose(false);
                            }
                            activity.categoryAdapter.items.get(groupPosition)
                                    .getChildren().get(childPosition).setChoose(true);
                            // 通知适配器更新
                            activity.categoryAdapter.notifyDataSetChanged();

                            // The id is read from goodsManager.categories while the marks go on
                            // categoryAdapter.items, so both lists must keep the same order.
                            activity.goodsParams.setCategoryId(activity.goodsManager.categories.get(groupPosition)
                                    .getChildren().get(childPosition).getId() + "");

                            // 这里重新请求商品列表接口
                            activity.goodsManager.getGoodsList(activity.goodsParams, activity.merchantId, true);

                            activity.categoryName = activity.goodsManager.categories.get(groupPosition)
                                    .getChildren().get(childPosition).getName();
                            // The name is kept in categoryName before it is shown, so the activity
                            // holds the current title as a field as well as in the view.
                            activity.category_name.setText(activity.categoryName);

                            // Returning true tells the expandable list that this listener has
                            // handled the child click.
                            return true;
                        }
}
