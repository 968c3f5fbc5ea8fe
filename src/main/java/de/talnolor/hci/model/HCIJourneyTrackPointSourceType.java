/*
 * Names the three source kinds of a journey track point. Each uses the same string as its wire
 * name, its value field and its toString output. A static map filled when the enum loads lets
 * fromValue turn that string back into a constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTrackPointSourceType
{

    @SerializedName("BEACON")
    BEACON("BEACON"),
    @SerializedName("GPS")
    GPS("GPS"),
    @SerializedName("MOBILE")
    MOBILE("MOBILE");
    public final String value;
    public static Map<String, HCIJourneyTrackPointSourceType> constants = new HashMap<String, HCIJourneyTrackPointSourceType>();

    static {
        for (HCIJourneyTrackPointSourceType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTrackPointSourceType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Matching is exact and case-sensitive: "GPS" gives GPS, while "gps" or null finds no key and
     * throws IllegalArgumentException.
     */
    public static HCIJourneyTrackPointSourceType fromValue(String value) {
        HCIJourneyTrackPointSourceType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
