/*
 * Converts between three string codes and enum constants: a static block fills constants from
 * values() keyed by value, fromValue reads that map, and toString yields the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPolylineEncoding {

    @SerializedName("DLT")
    DLT("DLT"),
    @SerializedName("GPA")
    GPA("GPA"),
    @SerializedName("N")
    N("N");
    public final String value;
    public static Map<String, HCIPolylineEncoding> constants = new HashMap<String, HCIPolylineEncoding>();

    static {
        for (HCIPolylineEncoding c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPolylineEncoding(String value) {
        this.value = value;
    }

    public static HCIPolylineEncoding fromValue(String value) {
        HCIPolylineEncoding constant = constants.get(value);
        if (constant == null) {
            // Any code outside DLT, GPA and N, including null, throws with the input as its
            // message.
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
