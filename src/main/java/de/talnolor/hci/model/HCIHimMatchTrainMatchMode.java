/*
 * Holds the two train-matching modes, INTERVAL and START, with a string-to-constant map built from
 * values() when the class loads.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** 
 * Enumeration of matching types
 *
 */
public enum HCIHimMatchTrainMatchMode {

    /**
     * 
     * Match train journey in interval
     * 
     */
    @SerializedName("INTERVAL")
    INTERVAL("INTERVAL"),

    /**
     * 
     * Match train journey starting from start stop
     * 
     */
    @SerializedName("START")
    START("START");

    /**
     * Filled by the static block below; fromValue depends on it, so entries must stay keyed by
     * value.
     */
    public static Map<String, HCIHimMatchTrainMatchMode> constants = new HashMap<String, HCIHimMatchTrainMatchMode>();

    static {
        for (HCIHimMatchTrainMatchMode c: values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIHimMatchTrainMatchMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIHimMatchTrainMatchMode fromValue(String value) {
        HCIHimMatchTrainMatchMode constant = constants.get(value);
        // Any string other than "INTERVAL" or "START", null included, raises
        // IllegalArgumentException whose message is the input.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
