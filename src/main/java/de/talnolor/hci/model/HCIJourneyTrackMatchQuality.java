/*
 * Enum with the single constant U and the same string. The static block indexes it in constants by
 * that string, toString returns it, and fromValue maps the string back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTrackMatchQuality {

    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIJourneyTrackMatchQuality> constants = new HashMap<String, HCIJourneyTrackMatchQuality>();

    static {
        for (HCIJourneyTrackMatchQuality c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTrackMatchQuality(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Only U resolves; any other string, null too, raises IllegalArgumentException with the input
     * as its message.
     */
    public static HCIJourneyTrackMatchQuality fromValue(String value) {
        HCIJourneyTrackMatchQuality constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
