/*
 * Applies the same two-way string mapping to the feeder choices "both", "car" and "train". At
 * class load the static block indexes every constant by its value, toString returns that value,
 * and fromValue looks it up again.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Berechnungsart An-/Abreise
 * 
 */
public enum HCIEcoFlightFeeder {

    @SerializedName("both")
    BOTH("both"),

    /**
     * Feeder von StartOrt mit Motorisiertem Individualverkehr
     * 
     */
    @SerializedName("car")
    CAR("car"),

    /**
     * Feeder mit Bahn
     * 
     */
    @SerializedName("train")
    TRAIN("train");
    public final String value;
    public static Map<String, HCIEcoFlightFeeder> constants = new HashMap<String, HCIEcoFlightFeeder>();

    static {
        for (HCIEcoFlightFeeder c: values()) {
            // The three values differ, so each put adds a new key and no constant hides another.
            constants.put(c.value, c);
        }
    }

    private HCIEcoFlightFeeder(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    public static HCIEcoFlightFeeder fromValue(String value) {
        HCIEcoFlightFeeder constant = constants.get(value);
        if (constant == null) {
            // Any string not among the three exact values is rejected here, including null and
            // other casing.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
