package de.talnolor.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.config.ConfigStore;
import app.screen.config.MergedConfig;
import app.plan.offline.OfflinePlanHelper;
import app.util2.AppUtils;

/**
 * Typed access to the configuration values.
 */
public class MainConfig extends ConfigStore {

    /**
     * Static access to current instance.
     * Can be null if the config is not yet set, but otherwise it should always be set.
     */
    public static MainConfig currentInstance;

    /**
     * The same instance under the other names that the code reads it by.
     */
    public static MainConfig instance;
    public static MainConfig current;
    public static MainConfig INSTANCE;
    public static MainConfig config;

    @Override
    public boolean isDateReformatEnabled() {
        return source.getBoolean("DATE_REFORMAT", false);
    }

    @Override
    public int getMaxAntiVias() {
        return source.getInt("MAX_ANTI_VIAS", 0);
    }

    @Override
    public int getMaxVias() {
        // Defaults to two vias when MAX_VIAS is absent, while MAX_ANTI_VIAS defaults to zero.
        return source.getInt("MAX_VIAS", 2);
    }

    public MainConfig(MergedConfig mc) {
        super(mc);
        // Each new MainConfig replaces the static instance, so getInstance returns the most
        // recently constructed one. It is assigned only after super(mc) returns, so it still holds
        // the previous instance while the superclass constructor runs.
        currentInstance = this;
        instance = this;
        current = this;
        INSTANCE = this;
        config = this;
    }

    /**
     * @return the current MainConfig instance if a config has been loaded, otherwise null.
     */
    public static MainConfig getInstance() {
        return currentInstance;
    }

    /**
     * @return true if map && bring-me-home are available and take-me-there is disabled.
     */
    public boolean isMapAndBringMeHomeAvailable() {
        // An enabled take-me-there rules this out before any other key is read. Either a base
        // query or a server URL is enough, and both availability keys default to true.
        return !isRalneVikEnabled()
                && (hasBaseQuery() || hasTalnolorServerUrl())
                && source.getBoolean("GIS_AVAIL", true)
                && source.getBoolean("BRING_ME_HOME_AVAIL", true);
    }

    /**
     * @return true if combined connection departure search is enabled.
     */
    public boolean isCombinedConnDepartureEnabled() {
        return source.getBoolean("COMBINED_CONN_DEPARTURE_ENABLED", false);
    }

    public boolean isConsectionSubscriptionEnabled() {
        return source.getBoolean("ENABLE_CONSECTION_SUBSCRIPTION", false);
    }

    /**
     * @return true if PUSH_ACTIVATE_NO_FLAGS is disabled.
     */
    public boolean isPushFlagRequired() {
        // Inverted: the key defaults to true, so a flag is required only when
        // PUSH_ACTIVATE_NO_FLAGS is explicitly false.
        return !source.getBoolean("PUSH_ACTIVATE_NO_FLAGS", true);
    }

    /**
     * @return true if PUSH_ACTIVATE_NO_CHANNELS is disabled.
     */
    public boolean isPushChannelRequired() {
        // Inverted like the flags check: required only when PUSH_ACTIVATE_NO_CHANNELS is
        // explicitly false.
        return !source.getBoolean("PUSH_ACTIVATE_NO_CHANNELS", true);
    }

    public boolean isHciEnabled() {
        return source.getBoolean("HCI_ENABLED", false);
    }

    public boolean isPushHciEnabled() {
        return source.getBoolean("PUSH_ENABLE_HCI", false);
    }

    /**
     * @return true if individual push option buttons should be hidden.
     */
    public boolean isPushSingleOptionsHidden() {
        return source.getBoolean("PUSH_HIDE_SINGLE_PUSH_OPTIONS", false);
    }

    /**
     * Permission to edit the home screen
     */
    public boolean isHomeScreenEditable() {
        return source.getBoolean("HOME_SCREEN_EDITABLE", true);
    }

    /** The home screen's modules in order, as HomeModule.ModuleType names; none unless configured. */
    public String[] getHomeModules() {
        return getStringArray("HOME_MODULES", "");
    }

