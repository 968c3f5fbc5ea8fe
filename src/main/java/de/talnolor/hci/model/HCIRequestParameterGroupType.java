/*
 * Maps the two codes BAIM and HIDDEN to constants: fromValue looks a code up in a map filled once
 * when the enum class initializes, and toString returns the code, so fromValue(c.toString()) gives
 * back c.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum HCIRequestParameterGroupType {

    @SerializedName("BAIM")
    BAIM("BAIM"),
    @SerializedName("HIDDEN")
    HIDDEN("HIDDEN");
    public static Map<String, HCIRequestParameterGroupType> constants = new HashMap<String, HCIRequestParameterGroupType>();

    static {
        for (HCIRequestParameterGroupType c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIRequestParameterGroupType(String v) {
        value = v;
    }

    public static HCIRequestParameterGroupType fromValue(String value) {
        HCIRequestParameterGroupType constant = constants.get(value);
        // Lookup is exact and case-sensitive; an unknown code or null ends in
        // IllegalArgumentException.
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
