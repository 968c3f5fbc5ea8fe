/*
 * Enum of two modes, INOUT and NONE, serialized under their own names, with a map built at class
 * load that lets fromValue turn a string back into a constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchEntryExitMode {

    @SerializedName("INOUT")
    INOUT("INOUT"),
    @SerializedName("NONE")
    NONE("NONE");
    public final String value;
    public static Map<String, HCIHimMatchEntryExitMode> constants = new HashMap<String, HCIHimMatchEntryExitMode>();

    static {
        // The map is filled in the static block because the constants exist before the map field
        // does, so the constructor could not reach it.
        for (HCIHimMatchEntryExitMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimMatchEntryExitMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * "NONE" returns NONE; any other string, or null, throws IllegalArgumentException with the
     * input as its message.
     */
    public static HCIHimMatchEntryExitMode fromValue(String value) {
        HCIHimMatchEntryExitMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
