/*
 * Maps the strings U, DEP and ARR to enum constants and back. The static block fills constants
 * from each constant's value when the class loads, toString returns that value, and fromValue
 * looks a string up.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrMonitorFlags {

    @SerializedName("U")
    U("U"),
    @SerializedName("DEP")
    DEP("DEP"),
    @SerializedName("ARR")
    ARR("ARR");
    public final String value;
    public static Map<String, HCISubscrMonitorFlags> constants = new HashMap<String, HCISubscrMonitorFlags>();

    static {
        for (HCISubscrMonitorFlags c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrMonitorFlags(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException, with the input as its message, for any string other than U,
     * DEP or ARR, null included.
     */
    public static HCISubscrMonitorFlags fromValue(String value) {
        HCISubscrMonitorFlags constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
