package app.config;

import android.content.Context;

import app.storage.KeyValueStore;
import app.storage.Storage;

import de.talnolor.data.Location;
import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's settings of the planner, kept in the "settings" preferences: whether usage tracking
 * is allowed ("tracking") and whether searches run offline ("rmsonoffmode", set by OnlineSwitchListener), each "1" when on, the
 * user's home ("home", in the stored form of Location) and the product group that the user picked
 * last, the theme ("theme", a ThemeMode's name) and whether crash reports are sent ("crashlytics").
 */
public class HomeSettings {

    private static HomeSettings instance;

    public final KeyValueStore preferences;
    public String selectedGroupId;
    /** The sort of the connection overview that the user picked last; null until one is picked. */
    public TalnolorDataTypes.ConnectionSortType connectionSortType;
    /** Whether the picked sort is kept in the preferences ("connectionSortMode") across starts. */
    public boolean persistSortMode;

    public HomeSettings(KeyValueStore preferences) {
        this.preferences = preferences;
    }

    /** Takes the group picked last from the preferences ("selectedGroupId") when picks are kept. */
    public void restoreSelectedGroup() {
        if (persistSortMode) {
            selectedGroupId = preferences.getString("selectedGroupId");
        }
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

    /** The app's colour themes; DEVICE follows the system's dark mode. */
    public enum ThemeMode {
        LIGHT, DARK, DEVICE
    }

    /** The themes that the ids name, in their order; an id that names none gives null. */
    public List<ThemeMode> parseThemes(String[] ids) {
        List<ThemeMode> themes = new ArrayList<>();
        for (String id : ids) {
            try {
                themes.add(ThemeMode.valueOf(id));
            } catch (IllegalArgumentException e) {
                themes.add(null);
            }
        }
        return themes;
    }

    /** The theme that the user picked, or DEVICE when none is stored. */
    public ThemeMode getTheme(Context context) {
        String stored = preferences.getString("theme");
        for (ThemeMode mode : ThemeMode.values()) {
            if (mode.name().equals(stored)) {
                return mode;
            }
        }
        return ThemeMode.DEVICE;
    }

    public boolean isCrashlyticsEnabled() {
        return Boolean.parseBoolean(preferences.getString("crashlytics"));
    }

    public boolean isOfflineMode() {
        return "1".equals(preferences.getString("rmsonoffmode"));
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
