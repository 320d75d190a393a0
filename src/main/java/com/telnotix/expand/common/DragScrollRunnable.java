/*
 * Drives a grid view's scrolling one tick at a time. During a drag it moves 20 pixels per tick
 * near the top or bottom edge. Otherwise, once the finger is up, it carries on the last movement
 * with shrinking steps. It then clamps, lays out and reposts itself every 25 ms.
 */
package com.telnotix.expand.common;

/**
 * 拖动时处理滚动
 */
class DragScrollRunnable implements Runnable {
    final DragGridView gridView;

    DragScrollRunnable(DragGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void run() {
        if (this.gridView.dragged != -1) {
            // The edge zones are three paddings tall; with a padding of 10, a finger within 30
            // pixels of either edge scrolls.
            if ((this.gridView.lastY < this.gridView.padding * 3) && this.gridView.scroll > 0)
                this.gridView.scroll -= 20;
            else if (this.gridView.lastY > (this.gridView.getBottom() - this.gridView.getTop()) - (this.gridView.padding * 3)
                    && this.gridView.scroll < this.gridView.getMaxScroll())
                this.gridView.scroll += 20;
        } else if (this.gridView.lastDelta != 0 && !this.gridView.touching) {
            // 松手后的惯性滚动，逐步衰减
            this.gridView.scroll += this.gridView.lastDelta;
            this.gridView.lastDelta *= .9;
            // Ends the fling once a tick's step falls below a quarter pixel.
            if (Math.abs(this.gridView.lastDelta) < .25)
                this.gridView.lastDelta = 0;
        }

        this.gridView.clampScroll();
        this.gridView.mlayout(
                this.gridView.getLeft(),
                this.gridView.getTop(),
                this.gridView.getRight(),
                this.gridView.getBottom());

        this.gridView.handler.postDelayed(this, 25);
    }
}
