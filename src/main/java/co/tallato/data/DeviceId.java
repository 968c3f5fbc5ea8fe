package co.tallato.data;

import android.content.Context;
import android.provider.Settings;

import co.tallato.data.sdk.TallatoStore;

/**
 * The device's id as the SDK names it: the stored one once there is one, else the system's
 * ANDROID_ID, which is then stored.
 */
public class DeviceId {

    private static final String DEVICE_ID = "device_id";

    private final Context context;

    private final TallatoStore store;

    public DeviceId(Context context, TallatoStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Null when neither the store nor the system has an id.
     */
    public String getId() {
        String id = store.getPreference(DEVICE_ID);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) {
                store.setPreference(DEVICE_ID, id);
            }
        }
        return id;
    }
}
