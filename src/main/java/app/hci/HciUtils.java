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
import app.data.MessageInfo;
import app.data.Reservation;
import app.data.Sot;
import app.data.TimeRange;
import app.wrap.CalendarModel;
import app.wrap.message.MessageBuilder;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.GeoRect;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRect;
import de.talnolor.hci.model.HCIGraphNode;
import de.talnolor.hci.model.HCIHimMessage;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationType;
import de.talnolor.hci.model.HCIMessage;
import de.talnolor.hci.model.HCIMessageType;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCISOTContext;
import de.talnolor.hci.model.HCIServiceDays;
import java.util.ArrayList;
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
     * @return minutes from the second HHMM time to the first (positive when the first is later)
     */
    public static int minutesBetween(int later, int earlier) {
        return minutesOfDay(later) - minutesOfDay(earlier);
    }

    /**
     * @return the messages of a connection (sectionIndex -1) or of one of its sections in an
     *         offline plan: none, since their records are written by the offline timetable kernel
     *         (see kernelUnavailable), whose format this build does not hold
     */
    public static List<MessageInfo> readMessages(app.connection.raw.BinaryPlanReader reader, int connectionIndex, int sectionIndex) {
        return new ArrayList<>();
    }

    /**
     * The offline timetable kernel is a native library that this build does not hold: every
     * offline search or plan step that needs it ends here.
     *
     * @throws UnsupportedOperationException always
     */
    public static void kernelUnavailable() {
        throw new UnsupportedOperationException("offline timetable kernel not available");
    }

    /**
     * @return the HCI real-time mode for the app's mode (the server's default), or null for null
     */
    public static de.talnolor.hci.model.HCIRTMode toHciRtMode(TalnolorDataTypes.RealtimeMode mode) {
        return mode == null ? null : de.talnolor.hci.model.HCIRTMode.SERVER_DEFAULT;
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

    /**
     * @return the app's sort order for a score type of a trip search: departure time, arrival
     *         time (TIME_AUTO), travel time (DURATION) or price; null for the other scores
     */
    public static TalnolorDataTypes.ConnectionSortType toConnectionSortType(de.talnolor.hci.model.HCIConnectionScoringType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case DT:
                return TalnolorDataTypes.ConnectionSortType.TIME_DEPARTURE;
            case AT:
                return TalnolorDataTypes.ConnectionSortType.TIME_AUTO;
            case TI:
                return TalnolorDataTypes.ConnectionSortType.DURATION;
            case PT:
                return TalnolorDataTypes.ConnectionSortType.PRICE;
            default:
                return null;
        }
    }

    /**
     * @return the foreground colour (ARGB) of the common icon at iconIndex, 0 without one
     */
    public static int getIconForegroundColor(HCICommon common, Integer iconIndex) {
        if (common == null || iconIndex == null || iconIndex < 0 || iconIndex >= common.getIcoL().size()) {
            return 0;
        }
        HCIIcon icon = common.getIcoL().get(iconIndex);
        return icon != null ? toArgb(icon.getFg()) : 0;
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

    /**
     * The switch of crash reporting, or null when the build holds no crash reporter (this one
     * holds none), so settings show no such item.
     */
    public static app.settings.ShortcutToggle newCrashlyticsUtils() {
        return null;
    }
    /**
     * Appends the messages that an HCI message list refers to: remarks (REM) and HIM messages
     * (HIM), looked up in common. References outside common's lists are skipped.
     */
    public static void addMessages(List<MessageInfo> target, List<HCIMessage> msgL, HCICommon common, boolean global, String reference) {
        if (msgL == null || common == null) {
            return;
        }
        for (HCIMessage msg : msgL) {
            MessageInfo info = null;
            if (msg.type == HCIMessageType.HIM) {
                HCIHimMessage him = getOrNull(common.himL, msg.himX);
                if (him != null) {
                    info = himToMessage(him, common, global, reference);
                }
            } else if (msg.type == HCIMessageType.REM) {
                HCIRemark rem = getOrNull(common.remL, msg.remX);
                if (rem != null) {
                    info = remarkToMessage(rem, common, global, reference);
                }
            }
            if (info != null) {
                target.add(info);
            }
        }
    }

    public static void addHciMessages(List<MessageInfo> target, List<HCIMessage> msgL, HCICommon common, boolean global, String reference) {
        addMessages(target, msgL, common, global, reference);
    }

    /** As addMessages; the stop offset of the journey's messages is not kept by the messages. */
    public static void addHciMessages(List<MessageInfo> target, List<HCIMessage> msgL, HCICommon common, boolean global, String reference, int stopOffset) {
        addMessages(target, msgL, common, global, reference);
    }

    /** The HIM message with its head, lead, text, id, priority and icon. */
    public static MessageInfo himToMessage(HCIHimMessage him, HCICommon common, boolean global, String reference) {
        MessageBuilder builder = new MessageBuilder();
        if (him.hid != null) {
            builder.setId(him.hid);
        }
        builder.setHead(him.head);
        builder.setLead(him.lead);
        builder.setText(him.text);
        builder.setGlobal(global);
        builder.setReference(reference);
        if (him.prio != null) {
            builder.setPriority(him.prio);
        }
        HCIIcon icon = common != null ? getOrNull(common.icoL, him.icoX) : null;
        if (icon != null) {
            builder.setType(icon.res);
        }
        return builder.build();
    }

    private static MessageInfo remarkToMessage(HCIRemark rem, HCICommon common, boolean global, String reference) {
        MessageBuilder builder = new MessageBuilder();
        if (rem.code != null) {
            builder.setId(rem.code);
        }
        builder.setHead(rem.txtS);
        builder.setText(rem.txtN);
        builder.setGlobal(global);
        builder.setReference(reference);
        if (rem.prio != null) {
            builder.setPriority(rem.prio);
        }
        HCIIcon icon = getOrNull(common.icoL, rem.icoX);
        if (icon != null) {
            builder.setType(icon.res);
        }
        return builder.build();
    }

    /** One reservation entry per graph node of the polyline group, named by its graph index. */
    public static List<Reservation> convertGraphs(List<HCIGraphNode> nodes, HCICommon common) {
        List<Reservation> result = new ArrayList<>();
        if (nodes != null) {
            for (HCIGraphNode node : nodes) {
                if (node != null && node.graphX != null && getOrNull(common.graphL, node.graphX) != null) {
                    result.add(new Reservation(String.valueOf(node.graphX), 0, null, new ArrayList<>()));
                }
            }
        }
        return result;
    }

    /** The rectangle between the lower-left and upper-right coordinates (HCI's microdegrees). */
    public static GeoRect toGeoRect(HCIGeoRect rect) {
        return new GeoRect(new GeoPoint(rect.llCrd.y, rect.llCrd.x), new GeoPoint(rect.urCrd.y, rect.urCrd.x));
    }

    /** The request location of a location: its name, server id, station number, coordinates and type. */
    public static HCILocation toHciLocation(Location location) {
        if (location == null) {
            return null;
        }
        HCILocation result = new HCILocation();
        result.name = location.getName();
        result.lid = location.getRemoteId();
        if (location.getStationNumber() > 0) {
            result.extId = String.valueOf(location.getStationNumber());
        }
        if (location.getX() != 0 || location.getY() != 0) {
            HCICoord crd = new HCICoord();
            crd.x = location.getX();
            crd.y = location.getY();
            result.crd = crd;
        }
        switch (location.getType()) {
            case Location.TYP_STATION:
                result.type = HCILocationType.S;
                break;
            case Location.TYP_ADRESSE:
                result.type = HCILocationType.A;
                break;
            case Location.TYP_POI:
                result.type = HCILocationType.P;
                break;
            default:
                result.type = result.crd != null && result.lid == null ? HCILocationType.C : HCILocationType.U;
        }
        return result;
    }

    /**
     * The operating days within the timetable period (HCI dates, yyyyMMdd): the day bits (one a
     * day from the period's start) and the regular-days text.
     */
    public static TimeRange daysToValidity(HCIServiceDays days, String periodStart, String periodEnd) {
        if (days == null) {
            return null;
        }
        return new CalendarModel(periodStart != null ? parseHciDate(periodStart) : null,
                periodEnd != null ? parseHciDate(periodEnd) : null, days.sDaysB, days.sDaysR);
    }

    /** The stop's departure or arrival time as HHMM, its real time when known. */
    public static int toHciTime(DepartureInfo stop, boolean departure) {
        int real = departure ? stop.getDepartureRealtime() : stop.getArrivalRealtime();
        return real != -1 ? real : departure ? stop.getDepartureTime() : stop.getArrivalTime();
    }

    /**
     * The dash pattern of a map line style for Google Maps; a solid style has none.
     */
    public static java.util.List<com.google.android.gms.maps.model.PatternItem> toStrokePattern(app.map.LineStyle style) {
        float dash = 12f, gap = 8f;
        switch (style) {
            case DOTTED:
            case DOTTED_STROKED:
                return java.util.Arrays.asList(new com.google.android.gms.maps.model.Dot(), new com.google.android.gms.maps.model.Gap(gap));
            case DASHED_STROKED:
                return java.util.Arrays.asList(new com.google.android.gms.maps.model.Dash(dash), new com.google.android.gms.maps.model.Gap(gap));
            default:
                return null;
        }
    }

    /**
     * The same dash pattern as a path effect for lines that the app draws itself.
     */
    public static android.graphics.PathEffect toDashPathEffect(app.map.LineStyle style) {
        switch (style) {
            case DOTTED:
            case DOTTED_STROKED:
                return new android.graphics.DashPathEffect(new float[]{2f, 8f}, 0f);
            case DASHED_STROKED:
                return new android.graphics.DashPathEffect(new float[]{12f, 8f}, 0f);
            default:
                return null;
        }
    }

    /**
     * The text that the resources hold for the result's error code (haf_error_code_CODE), else the
     * result's own message.
     */
    public static String getErrorMessage(Context context, RequestResult result) {
        int id = context.getResources().getIdentifier("haf_error_code_" + result.code, "string", context.getApplicationInfo().packageName);
        return id != 0 ? context.getString(id) : result.message;
    }

    /** The product group (the line's name) of a trip at a station, as the station table speaks it. */
    public static String getProductGroupName(Context context, de.talnolor.data.Location station, app.data.TripInfo trip) {
        return trip.getName() == null ? "" : trip.getName();
    }

    /** Where a trip of the station table goes to (departures) or comes from (arrivals). */
    public static String getArrivalOrDepartureText(Context context, app.data.Trip trip, boolean departure) {
        if (departure) {
            return context.getString(de.talnolor.android.R.string.haf_descr_connectionrequestscreen_trip_to, trip.getDestination());
        }
        DepartureInfo origin = trip.getFromPoint();
        String name = origin == null || origin.getLocation() == null ? "" : origin.getLocation().getName();
        return context.getString(de.talnolor.android.R.string.haf_descr_connectionrequestscreen_trip_from, name);
    }

    /** The spoken text of a section's departure or arrival row: the station, then the time text. */
    public static String buildDepartureText(Context context, ConnectionPart section, CharSequence timeInfo, boolean departure) {
        DepartureInfo stop = departure ? section.getDepartureStop() : section.getArrivalStop();
        String name = stop == null || stop.getLocation() == null ? "" : stop.getLocation().getName();
        String station = context.getString(departure ? de.talnolor.android.R.string.haf_descr_departure_station
                : de.talnolor.android.R.string.haf_descr_arrival_station, name);
        return timeInfo == null ? station : station + ", " + timeInfo;
    }

    /**
     * The spoken label of a trip to change to: its name, an arrow to where it goes (departure) or
     * from where it comes, then the time text.
     */
    public static String getArrowLabel(Context context, app.data.Trip trip, CharSequence timeText, boolean departure) {
        if (trip == null) {
            return timeText == null ? "" : timeText.toString();
        }
        DepartureInfo origin = trip.getFromPoint();
        String place = departure ? trip.getDestination()
                : origin == null || origin.getLocation() == null ? null : origin.getLocation().getName();
        StringBuilder label = new StringBuilder(trip.getName() == null ? "" : trip.getName());
        if (place != null && !place.isEmpty()) {
            label.append(departure ? " \u2192 " : " \u2190 ").append(place);
        }
        if (timeText != null && timeText.length() > 0) {
            label.append(", ").append(timeText);
        }
        return label.toString();
    }
    /**
     * The search-on-trip state of a result, or null without a search-on-trip context. The context
     * names only when it was computed, which becomes its id.
     */
    public static Sot toSotInfo(HCICommon common, HCISOTContext context) {
        if (context == null) {
            return null;
        }
        final String id = context.calcDate != null ? context.calcDate + (context.calcTime != null ? context.calcTime : "") : null;
        return new Sot() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getName() {
                return null;
            }

            @Override
            public String getCode() {
                return null;
            }

            @Override
            public String getUrl() {
                return null;
            }

            @Override
            public String getLabel() {
                return null;
            }

            @Override
            public TalnolorDataTypes.SotMode getMode() {
                return TalnolorDataTypes.SotMode.UNKNOWN;
            }
        };
    }

    /**
     * Moves the target's scale from one value to the other over the duration (e.g. a route's width
     * when following the position ends).
     */
    public static android.animation.ValueAnimator animateFloatValue(app.map.PolylineWidthListener target, float from, float to, long duration) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> target.setScale((Float) animation.getAnimatedValue()));
        animator.start();
        return animator;
    }

    /** The HCI coordinate of a point: x its longitude, y its latitude, in millionths of a degree. */
    public static HCICoord toHciCoord(GeoPoint point) {
        if (point == null) {
            return null;
        }
        HCICoord crd = new HCICoord();
        crd.x = point.getLongitudeE6();
        crd.y = point.getLatitudeE6();
        return crd;
    }
    /** The network session of one request; cancelling it stops the request. */
    public static app.http.HttpRequest newRequest(Context context) {
        return new app.http.HttpRequest(context);
    }
    /** Delivers a request's result, such as an error found before it was sent, to the listener on the main thread. */
    public static void scheduleSubscriptionCall(final app.request.RequestListener2 listener, final RequestResult result) {
        app.util.AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError2(result);
            }
        });
    }

    /**
     * Asks the server for the details of the location (LocDetails) through the session; listener
     * hears the raw answer. Returns whether the server answered with the location, i.e. whether it
     * knows it.
     */
    public static boolean loadLocationInfo(Context context, Location location, app.http.ResultView view,
                                           app.http.HttpRequest session, app.request.RequestListener2 listener, boolean withProducts) {
        if (location == null) {
            return false;
        }
        de.talnolor.hci.model.HCIServiceRequest_LocDetails details = new de.talnolor.hci.model.HCIServiceRequest_LocDetails();
        details.locL.add(toHciLocation(location));
        details.getProducts = withProducts;
        details.getEvents = view == app.http.ResultView.DETAIL;
        de.talnolor.hci.model.HCIRequest request = app.hci.request.AppSupport.createLocationConfig(context)
                .createServiceRequest(details, de.talnolor.hci.model.HCIServiceMethod.LOC_DETAILS);
        HCIResult result = new app.hci.request.HciTransport(context).send(session, request, listener);
        if (result == null || result.err != HCIServiceError.OK || result.svcResL.isEmpty()) {
            return false;
        }
        de.talnolor.hci.model.HCIServiceResultFrame answer = result.svcResL.get(0);
        return answer.err == HCIServiceError.OK && answer.res instanceof de.talnolor.hci.model.HCIServiceResult_LocDetails
                && ((de.talnolor.hci.model.HCIServiceResult_LocDetails) answer.res).getLocL() != null
                && !((de.talnolor.hci.model.HCIServiceResult_LocDetails) answer.res).getLocL().isEmpty();
    }

    /**
     * Looks the locations up again on the server (LocDetails by their remote ids, each under its
     * key), through the session; listener hears the raw answer.
     *
     * @return the server's revitalised locations under those keys; none when no location has a key
     *         and a remote id, or when no answer came
     */
    public static java.util.Vector<app.data.Revitalisation> fetchLocations(Context context, java.util.Map<String, Location> locations,
                                                                          app.http.HttpRequest session, app.request.RequestListener2 listener) {
        de.talnolor.hci.model.HCIRequest request;
        try {
            request = app.hci.request.AppSupport.createLocationConfig(context).buildLocDetails(locations);
        } catch (IllegalArgumentException e) {
            // no location has a key and a remote id
            return new java.util.Vector<>();
        }
        HCIResult result = new app.hci.request.HciTransport(context).send(session, request, listener);
        return new app.route.convert.HciLocationConverter().convert(result);
    }

    /**
     * Asks the server for its information (HCI ServerInfo, with its connection groups) through the
     * session, on the calling thread. The listener gets the answer's bytes and then onComplete, or
     * onError2 when no valid answer came. A server-info request filters no products, so the
     * search options are not sent.
     */
    public static void runRequest(Context context, app.search.options.SearchOptions options, app.http.HttpRequest session,
                                  app.request.RequestListener2 listener) {
        de.talnolor.hci.model.HCIServiceRequest_ServerInfo info = new de.talnolor.hci.model.HCIServiceRequest_ServerInfo();
        info.getConGroups = Boolean.TRUE;
        HCIResult result;
        try {
            de.talnolor.hci.model.HCIRequest request = app.hci.request.AppSupport.createLocationConfig(context)
                    .createServiceRequest(info, de.talnolor.hci.model.HCIServiceMethod.SERVER_INFO);
            result = new app.hci.request.HciTransport(context).send(session, request, listener);
        } catch (RuntimeException e) {
            result = null;
        }
        if (listener == null) {
            return;
        }
        if (result == null || result.err != HCIServiceError.OK) {
            listener.onError2(new RequestResult(RequestResult.ErrorCode.SERVER_CONNECTION_ERROR, null));
        } else {
            listener.onComplete();
        }
    }

    /** The rectangle of a map configuration's box, or null. */
    public static GeoRect toGeoRect(de.talnolor.maps.pojo.BoundingBox box) {
        if (box == null) {
            return null;
        }
        return new GeoRect(new GeoPoint(box.getLowerLeftLatitude(), box.getLowerLeftLongitude()),
                new GeoPoint(box.getUpperRightLatitude(), box.getUpperRightLongitude()));
    }

    /** The tile template with the tile's column, row and zoom put in for $(x), $(y) and $(z). */
    public static String addXyzParams(String url, int x, int y, int z) {
        return replacePlaceholderWithInt(replacePlaceholderWithInt(replacePlaceholderWithInt(url, "x", x), "y", y), "z", z);
    }

    /** The folder of the map tiles that the app keeps. */
    public static java.io.File getTilesCacheDir(Context context) {
        return new java.io.File(context.getCacheDir(), "tiles");
    }

    public static java.io.File toDirectory(String path) {
        return new java.io.File(path);
    }

    /** How many threads load tiles from the network, from the cache folder and from zip archives. */
    public static int getTilesDownloadThreads() {
        return 4;
    }

    public static int getTilesFilesystemThreads() {
        return 2;
    }

    public static int getTilesZipThreads() {
        return 1;
    }

    /**
     * The content description that a screen reader reads for a message: its text (no style or
     * click hint has a string of its own).
     */
    public static String getMessagingDescription(Context context, TalnolorDataTypes.MessageStyleType styleType,
                                                 String text, boolean clickable) {
        return text;
    }

    /**
     * The indices of a connection's first and last journey section (the walks before and after
     * left aside), or null when it has no journey section.
     */
    public static int[] findJourneyIndices(Connection connection) {
        int first = -1;
        int last = -1;
        for (int i = 0; i < connection.getSectionCount(); i++) {
            if (connection.getSection(i) instanceof app.data.Journey) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        return first < 0 ? null : new int[] {first, last};
    }

    /** The index of a connection's first journey section, or -1 when it has none. */
    public static int findFirstJourneyIndex(Connection connection) {
        int[] indices = findJourneyIndices(connection);
        return indices != null ? indices[0] : -1;
    }

    /** Stores the object as JSON in the app's file of that name; a failed write leaves a log line. */
    public static void writeObjectToFile(android.content.Context context, Object object, String fileName) {
        try (java.io.Writer out = new java.io.OutputStreamWriter(context.openFileOutput(fileName, android.content.Context.MODE_PRIVATE), java.nio.charset.StandardCharsets.UTF_8)) {
            new com.google.gson.Gson().toJson(object, out);
        } catch (IOException | RuntimeException e) {
            android.util.Log.w("HciUtils", "writing " + fileName + " failed", e);
        }
    }

    /** The object stored by writeObjectToFile, or null when the file is missing or unreadable. */
    public static <T> T readObjectFromFile(android.content.Context context, Class<T> type, String fileName) {
        try (java.io.Reader in = new java.io.InputStreamReader(context.openFileInput(fileName), java.nio.charset.StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(in, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The tile URL template of a Haiti layer: its retina URL on high-density screens, else its plain URL; "" when that one is missing. */
    public static String selectTileUrl(de.talnolor.maps.pojo.HaitiLayer layer, boolean retina) {
        String url = retina ? layer.getRetinaUrl() : layer.getUrl();
        return url != null ? url : "";
    }

    /** How old a tile in the cache folder may get before it is loaded again. */
    public static app.map.common.TimeSpan getMaxFileCacheAge() {
        return app.map.common.TimeSpan.WEEK;
    }

    /** The bitmap drawn on a light round halo 4 dp wider on each side, as selected map markers show. */
    public static android.graphics.Bitmap addHaloToBitmap(Context context, android.graphics.Bitmap bitmap) {
        int pad = Math.round(4 * context.getResources().getDisplayMetrics().density);
        android.graphics.Bitmap result = android.graphics.Bitmap.createBitmap(bitmap.getWidth() + 2 * pad,
                bitmap.getHeight() + 2 * pad, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        android.graphics.Paint halo = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        halo.setColor(0xB0FFFFFF);
        canvas.drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, Math.max(result.getWidth(), result.getHeight()) / 2f, halo);
        canvas.drawBitmap(bitmap, pad, pad, null);
        return result;
    }

    /** A selected marker's bitmap: its icon, else the drawable of its type, on a halo; null without either. */
    public static android.graphics.Bitmap createMarkerBitmap(Context context, app.map.MapMarker marker) {
        android.graphics.Bitmap icon = marker.icon;
        if (icon == null && marker.type != 0) {
            icon = android.graphics.BitmapFactory.decodeResource(context.getResources(), marker.type);
        }
        return icon != null ? addHaloToBitmap(context, icon) : null;
    }

    /** The view laid out at most maxWidth pixels wide and its natural height, drawn into a bitmap. */
    public static android.graphics.Bitmap viewToBitmap(Context context, android.view.View view, int maxWidth) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(maxWidth, android.view.View.MeasureSpec.AT_MOST),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * Options of the grouped station board: enabled orders its rows by time only, ignoreTrack by
     * real time.
     */
    public static class AggregationOptions {
        public boolean enabled;
        public boolean ignoreTrack;
    }

    /**
     * One line of the grouped station board: a row (index Integer.MIN_VALUE, with its
     * aggregation) or a header (the product group's index, Integer.MAX_VALUE for the default
     * group or a stop's section).
     */
    public static class IndexRef {
        public int index;
        public final EntryAggregation aggregation;

        public IndexRef(int index) {
            this.index = index;
            this.aggregation = null;
        }

        public IndexRef(EntryAggregation aggregation) {
            this.index = Integer.MIN_VALUE;
            this.aggregation = aggregation;
        }
    }

    /**
     * Sorts the board's journeys into the product groups (keyed by the index of the first group
     * whose bits the journey's product has, Integer.MAX_VALUE for none, in key order) and, within
     * a group, into one row per line and direction.
     */
    public static java.util.Map<Integer, List<EntryAggregation>> groupByFlags(int[] groupBits, List<app.data.ConnectionInfo> entries, AggregationOptions options) {
        java.util.Map<Integer, List<EntryAggregation>> groups = new java.util.TreeMap<>();
        for (app.data.ConnectionInfo entry : entries) {
            int group = Integer.MAX_VALUE;
            for (int i = 0; i < groupBits.length; i++) {
                if ((entry.getProductMask() & groupBits[i]) != 0) {
                    group = i;
                    break;
                }
            }
            List<EntryAggregation> rows = groups.get(group);
            if (rows == null) {
                rows = new ArrayList<>();
                groups.put(group, rows);
            }
            EntryAggregation row = null;
            for (EntryAggregation candidate : rows) {
                if (candidate.matches(entry)) {
                    row = candidate;
                    break;
                }
            }
            if (row == null) {
                rows.add(new EntryAggregation(entry, options));
            } else {
                row.entries.add(entry);
            }
        }
        return groups;
    }

    /**
     * Whether a connection of the list leaves on the day of the search time, so that the overview
     * needs no hint that nothing was found on that day.
     */
    public static boolean hasPassingStop(DateTime searchTime, app.data.ConnectionList connections) {
        for (int i = 0; i < connections.getConnectionCount(); i++) {
            app.data.Connection connection = connections.getConnection(i);
            if (connection != null && connection.getDepartureDate() != null
                    && connection.getDepartureDate().getDosDays() == searchTime.getDosDays()) {
                return true;
            }
        }
        return false;
    }

    /** The stop's departure time (its arrival time with departure false) as hhmm, -1 when none. */
    public static int getStopTime(DepartureInfo stop, boolean departure) {
        return departure ? stop.getDepartureTime() : stop.getArrivalTime();
    }

    /**
     * The spoken form of a request in the history: its start, for a connection request the arrow
     * and its target, and whether it is a favourite.
     */
    public static String describeHistoryItem(Context context, app.favorite.Item2<? extends app.request.RequestParams> item) {
        app.request.RequestParams request = item.value();
        StringBuilder text = new StringBuilder();
        if (request.startLocation != null) {
            text.append(request.startLocation.getName());
        }
        if (request instanceof app.connection.request.JourneyRequest && ((app.connection.request.JourneyRequest) request).target != null) {
            text.append(' ').append(context.getString(de.talnolor.android.R.string.haf_arrow_right)).append(' ')
                    .append(((app.connection.request.JourneyRequest) request).target.getName());
        }
        text.append(' ').append(context.getString(de.talnolor.android.R.string.haf_descr_favorite,
                context.getString(item.isFavorite() ? de.talnolor.android.R.string.haf_yes : de.talnolor.android.R.string.haf_no)));
        return text.toString();
    }

    /** Whether the board is split into sections by stop: the configured multi-station board. */
    public static boolean isSupportedByConfig(app.data.Collection2 board) {
        return board != null && de.talnolor.app.MainConfig.instance != null
                && de.talnolor.app.MainConfig.instance.isMultiStationTableEnabled();
    }

    /** The hours of a time of day of a push filter ("HH:MM", "HHMM" or "H"). */
    public static int parseDurationHours(String time) {
        String t = time.trim();
        int colon = t.indexOf(':');
        if (colon >= 0) {
            return Integer.parseInt(t.substring(0, colon));
        }
        return Integer.parseInt(t.length() > 2 ? t.substring(0, t.length() - 2) : t);
    }

    /**
     * Marks the hours from start (inclusive) to end (exclusive) of the day in the week's 24 * 7
     * hours, Monday first; an end past 24 runs on into the next day, Sunday's into Monday.
     */
    public static void markActiveHours(int day, boolean[] hours, int start, int end) {
        for (int h = start; h < end; h++) {
            hours[(day * 24 + h) % hours.length] = true;
        }
    }

    /**
     * Whether the push service needs the user's agreement before it is used: HCI push with
     * PUSH_USER_AGREEMENT_REQUIRED set, and the user has not agreed yet.
     */
    public static boolean needsPushAgreement(Context context) {
        return de.talnolor.app.MainConfig.instance != null && de.talnolor.app.MainConfig.instance.isPushHciEnabled()
                && app.config.ConfigStore.instance.getBoolean("PUSH_USER_AGREEMENT_REQUIRED", false)
                && !app.hci.request.AppSupport.hasUserAgreed(context);
    }

    /**
     * Runs the action at once if the push service needs no agreement; else asks the user, and
     * runs it once the user agrees (which is kept).
     */
    public static void showUserAgreement(final Context context, final Runnable action) {
        if (!needsPushAgreement(context)) {
            action.run();
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(de.talnolor.android.R.string.haf_push_useragreement_title)
                .setMessage(de.talnolor.android.R.string.haf_push_useragreement_text)
                .setPositiveButton(de.talnolor.android.R.string.haf_accept, (dialog, which) -> {
                    app.hci.request.AppSupport.setUserAgreed(context, true);
                    action.run();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Sends one push subscription request to the HCI server through the session (an
     * app.http.HttpRequest) and gives its service result.
     *
     * @throws RequestException if the server answers with an error or not at all
     */
    private static de.talnolor.hci.model.HCIServiceResult sendSubscrRequest(Context context, app.http.RequestListener2 session,
            de.talnolor.hci.model.HCIServiceRequest request, de.talnolor.hci.model.HCIServiceMethod method)
            throws app.config.RequestException {
        de.talnolor.hci.model.HCIRequest hciRequest = app.hci.request.AppSupport.createLocationConfig(context).createServiceRequest(request, method);
        HCIResult result = new app.hci.request.HciTransport(context).send((app.http.HttpRequest) session, hciRequest, null);
        RequestResult info = toResultInfo(result);
        if (info.isError()) {
            throw new app.config.RequestException(-1, getErrorMessage(context, info));
        }
        return result.getSvcResL().get(0).getRes();
    }

    /**
     * Deletes the user's push subscription on the server. The service type (connection,
     * journey, interval, region, line) does not change the HCI request.
     */
    public static void unsubscribePush(Context context, app.http.RequestListener2 session, String userId,
                                       String subscriptionId, int serviceType) throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrDelete request = new de.talnolor.hci.model.HCIServiceRequest_SubscrDelete();
        request.setSubscrId(Integer.valueOf(subscriptionId));
        request.setUserId(userId);
        sendSubscrRequest(context, session, request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_DELETE);
    }

    /** Deletes the user's RSS feed subscription on the server (an HCI subscription like the others). */
    public static void deleteFeed(Context context, app.http.RequestListener2 session, String userId, String feedId)
            throws app.config.RequestException {
        unsubscribePush(context, session, userId, feedId, -1);
    }

    /** The ids of the user's push subscriptions that the server keeps. */
    public static List<String> getChannelIds(Context context, String userId, app.http.RequestListener2 session)
            throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrSearch request = new de.talnolor.hci.model.HCIServiceRequest_SubscrSearch();
        request.userId = userId;
        de.talnolor.hci.model.HCIServiceResult_SubscrSearch result = (de.talnolor.hci.model.HCIServiceResult_SubscrSearch)
                sendSubscrRequest(context, session, request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_SEARCH);
        List<String> ids = new java.util.ArrayList<>();
        for (de.talnolor.hci.model.HCISubscrResultId id : result.idSubscrL) {
            ids.add(String.valueOf(id.subscrId));
        }
        return ids;
    }

    /** Asks the user whether to delete a push channel; the action runs only on yes. */
    public static void showChannelDeleteConfirm(Context context, final Runnable action) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(de.talnolor.android.R.string.haf_push_channel_delete_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> action.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
