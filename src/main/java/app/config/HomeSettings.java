package app.config;

import app.storage.KeyValueStore;
import app.storage.Storage;

import de.talnolor.data.Location;

/**
 * The user's settings of the planner, kept in the "settings" preferences: whether usage tracking
 * is allowed ("tracking") and whether searches run offline ("offline"), each "1" when on, the
 * user's home ("home", in the stored form of Location) and the product group that the user picked
 * last.
 */
public class HomeSettings {

    private static HomeSettings instance;

    public final KeyValueStore preferences;
    public String selectedGroupId;

    public HomeSettings(KeyValueStore preferences) {
        this.preferences = preferences;
    }

    public static synchronized HomeSettings getInstance() {
        if (instance == null) {
            instance = new HomeSettings(Storage.openPreferences("settings"));
        }
        return instance;
    }

    public boolean isTrackingEnabled() {
        return "1".equals(preferences.getString("tracking"));
    }

    public boolean isOfflineMode() {
        return "1".equals(preferences.getString("offline"));
    }

    /** The user's home, or null when none is set. */
    public Location getHome() {
        String stored = preferences.getString("home");
        return stored == null ? null : Location.createLocation("", stored);
    }

    public void setHome(Location home) {
        if (home == null) {
            preferences.remove("home");
        } else {
            preferences.putString("home", home.getLocationAsString(false));
        }
    }
}
