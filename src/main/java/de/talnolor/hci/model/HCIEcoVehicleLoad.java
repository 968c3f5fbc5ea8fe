/*
 * Maps the three wire strings avg, low and high to enum constants in both directions. The static
 * block puts each constant into constants under its own string once, when the class loads.
 * toString returns that string, and fromValue turns a string back into its constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoVehicleLoad {

    @SerializedName("avg")
    AVG("avg"),
    @SerializedName("low")
    LOW("low"),
    @SerializedName("high")
    HIGH("high");
    public final String value;
    public static Map<String, HCIEcoVehicleLoad> constants = new HashMap<String, HCIEcoVehicleLoad>();

    static {
        for (HCIEcoVehicleLoad c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoVehicleLoad(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException, with the input as its message, for any string other than
     * avg, low or high, null included.
     */
    public static HCIEcoVehicleLoad fromValue(String value) {
        HCIEcoVehicleLoad constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
