/*
 * Enum of four search modes, FRST, LAST, OFF and STD, each serialized as its own name and looked
 * up from that text by fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPTSearchMode {

    @SerializedName("FRST")
    FRST("FRST"),
    @SerializedName("LAST")
    LAST("LAST"),
    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("STD")
    STD("STD");
    public final String value;
    /**
     * Built once in the static block. That block must stay after this field so the map exists
     * before the loop puts into it.
     */
    public static Map<String, HCIPTSearchMode> constants = new HashMap<>();

    static {
        for (HCIPTSearchMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPTSearchMode(String value) {
        this.value = value;
    }

    public static HCIPTSearchMode fromValue(String value) {
        HCIPTSearchMode constant = constants.get(value);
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
