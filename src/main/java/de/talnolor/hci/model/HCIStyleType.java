/*
 * Names five style codes, B, BI, I, N and U, as enum constants that serialize to the same strings,
 * with a static string-to-constant map for fromValue and toString returning the stored string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIStyleType {

    @SerializedName("B")
    B("B"),
    @SerializedName("BI")
    BI("BI"),
    @SerializedName("I")
    I("I"),
    @SerializedName("N")
    N("N"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIStyleType> constants = new HashMap<String, HCIStyleType>();

    static {
        for (HCIStyleType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIStyleType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact: "BI" returns BI, while "bi" or null throws IllegalArgumentException.
     */
    public static HCIStyleType fromValue(String value) {
        HCIStyleType constant = constants.get(value);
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
