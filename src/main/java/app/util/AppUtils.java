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

    /** Runs later on the main thread (after what it is doing now): view updates. */
    public static void runAsync(Runnable runnable) {
        MAIN.post(runnable);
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
     * Splits at each of the given characters; empty parts stay. No text gives no parts.
     */
    public static String[] splitByAnyChar(String text, String separators) {
        if (text == null) {
            return new String[0];
        }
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

    /** The app's version code. */
    public static int getVersionCode() {
        return de.talnolor.android.BuildConfig.VERSION_CODE;
    }

    /** The label of the build, e.g. the customer's product name. */
    public static String getBuildVersionLabel() {
        return de.talnolor.android.BuildConfig.BUILD_VERSION_LABEL;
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
     * The points that frame a section on the map: its route and its first and last stop. bottomCenterPadding (a
     * fraction of the screen height that a panel covers at the bottom) adds a point that far below
     * the southernmost stop, so the section shows above the panel.
     */
    public static de.talnolor.data.GeoPoint[] getZoomPoints(app.data.TrainPart section, float bottomCenterPadding) {
        java.util.List<de.talnolor.data.GeoPoint> points = new java.util.ArrayList<>();
        app.data.StopSequence route = section.getStopSequence();
        if (route != null) {
            points.addAll(route.getPoints());
        }
        for (app.data.DepartureInfo stop : new app.data.DepartureInfo[]{section.getDeparture(), section.getArrival()}) {
            if (stop != null && stop.getLocation() != null && stop.getLocation().getPoint() != null) {
                points.add(stop.getLocation().getPoint());
            }
        }
        if (!points.isEmpty() && bottomCenterPadding > 0 && bottomCenterPadding < 1) {
            int north = Integer.MIN_VALUE, south = Integer.MAX_VALUE, west = Integer.MAX_VALUE;
            for (de.talnolor.data.GeoPoint point : points) {
                north = Math.max(north, point.getLatitudeE6());
                south = Math.min(south, point.getLatitudeE6());
                west = Math.min(west, point.getLongitudeE6());
            }
            int below = Math.round((north - south) * bottomCenterPadding / (1 - bottomCenterPadding));
            points.add(new de.talnolor.data.GeoPoint(south - below, west));
        }
        return points.toArray(new de.talnolor.data.GeoPoint[0]);
    }

    /**
     * The route points of the section's index-th piece (its navigation step), or null when the
     * section has no such piece.
     */
    public static de.talnolor.data.GeoPoint[] getNavigationSectionPoints(app.data.TrainPart section, int index) {
        app.data.StopSequence route = section.getStopSequence();
        if (route == null || index < 0 || index >= route.getSectionList().size()) {
            return null;
        }
        java.util.List<de.talnolor.data.GeoPoint> points = route.getSectionList().get(index).getPoints();
        return points == null || points.isEmpty() ? null : points.toArray(new de.talnolor.data.GeoPoint[0]);
    }

    /** Where the section's index-th piece starts, or null. */
    public static de.talnolor.data.GeoPoint getStartPoint(app.data.TrainPart section, int index) {
        de.talnolor.data.GeoPoint[] points = getNavigationSectionPoints(section, index);
        return points != null ? points[0] : null;
    }

    /**
     * A string resource by its name; when there is none, the fallback.
     */
    public static String getStringResourceOr(Context context, String name, String fallback) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : fallback;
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

    public static void copyStream(java.io.InputStream in, java.io.OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** Copies the stream and tells the listener how many bytes of total it has copied so far. */
    public static void copyStreamWithProgress(java.io.InputStream in, java.io.OutputStream out, app.listener2.TimedListener listener, int total) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            copied += read;
            if (listener != null) {
                listener.setInterval(copied);
            }
        }
    }

    /** The point as "latitude, longitude" in degrees. */
    public static String formatCoordinates(Context context, de.talnolor.data.GeoPoint point) {
        return String.format(Locale.getDefault(), "%.5f, %.5f", point.getLatitude(), point.getLongitude());
    }

    /** The resource that the context's theme gives the attribute, or 0. */
    public static int resolveThemeAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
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

    /** Opens the url in the app that handles it; false when none does. */
    public static boolean openUrl(Context context, String url, int flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(flags | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /** Starts the installed app of that package, or, with toStore, its page in the app store. */
    public static boolean openApp(Context context, String packageName, boolean toStore) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return toStore && openUrl(context, "market://details?id=" + packageName, 0);
    }

    /** The year the build was made, as the copyright notes show it. */
    public static String getBuildYear() {
        return de.talnolor.android.BuildConfig.BUILD_YEAR;
    }

    /** A field of the planner's BuildConfig by name, or null when it has none. */
    public static Object getBuildConfigField(String name) {
        try {
            return de.talnolor.android.BuildConfig.class.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The tariff's price text: its preformatted text, else amount (in cents) and currency. */
    public static String formatPrice(Context context, app.data.TariffInfo tariff) {
        app.data.PriceInfo price = tariff == null ? null : tariff.getPriceInfo();
        return price == null ? null : formatPriceValue(context, price);
    }

    /** A price's text: its preformatted text, else amount (in cents) and currency; "" for none. */
    public static String formatPriceValue(Context context, app.data.PriceInfo price) {
        if (price == null) {
            return "";
        }
        if (price.getFormatted() != null && !price.getFormatted().isEmpty()) {
            return price.getFormatted();
        }
        if (price.getAmount() < 0) {
            return "";
        }
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(Locale.getDefault());
        if (price.getCurrency() != null) {
            try {
                format.setCurrency(java.util.Currency.getInstance(price.getCurrency()));
            } catch (IllegalArgumentException ignored) {
                // unknown codes keep the locale's currency
            }
        }
        return format.format(price.getAmount() / 100.0);
    }

    /**
     * Whether the history tab of this tag lists the requests of the screen whose history tabs the
     * setting names: the connection requests ("cr") for CONN_REQUEST_HISTORY_TABS, the station
     * board requests ("str") for STATIONTABLE_HISTORY_TABS (the tags QuickInputPanel gives them).
     */
    public static boolean isSameRequestType(String historyTabsKey, String tabTag) {
        if ("CONN_REQUEST_HISTORY_TABS".equals(historyTabsKey)) {
            return "cr".equals(tabTag);
        }
        return "STATIONTABLE_HISTORY_TABS".equals(historyTabsKey) && "str".equals(tabTag);
    }

    /** The name under which a history tab's impression is tracked: its tag. */
    public static String toTrackingPageName(String tabTag) {
        return tabTag;
    }

    /** A distance in meters as text: "450 m" below a kilometer, else "1.2 km". */
    public static String formatDistance(Context context, int meters) {
        if (meters < 1000) {
            return meters + " m";
        }
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000.0);
    }

    /** The name that a section shows: a journey's destination, else the stop it starts at. */
    public static String getStopName(Context context, app.data.ConnectionPart part) {
        if (part instanceof app.data.Journey) {
            String destination = ((app.data.Journey) part).getDestination();
            if (destination != null && !destination.isEmpty()) {
                return destination;
            }
        }
        app.data.DepartureInfo stop = part.getDepartureStop();
        return stop == null || stop.getLocation() == null ? "" : stop.getLocation().getName();
    }

    /**
     * The word that names the kind of a platform ("Platform"), or null for an info text that the
     * data gives in a platform's place (shown by itself).
     */
    public static String getPlatformLabel(de.talnolor.data.Platform platform, Context context) {
        if (platform == null || platform.platformType == de.talnolor.data.TalnolorDataTypes.PlatformType.INFO) {
            return null;
        }
        return context.getString(de.talnolor.android.R.string.haf_platform);
    }

    /** The platform in the description's format, or "" when there is none. */
    public static String getShortPlatformLabel(Context context, de.talnolor.data.Platform platform, int descriptionRes) {
        if (platform == null || platform.getDisplayName() == null || platform.getDisplayName().isEmpty()) {
            return "";
        }
        return context.getString(descriptionRes, platform.getDisplayName());
    }

    /**
     * When the section leaves: the connection's day with the section's departure time, its real
     * time when realtime is asked for and known.
     */
    public static DateTime getStartDateTime(app.data.Connection connection, app.data.ConnectionPart part, boolean realtime) {
        app.data.DepartureInfo stop = part.getDepartureStop();
        int time = realtime && stop.getDepartureRealtime() != -1 ? stop.getDepartureRealtime() : stop.getDepartureTime();
        return DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), time);
    }

    /** The stop's departure or arrival platform as a spoken block, or "" when it has none. */
    public static String formatPlatformBlock(Context context, app.data.DepartureInfo stop, boolean departure) {
        return getShortPlatformLabel(context, departure ? stop.getDeparturePlatform() : stop.getArrivalPlatform(), de.talnolor.android.R.string.haf_descr_platform);
    }

    /** When the section leaves (departure) or arrives: the connection's day with the stop's time, its real time when known. */
    public static DateTime getPartTime(app.data.Connection connection, app.data.ConnectionPart part, boolean departure) {
        return DateTime.fromHhmm(connection.getDepartureDate().getDosDays(), partHhmm(part, departure));
    }

    /** Minutes that the connection's section index travels. */
    public static int getTravelTimeAt(app.data.Connection connection, int index) {
        app.data.ConnectionPart part = connection.getPart(index);
        return minutes(partHhmm(part, false)) - minutes(partHhmm(part, true));
    }

    /** Minutes between the arrival of section index and the departure of the next; 0 after the last. */
    public static int getWaitTimeAt(app.data.Connection connection, int index) {
        if (index >= connection.getSectionCount() - 1) {
            return 0;
        }
        return minutes(partHhmm(connection.getPart(index + 1), true)) - minutes(partHhmm(connection.getPart(index), false));
    }

    /** Whether the section gets a place of its own: check-in and check-out steps do not. */
    public static boolean isDisplayedSection(app.data.Connection connection, int index) {
        app.data.ConnectionPart part = connection.getPart(index);
        if (part instanceof TrainPart) {
            TalnolorDataTypes.IVGisType type = ((TrainPart) part).getGisType();
            return type != TalnolorDataTypes.IVGisType.CHECKIN && type != TalnolorDataTypes.IVGisType.CHECKOUT;
        }
        return true;
    }

    private static int partHhmm(app.data.ConnectionPart part, boolean departure) {
        app.data.DepartureInfo stop = departure ? part.getDepartureStop() : part.getArrivalStop();
        int real = departure ? stop.getDepartureRealtime() : stop.getArrivalRealtime();
        return real != -1 ? real : departure ? stop.getDepartureTime() : stop.getArrivalTime();
    }

    private static int minutes(int hhmm) {
        return hhmm / 100 * 60 + hhmm % 100;
    }

    /** A direction with its arrow: "\u2192 label" where a trip goes, "\u2190 label" where it comes from; "" without one. */
    public static String getArrowLabel(Context context, String label, boolean departure) {
        if (label == null || label.isEmpty()) {
            return "";
        }
        return (departure ? "\u2192 " : "\u2190 ") + label;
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

    public static void bindDrawable(android.widget.ImageView view, LifecycleOwner owner, LiveData<android.graphics.drawable.Drawable> drawable) {
        drawable.observe(owner, view::setImageDrawable);
    }

    /** Both ways: the field shows the data, and what the user types goes into the data. */
    public static void bindEditText(android.widget.EditText view, LifecycleOwner owner, androidx.lifecycle.MutableLiveData<String> text) {
        text.observe(owner, v -> {
            if (!view.getText().toString().equals(v == null ? "" : v)) {
                view.setText(v);
            }
        });
        view.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (!s.toString().equals(text.getValue())) {
                    text.setValue(s.toString());
                }
            }
        });
    }

    /** Both ways: the button shows the data, and the user's checking goes into the data. */
    public static void bindCompoundButton(android.widget.CompoundButton view, LifecycleOwner owner, androidx.lifecycle.MutableLiveData<Boolean> checked) {
        checked.observe(owner, v -> {
            if (view.isChecked() != isTrue(v)) {
                view.setChecked(isTrue(v));
            }
        });
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked != isTrue(checked.getValue())) {
                checked.setValue(isChecked);
            }
        });
    }

    // ---- times

    public static String formatTime(Context context, DateTime time) {
        return time == null ? "" : time.formatTime(false);
    }

    /**
     * A stop time given as HHmm, 2400 more for each later day (as the trips' stops hold it), as
     * "HH:mm"; with withDayOffset a later day's time gets the days after it: 2515 gives "01:15 (+1)".
     */
    public static String formatTimeOfDay(Context context, int hhmm, boolean withDayOffset) {
        int days = hhmm / 2400;
        String text = String.format(Locale.ROOT, "%02d:%02d", (hhmm / 100) % 24, hhmm % 100);
        return withDayOffset && days > 0 ? text + " (+" + days + ")" : text;
    }

    /**
     * The station board's note that its entries come from the offline timetable, with the
     * timetable's date when it is known.
     */
    public static String getOfflineHint(Context context, DateTime planDate) {
        if (planDate == null) {
            return context.getString(de.talnolor.android.R.string.haf_offline_results_hint);
        }
        return context.getString(de.talnolor.android.R.string.haf_offline_results_hint_date,
                formatDateLabel(context, planDate, false, LabelStyle.NORMAL));
    }

    /** Whether the device can send SMS (has telephony). */
    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY);
    }

    public static String formatDateTime(Context context, DateTime time) {
        return time == null ? "" : android.text.format.DateFormat.getDateFormat(context).format(time.toDate());
    }

    public static String formatDateLabel(Context context, DateTime date, boolean withWeekday, LabelStyle style) {
        if (date == null) {
            return "";
        }
        boolean full = style == LabelStyle.LONG || style == LabelStyle.DESCRIPTION;
        String text = (full ? android.text.format.DateFormat.getLongDateFormat(context)
                : android.text.format.DateFormat.getDateFormat(context)).format(date.toDate());
        if (withWeekday) {
            String day = new java.text.SimpleDateFormat(full ? "EEEE" : "EEE", Locale.getDefault()).format(date.toDate());
            return day + ", " + text;
        }
        return text;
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

    /** The text for a failed request, as HciUtils.getErrorMessage gives it. */
    public static CharSequence getErrorText(Context context, app.request.RequestResult result) {
        return app.hci.HciUtils.getErrorMessage(context, result);
    }

    /**
     * The message for input that could not be resolved (the string haf_error_resolve_STATUS); the
     * location that failed, if any, is named in it.
     */
    public static String getValidationMessage(Context context, app.request.ResolveStatus status, de.talnolor.data.Location location) {
        int id = context.getResources().getIdentifier("haf_error_resolve_" + status.name(), "string", context.getPackageName());
        return id != 0 ? context.getString(id, location != null ? location.getName() : "") : status.name();
    }
    /**
     * The entry that the planner's drag handle carries: the current position, which a drag drops
     * onto the origin or the destination.
     */
    public static de.talnolor.data.Location getDragAndDropIcon(Context context) {
        de.talnolor.data.Location location = new de.talnolor.data.Location(context.getString(de.talnolor.android.R.string.haf_current_position));
        location.setType(de.talnolor.data.Location.TYP_CURRENT_POS);
        return location;
    }

    /** The current position as a location entry: the same entry as getDragAndDropIcon. */
    public static de.talnolor.data.Location getCurrentLocation(Context context) {
        return getDragAndDropIcon(context);
    }

    /**
     * The text for a failure: the exception's own message (a ConfigException's may carry a
     * prefix), else the string for an unknown error.
     */
    public static String getErrorMessage(Context context, Exception e) {
        return e.getMessage() != null ? e.getMessage() : context.getString(de.talnolor.android.R.string.haf_error_unknown);
    }

    /**
     * Reads a date as HTTP and RSS write it (RFC 1123, e.g. "Tue, 15 Nov 1994 08:12:31 GMT").
     *
     * @return the date, or null when the text is no such date
     */
    public static DateTime parseHttpDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new DateTime(new java.text.SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss zzz", Locale.US).parse(text.trim()));
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /**
     * Starts the activity of the intent.
     *
     * @return false when no app on the device handles it
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's own link that opens the connection of a reconstruction key, as the deep link
     * handler reads it (scheme://query?method=recon&ctx=key).
     */
    public static Uri buildInterAppUri(Context context, String reconstructionKey) {
        return new Uri.Builder().scheme(context.getString(de.talnolor.android.R.string.haf_interapp_intent_filter_scheme))
                .authority("query")
                .appendQueryParameter("method", "recon")
                .appendQueryParameter("ctx", reconstructionKey)
                .build();
    }

    /** The bits as binary text with the lowest bit first, e.g. 6 gives "011". */
    public static String reverseBinaryString(int bits) {
        return new StringBuilder(Integer.toBinaryString(bits)).reverse().toString();
    }

    /**
     * Reads binary text with the lowest bit first, e.g. "011" gives 6.
     *
     * @return the bits, or null when the text is no such number
     */
    public static Integer parseBinaryReversed(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(new StringBuilder(text).reverse().toString(), 2);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- helpers of the planner's debug screens, searches and summaries

    /** Runs task in the background and hands its result to then on the main thread. */
    public static <T> void runAsync(kotlin.jvm.functions.Function0<? extends T> task, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> then) {
        runInBackground(() -> {
            T result = task.invoke();
            runOnMainThread(() -> then.invoke(result));
        });
    }

    /** Offers the text to the apps that send text; title names the chooser (none when null). */
    public static void shareText(Context context, String subject, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** The text in bold. */
    public static CharSequence makeBold(CharSequence text) {
        android.text.SpannableString bold = new android.text.SpannableString(text == null ? "" : text);
        bold.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, bold.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bold;
    }

    public static boolean isDebug() {
        return isDebugBuild();
    }

    /** Whether the device's GPS provider is switched on. */
    public static boolean isGpsEnabled(Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /** An altitude or a height difference in meters as text, "350 m". */
    public static String formatAltitude(Context context, int meters) {
        return meters + " m";
    }

    /** A connection's or section's duration (HHMM, as getDuration gives it) as text: formatDurationText of its minutes. */
    public static String formatDuration(Context context, int hhmm, TextLength length) {
        return formatDurationText(context, app.hci.HciUtils.minutesOfDay(hhmm), length);
    }

    /** "SomeName" as "Some Name", so that it is read out as words. */
    public static String splitCamelCase(String text) {
        return app.hci.HciUtils.splitCamelCase(text);
    }

    /** Enables the button while at least one of the check boxes is checked. */
    public static void updateButtonState(java.util.Vector<?> boxes, View button) {
        boolean anyChecked = false;
        for (Object box : boxes) {
            if (((android.widget.CompoundButton) box).isChecked()) {
                anyChecked = true;
                break;
            }
        }
        button.setEnabled(anyChecked);
    }

    /** The height that the launcher gives the home-screen widget, in pixels (0 when unknown). */
    public static int getWidgetHeightPx(Context context, int appWidgetId) {
        android.os.Bundle options = android.appwidget.AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);
        int heightDp = options == null ? 0 : options.getInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0);
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }

    /** The time that a search runs at: a time that has passed becomes now; null (now) stays. */
    public static DateTime resolveSearchTime(DateTime time) {
        if (time == null) {
            return null;
        }
        DateTime now = new DateTime();
        return time.getMillis() < now.getMillis() ? now : time;
    }

    /**
     * The result of a request that failed with the exception: a server connection error for an
     * I/O failure, else unknown; message is the text shown, the exception's message the details.
     */
    public static app.request.RequestResult toRequestErrorWithMessage(Exception e, String message) {
        app.request.RequestResult.ErrorCode code = e instanceof IOException
                ? app.request.RequestResult.ErrorCode.SERVER_CONNECTION_ERROR : app.request.RequestResult.ErrorCode.UNKNOWN;
        return new app.request.RequestResult(code, message, e != null ? e.getMessage() : null);
    }

    /** toRequestErrorWithMessage with the exception's own message. */
    public static app.request.RequestResult toRequestError(Exception e) {
        return toRequestErrorWithMessage(e, e != null ? e.getMessage() : null);
    }

    /** A stop's time (hhmm, past 2400 on the next days) as text: formatTimeOfDay. */
    public static String formatStopTime(Context context, int hhmm, boolean withDayOffset) {
        return formatTimeOfDay(context, hhmm, withDayOffset);
    }

    /**
     * @return the time the given number of minutes from now, null when the text is no number
     */
    public static DateTime parseRelativeTime(String minutes) {
        try {
            DateTime now = new DateTime();
            return now.setMillis(now.getMillis() + Integer.parseInt(minutes.trim()) * 60000L);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * @return when a pre-loaded result is available: its time alone (shortForm) or as a sentence;
     *         null without a time
     */
    public static String formatP2wAvailability(Context context, DateTime now, DateTime time, boolean shortForm) {
        if (time == null) {
            return null;
        }
        String timeText = formatTime(context, time);
        return shortForm ? timeText : context.getString(de.talnolor.android.R.string.haf_p2w_available_from, timeText);
    }

    /**
     * @return the height in pixels of the real-time icon (haf_rt_stboard), 0 without it
     */
    public static int getRealtimeIconHeight(Context context) {
        android.graphics.drawable.Drawable icon = androidx.core.content.ContextCompat.getDrawable(context, de.talnolor.android.R.drawable.haf_rt_stboard);
        return icon != null ? icon.getIntrinsicHeight() : 0;
    }

    /**
     * Whether a station board entry leaves (arrives with departure false) on the day of the
     * reference time: its stop's day plus the days that its time runs past 2400. True without a
     * reference.
     */
    public static boolean isSameDeparture(app.data.ConnectionInfo entry, DateTime reference, boolean departure) {
        if (reference == null || entry.getDepartureDate() == null) {
            return true;
        }
        int time = departure ? entry.getDepartureInfo().getDepartureTime() : entry.getDepartureInfo().getArrivalTime();
        int days = entry.getDepartureDate().getDosDays() + (time > 0 ? time / 2400 : 0);
        return days == reference.getDosDays();
    }

    /**
     * The index of the first journey that can still be taken at the station: boarded (departure)
     * or left (arrival) there, neither hidden nor cancelled; -1 when none can.
     */
    public static int findFirstAvailableIndex(java.util.List<? extends app.data.ConnectionInfo> journeys, boolean departure) {
        for (int i = 0; i < journeys.size(); i++) {
            app.data.DepartureInfo stop = journeys.get(i).getDepartureInfo();
            if (stop != null && (departure ? stop.isBoarding() : stop.isAlighting())) {
                return i;
            }
        }
        return -1;
    }

    /** A connection's duration (HHMM) in the short form: formatDuration with TextLength.SHORT. */
    public static String formatDurationShort(Context context, int hhmm) {
        return formatDuration(context, hhmm, app.util2.TextLength.SHORT);
    }

    /**
     * When a station board entry leaves (arrives, with departure false) at the board's stop, in
     * milliseconds; with realtime its real time where known. Long.MAX_VALUE without a time.
     */
    public static long getTimeMillis(app.data.ConnectionInfo entry, boolean realtime, boolean departure) {
        app.data.DepartureInfo stop = entry != null ? entry.getDepartureInfo() : null;
        if (stop == null || entry.getDepartureDate() == null) {
            return Long.MAX_VALUE;
        }
        int time = departure ? stop.getDepartureTime() : stop.getArrivalTime();
        int real = departure ? stop.getDepartureRealtime() : stop.getArrivalRealtime();
        if (realtime && real >= 0) {
            time = real;
        }
        if (time < 0) {
            return Long.MAX_VALUE;
        }
        return DateTime.fromHhmm(entry.getDepartureDate().getDosDays(), time).getMillis();
    }

    /** The run of digits, or of other characters, that starts at index (the tokens of a natural sort). */
    public static String readToken(String text, int length, int index) {
        boolean digits = isDigit(text.charAt(index));
        int end = index + 1;
        while (end < length && isDigit(text.charAt(end)) == digits) {
            end++;
        }
        return text.substring(index, end);
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** Compares two texts by the rules of the device's language. */
    public static int compareLocalized(String a, String b) {
        return java.text.Collator.getInstance().compare(a, b);
    }

    /** Whether a stop of the trip is cancelled, at arrival or at departure. */
    public static boolean hasProblemStops(app.data.JourneyStops stops) {
        for (int i = 0; i < stops.getStopCount(); i++) {
            if (stops.getStop(i) != null && stops.getStop(i).isCanceled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The note under a result list when SHOW_NOTE_TEXT is set: the head and each non-empty note
     * (without liability, no guarantee, copyright), as the journey details build theirs; "" else.
     */
    public static CharSequence getNoteText(Context context) {
        if (!de.talnolor.app.MainConfig.instance.settings.getBoolean("SHOW_NOTE_TEXT", false)) {
            return "";
        }
        android.content.res.Resources res = context.getResources();
        String text = "";
        if (res.getString(de.talnolor.android.R.string.haf_note_without_liability).length() > 0) {
            text += res.getString(de.talnolor.android.R.string.haf_note_content_format, res.getString(de.talnolor.android.R.string.haf_note_without_liability));
        }
        if (res.getString(de.talnolor.android.R.string.haf_note_no_guarantee).length() > 0) {
            text += res.getString(de.talnolor.android.R.string.haf_note_content_format, res.getString(de.talnolor.android.R.string.haf_note_no_guarantee));
        }
        if (res.getString(de.talnolor.android.R.string.haf_note_copyright).length() > 0) {
            text += res.getString(de.talnolor.android.R.string.haf_note_content_format, res.getString(de.talnolor.android.R.string.haf_note_copyright, getBuildYear()));
        }
        if (text.length() > 0) {
            text = res.getString(de.talnolor.android.R.string.haf_note_head_format, res.getString(de.talnolor.android.R.string.haf_note_head)) + text;
        }
        return android.text.Html.fromHtml(text);
    }

    /** A stop time (hhmm) as formatStopTime gives it, or "" when the stop has none (-1). */
    public static String formatTimeWithFlag(Context context, int hhmm, boolean withDayOffset) {
        return hhmm < 0 ? "" : formatStopTime(context, hhmm, withDayOffset);
    }

    /** The version name of the app, or with library of the planner: getVersionName. */
    public static String getAppVersion(boolean library) {
        return getVersionName(library);
    }

    /** The HCI version that the configuration names, as a number (1.36 for "1.36"); 0 if none. */
    public static double getHciVersionNumber() {
        try {
            return Double.parseDouble(getHciVersion());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The first of a message's texts that is set: its text, short text, headline or lead.
     */
    public static String getFirstNonNullText(app.data.MessageInfo message) {
        if (message.getText() != null) {
            return message.getText();
        }
        if (message.getShortText() != null) {
            return message.getShortText();
        }
        return message.getHeadline() != null ? message.getHeadline() : message.getLead();
    }

    /**
     * A message's headline and subtitle, joined by a space; either alone when the other is empty.
     */
    public static String formatNameAndSubtitle(app.data.MessageInfo message) {
        String name = message.getHeadline();
        String subtitle = message.getSubtitle();
        if (name == null || name.isEmpty()) {
            return subtitle;
        }
        return subtitle == null || subtitle.isEmpty() ? name : name + " " + subtitle;
    }

    /** Lets the web view's content follow the app's night mode (platform force-dark, Android 10 and later). */
    public static void setupDarkmode(android.webkit.WebView webView) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            boolean night = (webView.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
            webView.getSettings().setForceDark(night ? android.webkit.WebSettings.FORCE_DARK_ON : android.webkit.WebSettings.FORCE_DARK_OFF);
        }
    }

    /**
     * The location's lines whose product class is in the bitfield, those ending there too when
     * withEndProducts is set.
     */
    public static java.util.List<app.data.TripInfo> getProductsWithFilter(de.talnolor.data.Location location, int bitfield,
                                                                          boolean withEndProducts) {
        java.util.List<app.data.TripInfo> all = new java.util.ArrayList<>(location.getProducts());
        if (withEndProducts && location.getEndProducts() != null) {
            all.addAll(location.getEndProducts());
        }
        java.util.List<app.data.TripInfo> result = new java.util.ArrayList<>();
        for (app.data.TripInfo product : all) {
            if ((product.getProductClass() & bitfield) != 0) {
                result.add(product);
            }
        }
        return result;
    }

    /** The checked states of the weekday boxes, Monday first, as the push subscription keeps them. */
    public static boolean[] readWeekdayFlags(java.util.Vector<android.widget.CheckBox> boxes) {
        boolean[] flags = new boolean[boxes.size()];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = boxes.get(i).isChecked();
        }
        return flags;
    }

    /**
     * Fills the container with one check box per weekday (Monday first), checked as the
     * subscription's weekday flags are; the boxes of an earlier call are replaced.
     */
    public static void populateWeekdayCheckBoxes(Context context, android.view.ViewGroup container,
                                                 app.data.SubscriptionDetails subscription,
                                                 java.util.Vector<android.widget.CheckBox> boxes) {
        for (android.widget.CheckBox box : boxes) {
            container.removeView(box);
        }
        boxes.clear();
        boolean[] flags = subscription.getWeekdayFlags();
        String[] names = new java.text.DateFormatSymbols(Locale.getDefault()).getWeekdays();
        for (int i = 0; i < 7; i++) {
            android.widget.CheckBox box = new android.widget.CheckBox(context);
            box.setText(names[i == 6 ? java.util.Calendar.SUNDAY : java.util.Calendar.MONDAY + i]);
            box.setChecked(flags != null && i < flags.length && flags[i]);
            container.addView(box);
            boxes.add(box);
        }
    }

    /** The short names of the subscription's selected weekdays (Monday first), comma separated; empty if none. */
    public static String joinSelectedNames(Context context, app.data.SubscriptionDetails subscription) {
        boolean[] flags = subscription.getWeekdayFlags();
        String[] names = new java.text.DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        StringBuilder text = new StringBuilder();
        for (int i = 0; flags != null && i < flags.length && i < 7; i++) {
            if (flags[i]) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(names[i == 6 ? java.util.Calendar.SUNDAY : java.util.Calendar.MONDAY + i]);
            }
        }
        return text.toString();
    }

    /** Tells the user that the push subscription was set up (new) or changed; nothing without a view. */
    public static void showPushSnackbar(android.view.View view, boolean isNew) {
        if (view != null) {
            com.google.android.material.snackbar.Snackbar.make(view,
                    isNew ? de.talnolor.android.R.string.haf_push_setup_success : de.talnolor.android.R.string.haf_push_change_success,
                    com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show();
        }
    }

    /** The tracking event of a push subscription action (Webbug.ACTION_ADD, ACTION_EDIT, ACTION_DELETE). */
    public static String getSubscriptionEvent(int action) {
        switch (action) {
            case de.talnolor.tracking.Webbug.ACTION_ADD:
                return "pushcenter-alarm-added";
            case de.talnolor.tracking.Webbug.ACTION_EDIT:
                return "pushcenter-alarm-changed";
            default:
                return "pushcenter-alarm-deleted";
        }
    }

    /** Tracks a push subscription action with the alarm's type (its service type or reminder type). */
    public static void trackAlarmType(int action, Object type) {
        de.talnolor.tracking.Webbug.trackEvent(getSubscriptionEvent(action),
                new de.talnolor.tracking.Webbug.KeyValue("type", String.valueOf(type).toLowerCase(Locale.ROOT)));
    }

    /** The same tracking as trackAlarmType, under the name the push screens call it by. */
    public static void trackPushAction(int action, Object type) {
        trackAlarmType(action, type);
    }

    /**
     * The monitor flags that a push subscription of the service type offers, and their texts:
     * the arrays haf_push_monitorflags_flags_KIND_array and haf_push_monitorflags_text_KIND_array
     * (KIND "interval" for interval subscriptions, type 3, else "journey"); none if absent.
     */
    private static String[][] getMonitorFlags(Context context, int serviceType) {
        String kind = serviceType == 3 ? "interval" : "journey";
        android.content.res.Resources res = context.getResources();
        int flagsId = res.getIdentifier("haf_push_monitorflags_flags_" + kind + "_array", "array", context.getPackageName());
        int textsId = res.getIdentifier("haf_push_monitorflags_text_" + kind + "_array", "array", context.getPackageName());
        if (flagsId == 0 || textsId == 0) {
            return new String[][]{new String[0], new String[0]};
        }
        return new String[][]{res.getStringArray(flagsId), res.getStringArray(textsId)};
    }

    /** Whether push subscriptions of the service type offer monitor flags to choose from. */
    public static boolean hasPushFlags(Context context, int serviceType) {
        return getMonitorFlags(context, serviceType)[0].length > 0;
    }

    /** Whether the subscription has at least one of the monitor flags that its type offers. */
    public static boolean hasAnyFlagSet(Context context, app.data.SubscriptionDetails subscription) {
        for (String flag : getMonitorFlags(context, subscription.getServiceType())[0]) {
            if (subscription.hasMonitorFlags(flag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the container with one check box per monitor flag of the subscription's type, checked
     * as the subscription has it; the button is enabled while at least one box is checked. The
     * boxes of an earlier call are replaced.
     */
    public static void populateCheckBoxes(Context context, android.view.ViewGroup container,
                                          app.data.SubscriptionDetails subscription,
                                          final java.util.Vector<android.widget.CheckBox> boxes,
                                          final android.widget.Button button) {
        String[][] flags = getMonitorFlags(context, subscription.getServiceType());
        String[] texts = new String[flags[0].length];
        boolean[] checked = new boolean[flags[0].length];
        for (int i = 0; i < flags[0].length; i++) {
            texts[i] = i < flags[1].length ? flags[1][i] : flags[0][i];
            checked[i] = subscription.hasMonitorFlags(flags[0][i]);
        }
        fillCheckBoxes(context, container, boxes, button, texts, checked, true);
    }

    /**
     * Replaces the boxes of an earlier call in the container by one box per text, checked as
     * given; with oneRequired the button is enabled while at least one box is checked.
     */
    private static void fillCheckBoxes(Context context, android.view.ViewGroup container,
                                       final java.util.Vector<android.widget.CheckBox> boxes,
                                       final android.widget.Button button, String[] texts, boolean[] checked,
                                       final boolean oneRequired) {
        for (android.widget.CheckBox box : boxes) {
            container.removeView(box);
        }
        boxes.clear();
        for (int i = 0; i < texts.length; i++) {
            android.widget.CheckBox box = new android.widget.CheckBox(context);
            box.setText(texts[i]);
            box.setChecked(checked[i]);
            box.setOnCheckedChangeListener((view, isChecked) -> {
                if (oneRequired) {
                    boolean any = false;
                    for (android.widget.CheckBox b : boxes) {
                        any |= b.isChecked();
                    }
                    button.setEnabled(any);
                }
            });
            container.addView(box);
            boxes.add(box);
        }
        if (oneRequired) {
            updateButtonState(boxes, button);
        }
    }

    /** Sets the subscription's monitor flags of its type to the checked states of the boxes (as populateCheckBoxes made them). */
    public static void applyPushFlags(Context context, app.data.SubscriptionDetails subscription,
                                      java.util.Vector<android.widget.CheckBox> boxes) {
        String[] flags = getMonitorFlags(context, subscription.getServiceType())[0];
        for (int i = 0; i < flags.length && i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                subscription.addMonitorFlags(flags[i]);
            } else {
                subscription.removeMonitorFlags(flags[i]);
            }
        }
    }

    /**
     * Fills the container with one check box per push channel (in the channels table's order),
     * checked if the subscription is sent to it; where a channel is required, the button is
     * enabled while at least one box is checked. The boxes of an earlier call are replaced.
     */
    public static void populateChannelCheckBoxes(Context context, android.view.ViewGroup container,
                                                 app.data.SubscriptionDetails subscription,
                                                 final java.util.Vector<android.widget.CheckBox> boxes,
                                                 final android.widget.Button button) {
        List<app.data.AboData> channels;
        synchronized (app.hci.request.AppSupport.class) {
            channels = app.hci.request.AppSupport.queryChannels(context, "SELECT * FROM channels;");
        }
        List<String> selected = subscription.getAlternatives();
        String[] texts = new String[channels.size()];
        boolean[] checked = new boolean[channels.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = channels.get(i).getName();
            checked[i] = selected != null && selected.contains(channels.get(i).getTitle());
        }
        fillCheckBoxes(context, container, boxes, button, texts, checked, ConfigStore.instance.isChannelRequired());
    }

    // jpt-view: the connection overview's push texts, the result list's bar scale and the line view's info text.

    /** An interval subscription's weekdays and time window, e.g. "Mon, Tue, 07:00 – 09:00" (the overview's interval line). */
    public static String getIntervalText(Context context, app.data.SubscriptionDetails subscription) {
        return context.getString(de.talnolor.android.R.string.haf_push_interval_days_times, joinSelectedNames(context, subscription),
                formatTime(context, subscription.getStartTime()), formatTime(context, subscription.getEndTime()));
    }

    /** The texts of the monitor flags set on the subscription, comma separated; "" when none is set. */
    public static String getOptionsText(Context context, app.data.SubscriptionDetails subscription) {
        String[][] flags = getMonitorFlags(context, subscription.getServiceType());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < flags[0].length; i++) {
            if (subscription.hasMonitorFlags(flags[0][i])) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(i < flags[1].length ? flags[1][i] : flags[0][i]);
            }
        }
        return text.toString();
    }

    /** The question before a connection alert that only the named lines (comma separated) support. */
    public static String getPartialPushMessage(Context context, String lineNames) {
        return context.getString(de.talnolor.android.R.string.haf_push_partial_lines, lineNames);
    }

    /**
     * Tells the user that no alert could be made from the connection; primary: the navigated
     * connection's own alert (AppSupport.createConnectionSubscription's flag).
     */
    public static void showSubscriptionError(Context context, boolean primary) {
        android.widget.Toast.makeText(context, primary ? de.talnolor.android.R.string.haf_push_subscription_error_navigation
                : de.talnolor.android.R.string.haf_push_subscription_error_connection, android.widget.Toast.LENGTH_LONG).show();
    }

    /**
     * The minutes that the connection's bar graph spans (as BarGraphProductsView lays it out): the
     * travel and wait time of its displayed sections; a hidden section between them counts, hidden
     * ones before the first displayed section and a hidden last one do not. The overview scales all
     * its bars to the largest.
     */
    public static int getTotalDelay(app.data.Connection connection) {
        int total = 0;
        boolean displayed = false;
        for (int i = 0; i < connection.getSectionCount(); i++) {
            int minutes = Math.max(getTravelTimeAt(connection, i), 0) + Math.max(getWaitTimeAt(connection, i), 0);
            if (isDisplayedSection(connection, i)) {
                displayed = true;
                total += minutes;
            } else if (displayed && i < connection.getSectionCount() - 1) {
                total += minutes;
            }
        }
        return total;
    }

    /** The intermediate stops that the connection's journeys show (HciUtils.countVisibleStops of each journey). */
    public static int countVisibleStops(app.data.Connection connection) {
        int count = 0;
        for (int i = 0; i < connection.getSectionCount(); i++) {
            app.data.ConnectionPart part = connection.getPart(i);
            if (part instanceof app.data.Journey) {
                count += app.hci.HciUtils.countVisibleStops((app.data.Journey) part,
                        de.talnolor.app.MainConfig.instance.isStopsWithoutTimesHidden(), false, -1);
            }
        }
        return count;
    }

    /**
     * A section's info line: its duration, its intermediate stops (journeys only) and its distance
     * (when known), each if asked for, joined by ", "; short forms for the screen, long ones for a
     * content description.
     */
    public static String formatProductInfo(Context context, app.data.ConnectionPart part, boolean withDuration,
                                           boolean withStops, boolean withDistance, boolean shortForm) {
        List<String> texts = new ArrayList<>();
        if (withDuration && part.getDuration() > 0) {
            texts.add(formatDuration(context, part.getDuration(), shortForm ? TextLength.SHORT : TextLength.LONG));
        }
        if (withStops && part instanceof app.data.Journey) {
            int stops = app.hci.HciUtils.countVisibleStops((app.data.Journey) part,
                    de.talnolor.app.MainConfig.instance.isStopsWithoutTimesHidden(), false, -1);
            texts.add(context.getResources().getQuantityString(de.talnolor.android.R.plurals.haf_plural_stops, stops, stops));
        }
        if (withDistance && part.getDistance() > 0) {
            texts.add(formatDistance(context, part.getDistance()));
        }
        return android.text.TextUtils.join(", ", texts);
    }

    /** The result list's real-time note: the time its real-time data is of; "" when unknown. */
    public static CharSequence getNoteText(Context context, DateTime realtimeTime) {
        return realtimeTime == null ? "" : context.getString(de.talnolor.android.R.string.haf_note_realtime_of, formatTime(context, realtimeTime));
    }

    /**
     * Where a value holds on a stop list: "first stop – last stop" of its range, or the one stop's
     * name when the range ends at -1 (one stop only); "" without a range or list, or when a stop
     * has no name.
     */
    public static String getNavigationLabel(Context context, app.data.Counters scope, app.data.JourneyStops source) {
        if (scope == null || source == null) {
            return "";
        }
        String first = getStopNameAt(source, scope.getFirst());
        if (scope.getLast() < 0 || first.isEmpty()) {
            return first;
        }
        String last = getStopNameAt(source, scope.getLast());
        return last.isEmpty() ? "" : context.getString(de.talnolor.android.R.string.haf_attribute_range, first, last);
    }

    private static String getStopNameAt(app.data.JourneyStops source, int index) {
        app.data.DepartureInfo stop = index >= 0 && index < source.getStopCount() ? source.getStop(index) : null;
        String name = stop != null && stop.getLocation() != null ? stop.getLocation().getName() : null;
        return name != null ? name : "";
    }

    /** Shows the push subscription's selected weekdays as the summary of its repeat button. */
    public static void updateSummary(Context context, app.data.SubscriptionDetails subscription, de.talnolor.ui.view.ComplexButton button) {
        if (button != null) {
            button.setSummaryText(joinSelectedNames(context, subscription));
        }
    }

    /**
     * The push subscription's time line: an interval's time window, else the date and time of
     * the next departure that it watches.
     */
    public static String describePushSubscription(Context context, app.data.SubscriptionDetails subscription) {
        if (subscription.getServiceType() == 3) {
            return formatTime(context, subscription.getStartTime()) + " - " + formatTime(context, subscription.getLatestTime());
        }
        DateTime next = subscription.findNearestSelectedTime(new DateTime());
        return next == null ? "" : formatDateLabel(context, next, true, LabelStyle.NORMAL) + " " + formatTime(context, next);
    }

    /** Shows the version state dialog (update available or required) with the given button listener. */
    public static void showDialogWithListener(Context context, app.clientinfo.VersionInfo.VersionState versionState,
            android.content.DialogInterface.OnClickListener listener) {
        runOnUiThread(new app.util2.VersionStateDialog(context, versionState, listener));
    }


    /**
     * Builds the journey request of the push subscription's connection (looked up again by
     * PushTargetLoader; on failure the subscription's saved request) at its next selected time,
     * and hands it to the callback.
     */
    public static void subscribeWithCallback(Context context, app.data.SubscriptionDetails subscription,
            app.push.channel.ChannelResultCallback callback) {
        new app.push.abo.PushTargetLoader(context, subscription)
                .start(new app.push.channel.ChannelSubscribeAdapter(callback, subscription));
    }


    /**
     * Opens the connection request screen with the request, as the selection of a history entry
     * does (MainConfig.getOnHistoryItemSelected): FILL only fills its fields, SEARCH searches at
     * once at the request's own time, SEARCH_KEEP_TIME searches at once. FILL and SEARCH_KEEP_TIME
     * take the time and direction of the last stored connection request, as
     * RelationHistorySelectListener does.
     */
    public static void sendRequest(app.config.NavigationController navigation, app.config.MainScreenHost screen,
                                   app.connection.request.JourneyRequest request,
                                   de.talnolor.app.MainConfig.HistorySelectAction action) {
        if (action != de.talnolor.app.MainConfig.HistorySelectAction.SEARCH) {
            app.request.RequestParams lastRequest = app.connection.request.ConnectionRequestStore.load();
            request.setRequestTime(lastRequest.requestTime, false);
            request.departure = lastRequest.departure;
        }
        app.kids.request.NavigationScreenProvider.ScreenRequest screenRequest =
                new app.kids.request.NavigationScreenProvider.ScreenRequest(screen);
        screenRequest.setRequestParams(request);
        if (action != de.talnolor.app.MainConfig.HistorySelectAction.FILL) {
            screenRequest.setIgnoresFlags(true);
            screenRequest.setUsesMapPlanner(true);
        }
        screenRequest.show(navigation);
    }

    /** sendRequest with the configured action after a history entry is selected. */
    public static void sendRequestDefault(app.config.NavigationController navigation, app.config.MainScreenHost screen,
                                          app.connection.request.JourneyRequest request) {
        sendRequest(navigation, screen, request, app.config.AppSettings.getOnHistoryItemSelected());
    }

    /**
     * The signet's background: the drawable of that name, or the rounded signet shape when the
     * style names none (ProductSignet sizes and tints it).
     */
    public static android.graphics.drawable.Drawable getIconDrawable(Context ctx, String iconName) {
        android.graphics.drawable.Drawable icon = app.util2.DrawableUtils.getDrawableByName(ctx, iconName);
        return icon != null ? icon : new app.shape.SignetDrawable(ctx);
    }

}