    public boolean isHomeScreenEditorOpenViaAction() {
        return source.getBoolean("HOME_SCREEN_EDITOR_OPEN_VIA_ACTION", true);
    }

    /**
     * @return true if push notifications for a line name are enabled.
     */
    public boolean isLinePushEnabled() {
        return source.getBoolean("ENABLE_LINE_PUSH", false);
    }

    public boolean isDbMtFeatured() {

        return source.getBoolean("DB_MT_FEATURED", false);
    }

    /**
     * @return true if multiple stations may be selected for a departure search.
     */
    public boolean isMultiStationTableEnabled() {
        return source.getBoolean("MULTI_STATIONTABLE_ENABLED", false);
    }

    /**
     * @return true if offline data is enabled and {@link OfflinePlanHelper#dataMissing} is set.
     */

    public boolean isOfflineDataUsable() {
        // True only while OfflinePlanHelper.dataMissing is set; the static flag is read on every
        // call.
        return isOfflineDataEnabled() && OfflinePlanHelper.dataMissing;
    }

    /**
     * @return true if offline data is enabled in the config and the search method is not online only.
     */
    public boolean isOfflineDataEnabled() {
        // HYBRID and OFFLINE both count. An unknown SEARCH_METHOD falls back to ONLINE and so
        // disables offline data.
        return source.getBoolean("USE_OFFLINE_DATA", false) && getSearchMethod() != SearchMethod.ONLINE;
    }

    public boolean isOfflineStationsOnly() {
        return source.getBoolean("USE_OFFLINE_STATIONS_ONLY", false);
    }

    /**
     * @return true if the request option button is shown as an icon.
     */
    public boolean isRequestOptionButtonAsIcon() {
        return source.getBoolean("REQUEST_OPTION_BUTTON_AS_ICON", true);
    }

    /***
     * @return true if REQUEST_OPTION_BUTTON_AS_TOGGLE is set to true, defaults to true.
     */
    public boolean isRequestOptionButtonAsToggle() {
        return source.getBoolean("REQUEST_OPTION_BUTTON_AS_TOGGLE", true);
    }

    public boolean isRequestOptionDescriptionShown() {
        return source.getBoolean("REQUEST_SHOW_OPTION_DESCRIPTION", false);
    }

    /**
     * @return true if BASE_QUERYP2W is not set to an empty string.
     */
    public boolean hasBaseQuery() {
        String baseQuery = getOrDefault("BASE_QUERYP2W", "");
        // Only the empty string counts as unset, so a value of spaces still returns true.
        return !"".equals(baseQuery);
    }

    /**
     * @return true if ConfOptions Profiles are enabled
     */
    public boolean isConnOptionsProfilesEnabled() {
        return source.getBoolean("CONN_OPTIONS_PROFILES", false);
    }

    /**
     * @return true if push channel management is enabled.
     */
    public boolean isPushChannelManagementEnabled() {
        return source.getBoolean("PUSH_ENABLE_CHANNEL_MANAGEMENT", false);
    }

    /**
     * @return true if at least one push flag is checked or line push is enabled
     */
    public boolean isPushEnabled() {
        // Any nonzero ENABLE_PUSH counts as enabled, and line push alone also enables push.
        return source.getInt("ENABLE_PUSH", 0) != 0 || isLinePushEnabled();
    }

    /**
     * @return true if the given push flag is set in ENABLE_PUSH.
     */
    public boolean isPushFlagSet(int flag) {
        // ENABLE_PUSH is a bit mask. With ENABLE_PUSH = 6, flag 4 gives true and flag 1 gives
        // false. A multi-bit flag such as 5 is true if either bit is set.
        return (flag & source.getInt("ENABLE_PUSH", 0)) != 0;
    }

    /** The page that the what's-new dialog shows (WHATS_NEW_URL), null when none is set. */
    public String getWhatsNewUrl() {
        return getValue("WHATS_NEW_URL");
    }

    public boolean isPushAlternativesUseSot() {
        return source.getBoolean("PUSH_ALTERNATIVES_USE_SOT", false);
    }

