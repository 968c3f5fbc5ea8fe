package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.os.LocaleListCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.config.ConfigStore;
import app.data.DateTime;
import app.data.TrainPart;
import app.util2.LabelStyle;
import app.util2.TextLength;

import de.talnolor.data.TalnolorDataTypes;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The planner's helpers for threads, text, resources, views and its configuration. The code calls
 * them under app.util, app.util2, app.core.util, app.core.util2 and app.core.common: the others
 * extend this class.
 */
public class AppUtils {

    /** Set once the planner's start-up has run. */
    public static volatile boolean isInitialized;
    public static volatile boolean initialized;

    /** The user's locales, as the configuration gives them. */
    public static LocaleListCompat locales;

    /** Set when turn-by-turn navigation is switched off for this build. */
    public static boolean navigationDisabled;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** Ticketing systems that the planner can hand tickets to. */
    public enum TicketingBackend {
        NONE, LIB, EOS, WEB
    }

    protected AppUtils() {
    }

    // ---- threads

    /**
     * Runs now when called on the main thread, else posts to it.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /**
     * Runs on the main thread and waits until it has run.
     */
    public static void runOnUiThreadAndWait(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        MAIN.post(() -> {
            try {
                runnable.run();
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    // ---- io and text

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do when closing fails
            }
        }
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Decodes UTF-8, leaving out a byte order mark at the start.
     */
    public static String decodeUtf8StripBom(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8);
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /**
     * Splits at each of the given characters; empty parts stay.
     */
    public static String[] splitByAnyChar(String text, String separators) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (separators.indexOf(text.charAt(i)) >= 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }

    public static String joinWithSeparator(String[] parts, String separator) {
        if (parts == null) {
            return "";
        }
        return String.join(separator, parts);
    }

    /**
     * Reads "key=value" lines; lines without '=' are left out.
     */
    public static Map<String, String> parseKeyValueLines(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : text.split("\r?\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return map;
    }

    /**
     * Writes "key=value" lines, one a line, in the map's order; parseKeyValueLines and
     * toKeyValueMap read them back.
     */
    public static String joinEntries(Map<String, String> entries) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        return text.toString();
    }

    /** Reads "key=value" lines as joinEntries writes them. */
    public static Map<String, String> toKeyValueMap(List<String> lines) {
        return parseKeyValueLines(String.join("\n", lines));
    }

    /** User agent of the planner's requests: the app, its version and the platform. */
    public static String getUserAgent(Context context) {
        return context.getPackageName() + "/" + getVersionName(false) + " (Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    // ---- resources and configuration

    /**
     * Reads a properties file from res/raw by name.
     *
     * @return its keys and values, or null when it is missing or can't be read
     */
    public static Hashtable<String, String> loadRawProperties(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = context.getResources().openRawResource(id)) {
            properties.load(in);
        } catch (IOException | Resources.NotFoundException e) {
            return null;
        }
        Hashtable<String, String> values = new Hashtable<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        return values;
    }

    /**
     * @return the HCI protocol version that the configuration names
     */
    public static String getHciVersion() {
        return ConfigStore.instance.getOrDefault("HCI_VERSION", "1.16");
    }

    /** The planner library's version name, or the app's when library is false. */
    public static String getVersionName(boolean library) {
        return library ? de.talnolor.android.BuildConfig.TALNOLOR_VERSION_NAME : de.talnolor.android.BuildConfig.VERSION_NAME;
    }

    public static boolean isDebugBuild() {
        return de.talnolor.android.BuildConfig.DEBUG;
    }

    /** The phone app is no wear build; a watch build sets WEAR_BUILD in its configuration. */
    public static boolean isWearBuild() {
        return ConfigStore.instance != null && ConfigStore.instance.getBoolean("WEAR_BUILD", false);
    }

    public static TicketingBackend getTicketingBackend() {
        try {
            return TicketingBackend.valueOf(ConfigStore.instance.getOrDefault("TICKETING_BACKEND", "NONE"));
        } catch (IllegalArgumentException e) {
            return TicketingBackend.NONE;
        }
    }

    public static boolean isTicketingBackend(TicketingBackend backend) {
        return getTicketingBackend() == backend;
    }

    /**
     * The tracking mapping of the XML resource configId, parsed once and kept in cache under its
     * id.
     */
    public static app.screen.config.tracking.TrackingParser getCachedXmlConfig(Map<Integer, app.screen.config.tracking.TrackingParser> cache, Context context, int configId) {
        app.screen.config.tracking.TrackingParser parser = cache.get(configId);
        if (parser == null) {
            parser = new app.screen.config.tracking.TrackingParser(context.getResources().getXml(configId));
            cache.put(configId, parser);
        }
        return parser;
    }

    /** Whether the ticket web shop is configured (TICKETING_WEB_SHOP_URL names its address). */
    public static boolean isTicketWebShopConfigured() {
        return ConfigStore.instance != null && !ConfigStore.instance.getOrDefault("TICKETING_WEB_SHOP_URL", "").isEmpty();
    }

    /**
     * Starts the EOS connector with the ticketing settings of the configuration
     * (TICKETING_EOS_KEY, TICKETING_EOS_DOMAIN, TICKETING_EOS_LOGIN).
     */
    public static void initEosConnector(Context context, de.talnolor.ticketing.TicketEosConnector connector) {
        connector.initialize(context, ConfigStore.instance.getOrDefault("TICKETING_EOS_KEY", ""),
                ConfigStore.instance.getOrDefault("TICKETING_EOS_DOMAIN", ""), ConfigStore.instance.getOrDefault("TICKETING_EOS_LOGIN", ""), false);
    }

    /**
     * Makes the connector of the configured ticketing system.
     *
     * @return the connector, or null when no ticketing system is configured or it can't be made
     */
    public static <T> T createTicketingConnector(Class<T> type) {
        if (getTicketingBackend() == TicketingBackend.NONE) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static String getStringResourceOr(Context context, int id, String fallback) {
        try {
            return context.getString(id);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }

    /**
     * A string resource by its name; when there is none, the resource fallbackId, or the name.
     */
    public static String getStringByName(Context context, String name, int fallbackId) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id != 0) {
            return context.getString(id);
        }
        return fallbackId > 0 ? context.getString(fallbackId) : name;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static boolean isRtl(Context context) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(context.getResources().getConfiguration().locale) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static boolean getBooleanColumn(Cursor cursor, String column, boolean defaultValue) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? defaultValue : cursor.getInt(index) != 0;
    }

    // ---- system

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- binding views to live data

    public static void bindVisibleOrGone(View view, LifecycleOwner owner, LiveData<Boolean> visible) {
        visible.observe(owner, v -> view.setVisibility(isTrue(v) ? View.VISIBLE : View.GONE));
    }

    public static void bindEnabled(View view, LifecycleOwner owner, LiveData<Boolean> enabled) {
        enabled.observe(owner, v -> view.setEnabled(isTrue(v)));
    }

    public static void bindText(TextView view, LifecycleOwner owner, LiveData<? extends CharSequence> text) {
        text.observe(owner, view::setText);
    }

    // ---- times

    public static String formatTime(Context context, DateTime time) {
        return time == null ? "" : time.formatTime(false);
    }

    public static String formatDateTime(Context context, DateTime time) {
        return time == null ? "" : time.formatDateTime(false);
    }

    public static String formatDateLabel(Context context, DateTime date, boolean withWeekday, LabelStyle style) {
        if (date == null) {
            return "";
        }
        if (withWeekday && style == LabelStyle.NORMAL) {
            String day = new java.text.SimpleDateFormat("EEE", Locale.getDefault()).format(date.toDate());
            return day + ", " + date.formatDate();
        }
        return date.formatDate();
    }

    /**
     * Minutes as "45 min" or "1 h 5 min"; SHORT leaves out zero minutes ("2 h").
     */
    public static String formatDurationText(Context context, int minutes, TextLength length) {
        int h = minutes / 60;
        int m = minutes % 60;
        if (h == 0) {
            return m + " min";
        }
        if (m == 0 && length == TextLength.SHORT) {
            return h + " h";
        }
        return h + " h " + m + " min";
    }

    /**
     * How a section's line is drawn: dotted for walks, transfers and check-in or check-out, dashed
     * for the other individual transport, solid for a vehicle.
     */
    public static TalnolorDataTypes.LineStyle getLineStyle(TrainPart part) {
        TalnolorDataTypes.IVGisType type = part.getGisType();
        if (type == null || type == TalnolorDataTypes.IVGisType.UNKNOWN) {
            return TalnolorDataTypes.LineStyle.SOLID;
        }
        switch (type) {
            case WALK:
            case TRANSFER:
            case DEVIATION:
            case CHECKIN:
            case CHECKOUT:
                return TalnolorDataTypes.LineStyle.DOTTED;
            default:
                return TalnolorDataTypes.LineStyle.DASHED_STROKED;
        }
    }

    /** The bytes from offset to offset + length in the given charset, or null if it is unknown. */
    public static String decodeBytes(byte[] data, int offset, int length, String charset) {
        try {
            return new String(data, offset, length, charset);
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
