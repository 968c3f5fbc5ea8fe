package app.hci.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;

import app.config.ConfigStore;
import app.http.UrlBuilder;
import app.request2.LocationRequestBuilder;
import app.request.profile.RequestProfile;
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.android.R;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the HCI requests take from the planner's configuration: the server's address, the
 * client, authentication, extension and request validation.
 */
public final class AppSupport {

    private static final AtomicInteger REQUEST_IDS = new AtomicInteger(1);
    private static final AtomicInteger NOTIFICATION_IDS = new AtomicInteger(1000);

    private AppSupport() {
    }

    private static ConfigStore config() {
        return ConfigStore.instance;
    }

    /**
     * @return a builder for the HCI server's URL (URL_HCI_SERVER), without parameters
     */
    public static UrlBuilder getServerConfig() {
        return getServerConfigByKey("URL_HCI_SERVER");
    }

    /**
     * @return a builder for the URL that the configuration gives under the key; no key means the
     *         HCI server (URL_HCI_SERVER)
     */
    public static UrlBuilder getServerConfigByKey(String key) {
        Uri uri = Uri.parse(config().getValue(key != null ? key : "URL_HCI_SERVER"));
        String host = uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
        UrlBuilder builder = new UrlBuilder(host, uri.getPath());
        builder.scheme = uri.getScheme();
        return builder;
    }

    public static HciTransport.ChecksumMode getHciValidationType() {
        HciTransport.ChecksumMode mode = HciTransport.ChecksumMode.byCode.get(config().getOrDefault("HCI_VALIDATION", ""));
        return mode != null ? mode : HciTransport.ChecksumMode.NONE;
    }

    /**
     * @return the encoded salt of the request checksum
     */
    public static String getHciChecksum() {
        return config().getOrDefault("HCI_CHECKSUM", "");
    }

    public static boolean hasHciExtension() {
        return getHciExtension() != null;
    }

    /**
     * @return the HCI protocol extension that requests use, or null
     */
    public static String getHciExtension() {
        String ext = config().getValue("HCI_EXTENSION");
        return ext == null || ext.isEmpty() ? null : ext;
    }

    public static AuthConfig createAuthConfig() {
        return new AuthConfig(config().getOrDefault("HCI_AUTH_TYPE", "AID"), config().getValue("HCI_AUTH_AID"),
                config().getValue("HCI_AUTH_USER"), config().getValue("HCI_AUTH_PW"));
    }

    public static ProductFilterState createConfigOptions() {
        ProductFilterState state = new ProductFilterState();
        state.filterName = getHciExtension();
        state.withPlatform = config().getBoolean("HCI_GET_PASSLIST", true);
        state.withRealtime = config().getBoolean("HCI_GET_POLYLINE", false);
        state.withCancelled = config().getBoolean("HCI_GET_TARIFF", false);
        state.withStops = config().getBoolean("HCI_GET_ECO", false);
        state.gisDescription = config().getBoolean("HCI_GIS_DESCRIPTION", true);
        state.gisPolyline = config().getBoolean("HCI_GIS_POLYLINE", true);
        state.gisEco = config().getBoolean("HCI_GIS_ECO", false);
        return state;
    }

    public static StopDisplayInfo createClientInfo(Context context) {
        StopDisplayInfo info = new StopDisplayInfo();
        info.title = config().getOrDefault("HCI_CLIENT_ID", "TALNOLOR");
        info.subtitle = config().getOrDefault("HCI_CLIENT_NAME", context.getPackageName());
        info.label = context.getPackageName();
        info.detail = config().getValue("HCI_CLIENT_L");
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.kind = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            info.kind = 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        info.position = new Point(dm.widthPixels, dm.heightPixels);
        return info;
    }

    /**
     * The preferences that keep the named sensitive values (user ids, tokens), private to the app.
     */
    public static SharedPreferences getEncryptedPreferences(Context context, String name) {
        return context.getSharedPreferences("secure_" + name, Context.MODE_PRIVATE);
    }

    /** Whether the user agreed to the push service's terms (the "push" preferences' USER_AGREED). */
    public static boolean hasUserAgreed(Context context) {
        return getEncryptedPreferences(context, "push").getBoolean("USER_AGREED", false);
    }