    /**
     * @return true if a server URL is configured or HCI is enabled.
     */
    public boolean hasTalnolorServerUrl() {
        // This checks key presence, so URL_TALNOLOR_SERVER set to an empty value still counts as
        // configured.
        return source.values.containsKey("URL_TALNOLOR_SERVER") || isHciEnabled();
    }

    /**
     * @return true if the realgraph status should be used.
     */
    public boolean isRealGraphEnabled() {
        return source.getBoolean("USE_REALGRAPH", false);
    }

    /**
     * @return true if reminders are enabled in the details screen.
     */
    public boolean isDetailsRemindersEnabled() {
        return source.getBoolean("DETAILS_REMINDERS_ENABLED", false);
    }

    public boolean isRequestOptionsResetEnabled() {
        return source.getBoolean("ENABLE_REQUEST_OPTIONS_RESET", true);
    }

    public boolean isPushShowEmptyGroups() {
        return source.getBoolean("PUSH_SHOW_EMPTY_GROUPS", true);
    }

    public boolean isPushIntervalOverviewButtonsShown() {
        return source.getBoolean("PUSH_INTERVAL_OVERVIEW_SHOW_BUTTONS", false);
    }

    /**
     * @return true if the journey push flag is set and the configured
     * JOURNEY_PUSH_MODE matches the given mode.
     */
    public boolean isJourneyPushEnabled(JourneyPushMode currentMode) {
        final int JOURNEY_PUSH_MODE_NORMAL = 1;
        final int JOURNEY_PUSH_MODE_EXTENDED = 2;

        // JOURNEY_PUSH_MODE 1 matches only NORMAL and 2 matches only ALL; the default 0 or any
        // other value makes this false. For example, ENABLE_PUSH = 6 with JOURNEY_PUSH_MODE = 2
        // gives true for ALL and false for NORMAL.
        int mode = source.getInt("JOURNEY_PUSH_MODE", 0);
        // Bit 4 of ENABLE_PUSH gates journey push regardless of mode.
        return isPushFlagSet(4) && (
                (mode == JOURNEY_PUSH_MODE_NORMAL && currentMode == JourneyPushMode.NORMAL) ||
                        (mode == JOURNEY_PUSH_MODE_EXTENDED && currentMode == JourneyPushMode.ALL)
        );
    }

    /**
     * @return true if push interval shortcut button should be displayed in overview window
     */
    public boolean isIntervalButtonInOverviewShown() {
        // Requires bit 2 of ENABLE_PUSH as well as the overview key.
        return isPushFlagSet(2) && source.getBoolean("PUSH_SHOW_INTERVAL_BUTTON_IN_OVERVIEW", false);
    }

    public boolean isStationTableRequestOptionsDisabled() {
        return source.getBoolean("DISABLE_STATIONTABLE_REQUEST_OPTIONS", false);
    }

    public enum JourneyPushMode {
        NORMAL,
        ALL
    }

    /**
     * Search trigger modes.
     */

    public enum SearchTrigger {
        MANUAL_ONLY,
        LOCATION_INPUT,
        ANY_INPUT
    }

    public SearchTrigger toSearchTrigger(String trigger) {
        // Switching on a null string throws NullPointerException. Any other unrecognised value,
        // including lowercase spellings, yields MANUAL_ONLY.
        switch (trigger) {
            case "LOCATION_INPUT":
                return SearchTrigger.LOCATION_INPUT;
            case "ANY_INPUT":
                return SearchTrigger.ANY_INPUT;
            case "MANUAL_ONLY":
            default:
                return SearchTrigger.MANUAL_ONLY;
        }
    }

    public SearchTrigger getSearchTrigger() {
        return toSearchTrigger(getOrDefault("SEARCH_TRIGGER", "MANUAL_ONLY"));
    }

    public boolean isRalneVikEnabled() {
        return source.getBoolean("RALNEVIK_ENABLED", false);
    }

    /**
     *  Set to true, if walk infos (from/to start/end) should not be displayed on connection details.
     */
    public boolean isConnectionWalkInfosDisabled() {
        return source.getBoolean("DISABLE_CONNECTION_WALK_INFOS", false);
    }

    /**
     * Display format of delayed times.
     */
    public enum DelayedTimeFormat {
        SCHEDULED_DELAY,
        SCHEDULED_REAL,
        REAL_ICON
    }

