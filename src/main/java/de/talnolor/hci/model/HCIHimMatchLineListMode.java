/*
 * Maps line-list-mode strings to enum constants through a static map that is filled once, at class
 * load, from each constant's value. fromValue looks strings up in that map, and toString returns
 * the value, so the output reads back to the same constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchLineListMode {

    @SerializedName("ALL")
    ALL("ALL"),
    @SerializedName("LINES")
    LINES("LINES"),
    @SerializedName("NOLINES")
    NOLINES("NOLINES");
    public final String value;
    public static Map<String, HCIHimMatchLineListMode> constants = new HashMap<String, HCIHimMatchLineListMode>();

    static {
        for (HCIHimMatchLineListMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimMatchLineListMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIHimMatchLineListMode fromValue(String value) {
        HCIHimMatchLineListMode constant = constants.get(value);
        if (constant == null) {
            // Unmatched input, including null or a string in different case, ends here rather than
            // falling back to a default mode.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
