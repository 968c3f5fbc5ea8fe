/*
 * Maps the two strings ONEWAY and RETURN to enum constants. A static block fills a lookup map
 * keyed by each constant's value, fromValue resolves strings through that map, and toString
 * returns the same string back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffUsage {

    @SerializedName("ONEWAY")
    ONEWAY("ONEWAY"),
    @SerializedName("RETURN")
    RETURN("RETURN");

    public static Map<String, HCITariffUsage> constants = new HashMap<String, HCITariffUsage>();

    static {
        for (HCITariffUsage c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCITariffUsage(String value) {
        this.value = value;
    }

    /**
     * Lookup is exact and case-sensitive: "RETURN" yields RETURN, while "return" or null finds no
     * entry and throws IllegalArgumentException.
     */
    public static HCITariffUsage fromValue(String value) {
        HCITariffUsage constant = constants.get(value);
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
