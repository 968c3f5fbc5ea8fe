/*
 * Enum with the single constant U, whose string is also U. The static block indexes it by that
 * string, toString returns it, and fromValue turns the string back into the constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisRoadType {

    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIGisRoadType> constants = new HashMap<String, HCIGisRoadType>();

    static {
        for (HCIGisRoadType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisRoadType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Any string but U, null included, raises IllegalArgumentException with the input as its
     * message.
     */
    public static HCIGisRoadType fromValue(String value) {
        HCIGisRoadType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