    public DelayedTimeFormat getDelayedTimeFormat() {
        // Matching is exact and case-sensitive, and unknown values fall back to SCHEDULED_DELAY.
        switch (getOrDefault("DELAYED_TIME_FORMAT", "SCHEDULED_DELAY")) {
            case "SCHEDULED_REAL":
                return DelayedTimeFormat.SCHEDULED_REAL;
            case "REAL_ICON":
                return DelayedTimeFormat.REAL_ICON;
            case "SCHEDULED_DELAY":
            default:
                return DelayedTimeFormat.SCHEDULED_DELAY;
        }
    }

    /**
     * Drag and drop style as set in DRAG_AND_DROP_TMT_STYLE.
     */
    public enum DragDropStyle {
        GONE,
        BAR,
        LIST
    }

    public DragDropStyle getDragAndDropTmtStyle() {
        switch (getOrDefault("DRAG_AND_DROP_TMT_STYLE", "BAR")) {
            case "GONE":
                return DragDropStyle.GONE;
            case "LIST":
                return DragDropStyle.LIST;
            case "BAR":
            default:
                return DragDropStyle.BAR;
        }
    }

    public boolean isMapFlyoutEnabled() {
        return source.getBoolean("USE_MAP_FLYOUT", false);
    }

    /**
     * @return true if navigation is set to work in the background
     */
    public boolean isNavigationBackground() {
        return getNavigationMode() == NavigationMode.BACKGROUND;
    }

    /**
     * @return false if the 12 hour time format is configured.
     */
    public boolean isTwentyFourHourTime() {

        // Inverted: twenty-four hour time unless 12_HOURS_TIME is true.
        return !source.getBoolean("12_HOURS_TIME", false);
    }

    public enum HistorySelectAction {
        SEARCH_KEEP_TIME, SEARCH, FILL
    }

    /**
     * Action after an entry in the search bar history has been selected.
     * <p>
     * search = search immediately for the entry
     * fill=fill entry in field only
     */
    public HistorySelectAction getOnHistoryItemSelected() {
        switch (getOrDefault("ON_HISTORY_ITEM_SELECTED", "SEARCH_KEEP_TIME")) {
            case "SEARCH":
                return HistorySelectAction.SEARCH;
            case "FILL":
                return HistorySelectAction.FILL;
            case "SEARCH_KEEP_TIME":
            default:
                return HistorySelectAction.SEARCH_KEEP_TIME;
        }
    }

    public boolean isLocationInfoFeederAndFetcher() {
        return source.getBoolean("LOCATIONINFO_SHOW_FEEDER_AND_FETCHER", false);
    }

    public enum RequestDropDown {
        UNDER, ABOVE, DISABLE
    }

    public RequestDropDown getConnectionRequestDropDown() {
        switch(getOrDefault("CONNECTION_REQUEST_DROP_DOWN", "DISABLE")) {
            case "UNDER":
                return RequestDropDown.UNDER;
            case "ABOVE":
                return RequestDropDown.ABOVE;
            case "DISABLE":
            default:
                return RequestDropDown.DISABLE;
        }
    }

    public boolean isAnabOptDirectionOnly() {
        return source.getBoolean("ANAB_OPT_DIRECTION_ONLY", false);
    }

    /**
     * @return true if departure and arrival tabs are shown, defaults to true.
     */
    public boolean isAnabShowDepArrTabs() {
        return source.getBoolean("ANAB_SHOW_DEP_ARR_TABS", true);
    }

    public boolean isDetailsSwipeHeaderScrollEnabled() {
        return source.getBoolean("DETAILS_SWIPE_HEADER_SCROLL", false);
    }

    /**
     * @return the maximum push interval in minutes, defaults to 120.
     */
    public int getPushMaxIntervalMinutes() {
        return source.getInt("PUSH_MAX_INTERVALL_MINUTES", 120);
    }

    public boolean usesPullRefresh() {
        String refreshMode = getOrDefault("REFRESH_MODE", "");
        // HYBRID_REFRESH enables both pull and button refresh, while an empty or unknown
        // REFRESH_MODE enables neither.
        return refreshMode.equals("HYBRID_REFRESH") || refreshMode.equals("PULL_TO_REFRESH_ONLY");
    }

