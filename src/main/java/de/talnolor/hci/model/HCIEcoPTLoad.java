/*
 * Maps "avg" and "full" to the public-transport load constants. It has the same shape as the
 * aircraft load enum but is a separate type, so the two cannot be swapped for each other.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Fuellgrad OEV
 * 
 */
public enum HCIEcoPTLoad {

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
    public static Map<String, HCIEcoPTLoad> constants = new HashMap<String, HCIEcoPTLoad>();

    static {
        for (HCIEcoPTLoad c: values()) {
            // Runs once at class load, before any call to fromValue can happen.
            constants.put(c.value, c);
        }
    }

    private HCIEcoPTLoad(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    public static HCIEcoPTLoad fromValue(String value) {
        HCIEcoPTLoad constant = constants.get(value);
        if (constant == null) {
            // An unknown string, other casing or null throws, naming the rejected value.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
