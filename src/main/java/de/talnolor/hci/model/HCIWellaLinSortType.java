/*
 * Maps the strings EVAID, PT and RT to three enum constants, both for JSON through @SerializedName
 * and in code through fromValue and toString, which share one static map keyed by the stored
 * string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIWellaLinSortType {

    @SerializedName("EVAID")
    EVAID("EVAID"),
    @SerializedName("PT")
    PT("PT"),
    @SerializedName("RT")
    RT("RT");
    public final String value;
    public static Map<String, HCIWellaLinSortType> constants = new HashMap<String, HCIWellaLinSortType>();

    static {
        for (HCIWellaLinSortType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIWellaLinSortType(String value) {
        this.value = value;
    }

    /**
     * For example, "PT" returns PT, and any string not among the three keys throws.
     */
    public static HCIWellaLinSortType fromValue(String value) {
        HCIWellaLinSortType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
