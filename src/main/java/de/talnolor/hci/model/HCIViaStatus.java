/*
 * Four status codes whose value strings equal their names, looked up through a static map in
 * fromValue and printed as the value by toString.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIViaStatus {

    @SerializedName("EXR")
    EXR("EXR"),
    @SerializedName("NER")
    NER("NER"),
    @SerializedName("NEXR")
    NEXR("NEXR"),
    @SerializedName("NXR")
    NXR("NXR");

    public final String value;
    /**
     * One entry per constant, filled in the static block so all four are present once the class is
     * initialised.
     */
    public static Map<String, HCIViaStatus> constants = new HashMap<>();

    static {
        for (HCIViaStatus c : HCIViaStatus.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIViaStatus(String value) {
        this.value = value;
    }

    /**
     * Exact match: "NXR" returns NXR, whereas "nxr", "NX" or null throws IllegalArgumentException
     * carrying the input.
     */
    public static HCIViaStatus fromValue(String value) {
        HCIViaStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    @Override
    public String toString() {
        return value;
    }
}
