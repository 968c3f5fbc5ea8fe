/*
 * Maps the two location-state codes F and M to enum constants, using the same string as
 * SerializedName, value and toString result. The static block fills constants from values() at
 * class load, and fromValue returns the matching constant or throws IllegalArgumentException
 * carrying the rejected code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationState {

    @SerializedName("F")
    F("F"),
    @SerializedName("M")
    M("M");
    public final String value;
    public static Map<String, HCILocationState> constants = new HashMap<String, HCILocationState>();

    static {
        for (HCILocationState c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCILocationState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILocationState fromValue(String value) {
        HCILocationState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
