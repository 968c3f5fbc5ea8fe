/*
 * Enum of the two combine modes held by HCIHimMatchFilterGroup, INTERSECTION and UNION, each
 * serialized under its own name; HCIHimMatchFilterGroup defaults to UNION.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchFilterGroupCombineMode {

    @SerializedName("INTERSECTION")
    INTERSECTION("INTERSECTION"),
    @SerializedName("UNION")
    UNION("UNION");
    public final String value;
    public static Map<String, HCIHimMatchFilterGroupCombineMode> constants = new HashMap<String, HCIHimMatchFilterGroupCombineMode>();

    static {
        // Filled after all constants exist, with one entry per constant keyed by its value string.
        for (HCIHimMatchFilterGroupCombineMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimMatchFilterGroupCombineMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * "UNION" returns UNION, while "union", null or any other string throws
     * IllegalArgumentException, so callers reading free text must match case exactly.
     */
    public static HCIHimMatchFilterGroupCombineMode fromValue(String value) {
        HCIHimMatchFilterGroupCombineMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
