/*
 * Maps the engine codes gas_conv, diesel_conv and electric to constants and back: the static block
 * indexes them by code, fromValue reads that index and toString returns the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoVehicleEngine {

    @SerializedName("gas_conv")
    GAS_CONV("gas_conv"),
    @SerializedName("diesel_conv")
    DIESEL_CONV("diesel_conv"),
    @SerializedName("electric")
    ELECTRIC("electric");
    public final String value;
    public static Map<String, HCIEcoVehicleEngine> constants = new HashMap<String, HCIEcoVehicleEngine>();

    static {
        for (HCIEcoVehicleEngine c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoVehicleEngine(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * An unlisted code such as "diesel", or null, throws IllegalArgumentException rather than
     * yielding null.
     */
    public static HCIEcoVehicleEngine fromValue(String value) {
        HCIEcoVehicleEngine constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
