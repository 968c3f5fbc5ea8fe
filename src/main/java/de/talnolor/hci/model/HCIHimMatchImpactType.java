/*
 * Maps each impact-type string to its enum constant. The static block fills the shared constants
 * map from each constant's value, fromValue looks strings up there, and toString returns that same
 * value, so the two round-trip.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMatchImpactType {

    /**
     * Each SerializedName string equals the constructor value, so Gson and fromValue accept the
     * same text.
     */
    @SerializedName("AFFECTED_SECTION")
    AFFECTED_SECTION("AFFECTED_SECTION"),
    @SerializedName("END_OF_ROUTE")
    END_OF_ROUTE("END_OF_ROUTE"),
    @SerializedName("NONE")
    NONE("NONE");
    public final String value;
    public static Map<String, HCIHimMatchImpactType> constants = new HashMap<String, HCIHimMatchImpactType>();

    static {
        for (HCIHimMatchImpactType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimMatchImpactType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIHimMatchImpactType fromValue(String value) {
        HCIHimMatchImpactType constant = constants.get(value);
        if (constant == null) {
            // An unknown or null string has no map entry and fails here, with the string as the
            // message.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
