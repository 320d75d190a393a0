/*
 * Countdown tick for the group-buy goods. Each message with what 101 recomputes every item's
 * remaining time from lastUpdateTime, moves lastUpdateTime on by one second, and asks the fragment
 * to redraw.
 */
package com.telnotix.module.home.fragment;

import android.os.Handler;
import android.os.Message;

import com.telnotix.utils.DateFormatter;

/**
 * Updates the group-buy countdown texts on each tick message.
 */
class HomeMessageHandler extends Handler {
    final HomeFragment fragment;

    HomeMessageHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 101) {
            int cnt = 0;
            for (int i = 0; i < fragment.homeRequest.groupBuyGoods.size(); i++) {
                String time = DateFormatter.getCountdownText(fragment.lastUpdateTime, fragment.homeRequest.groupBuyGoods.get(i).getEndTime(), fragment.promoteLeftLabel, fragment.promoteDayLabel);
                // A countdown of "0" counts the item as ended and swaps in a fixed literal text.
                if (time.equals("0")) {
                    cnt++;
                    time = "活动已结束";
                }
                fragment.homeRequest.groupBuyGoods.get(i).setRemainTime(time);
            }
            // stopped becomes true only when every item has ended. With an empty list, cnt 0
            // equals size 0, so stopped is also set.
            if (cnt == fragment.homeRequest.groupBuyGoods.size()) {
                fragment.stopped = true;
            }
            // lastUpdateTime moves forward here, so the next tick computes one second less for
            // each item.
            fragment.lastUpdateTime = DateFormatter.nextSecond(fragment.lastUpdateTime);
            fragment.refreshGroupBuyTimes();
        }
    }
}
