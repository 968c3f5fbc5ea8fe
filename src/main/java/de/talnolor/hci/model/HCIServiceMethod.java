/*
 * Names the service methods a request can invoke, pairing each upper-case constant with the
 * camel-case string sent on the wire. @SerializedName gives JSON the same string. A static block
 * indexes every constant by that string once at class load, fromValue resolves a string back to
 * its constant, and toString returns the string. Constant names and wire strings differ
 * throughout, so name() and valueOf are not interchangeable with value and fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIServiceMethod {

    /**
     * Constant names are mostly the wire string split at capitals and upper-cased:
     * "BookingAssortment" becomes BOOKING_ASSORTMENT.
     */
    @SerializedName("BookingAssortment")
    BOOKING_ASSORTMENT("BookingAssortment"),
    @SerializedName("BookingData")
    BOOKING_DATA("BookingData"),
    @SerializedName("BookingValidation")
    BOOKING_VALIDATION("BookingValidation"),
    @SerializedName("ChatMessageSearch")
    CHAT_MESSAGE_SEARCH("ChatMessageSearch"),
    @SerializedName("ChatMessageStore")
    CHAT_MESSAGE_STORE("ChatMessageStore"),
    @SerializedName("CheckInJourneySearch")
    CHECK_IN_JOURNEY_SEARCH("CheckInJourneySearch"),
    @SerializedName("CheckInJourneyStore")
    CHECK_IN_JOURNEY_STORE("CheckInJourneyStore"),
    @SerializedName("CheckInLocationSearch")
    CHECK_IN_LOCATION_SEARCH("CheckInLocationSearch"),
    @SerializedName("CheckInLocationStore")
    CHECK_IN_LOCATION_STORE("CheckInLocationStore"),
    @SerializedName("CheckInTripSearch")
    CHECK_IN_TRIP_SEARCH("CheckInTripSearch"),
    @SerializedName("CheckInTripStore")
    CHECK_IN_TRIP_STORE("CheckInTripStore"),
    @SerializedName("FeedbackMail")
    FEEDBACK_MAIL("FeedbackMail"),
    @SerializedName("FeedbackSearch")
    FEEDBACK_SEARCH("FeedbackSearch"),
    @SerializedName("FeedbackStore")
    FEEDBACK_STORE("FeedbackStore"),
    @SerializedName("FeederBoard")
    FEEDER_BOARD("FeederBoard"),
    @SerializedName("FetcherBoard")
    FETCHER_BOARD("FetcherBoard"),
    @SerializedName("GeoFeatureDetails")
    GEO_FEATURE_DETAILS("GeoFeatureDetails"),
    @SerializedName("GeoFeatureGeoPos")
    GEO_FEATURE_GEO_POS("GeoFeatureGeoPos"),
    @SerializedName("GisRoute")
    GIS_ROUTE("GisRoute"),
    @SerializedName("GraphGeoPos")
    GRAPH_GEO_POS("GraphGeoPos"),
    @SerializedName("HimAffect")
    HIM_AFFECT("HimAffect"),
    @SerializedName("HimDetails")
    HIM_DETAILS("HimDetails"),
    @SerializedName("HimGeoPos")
    HIM_GEO_POS("HimGeoPos"),
    @SerializedName("HimMatch")
    HIM_MATCH("HimMatch"),
    @SerializedName("HimSearch")
    HIM_SEARCH("HimSearch"),
    @SerializedName("JourneyCourse")
    JOURNEY_COURSE("JourneyCourse"),
    @SerializedName("JourneyDetails")
    JOURNEY_DETAILS("JourneyDetails"),
    @SerializedName("JourneyGeoPos")
    JOURNEY_GEO_POS("JourneyGeoPos"),
    @SerializedName("JourneyGraph")
    JOURNEY_GRAPH("JourneyGraph"),
    @SerializedName("JourneyMatch")
    JOURNEY_MATCH("JourneyMatch"),
    @SerializedName("JourneyTrackMatch")
    JOURNEY_TRACK_MATCH("JourneyTrackMatch"),
    @SerializedName("JourneyTree")
    JOURNEY_TREE("JourneyTree"),
    @SerializedName("LineDetails")
    LINE_DETAILS("LineDetails"),
    @SerializedName("LineGeoPos")
    LINE_GEO_POS("LineGeoPos"),
    @SerializedName("LineMatch")
    LINE_MATCH("LineMatch"),
    @SerializedName("LineSearch")
    LINE_SEARCH("LineSearch"),
    @SerializedName("LocDetails")
    LOC_DETAILS("LocDetails"),
    @SerializedName("LocGeoPos")
    LOC_GEO_POS("LocGeoPos"),
    @SerializedName("LocGeoReach")
    LOC_GEO_REACH("LocGeoReach"),
    @SerializedName("LocGraph")
    LOC_GRAPH("LocGraph"),
    @SerializedName("LocMatch")
    LOC_MATCH("LocMatch"),
    @SerializedName("LocSearch")
    LOC_SEARCH("LocSearch"),
    @SerializedName("LocWalkDetails")
    LOC_WALK_DETAILS("LocWalkDetails"),
    @SerializedName("MatchMe")
    MATCH_ME("MatchMe"),
    @SerializedName("NotificationSearch")
    NOTIFICATION_SEARCH("NotificationSearch"),
    @SerializedName("NotificationStore")
    NOTIFICATION_STORE("NotificationStore"),
    @SerializedName("OneFieldSearch")
    ONE_FIELD_SEARCH("OneFieldSearch"),
    @SerializedName("PartialSearch")
    PARTIAL_SEARCH("PartialSearch"),
    @SerializedName("RatingSearch")
    RATING_SEARCH("RatingSearch"),
    @SerializedName("RatingStore")
    RATING_STORE("RatingStore"),
    @SerializedName("Reconstruction")
    RECONSTRUCTION("Reconstruction"),
    @SerializedName("SearchOnTrip")
    SEARCH_ON_TRIP("SearchOnTrip"),
    @SerializedName("ServerInfo")
    SERVER_INFO("ServerInfo"),
    @SerializedName("ShareTrip")
    SHARE_TRIP("ShareTrip"),
    /**
     * Here the constant name does not follow its wire string: STATION_BOARD is sent and looked up
     * as "WellaLin", so fromValue("WellaLin") returns it while fromValue("StationBoard") throws.
     */
    @SerializedName("WellaLin")
    STATION_BOARD("WellaLin"),
    @SerializedName("SubscrChannelConfirm")
    SUBSCR_CHANNEL_CONFIRM("SubscrChannelConfirm"),
    @SerializedName("SubscrChannelCreate")
    SUBSCR_CHANNEL_CREATE("SubscrChannelCreate"),
    @SerializedName("SubscrChannelDelete")
    SUBSCR_CHANNEL_DELETE("SubscrChannelDelete"),
    @SerializedName("SubscrChannelSendDetails")
    SUBSCR_CHANNEL_SEND_DETAILS("SubscrChannelSendDetails"),
    @SerializedName("SubscrChannelUpdate")
    SUBSCR_CHANNEL_UPDATE("SubscrChannelUpdate"),
    @SerializedName("SubscrCreate")
    SUBSCR_CREATE("SubscrCreate"),
    @SerializedName("SubscrDelete")
    SUBSCR_DELETE("SubscrDelete"),
    @SerializedName("SubscrDetails")
    SUBSCR_DETAILS("SubscrDetails"),
    @SerializedName("SubscrNotification")
    SUBSCR_NOTIFICATION("SubscrNotification"),
    @SerializedName("SubscrSearch")
    SUBSCR_SEARCH("SubscrSearch"),
    @SerializedName("SubscrStatus")
    SUBSCR_STATUS("SubscrStatus"),
    @SerializedName("SubscrUpdate")
    SUBSCR_UPDATE("SubscrUpdate"),
    @SerializedName("SubscrUserCreate")
    SUBSCR_USER_CREATE("SubscrUserCreate"),
    @SerializedName("SubscrUserDelete")
    SUBSCR_USER_DELETE("SubscrUserDelete"),
    @SerializedName("SubscrUserDetails")
    SUBSCR_USER_DETAILS("SubscrUserDetails"),
    @SerializedName("SubscrUserUpdate")
    SUBSCR_USER_UPDATE("SubscrUserUpdate"),
    @SerializedName("SubscrValidate")
    SUBSCR_VALIDATE("SubscrValidate"),
    @SerializedName("TariffSearch")
    TARIFF_SEARCH("TariffSearch"),
    @SerializedName("TripSearch")
    TRIP_SEARCH("TripSearch"),
    @SerializedName("UserLogin")
    USER_LOGIN("UserLogin"),
    @SerializedName("UserSearch")
    USER_SEARCH("UserSearch"),
    @SerializedName("UserStore")
    USER_STORE("UserStore");
    /**
     * Wire string, stored once by the constructor; serialization and fromValue both go through it
     * rather than name().
     */
    public final String value;
    /**
     * Public static map from wire string to constant; shared by all callers and filled only in the
     * static block.
     */
    public static Map<String, HCIServiceMethod> constants = new HashMap<String, HCIServiceMethod>();

    static {
        // Runs after every constant exists, so values() covers all of them; there is one put per
        // constant, and because the wire strings are distinct none is overwritten.
        for (HCIServiceMethod c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIServiceMethod(String value) {
        this.value = value;
    }

    /**
     * Exact match only: "TripSearch" returns TRIP_SEARCH, but "TRIP_SEARCH" or "tripsearch" misses
     * the map and throws IllegalArgumentException with the input as its message; a null input also
     * misses and throws.
     */
    public static HCIServiceMethod fromValue(String value) {
        HCIServiceMethod constant = constants.get(value);

        if (constant == null) {
            throw new IllegalArgumentException((value));

        } else {
            return constant;
        }
    }

    /**
     * Gives "TripSearch" for TRIP_SEARCH, so concatenating a constant into a string yields the
     * wire form.
     */
    public String toString() {
        return this.value;
    }

}