    public static void setUserAgreed(Context context, boolean agreed) {
        getEncryptedPreferences(context, "push").edit().putBoolean("USER_AGREED", agreed).apply();
    }

    /** Whether the push server holds this device's registration, as PushRegistrationHandler reads it. */
    public static void setRegisteredOnServer(Context context, boolean registered) {
        context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit().putBoolean("registered_on_server", registered).apply();
    }

    /** The device's location source: the platform's, else the app's own service. */
    public static app.location2.LocationProvider getLocationProvider(Context context) {
        return app.location2.service.DefaultLocationService.getLocationProvider(context);
    }

    /** Keeps the push server's user id of this device, as PushRegistrationHandler.getUserId reads it; null forgets it. */
    public static void saveDeviceUserId(Context context, String userId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit();
        if (userId == null) {
            editor.remove("dm_user_id");
        } else {
            editor.putString("dm_user_id", userId);
        }
        editor.apply();
    }

    /** The own push channel of each user id that storeChannelPrefs was given, in this process. */
    private static final java.util.Map<String, app.data.AboData> OWN_CHANNELS = new java.util.concurrent.ConcurrentHashMap<>();

    private static android.database.sqlite.SQLiteDatabase channelDatabase(Context context) {
        synchronized (AppSupport.class) {
            if (app.push.db.ChannelDatabase.instance == null) {
                app.push.db.ChannelDatabase.instance = new app.push.db.ChannelDatabase(context.getApplicationContext());
            }
            return app.push.db.ChannelDatabase.instance.getWritableDatabase();
        }
    }

    /**
     * The push channels that the query over the channels table (id, name, address, active, type,
     * subscription_types, language, options) selects.
     */
    public static java.util.List<app.data.AboData> queryChannels(Context context, String sql) {
        java.util.List<app.data.AboData> result = new java.util.ArrayList<>();
        try (android.database.Cursor c = channelDatabase(context).rawQuery(sql, null)) {
            while (c.moveToNext()) {
                java.util.List<app.data.AboData.AboNotificationType> types = new java.util.ArrayList<>();
                for (String t : c.getString(c.getColumnIndexOrThrow("subscription_types")).split(",")) {
                    if (!t.isEmpty()) {
                        types.add(app.data.AboData.AboNotificationType.valueOf(t));
                    }
                }
                java.util.List<app.data.AboData.AboProperty> properties = new java.util.ArrayList<>();
                String options = c.getString(c.getColumnIndexOrThrow("options"));
                if (options != null && !options.isEmpty()) {
                    for (de.talnolor.gson.JsonElement e : new de.talnolor.gson.JsonParser().parse(options).getAsJsonArray()) {
                        de.talnolor.gson.JsonObject o = e.getAsJsonObject();
                        properties.add(new app.data.AboData.AboProperty(
                                app.data.AboData.AboProperty.AboPropertyType.valueOf(o.get("TYPE").getAsString()), o.get("VALUE").getAsString()));
                    }
                }
                result.add(new app.data.RemoteSection(c.getString(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("address")),
                        c.getInt(c.getColumnIndexOrThrow("active")) != 0,
                        app.data.AboData.AboChannel.valueOf(c.getString(c.getColumnIndexOrThrow("type"))), types,
                        c.getString(c.getColumnIndexOrThrow("language")), properties));
            }
        }
        return result;
    }

