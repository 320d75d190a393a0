/*
 * Handles taps on the child views of a swipeable category row in SK_CategoryListActivity, choosing
 * the action by the tapped view's id. It changes the activity's shared state directly: the
 * selected id, the pathIds/pathNames breadcrumb, the shown topCategories and the confirm dialog.
 * Drilling down pushes onto the path and refilters allCategories by parent id. Edit opens the add
 * screen for a result, and delete shows a confirm dialog wired to the cancel and confirm
 * listeners.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

class CategoryListItemListener implements CategoryListAdapter.OnItemChildClickListener {
    final SK_CategoryListActivity activity;

    CategoryListItemListener(SK_CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(View v, int position) {
        // The row's category is looked up once before the switch, so every branch acts on the same
        // item.
        final CATEGORY category = activity.adapter.getCategory(position);
        // Runs for every tap, including ids that fall through to default.
        activity.listView.hiddenRight(SwipeListView2.mCurrentItemView);
        switch (v.getId()) {
            case R.id.tv_category_name:
                activity.selectedId = category.getCat_id();
                activity.refreshSelection();
                activity.adapter.notifyDataSetChanged();
                break;
            // 查看下级
            case R.id.ll_next_category:
                // The id and the name are pushed together so pathIds and pathNames stay the same
                // length; buildPath then reads the longer path.
                activity.pathIds.add(category.getCat_id());
                activity.pathNames.add(category.getCat_name());
                activity.filterNameText.setText(activity.buildPath());
                // Refills the shown list with only the direct children of the tapped category. For
                // example, with parent ids [0, 5, 5, 7] and a tapped id of 5, two rows remain; a
                // leaf leaves the list empty.
                activity.topCategories.clear();
                for (int i = 0; i < activity.allCategories.size(); i++) {
                    if (activity.allCategories.get(i).getParent_id() == category.getCat_id()) {
                        activity.topCategories.add(activity.allCategories.get(i));
                    }
                }
                activity.listView.setLayoutAnimation(LayoutAnimUtils.createLayoutAnimation(activity, LayoutAnimUtils.FORWARD));
                activity.adapter.notifyDataSetChanged();

                break;
            // 编辑
            case R.id.ll_category_edit:
                Intent intent = new Intent(activity, SK_CategoryAddActivity.class);
                intent.putExtra("category_id", category.getCat_id());
                // The edited category travels as the "category_id" extra, and request code 10001
                // identifies this return in the activity's result handler.
                activity.startActivityForResult(intent, 10001);
                break;
            // 删除
            case R.id.ll_category_delete:
                // The dialog is stored on the activity so that the cancel and confirm listeners,
                // which reach it through this listener, can dismiss it.
                activity.loadingDialog = new ConfirmDialog(activity,
                        activity.resources.getString(R.string.sk_tip),
                        activity.resources.getString(R.string.sk_category_delete_category_dialog));
                activity.loadingDialog.show();
                activity.loadingDialog.cancelButton.setOnClickListener(new DialogCancelListener(this));
                // The confirm listener captures this row's category object rather than its
                // position.
                activity.loadingDialog.confirmButton.setOnClickListener(new DeleteConfirmListener(this, category));
                break;
            default:
                break;
        }
    }
}
