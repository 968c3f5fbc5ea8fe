package app.hci;

import android.content.Context;
import android.util.Log;

import android.util.DisplayMetrics;

import app.connection.json.RouteJson;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.util.HashUtils;
import app.request.RequestResult;
import de.talnolor.data.Platform;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.hci.model.HCIColor;
import de.talnolor.hci.model.HCIPlatform;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceResultFrame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * Helpers for HCI requests and answers: HCI dates (yyyyMMdd) and times ([dd]HHmmss, dd the days
 * after the date), indexed lists, colours and errors. Times inside the app are HHMM numbers, 2400
 * and more for the following days, as DateTime.fromHhmm takes them.
 */
public final class HciUtils {

    private HciUtils() {
    }

    // ---- dates and times

    /**
     * @return the date at midnight, or null for null
     */
    public static DateTime parseHciDate(String date) {
        if (date == null) {
            return null;
        }
        int d = Integer.parseInt(date.trim());
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(d / 10000, d / 100 % 100 - 1, d % 100);
        return new DateTime(c.getTime());
    }

    public static DateTime parseDate(String date) {
        return parseHciDate(date);
    }

    /**
     * @return the date as yyyyMMdd
     */
    public static String formatHciDate(DateTime date) {
        return String.format(Locale.ROOT, "%04d%02d%02d", date.getField(Calendar.YEAR),
                date.getField(Calendar.MONTH) + 1, date.getField(Calendar.DAY_OF_MONTH));
    }

    /**
     * "[dd]HHmmss" as HHMM, each day adding 2400: "013000" gives 130, "01003000" gives 2430.
     *
     * @return the time, or -1 for null
     */
    public static int hciTimeToMinutes(String time) {
        if (time == null || time.isEmpty()) {
            return -1;
        }
        int t = Integer.parseInt(time);
        return t / 1000000 * 2400 + t / 100 % 10000;
    }

    public static int parseTime(String time) {
        return hciTimeToMinutes(time);
    }

    /**
     * An HHMM time as minutes: 130 gives 90.
     */
    public static int minutesOfDay(int hhmm) {
        return hhmm / 100 * 60 + hhmm % 100;
    }

    /**
     * Minutes as "[dd]HHmm00".
     */
    public static String minutesToHciTime(int minutes) {
        int days = minutes / 1440;
        int m = minutes % 1440;
        String time = String.format(Locale.ROOT, "%02d%02d00", m / 60, m % 60);
        return days > 0 ? String.format(Locale.ROOT, "%02d", days) + time : time;
    }

    /**
     * @param seconds whether the seconds are kept (else 00)
     * @return the time of day as HHmmss
     */
    public static String toHciTime(DateTime time, boolean seconds) {
        return String.format(Locale.ROOT, "%02d%02d%02d", time.getField(Calendar.HOUR_OF_DAY),
                time.getField(Calendar.MINUTE), seconds ? time.getField(Calendar.SECOND) : 0);
    }

    /**
     * The time as "[dd]HHmmss" counted from the date of base: a time on the next day gets "01".
     */
    public static String toHciTimeOffset(DateTime time, DateTime base, boolean seconds) {
        int days = time.getDosDays() - base.getDosDays();
        String t = toHciTime(time, seconds);
        return days > 0 ? String.format(Locale.ROOT, "%02d", days) + t : t;
    }

    /**
     * @return the date and time, or null when the date is null
     */
    public static DateTime parseDateTime(String date, String time) {
        DateTime day = parseHciDate(date);
        if (day == null) {
            return null;
        }
        return DateTime.fromHhmm(day.getDosDays(), Math.max(0, hciTimeToMinutes(time)));
    }

    /**
     * @return minutes from the second time to the first (positive when the first is later)
     */
    public static int minutesBetween(DateTime later, DateTime earlier) {
        return later.getMinutes() - earlier.getMinutes();
    }

    // ---- indexed lists

