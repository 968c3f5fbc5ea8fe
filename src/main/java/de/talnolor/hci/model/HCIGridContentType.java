/*
 * Maps the three grid-content wire codes to enum constants and back through a code-indexed map
 * built at class load; toString returns the code, so it round-trips with fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGridContentType {

    @SerializedName("G")
    G("G"),
    @SerializedName("OH")
    OH("OH"),
    @SerializedName("S")
    S("S");
    public final String value;
    public static Map<String, HCIGridContentType> constants = new HashMap<String, HCIGridContentType>();

    static {
        for (HCIGridContentType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGridContentType(String value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for a null or unknown code, so "oh" fails while "OH" returns
     * OH.
     */
    public static HCIGridContentType fromValue(String value) {
        HCIGridContentType constant = constants.get(value);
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
