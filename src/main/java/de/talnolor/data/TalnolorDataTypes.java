package de.talnolor.data;

/**
 * The planner's enumerated data types, shared by the data model and its views.
 */
public final class TalnolorDataTypes {

    /** State of a trip or a section against its plan. */
    public enum ProblemState {
        INTIME, NOINFO, TOOLATE, CANCEL
    }

    /** Orders in which found trips are listed. */
    public enum ConnectionSortType {
        TIME_AUTO, TIME_DEPARTURE, DURATION, PRICE
    }

    /** How likely a change between two sections is reached. */
    public enum ChangeRating {
        NO_INFO, GUARANTEED, REACHABLE, UNLIKELY, IMPOSSIBLE
    }

    /** Kinds of hints that a map screen shows over the map. */
    public enum MapHintType {
        BACKGROUND_TASK, LOADING_INDICATOR, NOTIFICATION
    }

    /** Stroke of a line drawn on a map or in a trip view. */
    public enum LineStyle {
        NONE, SOLID, DOTTED, SOLID_STROKED, DOTTED_STROKED, DASHED_STROKED
    }

    /** Content of the flyout panel of the map. */
    public enum FlyoutType {
        LOCATION, LIST, JOURNEY, MAP_PLANNER
    }

    /** How vehicle positions are computed or reported. */
    public enum ZugPosMode {
        CALC, CALC_ONLY, CALC_REPORT, CALC_FOR_REPORT, CALC_FOR_REPORT_START, REPORT_ONLY, REPORT_ONLY_WITH_STOPS
    }

    /** Kind of an individual (non-timetable) section. */
    public enum IVGisType {
        UNKNOWN, WALK, BIKE, CAR, PARKRIDE, KISSRIDE, TAXI, TRANSFER, DEVIATION, CHECKIN, CHECKOUT, TETA
    }

    /** HTTP request methods. */
    public enum HttpMethod {
        GET, POST, DELETE
    }

    /** Individual transport that a trip contains. */
    public enum ConnectionGisType {
        UNKNOWN, WALKONLY, BIKEONLY, CARONLY, WITHWALK, WITHBIKE, WITHCAR, PARKRIDE
    }

    /** Whether a stored trip is still valid when it is checked again. */
    public enum RevitalisationState {
        VALID, UPDATE, BROKEN
    }

    /** Kind of a platform text. */
    public enum PlatformType {
        UNKNOWN, INFO
    }

    /** Whether a trip is subscribed to push alerts. */
    public enum SubscriptionState {
        NO, YES, PARTIAL
    }

    /** Where searches are computed: on the server, on the device, or both. */
    public enum SearchMode {
        ONLINE_ONLY, ONLINE_PREFERRED, OFFLINE_ONLY, OFFLINE_PREFERRED, HYBRID
    }

    /** Which classes of a trip can be reserved. */
    public enum ReservationState {
        UNKNOWN, CLASS_ALL, CLASS_1, CLASS_2
    }

    /** Whether a trip can still be used. */
    public enum ConnectionErrorType {
        OK, EXPIRED, WARN
    }

    /** Whether a trip has or is an alternative. */
    public enum Alternatives {
        NO_ALTERNATIVE, HAS_ALTERNATIVE, IS_ALTERNATIVE
    }

    /** What a trip checksum covers. */
    public enum ConnectionChecksumType {
        NORMAL, ANYDAY, NOTRAINNAME
    }

    /** Ticketing libraries that a tariff product may need. */
    public enum TicketingLibraryType {
        EOS
    }

    /**
     * Where the traveller is on a trip when searching from it. SotPanel picks its text by ordinal:
     * 1 on the train, 2 at a change stop, 3 past a stop, 4 at the destination.
     */
    public enum SotMode {
        UNKNOWN, IN_TRAIN, AT_CHANGE_STOP, AT_PASSED_STOP, AT_DESTINATION
    }

    /** How a location is shown. */
    public enum LocationViewMode {
        NI, SB, PO, LO
    }

    /** Style of a message, as the server gives it. */
    public enum MessageStyleType {
        C, I, M, U
    }

    /** Real-time handling of requests. */
    public enum RealtimeMode {
        DEFAULT
    }

    /** Compass directions of a walking instruction; U unknown. */
    public enum GisOrientation {
        U, N, NE, E, SE, S, SW, W, NW
    }

    /** Codes of network failures, as ConfigException carries them. */
    public enum NetworkStatuscodes {
        ERROR_UNKNOWN(-1),
        ERROR_DEVICE_OFFLINE(-2),
        ERROR_CONN_OPEN(-3),
        ERROR_PROPERTIES(-4),
        ERROR_CERTIFICATE(-5),
        ERROR_POSTING_DATA(-6),
        ERROR_RESPONSE(-7),
        ERROR_FOLLOW_REDIRECT(-8),
        ERROR_STREAM_OPEN(-9),
        ERROR_STREAM_READ(-10),
        ERROR_STREAM_LENGTH(-11),
        ERROR_STREAM_LENGTH_READ(-12),
        ERROR_STREAM_LENGTH_WRONG(-13),
        ERROR_OUT_OF_MEMORY(-14),
        ERROR_KILLME(-15);

        private final int value;

        NetworkStatuscodes(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private TalnolorDataTypes() {
    }
}
