/*
 * Maps the wire strings "eur", "nor" and "std" to enum constants in both directions. The
 * SerializedName annotations and toString give each constant's string, and fromValue reverses this
 * through a table that the static block fills once at class load.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Auswahl Stromquelle
 * 
 */
public enum HCIEcoElectricitySource {

    /**
     * EURO mix
     * 
     */
    @SerializedName("eur")
    EUR("eur"),

    /**
     * Norway mix
     * 
     */
    @SerializedName("nor")
    NOR("nor"),

    /**
     * electric mix
     * 
     */
    @SerializedName("std")
    STD("std");
    public final String value;
    /**
     * Keys are the exact value strings, one entry per constant; fromValue reads only this table.
     */
    public static Map<String, HCIEcoElectricitySource> constants = new HashMap<String, HCIEcoElectricitySource>();

    static {
        for (HCIEcoElectricitySource c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoElectricitySource(String value) {
        this.value = value;
    }

    public String toString() {
        return this.value;
    }

    public static HCIEcoElectricitySource fromValue(String value) {
        HCIEcoElectricitySource constant = constants.get(value);
        if (constant == null) {
            // Matching is exact and case-sensitive, so "EUR", an unknown string or null ends here,
            // with the input as the message.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
