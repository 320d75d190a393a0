/*
 * Toggles the choose flag of the tapped category and moves checkedCount by one to match, then
 * updates the shown count and redraws the list.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.AdapterView;

//分类列表点击事件
class CategoryItemClickListener implements AdapterView.OnItemClickListener{
    final SK_CategoryChooseActivity activity;

    CategoryItemClickListener(SK_CategoryChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Unlike the brand list, the position indexes categories directly with no header offset,
        // so position 0 is the first category.
        if(activity.categoryAdapter.categories.get(position).isChoose()){
            activity.categoryAdapter.categories.get(position).setChoose(false);
            activity.checkedCount -= 1;
        }else{
            activity.categoryAdapter.categories.get(position).setChoose(true);
            activity.checkedCount += 1;
        }
        activity.updateChooseNum();
        activity.categoryAdapter.notifyDataSetChanged();

    }
}
