/*
 * Names three coordinate types and translates between them and their wire codes through toString
 * and a map-backed fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCICoordType {

    @SerializedName("HAFASGEO")
    HAFASGEO("HAFASGEO"),
    @SerializedName("PLANAR")
    PLANAR("PLANAR"),
    /**
     * The constant name carries an underscore but the code does not: toString() returns "WGS84",
     * fromValue("WGS84") returns WGS_84, and fromValue("WGS_84") throws while valueOf("WGS_84")
     * works.
     */
    @SerializedName("WGS84")
    WGS_84("WGS84");
    public final String value;
    public static Map<String, HCICoordType> constants = new HashMap<String, HCICoordType>();

    static {
        for (HCICoordType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCICoordType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCICoordType fromValue(String value) {
        HCICoordType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
