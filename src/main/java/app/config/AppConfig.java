package app.config;

import android.content.Context;

import app.screen.config.MergedConfig;
import de.talnolor.app.MainConfig;

/**
 * The planner's configuration as the app holds it: TalnolorApplication makes it once from the
 * raw resource haf_config_merge. The code reaches it under several static names.
 */
public class AppConfig extends MainConfig {

    public static AppConfig instance;
    public static AppConfig instance2;
    public static AppConfig current;
    public static AppConfig INSTANCE;
    public static AppConfig config;
    public static AppConfig mainConfig;
    public static ConfigStore properties;
    public static ConfigStore featureFlags;
    public static ConfigStore settings;
    public static ConfigStore features;

    public final Context context;

    public AppConfig(Context context, MergedConfig source) {
        super(source);
        this.context = context;
        instance = this;
        instance2 = this;
        current = this;
        INSTANCE = this;
        config = this;
        mainConfig = this;
        properties = this;
        featureFlags = this;
        settings = this;
        features = this;
        AppSettings.INSTANCE = this;
        AppSettings.properties = this;
        AppSettings.featureFlags = this;
        AppSettings.FeatureFlags = this;
    }

    /** Whether a request's description names its products (SHOWS_PRODUCT_DESCRIPTION). */
    public boolean showsProductDescription(app.request.RequestParams request) {
        return getBoolean("SHOWS_PRODUCT_DESCRIPTION", false);
    }

    /** Whether the navigation cards show the journey's progress along its stops. */
    public boolean isNavigationPerlEnabled() {
        return getBoolean("NAVIGATION_PERL", false);
    }

    /** Whether a connection's push subscription is shown without its edit action (PUSH_HIDE_CONNECTION_EDIT). */
    public boolean isConnectionEditHidden() {
        return getBoolean("PUSH_HIDE_CONNECTION_EDIT", false);
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig getInstance2() {
        return instance;
    }

    public static ConfigStore getConfigStore() {
        return properties;
    }

    /**
     * The settings as AppConfig.AppSettings names them.
     */
    public static class AppSettings extends app.config.AppSettings {
        /** The feature switches (the configuration itself), read as AppConfig.AppSettings.FeatureFlags. */
        public static ConfigStore FeatureFlags;
    }
}
