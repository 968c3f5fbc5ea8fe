/*
 * Answers whether the device has a connected network. It caches that answer in a field, which a
 * connectivity broadcast receiver refreshes between start and stop. When there is no cached value,
 * each query asks ConnectivityManager directly.
 */
package co.tallato.data.net.manager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows connectivity changes between start and stop; without a reading it asks the system.
 */
public class NetworkManagerImpl implements NetworkManager {

    private final Application application;

    /**
     * Null means there is no cached reading, either before start or after stop.
     */
    private Boolean available;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            available = readAvailability();
        }
    };

    public NetworkManagerImpl(Application application) {
        this.application = application;
    }

    @Override
    public void start() {
        application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Reads once right away so a value exists before the first broadcast arrives.
        available = readAvailability();
    }

    @Override
    public void stop() {
        // Must follow start, since Android throws when unregistering a receiver that is not
        // registered.
        application.unregisterReceiver(receiver);
        available = null;
    }

    @Override
    public boolean isNetworkAvailable() {
        return available != null ? available : readAvailability();
    }

    private boolean readAvailability() {
        ConnectivityManager manager =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
