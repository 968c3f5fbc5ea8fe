/*
 * Maps the seven GIS-type wire codes to enum constants and back; codes may be longer than one
 * letter, as TE shows, and toString returns the stored code rather than relying on name().
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisType {

    @SerializedName("B")
    B("B"),
    @SerializedName("F")
    F("F"),
    @SerializedName("K")
    K("K"),
    @SerializedName("P")
    P("P"),
    @SerializedName("T")
    T("T"),
    @SerializedName("TE")
    TE("TE"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIGisType> constants = new HashMap<String, HCIGisType>();

    static {
        // Runs after all constants exist, so values() is complete; two constants sharing a code
        // would leave only the later one in the map.
        for (HCIGisType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisType(String value) {
        this.value = value;
    }

    public static HCIGisType fromValue(String value) {
        HCIGisType constant = constants.get(value);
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
