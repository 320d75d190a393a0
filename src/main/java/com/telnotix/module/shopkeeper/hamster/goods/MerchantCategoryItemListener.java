/*
 * Handles clicks inside category list rows. It looks up the row's CATEGORY by position and
 * branches on which child view was clicked: the name selects that category, and the right arrow
 * drills down one level. Drilling appends to the activity's id and name trail, rebuilds the
 * displayed list from the loader's full category set, and replays the forward layout animation.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.adapter.CategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

/**
 * 分类点击事件
 *
 */
class MerchantCategoryItemListener implements CategoryAdapter.CategoryItemListener {
    final SK_GoodsMerchantCategoryActivity activity;

    MerchantCategoryItemListener(SK_GoodsMerchantCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        CATEGORY category = activity.adapter.getCategory(position);

        switch (v.getId()) {
            // Selecting only records the id and refreshes highlighting; the displayed level is
            // left as it is, and clicks on any other child id do nothing.
            case R.id.filter_name:
                //点击分类名称
                activity.selectedCategoryId = category.getCat_id();
                activity.highlightSelected();
                activity.adapter.notifyDataSetChanged();
                break;
            case R.id.ll_right_filter:
                //点击右箭头
                activity.categoryIds.add(category.getCat_id());
                activity.categoryNames.add(category.getCat_name());

                // 设置已选分类目录
                activity.tvFilterName.setText(activity.buildFilterPath());

                // 清空分类级别
                activity.displayedCategories.clear();

                // 根据所选父级分类获取下一级分类
                for (int i = 0; i < activity.categoryDataLoader.merchantCategories.size(); i++) {
                    // Keeps only direct children, e.g. drilling into category 5 lists every loaded
                    // category whose parent id is 5; a category with no children leaves the list
                    // empty.
                    if (activity.categoryDataLoader.merchantCategories.get(i).getParent_id() == category.getCat_id()) {
                        activity.displayedCategories.add(activity.categoryDataLoader.merchantCategories.get(i));
                    }
                }
                // 设置分类列表动画
                activity.lvCategory.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(activity, LayoutAnimUtils.FORWARD));
                activity.adapter.notifyDataSetChanged();

                break;
        }

    }
}
