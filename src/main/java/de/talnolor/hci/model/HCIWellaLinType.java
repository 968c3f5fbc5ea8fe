/*
 * Lists eight constants, four ARR variants and four DEP variants, each serialized as its own name;
 * a static map built once at class load lets fromValue turn a string back into a constant, and
 * toString returns the string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIWellaLinType {

    @SerializedName("ARR")
    ARR("ARR"),
    @SerializedName("ARR_EQUIVS")
    ARR_EQUIVS("ARR_EQUIVS"),
    @SerializedName("ARR_MAST")
    ARR_MAST("ARR_MAST"),
    @SerializedName("ARR_STATION")
    ARR_STATION("ARR_STATION"),
    @SerializedName("DEP")
    DEP("DEP"),
    @SerializedName("DEP_EQUIVS")
    DEP_EQUIVS("DEP_EQUIVS"),
    @SerializedName("DEP_MAST")
    DEP_MAST("DEP_MAST"),
    @SerializedName("DEP_STATION")
    DEP_STATION("DEP_STATION");
    public final String value;
    public static Map<String, HCIWellaLinType> constants = new HashMap<String, HCIWellaLinType>();

    static {
        for (HCIWellaLinType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIWellaLinType(String value) {
        this.value = value;
    }

    /**
     * Lookup needs the full exact string: "DEP_MAST" returns DEP_MAST, but "DEP" alone returns DEP
     * and "dep" throws IllegalArgumentException.
     */
    public static HCIWellaLinType fromValue(String value) {
        HCIWellaLinType constant = constants.get(value);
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
