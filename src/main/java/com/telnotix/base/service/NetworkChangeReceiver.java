/*
 * Listens for connectivity broadcasts for a NetworkStateService, refreshing that service's
 * connectivityManager and networkInfo fields and saving the current network type as netType in the
 * setting preferences.
 */
package com.telnotix.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.telnotix.utils.SpUtils;

class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkStateService service;

    NetworkChangeReceiver(NetworkStateService netWorkStateService) {
        service = netWorkStateService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; when no network is active or it is unavailable, the stored
        // netType keeps its previous value.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            service.connectivityManager = (ConnectivityManager) service
                    .getSystemService(NetworkStateService.CONNECTIVITY_SERVICE);
            service.networkInfo = service.connectivityManager
                    .getActiveNetworkInfo();
            if (service.networkInfo != null
                    && service.networkInfo.isAvailable()) {
                // Any type name other than WIFI, such as MOBILE, is recorded as 3g.
                if (service.networkInfo.getTypeName().equals("WIFI")) {
                    SpUtils.putString(context, "setting", "netType", "wifi");
                } else {
                    SpUtils.putString(context, "setting", "netType", "3g");
                }
            }
        }
    }
}
