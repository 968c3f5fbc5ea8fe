/*
 * Maps "avg" and "full" to their constants in both directions, with a lookup table that the static
 * block builds once and fromValue reads.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Fuellgrad Flugzeug
 * 
 */
public enum HCIEcoFltLoad {

    /**
     * durchschnittlicher Fuellgrad
     * 
     */
    @SerializedName("avg")
    AVG("avg"),

    /**
     * maximaler Fuellgrad
     * 
     */
    @SerializedName("full")
    FULL("full");
    public final String value;
    public static Map<String, HCIEcoFltLoad> constants = new HashMap<String, HCIEcoFltLoad>();

    static {
        for (HCIEcoFltLoad c: values()) {
            // The values are distinct, so the table ends with one entry per constant.
            constants.put(c.value, c);
        }
    }

    private HCIEcoFltLoad(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    public static HCIEcoFltLoad fromValue(String value) {
        HCIEcoFltLoad constant = constants.get(value);
        if (constant == null) {
            // An unknown string, other casing or null throws, naming the rejected input.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