    public boolean usesButtonRefresh() {
        String refreshMode = getOrDefault("REFRESH_MODE", "");
        return refreshMode.equals("BUTTON_REFRESH_ONLY") || refreshMode.equals("HYBRID_REFRESH");
    }

    public enum ConnectionGroupMode {
        UNGROUPED, EXPANDABLE_GROUPS, TABBED_GROUPS
    }

    public ConnectionGroupMode getConnectionGroupMode() {
        // An absent key reads as the empty string and falls through to UNGROUPED.
        switch(getOrDefault("CONNECTION_GROUP_MODE", "")) {
            case "UNGROUPED":
                return ConnectionGroupMode.UNGROUPED;
            case "EXPANDABLE_GROUPS":
                return ConnectionGroupMode.EXPANDABLE_GROUPS;
            case "TABBED_GROUPS":
                return ConnectionGroupMode.TABBED_GROUPS;
            default:
                return ConnectionGroupMode.UNGROUPED;
        }
    }

    public RalneVikBarPosition getRalneVikBarPosition() {
        // Unknown values fall back to INVISIBLE, the same as the default.
        switch(getOrDefault("RALNEVIK_BAR_POSITION", "INVISIBLE")) {
            case "UNDER":
                return RalneVikBarPosition.UNDER;
            case "ABOVE":
                return RalneVikBarPosition.ABOVE;
            case "INVISIBLE":
                return RalneVikBarPosition.INVISIBLE;
            default:
                return RalneVikBarPosition.INVISIBLE;
        }
    }

    public enum SearchMethod {
        ONLINE, OFFLINE, HYBRID
    }

    public SearchMethod getSearchMethod() {
        switch (getOrDefault("SEARCH_METHOD", "ONLINE")) {
            case "OFFLINE":
                return SearchMethod.OFFLINE;
            case "HYBRID":
                return SearchMethod.HYBRID;
            case "ONLINE":
            default:
                return SearchMethod.ONLINE;
        }
    }

    public TariffLayoutMode getTariffLayoutMode() {
        try {
            // valueOf is case-sensitive, and any failure is logged and replaced by DEFAULT rather
            // than thrown.
            return TariffLayoutMode.valueOf(getOrDefault("TARIFF_LAYOUT_MODE", "DEFAULT"));
        } catch (Exception e) {
            Log.e("Config", "Illegal value for TARIFF_LAYOUT_MODE", e);
            return TariffLayoutMode.DEFAULT;
        }
    }

    public enum TariffLayoutMode {
        DEFAULT,
        SIMPLE
    }

    public TariffRefreshMode getTariffRefreshMode() {
        try {
            // getValue gets no default here. An unknown name ends in the catch and returns OFF; if
            // getValue yields null, the NullPointerException from Enum.valueOf is caught the same
            // way.
            return TariffRefreshMode.valueOf(getValue("TARIFF_REFRESH_MODE"));
        } catch (Exception e) {
            Log.e("Config", "Illegal value for TARIFF_REFRESH_MODE", e);
            return TariffRefreshMode.OFF;
        }
    }

    public enum TariffRefreshMode {
        OFF,

        CON_DETAILS,

        TARIFF_SCREEN
    }

    public enum RalneVikBarPosition {
        UNDER, ABOVE, INVISIBLE
    }

    /**
     * Navigation mode.
     */
    public enum NavigationMode {
        OFF,
        BACKGROUND
    }

    public NavigationMode getNavigationMode() {
        // The global navigationDisabled flag overrides the config and is checked before
        // NAVIGATION_MODE is read.
        if (AppUtils.navigationDisabled) {
            return NavigationMode.OFF;
        }

        // Unlike the other enum getters, an unrecognised value throws instead of falling back, so
        // isNavigationBackground can throw too.
        switch (getOrDefault("NAVIGATION_MODE", "OFF")) {
            case "OFF":
                return NavigationMode.OFF;
            case "BACKGROUND":
                return NavigationMode.BACKGROUND;
            default:
                throw new RuntimeException(
                        "Illegal config value for NAVIGATION_ENABLED: " +
                                getOrDefault("NAVIGATION_MODE", (String) null)
                );
        }
    }

