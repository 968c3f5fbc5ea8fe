/*
 * Holds the planner's configuration values from a MergedConfig and reads them by key. Boolean and
 * int reads go through the nested Source to MergedConfig's own parsing. String and array reads
 * look straight into the values table, which Source, this store and the MergedConfig share as one
 * Hashtable. The constructor works out the default product masks and then publishes the store as
 * the static instance, so getInstance returns the store made last. The alias fields all point at
 * this same store.
 */
package app.config;

import app.screen.config.MergedConfig;

import de.talnolor.data.request.options.model.RequestOptionMap;

import java.util.Hashtable;

/**
 * The planner's configuration values (the raw resource haf_config_merge), read by key. The code
 * reads them through several names (properties, featureFlags, settings, ...): all are this store.
 */
public class ConfigStore {

    /**
     * The store that was made last.
     */
    public static ConfigStore instance;

    /**
     * The values as read from the resource.
     */
    public static class Source {
        public final MergedConfig merged;
        public final Hashtable<String, String> values;
        public final Hashtable<String, String> properties;

        /**
         * Package-private, so only code in app.config makes a Source; values and properties are
         * two names for the merged config's own table, not copies of it.
         */
        Source(MergedConfig merged) {
            this.merged = merged;
            this.values = merged.values;
            this.properties = merged.values;
        }

        /**
         * Parsing and defaults of booleans are left to MergedConfig; the store's getBoolean, and
         * with it the named switches below, reach MergedConfig through here.
         */
        public boolean getBoolean(String key, boolean defaultValue) {
            return merged.getBoolean(key, defaultValue);
        }

        /**
         * Int parsing stays with MergedConfig as well; the product masks and the solution counts
         * are read this way.
         */
        public int getInt(String key, int defaultValue) {
            return merged.getInt(key, defaultValue);
        }

        /**
         * Checks the shared table, so it agrees with ConfigStore.hasKey.
         */
        public boolean containsKey(String key) {
            return values.containsKey(key);
        }
    }

    public final Source source;
    /**
     * The same Hashtable as source.values; the string getters read it directly and do not go
     * through MergedConfig.
     */
    public final Hashtable<String, String> values;

    /**
     * Each alias holds this very store, so code that reaches it as properties, featureFlags,
     * settings or any other of these names reads the same values.
     */
    public final ConfigStore properties = this;
    public final ConfigStore featureFlags = this;
    public final ConfigStore settings = this;
    public final ConfigStore features = this;
    public final ConfigStore configStore = this;
    public final ConfigStore store = this;
    public final ConfigStore remoteConfig = this;
    public final ConfigStore configSource = this;
    public final ConfigStore prefs = this;
    public final ConfigStore config = this;
    public final ConfigStore mainConfig = this;

    /**
     * The product bits that a connection search, a station table and a train search use by
     * default: every product of the first 16 unless the configuration sets them.
     */
    public final int products;
    public final int stationTableProductBits;
    public final int trainSearchProductBits;
    /** Product bits that a product preset always includes (ADDITIONAL_PRODUCTS, none unless set). */
    public final int additionalProductBits;

    /**
     * The request options that searches know (RequestParams.getOptionMap).
     */
    public final RequestOptionMap requestOptions = new RequestOptionMap();

    public ConfigStore(MergedConfig source) {
        // getInt reads through source, so source must be set before the product masks are read.
        this.source = new Source(source);
        this.values = source.values;
        // 0xFFFF sets the low 16 bits. With PRODUCTS=5 (bits 0 and 2), both masks below also
        // become 5 unless STATIONTABLE_PRODUCTS or TRAINSEARCH_PRODUCTS is set, which is why
        // products is read first.
        products = getInt("PRODUCTS", 0xFFFF);
        stationTableProductBits = getInt("STATIONTABLE_PRODUCTS", products);
        trainSearchProductBits = getInt("TRAINSEARCH_PRODUCTS", products);
        additionalProductBits = getInt("ADDITIONAL_PRODUCTS", 0);
        // Set last, once every field is assigned; each new store replaces the previous one as the
        // static instance.
        instance = this;
    }

    /**
     * Hands out the store's own map, not a copy, so every caller sees any change that one caller
     * makes to it.
     */
    public RequestOptionMap getRequestOptions() {
        return requestOptions;
    }

