/*
 * Refreshes the promotion countdown once per tick message. Each item's remaining-time text is
 * recomputed from the section's current time, and ended items get an ended label. The shared time
 * then moves forward one second and the adapter redraws.
 */
package com.telnotix.module.home.section;

import android.os.Handler;
import android.os.Message;

import com.telnotix.utils.DateFormatter;

class CountdownHandler extends Handler {
    final PromoteGoodsSection section;

    CountdownHandler(PromoteGoodsSection section) {
        super();
        this.section = section;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only messages whose what is 1, as sent by the countdown thread, are handled.
        if (msg.what == 1) {
            // 此处添加每个item级别的倒计时逻辑
            int finshedCount = 0;
            for (int i = 0; i < section.data.size(); i++) {
                String time = DateFormatter.getCountdownText(section.nowTime, section.data.get(i).getPromoteEndDate(), section.promoteLeftText, section.promoteDayText);
                // A result of "0" counts as ended. Once every item has ended, setting finished
                // makes the countdown thread leave its loop.
                if (time.equals("0")) {
                    time = "活动已结束";
                    finshedCount++;
                }
                section.data.get(i).setRaminTime(time);
            }

            // 所有倒计时结束，暂停刷新
            if (finshedCount == section.data.size()) {
                section.finished = true;
            }

            section.nowTime = DateFormatter.nextSecond(section.nowTime);
            section.adapter.notifyDataSetChanged();
        }
    }
}
