package app.config;

import de.talnolor.app.MainConfig;

/**
 * The planner's settings read by name; INSTANCE is the configuration that AppConfig made last.
 */
public class AppSettings {

    public static AppConfig INSTANCE;
    public static ConfigStore properties;
    public static ConfigStore featureFlags;

    /**
     * The feature switches, read from the configuration.
     */
    public static class FeatureFlags extends app.config.FeatureFlags {
    }

    public static String getString(String key, String defaultValue) {
        return INSTANCE.getOrDefault(key, defaultValue);
    }

    /** The colon-separated parts of the setting, or of defaultValue when it is not set. */
    public static String[] getStringArray(String key, String defaultValue) {
        return INSTANCE.getStringArray(key, defaultValue);
    }

    public static MainConfig.HistorySelectAction getOnHistoryItemSelected() {
        return INSTANCE.getOnHistoryItemSelected();
    }

    public static boolean showsProductDescription() {
        return INSTANCE.getBoolean("SHOWS_PRODUCT_DESCRIPTION", false);
    }

    public static boolean isTakeMeHomeEnabled() {
        return INSTANCE.isTakeMeHomeEnabled();
    }

    public static boolean isSubscriptionEditable() {
        return INSTANCE.isSubscriptionEditable();
    }

    public static boolean isRalneVikEnabled() {
        return INSTANCE.isRalneVikEnabled();
    }

    public static boolean isPushChannelsAvailable() {
        return INSTANCE.isPushChannelsAvailable();
    }

    public static int getMaxViaCount() {
        return INSTANCE.getMaxVias();
    }

    public static int getMaxAntiViaCount() {
        return INSTANCE.getMaxAntiVias();
    }
}
