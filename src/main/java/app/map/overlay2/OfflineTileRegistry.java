/*
 * Keeps offline map support entries by name and turns an entry's base package into a path under
 * the app's external tiles directory.
 */
package app.map.overlay2;

import android.content.Context;
import android.text.TextUtils;

import de.talnolor.maps.pojo.OfflineSupport;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OfflineTileRegistry {

    public Map<String, OfflineSupport> offlineSupports = new HashMap<>();


    public static OfflineTileRegistry instance;

    /**
     * Creates the shared registry on the first call and returns that same object on later calls.
     */
    public static OfflineTileRegistry getInstance() {
        if (instance == null) {
            instance = new OfflineTileRegistry();
        }
        return instance;
    }

    public void register(String name, OfflineSupport support) {
        offlineSupports.put(name, support);
    }

    public String getTilePath(String name, Context context) {
        OfflineSupport offlineSupport = offlineSupports.get(name);

        // Unknown names, and entries with a null or empty base package, yield null. Otherwise the
        // result is the external tiles directory, the file separator and the base package; for
        // example, base package city gives a path ending in tiles/city.
        if (offlineSupport == null || TextUtils.isEmpty(offlineSupport.getBasePackage())) {
            return null;
        }

        return context.getExternalFilesDir("tiles") + File.separator + offlineSupport.getBasePackage();
    }

}
