/*
 * Maps each of three client info codes to its wire string and back. The static block fills a
 * lookup map from every constant, `fromValue` reads that map, and `toString` returns the same
 * string, so parsing what `toString` produced gives back the original constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIClientInfoCode {

    @SerializedName("OK")
    OK("OK"),
    @SerializedName("VD")
    VD("VD"),
    @SerializedName("VH")
    VH("VH");
    public final String value;
    public static Map<String, HCIClientInfoCode> constants = new HashMap<String, HCIClientInfoCode>();

    static {
        for (HCIClientInfoCode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIClientInfoCode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Exact, case-sensitive lookup. Null, or any string other than OK, VD or VH, throws
     * IllegalArgumentException with that string as its message.
     */
    public static HCIClientInfoCode fromValue(String value) {
        HCIClientInfoCode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
