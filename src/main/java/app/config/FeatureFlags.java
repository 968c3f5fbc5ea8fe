/*
 * Static switches that hand each lookup, with its default where one is given, unchanged to the
 * shared ConfigStore.instance, so every caller reads the same configuration.
 */
package app.config;

/**
 * Switches of the planner's features, read from its configuration.
 */
public class FeatureFlags {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return ConfigStore.instance.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return ConfigStore.instance.getInt(key, defaultValue);
    }

    public static boolean isEnabled(String key) {
        return ConfigStore.instance.isEnabled(key);
    }

    public static boolean isEnabled(String key, boolean defaultValue) {
        return ConfigStore.instance.isEnabled(key, defaultValue);
    }

    /**
     * Same lookup as the one-argument isEnabled, under another name.
     */
    public static boolean getFlag(String key) {
        return ConfigStore.instance.isEnabled(key);
    }
}
