/*
 * Lists the trip-search modes as enum constants whose wire string equals the constant name, so
 * JSON names and Java names match one to one. The static block fills a string-to-constant map once
 * at class load, fromValue reads that map to turn a raw string back into a constant, and toString
 * returns the same string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISOTMode {

    @SerializedName("AT_CHANGE_STOP")
    AT_CHANGE_STOP("AT_CHANGE_STOP"),
    @SerializedName("AT_CORRECTION_POINT")
    AT_CORRECTION_POINT("AT_CORRECTION_POINT"),
    @SerializedName("AT_DESTINATION")
    AT_DESTINATION("AT_DESTINATION"),
    @SerializedName("AT_LAST_USABLE_STOP")
    AT_LAST_USABLE_STOP("AT_LAST_USABLE_STOP"),
    @SerializedName("AT_PASSED_STOP")
    AT_PASSED_STOP("AT_PASSED_STOP"),
    @SerializedName("BEFORE_TRAVEL")
    BEFORE_TRAVEL("BEFORE_TRAVEL"),
    @SerializedName("CHECK_COMPLETE_TRAIN")
    CHECK_COMPLETE_TRAIN("CHECK_COMPLETE_TRAIN"),
    @SerializedName("ERROR")
    ERROR("ERROR"),
    @SerializedName("ERROR_IN_RECONSTRUCTION")
    ERROR_IN_RECONSTRUCTION("ERROR_IN_RECONSTRUCTION"),
    @SerializedName("ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION")
    ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION("ERROR_SEARCH_FROM_TRAIN_AT_DESTINATION"),
    @SerializedName("ERROR_SEARCH_FROM_TRAIN_BEFORE_START")
    ERROR_SEARCH_FROM_TRAIN_BEFORE_START("ERROR_SEARCH_FROM_TRAIN_BEFORE_START"),
    @SerializedName("ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION")
    ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION("ERROR_SEARCH_FROM_TRAIN_NO_TIME_AT_ARRIVAL_STATION"),
    @SerializedName("ERROR_TRAIN_CANCELLED")
    ERROR_TRAIN_CANCELLED("ERROR_TRAIN_CANCELLED"),
    @SerializedName("FROM_START")
    FROM_START("FROM_START"),
    @SerializedName("IN_TRAIN")
    IN_TRAIN("IN_TRAIN"),
    @SerializedName("TO_BE_DEFINED_IN_SERVER")
    TO_BE_DEFINED_IN_SERVER("TO_BE_DEFINED_IN_SERVER"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");
    public final String value;
    /**
     * Filled by the static block below after all constants exist; keyed by value, so each of the
     * 17 constants has one entry.
     */
    public static Map<String, HCISOTMode> constants = new HashMap<String, HCISOTMode>();

    static {
        for (HCISOTMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCISOTMode(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive lookup: "IN_TRAIN" returns IN_TRAIN, while "in_train" or null finds no
     * entry and throws IllegalArgumentException carrying the input as its message.
     */
    public static HCISOTMode fromValue(String value) {
        HCISOTMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException((value));
        } else {
            return constant;
        }
    }

    /**
     * Returns the wire string, so logging or string concatenation shows what the JSON holds.
     */
    public String toString() {
        return this.value;
    }

}
