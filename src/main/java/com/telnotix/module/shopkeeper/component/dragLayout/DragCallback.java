/*
 * Steers a ViewDragHelper drag over a DragLayout's two panels, vg_left and vg_main, and keeps the
 * main panel's left edge between 0 and the layout width. Each position change is clamped and
 * passed to animateView. Dragging the left panel snaps it back to full size and moves the main
 * panel instead. On release, the fling velocity or the offset reached decides between open and
 * close.
 */
package com.telnotix.module.shopkeeper.component.dragLayout;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragCallback extends ViewDragHelper.Callback {

    final DragLayout dragLayout;

    DragCallback(DragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    /**
     * 修正x轴移动方向
     */
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {

        // The check uses the main panel's edge even when another child is dragged, so no move can
        // carry vg_main left of its resting position.
        if (dragLayout.vg_main.getLeft() + dx < 0) {
            return 0;
        }

        return left;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {

        return true;
    }

    /**
     * 决定了view的可拖动范围
     */
    @Override
    public int getViewHorizontalDragRange(View child) {

        // A non-zero range equal to the layout width lets the helper treat horizontal drags on any
        // child as draggable.
        return dragLayout.width;
    }


    /**
     * 设置手指松开时候按键所在的位置
     */
    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);

        // Any rightward fling opens and any leftward fling closes, wherever the panel is. Only a
        // release with zero horizontal velocity reaches the position thresholds below.
        if (xvel > 0) {
            dragLayout.open();
        } else if (xvel < 0) {
            dragLayout.close();
        //松手后根据当前所在位置 决定效果
        } else if (releasedChild == dragLayout.vg_main && dragLayout.vg_main.getLeft() > dragLayout.width / 3) {
            dragLayout.open();
        } else if (releasedChild == dragLayout.vg_left && dragLayout.vg_main.getLeft() > dragLayout.width * 2 / 3) {
            dragLayout.open();
        } else {
            dragLayout.close();
        }
    }

    /**
     * 手指拖动过程中的监听
     * 主要是用来根据当前界面处在左拉还是右拉的状态下进行变量的改变
     */
    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // The new offset comes from vg_main's current left plus dx, clamped to [0, width], so 880
        // + 50 with width 900 gives 900.
        int newLeft = dragLayout.vg_main.getLeft() + dx;
        if (newLeft < 0) {
            newLeft = 0;
        }
        if (newLeft > dragLayout.width) {
            newLeft = dragLayout.width;
        }

        if (changedView == dragLayout.vg_left) {
            // Re-laying out the left panel at full size undoes its own movement, and the main
            // panel shifts by the same dx instead.
            dragLayout.vg_left.layout(0, 0, dragLayout.width, dragLayout.height);
            dragLayout.vg_main.layout(newLeft, 0, newLeft + dragLayout.width, dragLayout.height);
        }

        //根据当前所在的位置判断是左拉还是右拉
        dragLayout.animateView(newLeft);
    }
}
