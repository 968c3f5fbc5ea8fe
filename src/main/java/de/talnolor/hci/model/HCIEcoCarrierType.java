/*
 * Three carrier-type codes, each equal to its constant name, converted by toString and by a
 * map-backed fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoCarrierType {

    @SerializedName("PFT")
    PFT("PFT"),
    @SerializedName("PRT")
    PRT("PRT"),
    /**
     * PUT is the start value of the type field in HCIEco, so renaming or removing it breaks that
     * initializer.
     */
    @SerializedName("PUT")
    PUT("PUT");
    public final String value;
    public static Map<String, HCIEcoCarrierType> constants = new HashMap<String, HCIEcoCarrierType>();

    static {
        for (HCIEcoCarrierType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoCarrierType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIEcoCarrierType fromValue(String value) {
        HCIEcoCarrierType constant = constants.get(value);
        if (constant == null) {
            // null or an unknown code throws, with the code as the message.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
