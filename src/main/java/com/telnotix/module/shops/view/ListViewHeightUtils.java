/*
 * Sizes a ListView's layout height to fit all of its rows plus the dividers between them, with an
 * optional clamp. The one-argument overload passes 0, which means no clamp.
 */
package com.telnotix.module.shops.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.telnotix.module.shopkeeper.util.AppLogger;

public class ListViewHeightUtils {
    // maxNum > 0 caps the resulting height in pixels
    public static void setListViewHeight(ListView listView, int maxNum) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // A null convertView makes the adapter build a fresh row. measure(0, 0) passes
                // UNSPECIFIED specs, so each row reports its natural height.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // n rows have n - 1 dividers. For example, 3 rows of 100 px with 2 px dividers give
            // 304, which a maxNum of 250 cuts to 250. No rows give 0.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1)); // listView.getDividerHeight()获取子项间分隔符占用的高度
            if (maxNum > 0) {
                if (params.height > maxNum) {
                    params.height = maxNum;
                }
            }

            listView.setLayoutParams(params);
            AppLogger.info("params.height==" + params.height);
        }
    }

    public static void setListViewHeight(ListView listView) {
        setListViewHeight(listView, 0);
    }

}
