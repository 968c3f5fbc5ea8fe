/*
 * Maps the wire strings C, R, RES and U to enum constants in both directions: @SerializedName
 * fixes the JSON form, a static map built once at class load serves string lookups, and toString
 * gives the string back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIShapeType {

    @SerializedName("C")
    C("C"),
    @SerializedName("R")
    R("R"),
    @SerializedName("RES")
    RES("RES"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIShapeType> constants = new HashMap<String, HCIShapeType>();

    static {
        for (HCIShapeType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIShapeType(String value) {
        this.value = value;
    }

    /**
     * Lookup is exact and case-sensitive, so "RES" yields RES but "res" throws.
     */
    public static HCIShapeType fromValue(String value) {
        HCIShapeType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        return this.value;
    }

}
