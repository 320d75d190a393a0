package com.telnotix.base.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

/**
 * Runs while the customer home is open and keeps the current network type in the settings through
 * NetworkChangeReceiver.
 */
public class NetworkStateService extends Service {
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    private NetworkChangeReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new NetworkChangeReceiver(this);
        // The receiver registered here is unregistered in onDestroy; the two calls must stay
        // paired, one registration per service instance.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy releases the receiver while the service still
        // exists; leaving it registered leaks it past the service.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound, only started and stopped.
        return null;
    }
}
