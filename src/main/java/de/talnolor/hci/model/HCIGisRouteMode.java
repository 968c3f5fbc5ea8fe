/*
 * Maps route-mode wire codes to enum constants and back; the static map indexes each constant by
 * its code at class load, and toString returns that code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisRouteMode {

    @SerializedName("B")
    B("B"),
    @SerializedName("F")
    F("F"),
    @SerializedName("T")
    T("T"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIGisRouteMode> constants = new HashMap<String, HCIGisRouteMode>();

    static {
        for (HCIGisRouteMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisRouteMode(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive lookup: fromValue("T") returns T, while "t", null or any unlisted code
     * throws IllegalArgumentException carrying that code.
     */
    public static HCIGisRouteMode fromValue(String value) {
        HCIGisRouteMode constant = constants.get(value);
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
