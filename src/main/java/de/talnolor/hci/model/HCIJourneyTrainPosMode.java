/*
 * Defines the seven train position modes, each with one identical string as wire name, value field
 * and toString output. The static block copies each constant into the constants map keyed by that
 * string, and fromValue looks a mode up there. The map must be filled before any lookup, which
 * class loading ensures.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTrainPosMode
{

    @SerializedName("CALC")
    CALC("CALC"),
    @SerializedName("CALC_FOR_REPORT")
    CALC_FOR_REPORT("CALC_FOR_REPORT"),
    @SerializedName("CALC_FOR_REPORT_START")
    CALC_FOR_REPORT_START("CALC_FOR_REPORT_START"),
    @SerializedName("CALC_ONLY")
    CALC_ONLY("CALC_ONLY"),
    @SerializedName("CALC_REPORT")
    CALC_REPORT("CALC_REPORT"),
    @SerializedName("REPORT_ONLY")
    REPORT_ONLY("REPORT_ONLY"),
    @SerializedName("REPORT_ONLY_WITH_STOPS")
    REPORT_ONLY_WITH_STOPS("REPORT_ONLY_WITH_STOPS");
    public final String value;
    public static Map<String, HCIJourneyTrainPosMode> constants = new HashMap<String, HCIJourneyTrainPosMode>();

    static {
        for (HCIJourneyTrainPosMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTrainPosMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException carrying the unknown text, for example "CALC_REPORT " with a
     * trailing space.
     */
    public static HCIJourneyTrainPosMode fromValue(String value) {
        HCIJourneyTrainPosMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
