/*
 * Enum of display modes for a message, each serialized as its own name; HCIMessage uses U as its
 * default dspl.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageDisplayType {

    @SerializedName("COL")
    COL("COL"),
    @SerializedName("EXP")
    EXP("EXP"),
    @SerializedName("HIDE")
    HIDE("HIDE"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIMessageDisplayType> constants = new HashMap<>();

    static {
        for (HCIMessageDisplayType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMessageDisplayType(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive, so fromValue("HIDE") gives HIDE. "hide", an unknown
     * text or null finds nothing and throws IllegalArgumentException carrying the given text.
     */
    public static HCIMessageDisplayType fromValue(String value) {
        HCIMessageDisplayType constant = constants.get(value);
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
