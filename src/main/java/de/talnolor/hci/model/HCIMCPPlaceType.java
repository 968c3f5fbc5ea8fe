/*
 * Names the seven place-type codes CHARGE, FIX, FLEX, FREE, RETURN, RIDE and UNDEF and converts
 * between each code and its constant. The constants map, filled from values() in the static block
 * when the enum loads, lets fromValue resolve a code in one hash lookup; toString gives the code
 * back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMCPPlaceType {

    @SerializedName("CHARGE")
    CHARGE("CHARGE"),
    @SerializedName("FIX")
    FIX("FIX"),
    @SerializedName("FLEX")
    FLEX("FLEX"),
    @SerializedName("FREE")
    FREE("FREE"),
    @SerializedName("RETURN")
    RETURN("RETURN"),
    @SerializedName("RIDE")
    RIDE("RIDE"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    public final String value;
    public static Map<String, HCIMCPPlaceType> constants = new HashMap<String, HCIMCPPlaceType>();

    static {
        for (HCIMCPPlaceType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMCPPlaceType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIMCPPlaceType fromValue(String value) {
        HCIMCPPlaceType constant = constants.get(value);
        // "UNDEF" is itself a valid code and returns UNDEF; only strings missing from the map
        // throw.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
