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
     * @return a builder for the URL that the configuration gives under the key
     */
    public static UrlBuilder getServerConfigByKey(String key) {
        Uri uri = Uri.parse(config().getValue(key));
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
}