    /**
     * true // show details header scrolling perl view
     * false // show details header with string (original)
     */
    public boolean isDetailsSwipeHeaderEnabled() {
         return source.getBoolean("DETAILS_SWIPE_HEADER", false);
    }

    public enum PerlMode {
        SINGLECOLOR,
        MULTICOLOR
    }

    public PerlMode getPerlMode() {
        // A missing or unknown PERL_MODE yields SINGLECOLOR.
        if ("SINGLECOLOR".equals(getValue("PERL_MODE"))) {
            return PerlMode.SINGLECOLOR;
        } else  if ("MULTICOLOR".equals(getValue("PERL_MODE"))) {
            return PerlMode.MULTICOLOR;
        } else
            return PerlMode.SINGLECOLOR;
    }

    /***
     * If true, the passenger feedback feature will be enabled.
     */
    public boolean isPassengerFeedbackEnabled() {
        return source.getBoolean("ENABLE_PASSENGER_FEEDBACK", false);
    }

    /**
     * Show Message section with display data from section Attributes.
     */
    public boolean isDeviationSectionFromAttributes() {
        return source.getBoolean("DISPLAY_DEVIATION_SECTION_FROM_ATTRIBUTES", false);
    }

    public boolean isStationTableCallPrevented() {
        return source.getBoolean("PREVENT_STATIONTABLE_CALL", false);
    }

    public boolean isTripSearchCallPrevented() {
        return source.getBoolean("PREVENT_TRIPSEARCH_CALL", false);
    }

    public enum PushConsectionInfoMode {
        POSITIVE, NEGATIVE
    }

    public PushConsectionInfoMode getPushConsectionInfoMode() {
        // Only the exact value POSITIVE selects POSITIVE; an absent key or anything else gives
        // NEGATIVE.
        switch (getOrDefault("PUSH_CONSECTION_SUBSCRIPTION_INFO_TEXT", "")) {
            case "POSITIVE":
                return PushConsectionInfoMode.POSITIVE;
            case "NEGATIVE":
            default:
                return PushConsectionInfoMode.NEGATIVE;
        }
    }

    public enum TariffListMode {
        OFF, UNGROUPED, GROUPED, EXPANDABLE, AUTO_EXPAND_FIRST;
    }

    public final TariffListMode getTariffListMode(String key, TariffListMode defaultValue) {
        try {
            // A missing key reads as defaultValue, or OFF when defaultValue is null. defaultValue
            // is also returned when the stored string names no TariffListMode constant, such as
            // lowercase grouped. Only IllegalArgumentException is caught.
            return TariffListMode.valueOf(getOrDefault(key, defaultValue != null ? defaultValue.name() : "OFF"));
        } catch (IllegalArgumentException e) {
            Log.e("Config", "Illegal value for " + key, e);
            return defaultValue;
        }
    }

    /**
     * @return true if home screen shortcut config is enabled and available on this device
     */
    public boolean isHomeScreenShortcutAvailable(Context context) {
        // Device support is checked first, so HOMESCREEN_SHORTCUT is not read on devices that
        // cannot pin shortcuts.
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) &&
                source.getBoolean("HOMESCREEN_SHORTCUT", false);
    }

    /**
     * @return whether stops with no time information should be hidden
     */
    public boolean isStopsWithoutTimesHidden() {
        return source.getBoolean("HIDE_STOPS_WITH_NO_TIMES", false);
    }

    /**
     * @return whether or not the perl line should be recolored
     */
    public boolean isPerlRecoloringEnabled() {
        return source.getBoolean("PERL_ENABLE_RECOLORING", false);
    }

    public enum RequestInitCurrentPosMode { OFF, APP_START, ON_DEMAND }

    /**
     * Show first train times in the overview.
     */
    public boolean isOverviewFirstTrainTimesShown() {
        return source.getBoolean("OVERVIEW_SHOW_FIRST_TRAIN_TIMES", false);
    }
}