    /**
     * Null until the first store is made.
     */
    public static ConfigStore getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return source.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return source.getInt(key, defaultValue);
    }

    /**
     * @return the value, or null when the key is not set
     */
    public String getValue(String key) {
        // Hashtable throws NullPointerException for a null key, so callers must pass a key.
        return values.get(key);
    }

    public String getString(String key) {
        return getValue(key);
    }

    public String get(String key) {
        return getValue(key);
    }

    /** The flag's value, as FeatureFlags[key, defaultValue] reads it. */
    public boolean get(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean getFlag(String key) {
        // Reads the switch with false as its default, through isEnabled.
        return isEnabled(key);
    }

    public String getString(String key, String defaultValue) {
        return getOrDefault(key, defaultValue);
    }

    public String getOrDefault(String key, String defaultValue) {
        String value = values.get(key);
        // Only a missing key falls back: a key set to an empty string returns that empty string.
        return value != null ? value : defaultValue;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    /**
     * A flag is on when its value is 1.
     */
    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    /** Whether the flag is on; defaultValue when it is not set. */
    public boolean isEnabled(String key, boolean defaultValue) {
        // Unlike the one-argument form, this lets the caller choose the answer for an unset key.
        return getBoolean(key, defaultValue);
    }

    /**
     * @return the comma-separated parts of the value, or an empty array when the key is not set
     */
    public String[] getStringArray(String key) {
        // Passes a null default, so an unset key gives an empty array; a set value is split and
        // trimmed as the two-argument overload does it.
        return getStringArray(key, null);
    }

    /**
     * @return the colon-separated parts of the value, or of defaultValue when the key is not set
     */
    public String[] getStringArray(String key, String defaultValue) {
        // Hashtable holds no null values, so a key that is present always yields its string here.
        String value = values.containsKey(key) ? values.get(key) : defaultValue;
        if (value == null || value.trim().isEmpty()) {
            return new String[0];
        }
        // For "a: b::c:", split gives a, " b", "", c, because String.split drops the trailing
        // empty part. The loop trims these to a, b, "", c. A blank value never gets this far.
        String[] parts = value.split(":");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    // Switches that the screens ask for by name; each reads the key of the same name, off unless set.

    public boolean hasLiveData() {
        return getBoolean("HAS_LIVE_DATA", false);
    }

    public boolean hideTakeLocationAsStart() {
        return getBoolean("HIDE_TAKE_LOCATION_AS_START", false);
    }

    public boolean hideUnchangedStops() {
        return getBoolean("HIDE_UNCHANGED_STOPS", false);
    }

    public boolean isChannelRequired() {
        return getBoolean("CHANNEL_REQUIRED", false);
    }

    public boolean isChannelSelectionEnabled() {
        return getBoolean("CHANNEL_SELECTION_ENABLED", false);
    }

    public boolean isCombinedConnDepEnabled() {
        return getBoolean("COMBINED_CONN_DEPARTURE_ENABLED", false);
    }

    public boolean isConnectionScrollEnabled() {
        return getBoolean("CONNECTION_SCROLL_ENABLED", false);
    }

    public boolean isConnectionSearchDisabled() {
        return getBoolean("CONNECTION_SEARCH_DISABLED", false);
    }

    public boolean isEventSearchDisabled() {
        return getBoolean("EVENT_SEARCH_DISABLED", false);
    }

    public boolean isExpandAllEnabled() {
        return getBoolean("EXPAND_ALL_ENABLED", false);
    }

    public boolean isExpandingMapEnabled() {
        return getBoolean("EXPANDING_MAP_ENABLED", false);
    }

    public boolean isIntervalPushEnabled() {
        return getBoolean("INTERVAL_PUSH_ENABLED", false);
    }

    public boolean isLegacyPushEnabled() {
        return getBoolean("LEGACY_PUSH_ENABLED", false);
    }

    public boolean isMultiDeparture() {
        return getBoolean("MULTI_DEPARTURE", false);
    }

    public boolean isMultiTabLayout() {
        return getBoolean("MULTI_TAB_LAYOUT", false);
    }

    public boolean isNewSubscriptionFormat() {
        return getBoolean("NEW_SUBSCRIPTION_FORMAT", false);
    }

    /**
     * SearchHelper calls this on AppConfig.current for an online search method. When it is true,
     * SearchHelper wraps the server search in a SwitchingRequestService with a
     * TalnolorConnectionService as the second source.
     */
    public boolean isP2wEnabled() {
        return getBoolean("P2W_ENABLED", false);
    }

    public boolean hideP2wButtons() {
        return getBoolean("HIDE_P2W_BUTTONS", false);
    }

    public boolean isOfflineOnly() {
        return getBoolean("OFFLINE_ONLY", false);
    }

    public boolean isOfflineWellaLinEnabled() {
        return getBoolean("OFFLINE_WELLA_LIN_ENABLED", false);
    }

    public boolean isOnlineWidgetsEnabled() {
        return getBoolean("ONLINE_WIDGETS_ENABLED", false);
    }

    public boolean isOptionsAutoSaveEnabled() {
        return getBoolean("OPTIONS_AUTO_SAVE_ENABLED", false);
    }

    public boolean isOptionsUpdateImmediately() {
        return getBoolean("OPTIONS_UPDATE_IMMEDIATELY", false);
    }

    public boolean isProfilesEnabled() {
        return getBoolean("PROFILES_ENABLED", false);
    }

    public boolean isPullRefreshEnabled() {
        return getBoolean("PULL_REFRESH_ENABLED", false);
    }

    public boolean isPushButtonEnabled() {
        return getBoolean("PUSH_BUTTON_ENABLED", false);
    }

    /**
     * AppSettings.isPushChannelsAvailable asks this of AppSettings.INSTANCE.
     */
    public boolean isPushChannelsAvailable() {
        return getBoolean("PUSH_CHANNELS_AVAILABLE", false);
    }

    public boolean isPushFlagsEnabled() {
        return getBoolean("PUSH_FLAGS_ENABLED", false);
    }

    public boolean isPushFullSyncEnabled() {
        return getBoolean("PUSH_FULL_SYNC_ENABLED", false);
    }

    public boolean isRealtimeFeedbackEnabled() {
        return getBoolean("REALTIME_FEEDBACK_ENABLED", false);
    }

    public boolean isRefreshActionEnabled() {
        return getBoolean("REFRESH_ACTION_ENABLED", false);
    }

    public boolean isRefreshEnabled() {
        return getBoolean("REFRESH_ENABLED", false);
    }

    public boolean isRequestDisabled() {
        return getBoolean("REQUEST_DISABLED", false);
    }

    public boolean isResetEnabled() {
        return getBoolean("RESET_ENABLED", false);
    }

    public boolean isRoutingButtonHidden() {
        return getBoolean("ROUTING_BUTTON_HIDDEN", false);
    }

    public boolean isSectionPushEnabled() {
        return getBoolean("SECTION_PUSH_ENABLED", false);
    }

    public boolean isStationFlagDisabled() {
        return getBoolean("STATION_FLAG_DISABLED", false);
    }

    public boolean isStationFlagHidden() {
        return getBoolean("STATION_FLAG_HIDDEN", false);
    }

    /**
     * AppSettings.isSubscriptionEditable asks this of AppSettings.INSTANCE.
     */
    public boolean isSubscriptionEditable() {
        return getBoolean("SUBSCRIPTION_EDITABLE", false);
    }

    public boolean isSwipeRefreshEnabled() {
        return getBoolean("SWIPE_REFRESH_ENABLED", false);
    }

    /**
     * AppSettings.isTakeMeHomeEnabled asks this of AppSettings.INSTANCE.
     */
    public boolean isTakeMeHomeEnabled() {
        return getBoolean("TAKE_ME_HOME_ENABLED", false);
    }

    public boolean isWellaLinButtonHidden() {
        return getBoolean("WELLA_LIN_BUTTON_HIDDEN", false);
    }

    public boolean isWellaLinDisabled() {
        return getBoolean("WELLA_LIN_DISABLED", false);
    }

    public boolean isWidgetCacheEnabled() {
        return getBoolean("WIDGET_CACHE_ENABLED", false);
    }

    public boolean optionsOpenLocationSearch() {
        return getBoolean("OPTIONS_OPEN_LOCATION_SEARCH", false);
    }

    public boolean requiresChannelSelection() {
        return getBoolean("REQUIRES_CHANNEL_SELECTION", false);
    }

    public boolean showDeviationAttributes() {
        return getBoolean("SHOW_DEVIATION_ATTRIBUTES", false);
    }

    public boolean showStationInfoMenu() {
        return getBoolean("SHOW_STATION_INFO_MENU", false);
    }

    public boolean supportsFeederFetcher() {
        return getBoolean("SUPPORTS_FEEDER_FETCHER", false);
    }

    public boolean useBasicStopTimes() {
        return getBoolean("USE_BASIC_STOP_TIMES", false);
    }

    /**
     * SearchHelper's offline branch asks this through MainConfig.instance: true picks
     * ConnectionSearchService, false picks TalnolorConnectionService.
     */
    public boolean useConnectionSearchService() {
        return getBoolean("USE_CONNECTION_SEARCH_SERVICE", false);
    }

    public boolean useIsoDates() {
        return getBoolean("USE_ISO_DATES", false);
    }

    public boolean useJourneyTimesInWidget() {
        return getBoolean("USE_JOURNEY_TIMES_IN_WIDGET", false);
    }

    public boolean usePushPauseButtons() {
        return getBoolean("USE_PUSH_PAUSE_BUTTONS", false);
    }

    public boolean usesHybridOrPullRefresh() {
        return getBoolean("USES_HYBRID_OR_PULL_REFRESH", false);
    }

    /**
     * Answers false without reading any key.
     */
    public boolean isDateReformatEnabled() {
        return false;
    }

    /** How many connections a search asks for per reference time; 0 (not offered) unless set. */
    public int getSolutionsPerReferenceTime() {
        return getInt("SOLUTIONS_PER_REFERENCE_TIME", 0);
    }

    /** The most connections a search asks for; 0 (not offered) unless set. */
    public int getSolutionLimit() {
        return getInt("SOLUTION_LIMIT", 0);
    }

    /**
     * Returns 0 without reading the configuration; AppSettings.getMaxAntiViaCount passes this
     * value on.
     */
    public int getMaxAntiVias() {
        return 0;
    }

    /**
     * Returns 0 without reading the configuration; AppSettings.getMaxViaCount passes this value
     * on.
     */
    public int getMaxVias() {
        return 0;
    }
}
