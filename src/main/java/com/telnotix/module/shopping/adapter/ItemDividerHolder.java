/*
 * Base row holder whose two divider views are toggled by position, so the last row (or an only
 * row) ends with a bottom line and other rows show a middle line. Subclasses assign both views
 * when a row is inflated, then call updateLines on each bind.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;

import java.util.List;

/**
 * 这是一个list中item分隔线显示适配器
 */
public class ItemDividerHolder {
    /** item中间部分线 */
    public View middleLine;
    /** item底部线 */
    public View bottomLine;

    /**
     * 更新分隔线之可见性
     * 如果列表中只有一条记录或者是其中的最后一条记录则显示底部线，并隐藏中间线
     * 否则正好与上述相反
     *
     * @param data 列表数据
     * @param position 列表显示的位置
     */
    public void updateLines(List<? extends Object> data, int position) {
        // The list is used only for its size. For example, with size 4, positions 0 to 2 show the
        // middle line and position 3 shows the bottom line; with size 1, position 0 shows the
        // bottom line. Both views must be assigned first, because both are written.
        if (data.size() != 1 && (data.size() - 1) != position) {
            middleLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        } else {
            middleLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }
}