    /** Adds the push channel to the channels table, or replaces the row of the same id (its title). */
    public static void saveChannel(Context context, app.data.AboData channel) {
        if (channel == null) {
            return;
        }
        StringBuilder types = new StringBuilder();
        for (app.data.AboData.AboNotificationType t : channel.getTypeList()) {
            types.append(types.length() > 0 ? "," : "").append(t.name());
        }
        de.talnolor.gson.JsonArray options = new de.talnolor.gson.JsonArray();
        for (app.data.AboData.AboProperty p : channel.getPropertyList()) {
            options.add(p.toJson());
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("id", channel.getTitle());
        values.put("name", channel.getName() != null ? channel.getName() : "");
        values.put("address", channel.getSubtitle());
        values.put("active", channel.isActive() ? 1 : 0);
        values.put("type", (channel.getChannel() != null ? channel.getChannel() : app.data.AboData.AboChannel.UNDEF).name());
        values.put("subscription_types", types.toString());
        values.put("language", channel.getSummary());
        values.put("options", options.toString());
        channelDatabase(context).insertWithOnConflict("channels", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Removes the push channel's row (by its id, the title) from the channels table. */
    public static void deleteChannel(Context context, app.data.AboData channel) {
        channelDatabase(context).delete("channels", "id = ?", new String[]{channel.getTitle()});
    }

    /** Replaces the whole channels table by the channels. */
    public static void replaceChannels(Context context, java.util.List<app.data.AboData> channels) {
        android.database.sqlite.SQLiteDatabase db = channelDatabase(context);
        db.beginTransaction();
        try {
            db.delete("channels", null, null);
            for (app.data.AboData channel : channels) {
                saveChannel(context, channel);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The ids of the active push channels, which a new subscription is sent to. */
    public static java.util.List<String> getPushChannelIds(Context context) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (app.data.AboData channel : queryChannels(context, "SELECT * FROM channels;")) {
            if (channel.isActive()) {
                ids.add(channel.getTitle());
            }
        }
        return ids;
    }

    /** The stored push channels with the ids (their titles), in the order of the ids; unknown ids are skipped. */
    public static java.util.List<app.data.AboData> getChannelsByIds(Context context, java.util.List<String> ids) {
        java.util.List<app.data.AboData> channels = queryChannels(context, "SELECT * FROM channels;");
        java.util.List<app.data.AboData> result = new java.util.ArrayList<>();
        for (String id : ids) {
            for (app.data.AboData channel : channels) {
                if (channel.getTitle().equals(id)) {
                    result.add(channel);
                }
            }
        }
        return result;
    }

    /** Keeps the user's own push channel (the one this device receives on) under the user id. */
    public static void storeChannelPrefs(String userId, app.data.AboData channel) {
        if (channel == null) {
            OWN_CHANNELS.remove(userId);
        } else {
            OWN_CHANNELS.put(userId, channel);
        }
    }

    /** The user's own push channel as storeChannelPrefs kept it, or null. */
    public static app.data.AboData loadChannel(String userId) {
        return userId == null ? null : OWN_CHANNELS.get(userId);
    }

    /**
     * A builder of location requests (match, nearby, details) with the planner's HCI settings;
     * the map server's filters are looked up in the app's own package.
     */
    public static LocationRequestBuilder createLocationConfig(Context context) {
        return new LocationRequestBuilder(app.util.AppUtils.getHciVersion(),
                context.getString(R.string.haf_config_language_key3), createAuthConfig(),
                createConfigOptions(), createClientInfo(context), context, context.getPackageName());
    }

    /**
     * A builder of trip search requests (search-on-trip for a request with a reconstruction key or
     * a journey) with the planner's HCI settings; no request option has an HCI filter handler, and
     * no tariff request is sent.
     */
    public static app.request2.TripSearchRequestBuilder createPlainConfig(Context context) {
        return new app.request2.TripSearchRequestBuilder(app.util.AppUtils.getHciVersion(),
                context.getString(R.string.haf_config_language_key3), createAuthConfig(),
                createConfigOptions(), createClientInfo(context),
                new java.util.HashMap<String, de.talnolor.hci.handler.options.HciOptionHandler>(), null);
    }

    /**
     * Whether the server's and the local copy of a request profile agree: the same id, name,
     * time stamp and request (RequestParams compare by their query string). Two nulls agree.
     */
    public static boolean isSameProfile(RequestProfile server, RequestProfile local) {
        if (server == null || local == null) {
            return server == local;
        }
        return server.equals(local) && server.timestamp == local.timestamp
                && Objects.equals(server.name, local.name)
                && Objects.equals(server.requestParams, local.requestParams);
    }

    /**
     * @return a new id for a request, counting up from 1
     */
    public static int nextRequestId() {
        return REQUEST_IDS.getAndIncrement();
    }

    /**
     * @return a new id for a notification
     */
    public static int nextNotificationId() {
        return NOTIFICATION_IDS.getAndIncrement();
    }

    /**
     * Whether a link of this type leads out of the tariff screens, to a page, an app or a ticket
     * shop (so an offer with it can be bought); no content, HTML text and app contexts don't.
     */
    public static boolean isExternalLinkType(app.data.ContentType type) {
        return type != null && type != app.data.ContentType.WITHOUT_CONTENT
                && type != app.data.ContentType.HTML && type != app.data.ContentType.APP_CTX;
    }

    /** A tariff filter's title: string haf_tariff_filter_CATEGORY (lower case), else the category. */
    public static String getTariffFilterLabel(Context context, de.talnolor.tariff.filters.config.TariffFilter filter) {
        return getTariffFilterText(context, "haf_tariff_filter_" + filter.category, filter.category);
    }

    /**
     * The texts of a tariff filter's options, in the filter's order: string
     * haf_tariff_filter_option_CATEGORY_OPTION (lower case), else the option itself.
     */
    public static CharSequence[] getTariffFilterOptionLabels(Context context, de.talnolor.tariff.filters.config.TariffFilter filter) {
        CharSequence[] labels = new CharSequence[filter.options.size()];
        for (int i = 0; i < labels.length; i++) {
            String option = filter.options.get(i);
            labels[i] = getTariffFilterText(context, "haf_tariff_filter_option_" + filter.category + "_" + option, option);
        }
        return labels;
    }

    private static String getTariffFilterText(Context context, String name, String fallback) {
        int id = context.getResources().getIdentifier(name.toLowerCase(java.util.Locale.ROOT), "string", context.getPackageName());
        return id != 0 ? context.getString(id) : fallback;
    }

    /**
     * A new push subscription of the connection, found by the request (an interval's; a connection's
     * at the connection's departure, so that it names the trip's day), sent to the active push
     * channels, titled with its stops, with the default lead time and delay, its messages counted
     * from now (its day, as a synced alert's); primary marks the subscription of the navigated
     * connection. Null when there is no connection or request to subscribe.
     */
    public static app.data.SubscriptionDetails createConnectionSubscription(Context context, app.data.Connection connection,
            app.connection.request.JourneyRequest request, boolean primary) {
        if (connection == null || request == null) {
            return null;
        }
        if (request.period == 0) {
            request = new app.connection.request.JourneyRequest(request);
            request.requestTime = departure(connection);
        }
        app.data.PushAboImpl.PushAboBuilder builder = new app.data.PushAboImpl.PushAboBuilder()
                .setTitle("ACTIVE")
                .setIntervalRule(request)
                .setOriginStop(connection.getDeparture().getLocation())
                .setDestinationStop(connection.getArrival().getLocation())
                .setBaseTime(connection.getDepartureTime())
                .setChannels(getPushChannelIds(context));
        app.data.PushAboImpl subscription = builder.build();
        subscription.connection = connection;
        subscription.setPrimary(primary);
        subscription.setTitle(context.getString(R.string.haf_push_interval_header,
                connection.getDeparture().getLocation().getName(), connection.getArrival().getLocation().getName()));
        subscription.setDay(new app.data.DateTime());
        subscription.setLeadTime(context.getResources().getInteger(R.integer.haf_push_lead_time_minutes_default));
        subscription.setMinDeviationInterval(context.getResources().getInteger(R.integer.haf_push_delay_minutes_default));
        return subscription;
    }

    /** The connection's departure: its day and its first stop's time. */
    private static app.data.DateTime departure(app.data.Connection connection) {
        return app.data.DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), connection.getDeparture().getDepartureTime());
    }

    /** The HCI settings of the push server's requests (user and channel calls), with the parser of their answers. */
    public static app.request2.HciConfig createRequestConfig(Context context) {
        return new app.request2.HciConfig(createLocationConfig(context));
    }

    /**
     * Shows the licence info: the open-source libraries that the app is built with and their
     * versions (OssLicenseHelper), in a dialog over the activity.
     */
    public static void showLicenseInfo(android.app.Activity activity) {
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<String, String> library : OssLicenseHelper.getUsedLibraryVersions(activity).entrySet()) {
            text.append(library.getKey()).append(' ').append(library.getValue()).append('\n');
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(R.string.haf_debuginfo_lib_versions)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A new interval alert for the request, from one of its connections (stops and departure,
     * as createConnectionSubscription): its interval rule is a copy of the request over the push
     * interval (PUSH_MAX_INTERVALL_MINUTES), which its overview searches over that window (the
     * connection's reconstruction key is not the rule's: with one the request searches that one
     * connection on its trip); the interval screen then sets it up. Null without a connection or
     * request.
     */
    public static app.data.SubscriptionDetails createIntervalSubscription(Context context, app.data.Connection connection,
            app.connection.request.JourneyRequest request, boolean primary, String reconstructionKey) {
        if (connection == null || request == null) {
            return null;
        }
        app.connection.request.JourneyRequest rule = new app.connection.request.JourneyRequest(request);
        if (rule.requestTime == null) {
            // a search for now: the interval starts at the connection's departure
            rule.requestTime = departure(connection);
        }
        rule.period = de.talnolor.app.MainConfig.instance.getPushMaxIntervalMinutes();
        rule.mode = app.connection.request.JourneyRequest.RequestMode.INTERVAL_PUSH;
        return createConnectionSubscription(context, connection, rule, primary);
    }

    /**
     * The push server client: syncs the stored push subscriptions with the server (syncAsync),
     * deletes one (syncSingleAsync) or, with HCI push, clears the registration (syncAllWith).
     * HCI push syncs through PushSyncTask, the other push service through CmiPushAbo. The session
     * (an app.http.HttpRequest) cancels it.
     */
    public static app.push.abo.BasePushSyncTask createMapCache(Context context, app.http.RequestListener2 session) {
        return de.talnolor.app.MainConfig.instance.isPushHciEnabled()
                ? new app.push.abo.PushSyncTask(context, session) : new app.push.abo.CmiPushAbo(context, session);
    }


    /** A builder of journey details requests with the planner's HCI settings. */
    public static app.request2.JourneyDetailsRequestBuilder createBasicConfig(Context context) {
        return new app.request2.JourneyDetailsRequestBuilder(app.util.AppUtils.getHciVersion(),
                context.getString(R.string.haf_config_language_key3), createAuthConfig(),
                createConfigOptions(), createClientInfo(context));
    }
    /** A builder of GIS route requests (a walk's or drive's course) with the planner's HCI settings. */
    public static app.request2.GisRouteRequestBuilder createLightConfig(Context context) {
        return new app.request2.GisRouteRequestBuilder(app.util.AppUtils.getHciVersion(),
                context.getString(R.string.haf_config_language_key3), createAuthConfig(),
                createConfigOptions(), createClientInfo(context));
    }


    /**
     * The link that an external content (HCI extCont) stands for: its text, its main content's
     * type and URL, and its alternative contents chained as next. A ticket link (TARIFF_WITH_LIB)
     * goes to the configured ticketing system as the offers' URLs do (see
     * TariffOverviewBuilder.buildOption); the tariff, when given, supplies the EOS product data.
     * No content gives an empty link, never null.
     */
    public static app.data.ContentLink resolveLinkAction(Context context, app.config.NavigationController navigation,
                                                         app.data.ProductGroup2 content, app.data.TariffInfo tariff) {
        if (content == null) {
            return new app.data.ContentLink();
        }
        String text = content.getText() != null ? content.getText() : "";
        app.data.ContentLink link = toContentLink(context, content.getContent2(), text, tariff);
        app.data.ContentLink last = link;
        if (content.getContentAlt() != null) {
            for (app.data.ContentSource alternative : content.getContentAlt()) {
                last.next = toContentLink(context, alternative, text, tariff);
                last = last.next;
            }
        }
        return link;
    }

    private static app.data.ContentLink toContentLink(Context context, app.data.ContentSource content, String text,
                                                      app.data.TariffInfo tariff) {
        if (content == null) {
            return new app.data.ContentLink(text, app.data.ContentType.WITHOUT_CONTENT, null);
        }
        app.data.ContentLink link = new app.data.ContentLink(text, content.getType(), content.getText());
        if (link.type == app.data.ContentType.TARIFF_WITH_LIB) {
            if (app.util.AppUtils.isTicketingBackend(app.util.AppUtils.TicketingBackend.LIB)) {
                if (app.util.AppUtils.createTicketingConnector(app.util.TicketAction.class) != null) {
                    link.type = app.data.ContentType.TARIFF_WITH_TALLATO;
                }
            } else if (app.util.AppUtils.isTicketingBackend(app.util.AppUtils.TicketingBackend.EOS)) {
                de.talnolor.ticketing.TicketEosConnector connector =
                        app.util.AppUtils.createTicketingConnector(de.talnolor.ticketing.TicketEosConnector.class);
                de.talnolor.data.TariffProductData productData = tariff != null ? tariff.getProductData(link.url) : null;
                // as for the offers: flat fares only while the shop still sells them
                link.type = connector != null && productData != null
                        && (!productData.isFlatFare() || connector.isTicketAvailable(context, productData))
                        ? app.data.ContentType.TARIFF_WITH_EOS_MOBILE_SHOP : app.data.ContentType.WITHOUT_CONTENT;
            }
        }
        return link;
    }

    /**
     * Opens a link by its type: web and app links in the app that handles them (the next link of
     * the chain when none does), internal pages in the app's web view and web tariffs in the
     * tariff's web screen (with the fare that the link carries), both above the current screen,
     * HTML text in a dialog, app contexts as a link into this app, ticket links in the configured
     * ticketing system. The event, when given, is tracked first.
     */
    public static void openLink(Context context, app.data.ContentLink link, app.config.NavigationController navigation,
                                app.config.MainScreenHost host, String event) {
        if (link == null || link.type == null) {
            return;
        }
        if (event != null) {
            de.talnolor.tracking.Webbug.trackEvent(event);
        }
        android.app.Activity activity = host != null ? host.getActivity() : null;
        switch (link.type) {
            case URL_EXT:
            case URL_APP:
            case URL_UNIVERSAL:
                if (link.url != null && !app.util.AppUtils.openUrl(context, link.url, 0) && link.next != null) {
                    openLink(context, link.next, navigation, host, null);
                }
                break;
            case URL_INT:
            case URL_INT_EMBEDDED:
                if (link.url != null && navigation != null) {
                    app.binding.PageFragment parent = navigation.getTop();
                    navigation.navigate(new app.binding.WebViewScreen(parent, link.url, link.text, true, false, false), parent, 7);
                }
                break;
            case TARIFF_WITH_WEB:
                if (link.url != null && navigation != null) {
                    app.binding.PageFragment parent = navigation.getTop();
                    navigation.navigate(new app.tariff.TariffWebFragment(parent, link.url, link.content, null), parent, 7);
                }
                break;
            case HTML:
                if (activity != null && link.url != null) {
                    new androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setTitle(link.text)
                            .setMessage(android.text.Html.fromHtml(link.url))
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
                break;
            case APP_CTX:
                if (link.url != null) {
                    android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link.url));
                    intent.setPackage(context.getPackageName());
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        // no screen of this app takes that link
                    }
                }
                break;
            case TARIFF_WITH_LIB:
            case TARIFF_WITH_HANSE_COM_LIB:
            case TARIFF_WITH_TALLATO: {
                app.util.TicketAction action = app.util.AppUtils.createTicketingConnector(app.util.TicketAction.class);
                if (action != null && activity != null) {
                    action.execute(activity, link.url);
                }
                break;
            }
            case TARIFF_WITH_EOS_MOBILE_SHOP: {
                de.talnolor.ticketing.TicketEosConnector connector =
                        app.util.AppUtils.createTicketingConnector(de.talnolor.ticketing.TicketEosConnector.class);
                if (connector != null && activity != null && link.content != null && link.content.productData != null) {
                    connector.showProduct(activity, link.content.productData);
                }
                break;
            }
            default:
                break;
        }
    }

}
