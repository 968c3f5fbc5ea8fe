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

    /**
     * The app version's state as the server reports it (VersionStateDialog). The HCI answers of
     * this build carry no client info, so it is OK: no version hint or denial to show.
     */
    public static app.clientinfo.VersionInfo loadClientInfo(Context context) {
        return new app.clientinfo.VersionInfo(app.clientinfo.VersionInfo.VersionState.OK, null, null);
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
            err = result.getSvcResL().get(0).getErr();
        }
        RequestResult error = toServiceError(result, err);
        return error != null ? error : new RequestResult(RequestResult.ErrorCode.NONE, null);
    }

    /**
     * Maps an HCI error to the app's error codes; the result's text goes with it.
     *
     * @return null when there is no error (OK or none), as the callers test it
     */
    public static RequestResult toServiceError(HCIResult result, HCIServiceError error) {
        if (error == null || error == HCIServiceError.OK) {
            return null;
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
    /**
     * Shares a connection through the action (calendar entry, mail, SMS): ShareHelper writes the
     * action's subject and text for its share type, then the action hands them on.
     */
    public static void exportConnection(Context context, app.share.ShareAction action) {
        new app.share.ShareHelper(context).shareAction(context, action);
        action.share(context);
    }

    public static void exportConnection(Context context, RequestResult info) {
        if (info != null && info.isError()) {
            Log.w("HCI", info.code + " " + info.message + (info.details != null ? ": " + info.details : ""));
        }
    }

    /**
     * A flag written by setOrRemoveFlag (or stored as the string "true"): set when the key holds
     * true.
     */
    public static boolean getBoolean(JsonObject json, String key) {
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
            if (info instanceof app.wrap.message.MessageBuilder.Message && msg.tagL != null) {
                // the message lists pick messages by these tags (res/xml/messages_mapping.xml)
                for (de.talnolor.hci.model.HCIMessageTagType tag : msg.tagL) {
                    ((app.wrap.message.MessageBuilder.Message) info).tags.add(tag.toString());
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
     * day from the period's start; HCI sends them as hex digits, four days a digit, highest bit
     * first) and the regular-days text.
     */
    public static TimeRange daysToValidity(HCIServiceDays days, String periodStart, String periodEnd) {
        if (days == null) {
            return null;
        }
        DateTime start = periodStart != null ? parseHciDate(periodStart) : null;
        DateTime end = periodEnd != null ? parseHciDate(periodEnd) : null;
        StringBuilder bits = new StringBuilder();
        for (int i = 0; days.sDaysB != null && i < days.sDaysB.length(); i++) {
            bits.append(Integer.toBinaryString(Character.digit(days.sDaysB.charAt(i), 16) | 16).substring(1));
        }
        if (start != null && end != null && bits.length() > end.getDosDays() - start.getDosDays() + 1) {
            bits.setLength(end.getDosDays() - start.getDosDays() + 1);
        }
        return new CalendarModel(start, end, days.sDaysB != null ? bits.toString() : null, days.sDaysR);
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
        String name = trip.getOrg() == null ? "" : trip.getOrg();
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
    /**
     * The home screen modules of a list of module type names (configured or saved), in order.
     * Blank and unknown names are skipped. A module's title is the string
     * haf_home_module_title_<name in lower case>, none without one.
     */
    public static List<home.modules.HomeModule> parseHomeModules(Context context, String[] names) {
        List<home.modules.HomeModule> modules = new ArrayList<>();
        for (String name : names) {
            String key = name.trim();
            home.modules.HomeModule.ModuleType type;
            try {
                type = home.modules.HomeModule.ModuleType.valueOf(key);
            } catch (IllegalArgumentException unknown) {
                continue;
            }
            String title = app.util.AppUtils.getStringResourceOr(context, "haf_home_module_title_" + key.toLowerCase(Locale.ROOT), null);
            modules.add(new home.modules.HomeModule(type, key, title, false));
        }
        return modules;
    }

    /**
     * Asks whether the navigation shall stop: the callback's onCancel stops it, onConfirm keeps
     * it running. fromNotification words the question for the notification's stop action.
     */
    public static void showStopNavigationDialog(Context context, boolean fromNotification, final app.navigation.DialogCallback callback) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(fromNotification ? de.talnolor.android.R.string.haf_navigation_stop_question_notification
                        : de.talnolor.android.R.string.haf_navigation_stop_question)
                .setPositiveButton(de.talnolor.android.R.string.haf_navigation_continue, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(de.talnolor.android.R.string.haf_navigation_stop, (dialog, which) -> callback.onCancel())
                .show();
    }

    /**
     * Whether a connection is over: its arrival (real time when known) lies before now (both local
     * wall-clock times, as DateTime keeps them). Without a date or an arrival time it is not.
     */
    public static boolean isExpired(app.data.Connection connection) {
        DateTime date = connection.getDepartureDate();
        app.data.DepartureInfo arrival = connection.getArrivalStop();
        if (date == null || arrival == null) {
            return false;
        }
        int hhmm = arrival.getArrivalRealtime() > -1 ? arrival.getArrivalRealtime() : arrival.getArrivalTime();
        if (hhmm < 0) {
            return false;
        }
        return DateTime.fromHhmm(date.getDosDays(), hhmm).getMillis() < new DateTime().getMillis();
    }

    /**
     * The navigation banner's text for a section of the route: a walk to its end, or the line to
     * its end stop with the stop reached next (sectionStep, an index into the section's stops).
     */
    public static String getNavigationBannerText(Context context, app.data.Connection route, int sectionIndex, int sectionStep) {
        if (route == null || sectionIndex < 0 || sectionIndex >= route.getSectionCount()) {
            return "";
        }
        app.data.ConnectionPart part = route.getSection(sectionIndex);
        String target = stopNameOf(part.getArrival());
        if (part instanceof app.data.Journey) {
            app.data.Journey journey = (app.data.Journey) part;
            String next = sectionStep >= 0 && sectionStep < journey.getStopCount() ? stopNameOf(journey.getStop(sectionStep)) : target;
            return context.getString(de.talnolor.android.R.string.haf_navigation_banner_ride, part.getName(), target, next);
        }
        return context.getString(de.talnolor.android.R.string.haf_navigation_banner_walk, target);
    }

    private static String stopNameOf(app.data.DepartureInfo stop) {
        Location location = stop != null ? stop.getLocation() : null;
        return location != null && location.getName() != null ? location.getName() : "";
    }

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

            // the context names no position (train, stop, platform) yet, so there is none to show

            @Override
            public String getTrainName() {
                return null;
            }

            @Override
            public String getLine() {
                return null;
            }

            @Override
            public String getDirection() {
                return null;
            }

            @Override
            public String getStopName() {
                return null;
            }

            @Override
            public String getAlternativeStopName() {
                return null;
            }

            @Override
            public String getNewPlatform() {
                return null;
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
    /** Tells the listener on the main thread that its request completed (the success side of scheduleSubscriptionCall). */
    public static void scheduleSubscriptionTask(final app.request.RequestListener2 listener) {
        app.util.AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onComplete();
            }
        });
    }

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
     * Asks the server for its information (HCI ServerInfo, with its connection groups and its event
     * groups, which ConfigRepository keeps for the events' category bar) through the session, on
     * the calling thread. The listener gets the answer's bytes and then onComplete, or
     * onError2 when no valid answer came. A server-info request filters no products, so the
     * search options are not sent.
     */
    public static void runRequest(Context context, app.search.options.SearchOptions options, app.http.HttpRequest session,
                                  app.request.RequestListener2 listener) {
        de.talnolor.hci.model.HCIServiceRequest_ServerInfo info = new de.talnolor.hci.model.HCIServiceRequest_ServerInfo();
        info.getConGroups = Boolean.TRUE;
        info.getEventGroups = Boolean.TRUE;
        HCIResult result;
        try {
            de.talnolor.hci.model.HCIRequest request = app.hci.request.AppSupport.createLocationConfig(context)
                    .createServiceRequest(info, de.talnolor.hci.model.HCIServiceMethod.SERVER_INFO);
            result = new app.hci.request.HciTransport(context).send(session, request, listener);
        } catch (RuntimeException e) {
            result = null;
        }
        if (!toResultInfo(result).isError()) {
            de.talnolor.data.request.events.EventGroupConfiguration groups = new de.talnolor.data.request.events.EventGroupConfiguration();
            for (de.talnolor.hci.model.HCIEventGroup hciGroup : ((de.talnolor.hci.model.HCIServiceResult_ServerInfo) result.getSvcResL().get(0).getRes()).getEventGroupL()) {
                de.talnolor.data.request.events.EventGroup group = new de.talnolor.data.request.events.EventGroup();
                group.id = hciGroup.getId();
                group.name = hciGroup.getName();
                groups.eventGroups.add(group);
            }
            app.screen.config.ConfigRepository.getInstance().saveEventGroups(groups, context);
        }
        if (listener == null) {
            return;
        }
        if (toResultInfo(result).isError()) {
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

    /** The index of a connection's last journey section, or -1 when it has none. */
    public static int findLastJourneyIndex(Connection connection) {
        int[] indices = findJourneyIndices(connection);
        return indices != null ? indices[1] : -1;
    }

    /**
     * The index of the first connection that has not left by time's minute (its real departure
     * time when known); 0 when every one has (the widgets then check the first themselves).
     */
    public static int findCurrentConnectionIndex(app.data.ConnectionList connections, DateTime time) {
        long now = time.getMillis() / 60000L * 60000L;
        for (int i = 0; i < connections.getConnectionCount(); i++) {
            Connection connection = connections.getConnection(i);
            DepartureInfo departure = connection != null ? connection.getDeparture() : null;
            if (departure != null && connection.getDepartureDate() != null && DateTime.fromHhmm(
                    connection.getDepartureDate().getDosDays(), toHciTime(departure, true)).getMillis() >= now) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The index of the first board entry that has not left (arrived, on an arrival board) by
     * time's minute, its real time when known; 0 when every one has.
     */
    public static int findNextJourneyIndex(app.data.StationBoardResult journeys, DateTime time) {
        long now = time.getMillis() / 60000L * 60000L;
        for (int i = 0; i < journeys.size(); i++) {
            long millis = app.util.AppUtils.getTimeMillis(journeys.get(i), true, journeys.isDeparture());
            if (millis != Long.MAX_VALUE && millis >= now) {
                return i;
            }
        }
        return 0;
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
    public static String describeHistoryItem(Context context, app.favorite.HistoryItem<? extends app.request.RequestParams> item) {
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
    public static boolean isSupportedByConfig(app.data.StationBoardResult board) {
        return board != null && de.talnolor.app.MainConfig.instance != null
                && de.talnolor.app.MainConfig.instance.isMultiStationTableEnabled();
    }

    /**
     * A line feed's stored week filter (LineFeedAbo's rule "60;" and one hex hour mask a day,
     * Monday first, bit h = hour h, a range past midnight running on into the next day; with no
     * times, "" for an active day and "0" for another) as the push filter parameter that
     * LineFeedAbo reads: "1;" the seven day flags, and with times the first active day's two time
     * ranges "HH:00" (one range twice; a range past midnight ends before it starts). Null for no
     * filter or one of another form.
     */
    public static String encodeWeekSchedule(String rule) {
        if (rule == null || !rule.startsWith("60;")) {
            return null;
        }
        String[] days = rule.substring(3).split(",", -1);
        if (days.length != 7) {
            return null;
        }
        long[] hours = new long[7];
        boolean withTimes = false;
        try {
            for (int d = 0; d < 7; d++) {
                hours[d] = days[d].isEmpty() ? 0 : Long.parseLong(days[d], 16);
                withTimes |= hours[d] != 0;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder param = new StringBuilder("1;");
        if (!withTimes) {
            for (String day : days) {
                param.append(day.isEmpty() ? '1' : '0');
            }
            return param.toString();
        }
        // A day's own hours: without the hours that the day before runs on into past midnight.
        long[] own = new long[7];
        for (int d = 0; d < 7; d++) {
            own[d] = hours[d];
            if ((hours[(d + 6) % 7] & (1L << 23)) != 0) {
                for (int h = 0; h < 24 && (own[d] & (1L << h)) != 0; h++) {
                    own[d] &= ~(1L << h);
                }
            }
        }
        int first = -1;
        for (int d = 0; d < 7; d++) {
            param.append(own[d] != 0 ? '1' : '0');
            if (own[d] != 0 && first < 0) {
                first = d;
            }
        }
        if (first < 0) {
            return param.toString();
        }
        long next = hours[(first + 1) % 7];
        java.util.List<int[]> ranges = new java.util.ArrayList<>();
        for (int h = 0; h < 24; h++) {
            if ((own[first] & (1L << h)) != 0) {
                int start = h;
                while (h < 24 && (own[first] & (1L << h)) != 0) {
                    h++;
                }
                int end = h;
                if (end == 24 && (next & 1L) != 0) {
                    end = 0;
                    while (end < 24 && (next & (1L << end)) != 0) {
                        end++;
                    }
                }
                ranges.add(new int[] {start, end});
            }
        }
        int[] second = ranges.size() > 1 ? ranges.get(1) : ranges.get(0);
        return param.append(String.format(java.util.Locale.ROOT, ";%02d:00;%02d:00;%02d:00;%02d:00",
                ranges.get(0)[0], ranges.get(0)[1], second[0], second[1])).toString();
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
     * runs it once the user agrees (which is kept) and the device's push user, which needs the
     * agreement, is registered.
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
                    app.util.AppUtils.runInBackground(() -> {
                        de.talnolor.notification.registration.PushRegistrationHandler.getInstance().sendRegistration(context, false);
                        app.util.AppUtils.runOnMainThread(action);
                    });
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

    /**
     * Fetches the connection that the request's reconstruction key (extraData) names: a
     * search-on-trip with that key, through the session. The listener hears the raw answer and,
     * when no connection came, the error.
     *
     * @return the first connection of the answer, or null
     */
    public static Connection buildRequest(Context context, app.connection.request.JourneyRequest request,
                                          app.http.HttpRequest session, app.request.RequestListener2 listener) {
        de.talnolor.hci.model.HCIRequest hciRequest = app.hci.request.AppSupport.createPlainConfig(context)
                .buildTripSearchRequest(request, null);
        HCIResult result = new app.hci.request.HciTransport(context).send(session, hciRequest, listener);
        RequestResult error = toResultInfo(result);
        if (!error.isError()) {
            app.journey.ConnectionResult connections = new app.journey.ConnectionResult(request, result);
            if (connections.getConnectionCount() > 0) {
                return connections.getConnection(0);
            }
            error = new RequestResult(RequestResult.ErrorCode.TRIPSEARCH_EMPTY_RESULT, null);
        }
        if (listener != null) {
            listener.onError2(error);
        }
        return null;
    }

    /**
     * Fetches the connection again from its reconstruction key, as buildRequest does. A date
     * replaces the time that the key carries; the candidate is not sent.
     *
     * @return the reconstructed connection, or null
     */
    public static Connection reconstructConnectionFromKey(Context context, Connection connection, DateTime date,
                                                          app.data.Candidate candidate, app.http.HttpRequest session,
                                                          app.request.RequestListener2 listener) {
        app.connection.request.JourneyRequest request =
                app.connection.request.JourneyRequest.parseRequest(connection.getReconstructionKey());
        if (date != null) {
            request.setRequestTime(date, false);
        }
        return buildRequest(context, request, session, listener);
    }

    /** Asks the user whether to delete a push channel; the action runs only on yes. */
    public static void showChannelDeleteConfirm(Context context, final Runnable action) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(de.talnolor.android.R.string.haf_push_channel_delete_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> action.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // jpt-view: the connection details' stop count and walk map layer.

    /**
     * The intermediate stops of a journey (neither its first nor its last) that a stop list shows:
     * without those that have no times when hideWithoutTimes, and without those with no delay
     * when hideUnchanged (as ConnectionStopsSection drops them); counting stops at limit when it is
     * not negative.
     */
    public static int countVisibleStops(app.data.Journey journey, boolean hideWithoutTimes, boolean hideUnchanged, int limit) {
        int count = 0;
        for (int i = 1; i < journey.getStopCount() - 1 && (limit < 0 || count < limit); i++) {
            app.data.DepartureInfo stop = journey.getStop(i);
            if (stop == null
                    || (hideWithoutTimes && stop.getArrivalTime() < 0 && stop.getDepartureTime() < 0)
                    || (hideUnchanged && stop.getArrivalDelay() <= 0 && stop.getDepartureDelay() <= 0)) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * A map layer that marks a walk: the places of its section store with their map icons (as the
     * route overlay marks them), or without any its departure and arrival.
     */
    public static app.map.overlay2.AbstractMarkerLayer createWalkLayer(Context context, app.data.TrainPart part, app.map.MapViewListener listener) {
        java.util.Vector<app.map.MapMarker> markers = new java.util.Vector<>();
        app.data.SectionStore store = part.getSectionStore();
        if (store != null && store.locations != null && !store.locations.isEmpty()) {
            for (Location location : store.locations) {
                android.graphics.drawable.Drawable icon = new app.util2.LocationIconProvider(context, location).getMapIcon();
                markers.add(new app.map.MapMarker(location, 0, app.map.MarkerAnchor.TRAFFIC,
                        icon != null ? app.util2.DrawableUtils.toBitmap(icon) : null));
            }
        } else {
            if (part.getDepartureStop() != null && part.getDepartureStop().getLocation() != null) {
                markers.add(new app.map.MapMarker(part.getDepartureStop().getLocation(), 0, app.map.MarkerAnchor.START, null));
            }
            if (part.getArrivalStop() != null && part.getArrivalStop().getLocation() != null) {
                markers.add(new app.map.MapMarker(part.getArrivalStop().getLocation(), 0, app.map.MarkerAnchor.DESTINATION, null));
            }
        }
        return new app.map.overlay2.SimpleMarkerLayer(context, markers, listener).initialize();
    }

    /** The push channel of the app's model that the server's channel describes (its id is the title). */
    public static app.data.AboData toAboData(de.talnolor.hci.model.HCISubscrChannel channel) {
        List<app.data.AboData.AboNotificationType> types = new java.util.ArrayList<>();
        for (de.talnolor.hci.model.HCISubscrType type : channel.subscrTypes) {
            types.add(enumByName(app.data.AboData.AboNotificationType.class, String.valueOf(type), app.data.AboData.AboNotificationType.INCOMP));
        }
        List<app.data.AboData.AboProperty> properties = new java.util.ArrayList<>();
        if (channel.options != null) {
            for (de.talnolor.hci.model.HCISubscrChannelOption option : channel.options) {
                properties.add(new app.data.AboData.AboProperty(enumByName(app.data.AboData.AboProperty.AboPropertyType.class,
                        String.valueOf(option.type), app.data.AboData.AboProperty.AboPropertyType.INCOMP), option.value));
            }
        }
        return new app.data.RemoteSection(channel.channelId, channel.name, channel.address, !Boolean.FALSE.equals(channel.active),
                enumByName(app.data.AboData.AboChannel.class, String.valueOf(channel.type), app.data.AboData.AboChannel.INCOMP),
                types, channel.language, properties);
    }

    /** The server's form of the app's push channel. */
    public static de.talnolor.hci.model.HCISubscrChannel toHciChannel(app.data.AboData channel) {
        de.talnolor.hci.model.HCISubscrChannel result = new de.talnolor.hci.model.HCISubscrChannel();
        result.channelId = channel.getTitle();
        result.name = channel.getName();
        result.address = channel.getSubtitle();
        result.language = channel.getSummary();
        result.active = channel.isActive();
        result.type = enumByName(de.talnolor.hci.model.HCISubscrChannelType.class, String.valueOf(channel.getChannel()),
                de.talnolor.hci.model.HCISubscrChannelType.INCOMP);
        for (app.data.AboData.AboNotificationType type : channel.getTypeList()) {
            result.subscrTypes.add(enumByName(de.talnolor.hci.model.HCISubscrType.class, type.name(), de.talnolor.hci.model.HCISubscrType.INCOMP));
        }
        for (app.data.AboData.AboProperty property : channel.getPropertyList()) {
            de.talnolor.hci.model.HCISubscrChannelOption option = new de.talnolor.hci.model.HCISubscrChannelOption();
            option.type = enumByName(de.talnolor.hci.model.HCISubscrChannelOptionType.class, property.type.name(),
                    de.talnolor.hci.model.HCISubscrChannelOptionType.INCOMP);
            option.value = property.value;
            result.options.add(option);
        }
        return result;
    }

    /** The constant of the same name in the other enum, else the fallback. */
    private static <E extends Enum<E>> E enumByName(Class<E> type, String name, E fallback) {
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return fallback;
        }
    }

    /** Throws the server's subscription error when its result status is not OK. */
    public static void checkSubscrStatus(de.talnolor.hci.model.HCISubscrResultStatus status) throws app.config.RequestException {
        if (status != null && status.resultCode != de.talnolor.hci.model.HCISubscrResultCode.OK) {
            throw new app.config.RequestException(-2, status.internalError != null ? status.internalError : String.valueOf(status.resultCode));
        }
    }

    /**
     * Creates the device's push channel of the user on the server: an Android channel that sends
     * to the registration (the messaging token), in the app's language, for every push type.
     */
    public static app.data.AboData createChannel(Context context, String userId, String registration, boolean debuggable)
            throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrChannelCreate request = new de.talnolor.hci.model.HCIServiceRequest_SubscrChannelCreate();
        request.userId = userId;
        request.address = registration;
        request.name = android.os.Build.MODEL;
        request.language = context.getString(de.talnolor.android.R.string.haf_config_language_key2);
        request.type = de.talnolor.hci.model.HCISubscrChannelType.ANDROID;
        request.active = Boolean.TRUE;
        de.talnolor.hci.model.HCIServiceResult_SubscrChannelCreate result = (de.talnolor.hci.model.HCIServiceResult_SubscrChannelCreate)
                sendSubscrRequest(context, new app.http.HttpRequest(context), request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_CHANNEL_CREATE);
        checkSubscrStatus(result.result);
        return toAboData(result.channel);
    }

    /** Sends the changed push channel of the user to the server and gives the server's copy. */
    public static app.data.AboData updateChannel(Context context, String userId, app.data.AboData channel, boolean debuggable)
            throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrChannelUpdate request = new de.talnolor.hci.model.HCIServiceRequest_SubscrChannelUpdate();
        request.userId = userId;
        request.channel = toHciChannel(channel);
        de.talnolor.hci.model.HCIServiceResult_SubscrChannelUpdate result = (de.talnolor.hci.model.HCIServiceResult_SubscrChannelUpdate)
                sendSubscrRequest(context, new app.http.HttpRequest(context), request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_CHANNEL_UPDATE);
        checkSubscrStatus(result.result);
        return result.channel != null ? toAboData(result.channel) : channel;
    }

    /** Deletes the user's push channel on the server; true once the server has deleted it. */
    public static boolean deleteChannel(Context context, String userId, String channelId) throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrChannelDelete request = new de.talnolor.hci.model.HCIServiceRequest_SubscrChannelDelete();
        request.userId = userId;
        request.channelId = channelId;
        de.talnolor.hci.model.HCIServiceResult_SubscrChannelDelete result = (de.talnolor.hci.model.HCIServiceResult_SubscrChannelDelete)
                sendSubscrRequest(context, new app.http.HttpRequest(context), request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_CHANNEL_DELETE);
        checkSubscrStatus(result.result);
        return true;
    }

    /** The push channels that the server keeps for the user; none when it names no details. */
    public static List<app.data.AboData> fetchPushChannels(Context context, String userId) throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrUserDetails request = new de.talnolor.hci.model.HCIServiceRequest_SubscrUserDetails();
        request.userId = userId;
        de.talnolor.hci.model.HCIServiceResult_SubscrUserDetails result = (de.talnolor.hci.model.HCIServiceResult_SubscrUserDetails)
                sendSubscrRequest(context, new app.http.HttpRequest(context), request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_USER_DETAILS);
        checkSubscrStatus(result.result);
        List<app.data.AboData> channels = new java.util.ArrayList<>();
        if (result.details != null && result.details.getChannels() != null) {
            for (de.talnolor.hci.model.HCISubscrChannel channel : result.details.getChannels()) {
                channels.add(toAboData(channel));
            }
        }
        return channels;
    }

    /**
     * Whether the push registration must be sent to the server again: the server does not hold
     * it yet, or the device's own channel has another language or messaging token than now.
     */
    public static boolean needsPushRegistrationUpdate(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("registered_on_server", false)) {
            return true;
        }
        app.data.AboData own = app.hci.request.AppSupport.loadChannel(prefs.getString("dm_user_id", ""));
        return own == null || !context.getString(de.talnolor.android.R.string.haf_config_language_key2).equals(own.getSummary())
                || !prefs.getString("dm_registration", "").equals(own.getSubtitle());
    }

    /** The push server's user id of this device, as PushRegistrationHandler.getUserId reads it. */
    private static String getPushUserId(Context context) {
        return context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).getString("dm_user_id", "");
    }

    /**
     * The days a push subscription watches: from its next selected day on; on its selected
     * weekdays when it has some, else on that one day only.
     */
    private static de.talnolor.hci.model.HCISubscrDays toHciServiceDays(app.data.SubscriptionDetails abo) {
        de.talnolor.hci.model.HCISubscrDays days = new de.talnolor.hci.model.HCISubscrDays();
        DateTime next = abo.findNearestSelectedTime(new DateTime());
        days.beginDate = formatHciDate(next != null ? next : new DateTime());
        if (abo.hasSelectedDays()) {
            days.selectedWeekdays = app.alert.storage.PushAlertStorage.encodeWeekdays(abo.getWeekdayFlags());
        } else {
            days.endDate = days.beginDate;
        }
        return days;
    }

    /**
     * The server's form of a push subscription, by its service type (1 journey, 2 connection,
     * 3 interval, 4 region), with its days, lead time and minimum deviation, an interval's monitor
     * flags, and its channels.
     */
    public static final class HciSubscription {
        public de.talnolor.hci.model.HCISubscrJourney journey;
        public de.talnolor.hci.model.HCISubscrCon connection;
        public de.talnolor.hci.model.HCISubscrIntvl interval;
        public de.talnolor.hci.model.HCISubscrStatistics statistics;
        public final List<de.talnolor.hci.model.HCISubscrChannel> channels = new java.util.ArrayList<>();
        public final de.talnolor.hci.model.HCISubscrDays days;
        public final de.talnolor.hci.model.HCISubscrHysteresisCon hysteresis = new de.talnolor.hci.model.HCISubscrHysteresisCon();

        public HciSubscription(app.data.SubscriptionDetails abo) {
            days = toHciServiceDays(abo);
            if (abo.getLeadTime() >= 0) {
                hysteresis.notificationStart = abo.getLeadTime();
            }
            if (abo.getMinDeviationInterval() >= 0) {
                hysteresis.minDeviationInterval = abo.getMinDeviationInterval();
            }
            switch (abo.getServiceType()) {
                case 1:
                    journey = new de.talnolor.hci.model.HCISubscrJourney();
                    journey.jid = abo.getAlias() != null ? abo.getAlias() : abo.getJourney().getIdentity().getKey();
                    journey.dLoc = toHciLocation(abo.getOrigin());
                    journey.aLoc = toHciLocation(abo.getLocation());
                    journey.dTime = toHciTime(abo.getAlternativeTime(), true);
                    journey.serviceDays = days;
                    journey.hysteresis = hysteresis;
                    break;
                case 2:
                    connection = new de.talnolor.hci.model.HCISubscrCon();
                    connection.ctxRecon = abo.getSettings().getReconstructionKey();
                    connection.serviceDays = days;
                    connection.hysteresis = hysteresis;
                    break;
                case 3:
                    app.connection.request.JourneyRequest request = abo.getConnection();
                    interval = new de.talnolor.hci.model.HCISubscrIntvl();
                    interval.depLoc = toHciLocation(request.startLocation);
                    interval.arrLoc = toHciLocation(request.target);
                    if (request.via != null) {
                        for (Location via : request.via) {
                            if (via != null) {
                                interval.viaLocL.add(toHciLocation(via));
                            }
                        }
                    }
                    interval.time = toHciTime(abo.getStartTime(), true);
                    interval.period = request.period;
                    interval.serviceDays = days;
                    interval.hysteresis = hysteresis;
                    for (de.talnolor.hci.model.HCISubscrMonitorFlags flag : de.talnolor.hci.model.HCISubscrMonitorFlags.values()) {
                        if (abo.hasMonitorFlags(flag.value)) {
                            interval.monitorFlags.add(flag);
                        }
                    }
                    break;
                case 4:
                    statistics = new de.talnolor.hci.model.HCISubscrStatistics();
                    statistics.regExtId = abo.getSelectedIndex();
                    statistics.serviceDays = days;
                    break;
                default:
                    throw new IllegalArgumentException("Push type not supported: " + abo.getServiceType());
            }
            for (String channelId : abo.getAlternatives()) {
                de.talnolor.hci.model.HCISubscrChannel channel = new de.talnolor.hci.model.HCISubscrChannel();
                channel.channelId = channelId;
                channels.add(channel);
            }
        }
    }

    /**
     * Creates the push subscription on the server, or updates it once it has the server's id
     * (readIdFromJson), for the channels it names (getAlternatives). Gives the server's
     * subscription id, which the subscription then holds too.
     */
    public static String subscribePush(Context context, app.http.RequestListener2 session, app.data.SubscriptionDetails abo)
            throws app.config.RequestException {
        HciSubscription subscription = new HciSubscription(abo);
        String id = abo.readIdFromJson();
        Integer subscrId;
        if (id == null) {
            de.talnolor.hci.model.HCIServiceRequest_SubscrCreate request = new de.talnolor.hci.model.HCIServiceRequest_SubscrCreate();
            request.userId = getPushUserId(context);
            request.jnySubscr = subscription.journey;
            request.conSubscr = subscription.connection;
            request.intvlSubscr = subscription.interval;
            request.statSubscr = subscription.statistics;
            request.channels = subscription.channels;
            de.talnolor.hci.model.HCIServiceResult_SubscrCreate result = (de.talnolor.hci.model.HCIServiceResult_SubscrCreate)
                    sendSubscrRequest(context, session, request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_CREATE);
            checkSubscrStatus(result.result);
            subscrId = result.subscrId;
        } else {
            de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate request = createSubscrUpdate(context, abo, subscription);
            de.talnolor.hci.model.HCIServiceResult_SubscrUpdate result = (de.talnolor.hci.model.HCIServiceResult_SubscrUpdate)
                    sendSubscrRequest(context, session, request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_UPDATE);
            checkSubscrStatus(result.result);
            subscrId = result.subscrId;
        }
        abo.setId(String.valueOf(subscrId));
        return String.valueOf(subscrId);
    }

    /** An update of the stored subscription on the server, with all that it watches. */
    private static de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate createSubscrUpdate(Context context, app.data.SubscriptionDetails abo,
            HciSubscription subscription) {
        de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate request = new de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate();
        request.subscrId = Integer.valueOf(abo.readIdFromJson());
        request.userId = getPushUserId(context);
        request.jnySubscr = subscription.journey;
        request.conSubscr = subscription.connection;
        request.intvlSubscr = subscription.interval;
        request.statSubscr = subscription.statistics;
        request.channels = subscription.channels;
        return request;
    }

    /**
     * Snoozes the stored push subscription on the server for today (status SNOOZED_TODAY), or
     * makes it active again; withDetails asks the server to answer with the subscription's
     * details.
     */
    public static void setSuspended(Context context, app.http.RequestListener2 session, String userId, String subscriptionId,
            boolean snoozeToday, boolean withDetails) throws app.config.RequestException {
        app.data.SubscriptionDetails abo = app.alert.storage.PushAlertStorage.loadAlert(context, subscriptionId);
        if (abo == null) {
            throw new app.config.RequestException(-4, context.getString(de.talnolor.android.R.string.haf_error_push_snooze_today_failed));
        }
        de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate request = createSubscrUpdate(context, abo, new HciSubscription(abo));
        request.subscrId = Integer.valueOf(subscriptionId);
        request.userId = userId;
        request.status = snoozeToday ? de.talnolor.hci.model.HCISubscrStatus.SNOOZED_TODAY : de.talnolor.hci.model.HCISubscrStatus.ACTIVE;
        request.getDetails = withDetails;
        de.talnolor.hci.model.HCIServiceResult_SubscrUpdate result = (de.talnolor.hci.model.HCIServiceResult_SubscrUpdate)
                sendSubscrRequest(context, session, request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_UPDATE);
        checkSubscrStatus(result.result);
    }

    /** When the server's snooze of a subscription ends (its days' pauseEnd, yyyyMMdd[HHmm..]), or null. */
    private static DateTime parsePauseEnd(de.talnolor.hci.model.HCISubscrDetails details) {
        de.talnolor.hci.model.HCISubscrDays days = details.conSubscr != null ? details.conSubscr.serviceDays
                : details.intvlSubscr != null ? details.intvlSubscr.serviceDays
                : details.jnySubscr != null ? details.jnySubscr.serviceDays
                : details.statSubscr != null ? details.statSubscr.serviceDays : null;
        if (days == null || days.pauseEnd == null || days.pauseEnd.length() < 8) {
            return null;
        }
        return days.pauseEnd.length() > 8 ? parseDateTime(days.pauseEnd.substring(0, 8), days.pauseEnd.substring(8))
                : parseHciDate(days.pauseEnd);
    }

    /**
     * Asks the server for the details of the user's push subscriptions with the ids, in one
     * request. Gives the stored subscriptions among them, each with the server's snooze end as
     * its minimum time (entries), the RSS feed subscriptions as (feed address, subscription id)
     * pairs (extras), and the messages of all (provider, null without ids).
     */
    public static app.data.SearchResult subscribeToIds(Context context, String userId, List<String> ids)
            throws app.config.RequestException {
        List<app.data.SubscriptionDetails> entries = new java.util.ArrayList<>();
        List<app.data.RssSubscriptionPair> extras = new java.util.ArrayList<>();
        if (ids.isEmpty()) {
            return new app.data.SearchResult(entries, extras, null);
        }
        HCIResult result = sendSubscrDetails(context, new app.http.HttpRequest(context), userId, ids);
        for (HCIServiceResultFrame frame : result.getSvcResL()) {
            if (!(frame.getRes() instanceof de.talnolor.hci.model.HCIServiceResult_SubscrDetails)) {
                continue;
            }
            de.talnolor.hci.model.HCIServiceResult_SubscrDetails res = (de.talnolor.hci.model.HCIServiceResult_SubscrDetails) frame.getRes();
            checkSubscrStatus(res.result);
            de.talnolor.hci.model.HCISubscrDetails details = res.details;
            if (details == null || details.subscrId == null) {
                continue;
            }
            String id = String.valueOf(details.subscrId);
            if (details.rssSubscr != null) {
                extras.add(new app.data.RssSubscriptionPair(details.rssSubscr.rssAddress, id));
                continue;
            }
            app.data.SubscriptionDetails stored = app.alert.storage.PushAlertStorage.loadAlert(context, id);
            if (stored != null) {
                stored.setMinTime(parsePauseEnd(details));
                entries.add(stored);
            }
        }
        return new app.data.SearchResult(entries, extras, new app.journey.SubscriptionResult(result));
    }

    /**
     * One request through the session: the ids of all the user's push subscriptions (SubscrSearch,
     * which app.journey.SubscriptionResult's getKeys reads) and the details of those with the ids.
     */
    private static HCIResult sendSubscrDetails(Context context, app.http.RequestListener2 session, String userId,
            List<String> ids) throws app.config.RequestException {
        HCIResult result = new app.hci.request.HciTransport(context).send((app.http.HttpRequest) session,
                app.hci.request.AppSupport.createRequestConfig(context).buildRequest(userId, ids, null), null);
        RequestResult info = toResultInfo(result);
        if (info.isError()) {
            throw new app.config.RequestException(-1, getErrorMessage(context, info));
        }
        return result;
    }

    /**
     * The server's state of the user's push subscriptions: the ids of all (getKeys), and the status
     * and messages of those with the ids, in one request through the session (CmiPushAbo). The
     * service type does not change the HCI request.
     */
    public static app.data.ServiceApi loadSubscription(Context context, app.http.RequestListener2 session, String userId,
            List<String> ids, int serviceType) throws app.config.RequestException {
        return new app.journey.SubscriptionResult(sendSubscrDetails(context, session, userId, ids));
    }

    /**
     * Gives the server the device's new push registration (messaging token) for the user: the
     * stored channel of the user takes it as its address (updateChannel), or a channel is created
     * for it (createChannel), and the server's copy is stored, as LegacyPushRegistrationHandler
     * does. The HCI server keeps the subscription ids, so replacedIds (old id to new id) stays
     * empty.
     *
     * @return true once the server holds the channel
     */
    public static boolean changeRegistrationId(Context context, app.http.HttpRequest session, String userId,
            String registrationId, java.util.Hashtable<String, String> replacedIds, boolean debuggable)
            throws app.config.RequestException {
        app.data.AboData channel = app.hci.request.AppSupport.loadChannel(userId);
        if (channel == null) {
            channel = createChannel(context, userId, registrationId, debuggable);
        } else {
            channel.setDescription(registrationId);
            channel = updateChannel(context, userId, channel, debuggable);
        }
        app.hci.request.AppSupport.storeChannelPrefs(userId, channel);
        return true;
    }

    /** Deletes all push subscriptions of the device's push server user on the server. */
    public static void unsubscribePush(Context context, app.http.RequestListener2 session) throws app.config.RequestException {
        String userId = getPushUserId(context);
        for (String id : getChannelIds(context, userId, session)) {
            unsubscribePush(context, session, userId, id, -1);
        }
    }

    /** Deletes the device's push server user, with its channels, on the server. */
    public static void unsubscribe(Context context, app.http.RequestListener2 session) throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrUserDelete request = new de.talnolor.hci.model.HCIServiceRequest_SubscrUserDelete();
        request.userId = getPushUserId(context);
        de.talnolor.hci.model.HCIServiceResult_SubscrUserDelete result = (de.talnolor.hci.model.HCIServiceResult_SubscrUserDelete)
                sendSubscrRequest(context, session, request, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_USER_DELETE);
        checkSubscrStatus(result.result);
    }

    /**
     * The user's line push subscriptions (service type 5) that the server keeps, as
     * app.push.abo.LocalPushAbo loads them (without its re-subscribing); with a subscription id,
     * only that one. Like subscribeToIds, it gives only the subscriptions that this device stores.
     */
    public static app.data.ResourceLookup getLineAboList(Context context, app.http.RequestListener2 session, String userId,
            String subscriptionId) throws app.config.RequestException {
        List<String> ids = getChannelIds(context, userId, session);
        if (!android.text.TextUtils.isEmpty(subscriptionId)) {
            ids.retainAll(java.util.Collections.singletonList(subscriptionId));
        }
        List<app.data.PushAboImpl> lines = new java.util.ArrayList<>();
        for (app.data.SubscriptionDetails entry : subscribeToIds(context, userId, ids).entries) {
            if (entry.getServiceType() == 5) {
                lines.add((app.data.PushAboImpl) entry);
            }
        }
        return new app.push.abo.SubscriptionList(lines);
    }



    /**
     * The station overview of a board request: one tab per TabType of the tab configuration (the
     * departure and arrival boards, the location info), all on one StationTableViewModel built from
     * the request. Without a tab configuration the request's own board (departures or arrivals) is
     * selected. parent is the page that back returns to.
     */
    public static app.stationtable.LocationOverviewFragment createInfoScreen(Context context, app.binding.PageFragment parent,
            app.stationtable.LocationOverviewFragment.TabConfig tabConfig, app.search.online.WellaLinRequest request, boolean locationDetails) {
        if (tabConfig == null) {
            tabConfig = new app.stationtable.LocationOverviewFragment.TabConfig(null,
                    request.departure ? app.stationtable.TabType.DEPARTURE : app.stationtable.TabType.ARRIVAL);
        }
        app.stationtable.StationTableViewModel viewModel = new app.stationtable.StationTableViewModel(context, null, request,
                new app.location.info.StationInfoModel(context, request.getStartLocation()));
        app.stationtable.LocationOverviewFragment screen = new app.stationtable.LocationOverviewFragment();
        screen.viewModel = viewModel;
        screen.pageFragment = parent;
        screen.isLocationDetails = locationDetails;
        screen.tabDefinitions = new ArrayList<>();
        for (app.stationtable.TabType type : tabConfig.tabs) {
            app.binding.PageFragment content;
            int titleResId;
            if (type == app.stationtable.TabType.INFO) {
                app.location.info.LocationInfoFragment info = new app.location.info.LocationInfoFragment();
                info.viewModel = viewModel;
                info.startScreen = parent;
                info.hostScreen = screen;
                content = info;
                titleResId = de.talnolor.android.R.string.haf_title_location_info;
            } else {
                // getFilter(true) is the departure board's model, getFilter(false) the arrival board's
                app.stationtable2.StationTableFragment table = new app.stationtable2.StationTableFragment();
                table.presenter = viewModel.getFilter(type == app.stationtable.TabType.DEPARTURE);
                table.setTargets(parent, screen);
                content = table;
                titleResId = type == app.stationtable.TabType.DEPARTURE
                        ? de.talnolor.android.R.string.haf_title_stationtable_dep : de.talnolor.android.R.string.haf_title_stationtable_arr;
            }
            content.parentPageFragment = screen;
            screen.tabPositions.put(type, screen.tabDefinitions.size());
            screen.tabDefinitions.add(new app.ui.TabDefinition(type.label, titleResId, 0, content));
        }
        screen.savedTab = screen.tabPositions.get(tabConfig.selectedTab);
        // the tab host reports only later changes, so the first tab is posted here
        viewModel.presenter.mode.postValue(tabConfig.selectedTab);
        return screen;
    }

    /** The overview of a location at a time (null: now), as a departure request. */
    public static app.stationtable.LocationOverviewFragment createJourneyFromLocation(Context context, app.binding.PageFragment parent,
            app.stationtable.LocationOverviewFragment.TabConfig tabConfig, Location location, DateTime dateTime) {
        app.search.online.WellaLinRequest request = new app.search.online.WellaLinRequest(location, dateTime, true);
        return createInfoScreen(context, parent, tabConfig, request, true);
    }


    /**
     * Sends the RSS feed's push subscription to the server (the feed's description is the
     * subscription's RSS address; its id, getId, the server's subscription id). With toggle the
     * feed is subscribed when it has no id yet, else unsubscribed; without (the channel list's
     * auto-subscribed feeds), it is subscribed, or its subscription sent again. The changed feed
     * is saved. Gives the error text, or null.
     */
    public static CharSequence sendRssItem(app.rss.sync.RssFeed feed, Context context, boolean toggle) {
        String userId = getPushUserId(context);
        app.http.HttpRequest session = new app.http.HttpRequest(context);
        try {
            boolean subscribed = feed.getId().length() > 0;
            if (toggle && subscribed) {
                deleteFeed(context, session, userId, feed.getId());
                feed.feedSuffix = "";
            } else {
                de.talnolor.hci.model.HCISubscrRSS rss = new de.talnolor.hci.model.HCISubscrRSS();
                rss.rssAddress = feed.description;
                List<de.talnolor.hci.model.HCISubscrChannel> channels = new java.util.ArrayList<>();
                app.data.AboData own = app.hci.request.AppSupport.loadChannel(userId);
                if (own != null) {
                    de.talnolor.hci.model.HCISubscrChannel channel = new de.talnolor.hci.model.HCISubscrChannel();
                    channel.channelId = own.getTitle();
                    channels.add(channel);
                }
                feed.feedSuffix = String.valueOf(sendRssSubscription(context, session, userId,
                        subscribed ? Integer.valueOf(feed.getId()) : null, rss, channels));
            }
            new app.rss.sync.RssDatabase(context).saveChannel(feed);
            return null;
        } catch (app.config.RequestException e) {
            return e.message;
        }
    }


    /**
     * Creates the RSS subscription on the server (subscrId null) or updates the one with that id,
     * for the user's channels; checks the server's status and gives the subscription's id.
     */
    private static Integer sendRssSubscription(Context context, app.http.RequestListener2 session, String userId, Integer subscrId,
            de.talnolor.hci.model.HCISubscrRSS rss, List<de.talnolor.hci.model.HCISubscrChannel> channels)
            throws app.config.RequestException {
        de.talnolor.hci.model.HCIServiceRequest_SubscrCreate create = new de.talnolor.hci.model.HCIServiceRequest_SubscrCreate();
        de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate update = new de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate();
        create.userId = update.userId = userId;
        create.rssSubscr = update.rssSubscr = rss;
        create.channels = update.channels = channels;
        update.subscrId = subscrId;
        de.talnolor.hci.model.HCIServiceResult result = subscrId == null
                ? sendSubscrRequest(context, session, create, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_CREATE)
                : sendSubscrRequest(context, session, update, de.talnolor.hci.model.HCIServiceMethod.SUBSCR_UPDATE);
        if (result instanceof de.talnolor.hci.model.HCIServiceResult_SubscrCreate) {
            checkSubscrStatus(((de.talnolor.hci.model.HCIServiceResult_SubscrCreate) result).result);
            return ((de.talnolor.hci.model.HCIServiceResult_SubscrCreate) result).subscrId;
        }
        checkSubscrStatus(((de.talnolor.hci.model.HCIServiceResult_SubscrUpdate) result).result);
        return ((de.talnolor.hci.model.HCIServiceResult_SubscrUpdate) result).subscrId;
    }

    /**
     * The search source of connection requests (app.ServiceFactory's): the server's search,
     * switchable to a stored offline download of the same request.
     */
    public static app.connection.request.SwitchingRequestService createLocationService(Context context,
                                                                                        app.connection.request.JourneyRequest request) {
        return app.ServiceFactory.createLocationService(context, request);
    }

    /**
     * Opens the departure board for the request, as the map flyout does: in the combined
     * connection/departure screen when that is enabled (its applyLocationRequest takes the three
     * flags), else through the board's request screen, as its own location input starts it.
     * updateRequestTime takes the time of the board's input; without startRequest the request
     * screen only shows the request.
     */
    public static void openDepartureBoard(androidx.appcompat.app.AppCompatActivity activity,
                                          app.config.NavigationController navigation,
                                          app.permission.PermissionRequestHost host,
                                          app.search.online.WellaLinRequest request, boolean startRequest,
                                          boolean forceReload, boolean updateRequestTime) {
        if (app.config.AppConfig.instance2.isCombinedConnDepartureEnabled()) {
            app.connection.view.CombinedConnDepFragment screen = new app.connection.view.CombinedConnDepFragment(null);
            navigation.navigateTo(screen, null, "combined_conn_dep", 12);
            screen.applyLocationRequest(request, host, startRequest, forceReload, updateRequestTime);
            return;
        }
        if (updateRequestTime) {
            request.setRequestTime(app.search.online.StationTableRequest.INSTANCE.getDateTime(), false);
        }
        if (startRequest) {
            app.WellaLinLauncher.startSearch(activity, navigation, host, request, false);
        } else {
            app.search.online.StationTableRequest.INSTANCE.commit(request);
            navigation.navigateTo(new app.wellalin.ui.StationTableRequestFragment(), null, "departure", 12);
        }
    }

}
