/*
 * Lists four line journey modes and maps each to and from its text form. The value string equals
 * the annotated wire name and toString returns it. fromValue reverses the mapping through a map
 * built once from values() when the class loads.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILineJourneyMode
{

    @SerializedName("ALL")
    ALL("ALL"),
    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("REP")
    REP("REP"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    public final String value;
    public static Map<String, HCILineJourneyMode> constants = new HashMap<String, HCILineJourneyMode>();

    static {
        for (HCILineJourneyMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCILineJourneyMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILineJourneyMode fromValue(String value) {
        HCILineJourneyMode constant = constants.get(value);
        if (constant == null) {
            // The exception message is just the rejected input, for example "NONE".
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