    /**
     * @return the item at the index, or null for a null index or one outside the list
     */
    public static <T> T getOrNull(List<T> list, Integer index) {
        if (list == null || index == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * @return the item at the index; throws when there is none
     */
    public static <T> T getOrThrow(List<T> list, Integer index) {
        if (index == null) {
            throw new IllegalArgumentException("missing index");
        }
        return list.get(index);
    }

    /**
     * @return the position of an equal item, or -1
     */
    public static <T> int indexOfItem(List<T> list, T item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    // ---- colours

    /**
     * @return the colour as ARGB, 0 for null
     */
    public static int toArgb(HCIColor color) {
        if (color == null) {
            return 0;
        }
        return (value(color.a, 255) << 24) | (value(color.r, 0) << 16) | (value(color.g, 0) << 8) | value(color.b, 0);
    }

    private static int value(Integer v, int defaultValue) {
        return (v != null ? v : defaultValue) & 0xFF;
    }

    // ---- JSON of stored data

    /**
     * @return the property as text, or null when it is missing or null
     */
    public static String getOptionalString(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * @return the property as a boolean, or null when it is missing or null
     */
    public static Boolean getOptionalBoolean(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    public static int getIntOrDefault(JsonObject json, String key, int defaultValue) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? defaultValue : e.getAsInt();
    }

    /**
     * Adds the property only when the value is not null.
     */
    public static void addOptionalProperty(JsonObject json, String key, String value) {
        if (value != null) {
            json.addProperty(key, value);
        }
    }

    public static void addJsonIfNotNull(JsonObject json, String key, JsonElement value) {
        if (value != null && !value.isJsonNull()) {
            json.add(key, value);
        }
    }

    /**
     * A set flag is stored as true; a flag that is not set is left out.
     */
    public static void setOrRemoveFlag(JsonObject json, String key, boolean set) {
        if (set) {
            json.addProperty(key, Boolean.TRUE);
        } else {
            json.remove(key);
        }
    }

    // ---- URL templates: placeholders are written $(name)

    public static boolean containsPlaceholder(String url, String name) {
        return url != null && url.contains("$(" + name + ")");
    }

    public static boolean containsScalePlaceholder(String url) {
        return containsPlaceholder(url, "scale");
    }

    public static String replacePlaceholders(String url, String name, String value) {
        return url.replace("$(" + name + ")", value);
    }

    public static String replacePlaceholderWithInt(String url, String name, int value) {
        return replacePlaceholders(url, name, Integer.toString(value));
    }

    // ---- other values

    /**
     * @return the platform's text and kind, or null for null
     */
    public static Platform toPlatform(HCIPlatform platform) {
        if (platform == null) {
            return null;
        }
        return new Platform(platform.txt, TalnolorDataTypes.PlatformType.UNKNOWN);
    }

    /**
     * "RegionalExpress" gives "Regional Express".
     */
    public static String splitCamelCase(String text) {
        return text == null ? null : text.replaceAll("(?<=[a-z])(?=[A-Z])", " ");
    }

    public static byte[] decompressGzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Whether the offline planning core, a native library, can be used: this build has none.
     */
    public static boolean isCoreAvailable() {
        return false;
    }

    public static boolean isHighDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XHIGH;
    }

    // ---- errors

    /**
     * @return the answer's state: NONE when the answer and its first frame are OK, else the error
     */
    public static RequestResult toResultInfo(HCIResult result) {
        if (result == null) {
            return new RequestResult(RequestResult.ErrorCode.NO_RESPONSE, null);
        }
        HCIServiceError err = result.getErr();
        if ((err == null || err == HCIServiceError.OK) && result.getSvcResL() != null && !result.getSvcResL().isEmpty()) {
            HCIServiceResultFrame frame = result.getSvcResL().get(0);
            return toServiceError(result, frame.getErr());
        }
        return toServiceError(result, err);
    }

    /**
     * Maps an HCI error to the app's error codes; the result's text goes with it.
     */
    public static RequestResult toServiceError(HCIResult result, HCIServiceError error) {
        if (error == null || error == HCIServiceError.OK) {
            return new RequestResult(RequestResult.ErrorCode.NONE, null);
        }
        String text = result != null ? result.getErrTxt() : null;
        if (result != null && result.getSvcResL() != null) {
            for (HCIServiceResultFrame f : result.getSvcResL()) {
                if (f.getErr() == error && f.getErrTxt() != null) {
                    text = f.getErrTxt();
                }
            }
        }
        RequestResult.ErrorCode code;
        switch (error) {
            case LOCATIONS_TOO_CLOSE:
                code = RequestResult.ErrorCode.LOCATIONS_TOO_CLOSE;
                break;
            case NO_MATCH:
            case LOCATION:
                code = RequestResult.ErrorCode.TRIPSEARCH_EMPTY_RESULT;
                break;
            case PARAMETER:
            case DATE_TIME:
            case METHOD:
            case METHOD_NA:
                code = RequestResult.ErrorCode.REQUEST_INVALID;
                break;
            case SOT_BEFORE_START:
                code = RequestResult.ErrorCode.SOT_BEFORE_START;
                break;
            case SOT_AT_DEST:
                code = RequestResult.ErrorCode.SOT_AFTER_ARRIVAL;
                break;
            case SOT_CANCELLED:
                code = RequestResult.ErrorCode.SOT_TRAIN_CANCELLED;
                break;
            case CGI_NO_SERVER:
            case CGI_NO_RESPONSE:
            case CGI_CON_REQUEST_FAILED:
            case CGI_SEND_FAILED:
            case CGI_READ_FAILED:
                code = RequestResult.ErrorCode.CGI_COMMUNICATION;
                break;
            case MEMORY:
                code = RequestResult.ErrorCode.CGI_MEMORY;
                break;
            case FAIL:
                code = RequestResult.ErrorCode.CGI_FAIL;
                break;
            default:
                code = RequestResult.ErrorCode.UNKNOWN;
                break;
        }
        return new RequestResult(code, error.toString(), text);
    }

    /**
     * Writes an answer's error to the log, where the debug screens' log shows it.
     */
    public static void exportConnection(Context context, RequestResult info) {
        if (info != null && info.isError()) {
            Log.w("HCI", info.code + " " + info.message + (info.details != null ? ": " + info.details : ""));
        }
    }

    /**
     * A flag written by setOrRemoveFlag (or stored as the string "true"): set when the key holds
     * true.
     */
    public static boolean getBoolean2(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && !element.isJsonNull() && Boolean.parseBoolean(element.getAsString());
    }

    /** The icon stored under the key, or null when the key is missing or null. */
    public static LineKey readOptionalObject(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && !element.isJsonNull() ? RouteJson.getGson().fromJson(element, LineKey.class) : null;
    }

    /** The line style stored under the key, or null when the key is missing or null. */
    public static LineStyleInfo readOptionalElement(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && !element.isJsonNull() ? RouteJson.getGson().fromJson(element, LineStyleInfo.class) : null;
    }

    /**
     * A checksum of a connection that the server gave none for: its first and last stop with
     * their times and each section's name. ANYDAY leaves the date out, NOTRAINNAME the names.
     */
    public static String computeChecksum(Connection connection, TalnolorDataTypes.ConnectionChecksumType type) {
        StringBuilder text = new StringBuilder();
        if (type != TalnolorDataTypes.ConnectionChecksumType.ANYDAY && connection.getDepartureDate() != null) {
            text.append(connection.getDepartureDate().formatDate());
        }
        appendStop(text, connection.getDepartureStop());
        appendStop(text, connection.getArrivalStop());
        for (int i = 0; i < connection.getSectionCount(); i++) {
            ConnectionPart section = connection.getSection(i);
            appendStop(text, section.getDepartureStop());
            appendStop(text, section.getArrivalStop());
            if (type != TalnolorDataTypes.ConnectionChecksumType.NOTRAINNAME) {
                text.append('|').append(section.getName());
            }
        }
        return HashUtils.hash(text.toString());
    }

    private static void appendStop(StringBuilder text, DepartureInfo stop) {
        if (stop != null) {
            text.append('|').append(stop.getLocation() != null ? stop.getLocation().getName() : null)
                    .append('@').append(stop.getDepartureTime()).append('/').append(stop.getArrivalTime());
        }
    }
}
