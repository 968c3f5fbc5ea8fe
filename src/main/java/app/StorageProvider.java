package app;

import android.content.Context;

import app.config.AppConfig;
import app.map.overlay2.MapSettings;
import app.storage.KeyValueStore;
import app.storage.SharedPrefsStore;

/**
 * The stored settings of a map: one store of shared preferences per map and settings name.
 */
public final class StorageProvider {

    private StorageProvider() {
    }

    public static KeyValueStore getStore(MapSettings mapConfig, String name) {
        Context context = AppConfig.getInstance().context;
        return new SharedPrefsStore(context.getSharedPreferences(name + "_" + mapConfig.getName(), Context.MODE_PRIVATE));
    }
}
