/*
 * Maps the vehicle class codes small, medium and large to constants. A static block indexes them
 * by code for fromValue, and toString gives the code back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoVehicleClass {

    @SerializedName("small")
    SMALL("small"),
    @SerializedName("medium")
    MEDIUM("medium"),
    @SerializedName("large")
    LARGE("large");
    public final String value;
    /**
     * Filled once at class load, after every constant exists.
     */
    public static Map<String, HCIEcoVehicleClass> constants = new HashMap<String, HCIEcoVehicleClass>();

    static {
        for (HCIEcoVehicleClass c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoVehicleClass(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * The lookup is exact, so "Small" or null finds no entry and throws IllegalArgumentException.
     */
    public static HCIEcoVehicleClass fromValue(String value) {
        HCIEcoVehicleClass constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
