/*
 * Enum of six traveller types, ADULT through YOUTH, each holding a string value equal to its name,
 * with a static map and fromValue for turning a string back into a constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITariffTravellerType {

    @SerializedName("ADULT")
    ADULT("ADULT"),
    @SerializedName("CHILD")
    CHILD("CHILD"),
    @SerializedName("DISABLED")
    DISABLED("DISABLED"),
    @SerializedName("GROUP")
    GROUP("GROUP"),
    @SerializedName("SENIOR")
    SENIOR("SENIOR"),
    @SerializedName("YOUTH")
    YOUTH("YOUTH");
    public final String value;
    /**
     * The map is keyed by value, so two constants with the same value would leave only the later
     * one in the map; here all six differ.
     */
    public static Map<String, HCITariffTravellerType> constants = new HashMap<String, HCITariffTravellerType>();

    static {
        for (HCITariffTravellerType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCITariffTravellerType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCITariffTravellerType fromValue(String value) {
        // fromValue("CHILD") returns CHILD, while lower-case "child" throws
        // IllegalArgumentException.
        HCITariffTravellerType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
