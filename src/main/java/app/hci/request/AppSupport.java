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
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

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
