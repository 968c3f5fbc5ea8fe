/*
 * Base class for local stores that ties the shared SDK OAuth token to local broadcasts. A LOGIN
 * broadcast stores the token carried in its OAUTH_TOKEN extra, and a LOGOUT broadcast clears the
 * token and then calls the subclass's deleteAll. Both receivers are registered in the constructor
 * against the given context, so every instance listens from the moment it is built.
 */
package co.tallato.data.data_store.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.data.sdk.SDK;

public abstract class LocalEntityStoreImpl {
    protected final Context context;

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("LOGOUT")) {
                // The token is cleared before deleteAll runs, so subclass cleanup already sees no
                // token.
                SDK.setOAuthToken(null);
                deleteAll();
            }
        }
    };

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("LOGIN")) {
                SDK.setOAuthToken(intent.getStringExtra("OAUTH_TOKEN"));
            }
        }
    };

    public LocalEntityStoreImpl(Context context) {
        this.context = context;

        IntentFilter logoutFilter = new IntentFilter("LOGOUT");
        LocalBroadcastManager.getInstance(context).registerReceiver(logoutReceiver, logoutFilter);

        IntentFilter loginFilter = new IntentFilter("LOGIN");
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, loginFilter);
    }

    protected String getAuthToken() {
        return SDK.getOAuthToken();
    }

    protected abstract void deleteAll();
}
