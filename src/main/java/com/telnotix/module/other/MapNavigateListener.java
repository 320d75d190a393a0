/*
 * Navigate button on the map screen. It starts navigation to the stored destination when
 * coordinates exist; otherwise it shows a destination-not-found toast.
 */
package com.telnotix.module.other;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;

/**
 * 地图导航到目的地的按钮事件
 */
class MapNavigateListener implements View.OnClickListener{
    final MapActivity activity;
    MapNavigateListener(MapActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // Both coordinates must be non-empty and must not be the literal text null; otherwise they
        // count as missing.
        if (!TextUtils.isEmpty(activity.latitude) && !TextUtils.isEmpty(activity.longitude) && !"null".equals(activity.longitude) && !"null".equals(activity.latitude)) {
            activity.navigateToBaiduMap(activity.address, activity.distance, activity.latitude, activity.longitude);
        } else {
            MessageToast messageToast = new MessageToast(activity, "未找到目的地");
            messageToast.setGravity(Gravity.CENTER, 0, 0);
            messageToast.show();
        }
    }
}
