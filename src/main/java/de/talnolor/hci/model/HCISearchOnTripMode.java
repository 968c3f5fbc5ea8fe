/*
 * Maps the three codes JC, JI and RC to constants with the same pattern as the other model enums:
 * the static block indexes values() by wire string, fromValue resolves a string, and toString
 * returns it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISearchOnTripMode {

    @SerializedName("JC")
    JC("JC"),
    @SerializedName("JI")
    JI("JI"),
    @SerializedName("RC")
    RC("RC");
    public final String value;
    public static Map<String, HCISearchOnTripMode> constants = new HashMap<String, HCISearchOnTripMode>();

    static {
        for (HCISearchOnTripMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCISearchOnTripMode(String value) {
        this.value = value;
    }

    /**
     * Any string other than exactly "JC", "JI" or "RC" throws IllegalArgumentException.
     */
    public static HCISearchOnTripMode fromValue(String value) {
        HCISearchOnTripMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException((value));
        } else {
            return constant;
        }
    }

    public String toString() {
        return this.value;
    }

}
