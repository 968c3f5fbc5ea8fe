package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrChangeType {
    
    /**
     * Alighting from train is prohibited
     * 
     */
    @SerializedName("ALIGHTING_PROHIBITED")
    ALIGHTING_PROHIBITED("ALIGHTING_PROHIBITED"),
    
    /**
     * General arrival information
     * 
     */
    @SerializedName("ARRIVAL")
    ARRIVAL("ARRIVAL"),
    
    /**
     * Arrival train formation has changed
     * 
     */
    @SerializedName("ARRIVAL_FORMATION_CHANGE")
    ARRIVAL_FORMATION_CHANGE("ARRIVAL_FORMATION_CHANGE"),
    
    /**
     * Arrival platform has changed
     * 
     */
    @SerializedName("ARRIVAL_PLATFORM_CHANGE")
    ARRIVAL_PLATFORM_CHANGE("ARRIVAL_PLATFORM_CHANGE"),
    
    /**
     * Arrival time has changed
     * 
     */
    @SerializedName("ARRIVAL_TIME_CHANGE")
    ARRIVAL_TIME_CHANGE("ARRIVAL_TIME_CHANGE"),
    
    /**
     * Attribute change
     * 
     */
    @SerializedName("ATTRIBUTE_CHANGE")
    ATTRIBUTE_CHANGE("ATTRIBUTE_CHANGE"),
    
    /**
     * Boarding of train is prohibited
     * 
     */
    @SerializedName("BOARDING_PROHIBITED")
    BOARDING_PROHIBITED("BOARDING_PROHIBITED"),
    
    /**
     * Cancellation of the connection
     * 
     */
    @SerializedName("CANCELLATION")
    CANCELLATION("CANCELLATION"),
    
    /**
     * Change is not possible
     * 
     */
    @SerializedName("CHANGE_NOT_POSSIBLE")
    CHANGE_NOT_POSSIBLE("CHANGE_NOT_POSSIBLE"),
    
    /**
     * Connection broken
     * 
     */
    @SerializedName("CONNECTION_BROKEN")
    CONNECTION_BROKEN("CONNECTION_BROKEN"),
    
    /**
     * General departure information
     * 
     */
    @SerializedName("DEPARTURE")
    DEPARTURE("DEPARTURE"),
    
    /**
     * Departure train formation has changed
     * 
     */
    @SerializedName("DEPARTURE_FORMATION_CHANGE")
    DEPARTURE_FORMATION_CHANGE("DEPARTURE_FORMATION_CHANGE"),
    
    /**
     * Departure platform has changed
     * 
     */
    @SerializedName("DEPARTURE_PLATFORM_CHANGE")
    DEPARTURE_PLATFORM_CHANGE("DEPARTURE_PLATFORM_CHANGE"),
    
    /**
     * Departure time has changed
     * 
     */
    @SerializedName("DEPARTURE_TIME_CHANGE")
    DEPARTURE_TIME_CHANGE("DEPARTURE_TIME_CHANGE"),
    
    /**
     * Warning before departure
     * 
     */
    @SerializedName("DEPARTURE_WARNING")
    DEPARTURE_WARNING("DEPARTURE_WARNING"),
    
    /**
     * Feeder connection has changed
     * 
     */
    @SerializedName("FEED_CHANGE")
    FEED_CHANGE("FEED_CHANGE"),
    
    /**
     * Fetcher wait time has changed
     * 
     */
    @SerializedName("FETCHER_WAIT_TIME_CHANGE")
    FETCHER_WAIT_TIME_CHANGE("FETCHER_WAIT_TIME_CHANGE"),
    
    /**
     * HIM message
     * 
     */
    @SerializedName("HIM_MESSAGE")
    HIM_MESSAGE("HIM_MESSAGE"),
    
    /**
     * message incompatibility
     * 
     */
    @SerializedName("INCOMP")
    INCOMP("INCOMP"),
    
    /**
     * Alarm due to notable delay
     * 
     */
    @SerializedName("NOTABLE_DELAY")
    NOTABLE_DELAY("NOTABLE_DELAY"),
    
    /**
     * End of observation
     * 
     */
    @SerializedName("OBSERVATION_END")
    OBSERVATION_END("OBSERVATION_END"),
    
    /**
     * Warning before end of observation
     * 
     */
    @SerializedName("OBSERVATION_END_WARNING")
    OBSERVATION_END_WARNING("OBSERVATION_END_WARNING"),
    
    /**
     * Observation is not possible
     * 
     */
    @SerializedName("OBSERVATION_NOT_POSSIBLE")
    OBSERVATION_NOT_POSSIBLE("OBSERVATION_NOT_POSSIBLE"),
    
    /**
     * Observation is not possible today
     * 
     */
    @SerializedName("OBSERVATION_TODAY_NOT_POSSIBLE")
    OBSERVATION_TODAY_NOT_POSSIBLE("OBSERVATION_TODAY_NOT_POSSIBLE"),
    
    /**
     * Arrival time has changed in plan data
     * 
     */
    @SerializedName("PLAN_DATA_ARRIVAL_TIME_CHANGE")
    PLAN_DATA_ARRIVAL_TIME_CHANGE("PLAN_DATA_ARRIVAL_TIME_CHANGE"),
    
    /**
     * Change is not possible due to plan data
     * 
     */
    @SerializedName("PLAN_DATA_CHANGE_NOT_POSSIBLE")
    PLAN_DATA_CHANGE_NOT_POSSIBLE("PLAN_DATA_CHANGE_NOT_POSSIBLE"),
    
    /**
     * Departure time has changed in plan data
     * 
     */
    @SerializedName("PLAN_DATA_DEPARTURE_TIME_CHANGE")
    PLAN_DATA_DEPARTURE_TIME_CHANGE("PLAN_DATA_DEPARTURE_TIME_CHANGE"),
    
    /**
     * Observation is not possible today due to plan data
     * 
     */
    @SerializedName("PLAN_DATA_OBSERVATION_TODAY_NOT_POSSIBLE")
    PLAN_DATA_OBSERVATION_TODAY_NOT_POSSIBLE("PLAN_DATA_OBSERVATION_TODAY_NOT_POSSIBLE"),
    
    /**
     * Product category has changed in plan data
     * 
     */
    @SerializedName("PLAN_DATA_PROD_CATEGORY_CHANGE")
    PLAN_DATA_PROD_CATEGORY_CHANGE("PLAN_DATA_PROD_CATEGORY_CHANGE"),
    
    /**
     * Train number has changed in plan data
     * 
     */
    @SerializedName("PLAN_DATA_PROD_NUMBER_CHANGE")
    PLAN_DATA_PROD_NUMBER_CHANGE("PLAN_DATA_PROD_NUMBER_CHANGE"),
    
    /**
     * Platform has changed
     * 
     */
    @SerializedName("PLATFORM_CHANGE")
    PLATFORM_CHANGE("PLATFORM_CHANGE"),
    
    /**
     * Replacement service
     * 
     */
    @SerializedName("REPLACEMENT_SERVICE")
    REPLACEMENT_SERVICE("REPLACEMENT_SERVICE"),
    
    /**
     * An explicitly requested attribute has changed
     * 
     */
    @SerializedName("REQUESTED_ATTRIBUTE_CHANGE")
    REQUESTED_ATTRIBUTE_CHANGE("REQUESTED_ATTRIBUTE_CHANGE"),
    
    /**
     * Route has changed
     * 
     */
    @SerializedName("ROUTE_CHANGE")
    ROUTE_CHANGE("ROUTE_CHANGE"),
    
    /**
     * send the contact information of channels 
     * 
     */
    @SerializedName("SEND_CHANNEL_DETAILS")
    SEND_CHANNEL_DETAILS("SEND_CHANNEL_DETAILS"),
    
    /**
     * send the subscription confirmation
     * 
     */
    @SerializedName("SEND_CONFIRMATION")
    SEND_CONFIRMATION("SEND_CONFIRMATION"),
    
    /**
     * Service density has changed
     * 
     */
    @SerializedName("SERVICE_DENSITY_CHANGE")
    SERVICE_DENSITY_CHANGE("SERVICE_DENSITY_CHANGE"),
    
    /**
     * Group message for more than one subscriptions
     * 
     */
    @SerializedName("SUBSCRIPTION_GROUP_MESSAGE")
    SUBSCRIPTION_GROUP_MESSAGE("SUBSCRIPTION_GROUP_MESSAGE"),
    
    /**
     * Time rule
     * 
     */
    @SerializedName("TIME_RULE")
    TIME_RULE("TIME_RULE"),
    
    /**
     * Trigger point has reached
     * 
     */
    @SerializedName("TRIGGER_POINT_MATCH")
    TRIGGER_POINT_MATCH("TRIGGER_POINT_MATCH"),
    
    /**
     * Undefined changes, error status
     * 
     */
    @SerializedName("UNDEFINED")
    UNDEFINED("UNDEFINED"),
    
    /**
     * Inactive user was deleted
     * 
     */
    @SerializedName("USER_INACTIVE_DELETED")
    USER_INACTIVE_DELETED("USER_INACTIVE_DELETED"),
    
    /**
     * Warning before deletion of inactive user
     * 
     */
    @SerializedName("USER_INACTIVE_WARNING_DELETE")
    USER_INACTIVE_WARNING_DELETE("USER_INACTIVE_WARNING_DELETE");
    /**
     * Wire string of the constant, set once by the constructor; it is the key under which the
     * constant sits in constants.
     */
    public final String value;
    /**
     * Lookup table from wire string to constant. It must stay declared above the static block:
     * static initializers run in text order, so moving the block above this line would make the
     * loop put into a null map and fail class loading.
     */
    public static Map<String, HCISubscrChangeType> constants = new HashMap<String, HCISubscrChangeType>();

    static {
        // Enum constants are built before any other static initializer, so values() already holds
        // all of them here. A duplicate value would replace the earlier entry without error; every
        // value is currently distinct.
        for (HCISubscrChangeType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrChangeType(String value) {
        this.value = value;
    }

    /**
     * Returns the stored wire string, which is what fromValue accepts, so fromValue(x.toString())
     * gives back x.
     */
    public String toString() {
        return this.value;
    }

    /**
     * Strict, case-sensitive lookup by wire string. An unknown string, an empty string or null all
     * miss the map and raise IllegalArgumentException carrying the given value as its message;
     * there is no fallback to UNDEFINED.
     */
    public static HCISubscrChangeType fromValue(String value) {
        HCISubscrChangeType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
