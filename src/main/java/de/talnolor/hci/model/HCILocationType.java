/*
 * Defines the eleven location-type codes, from one-letter ones such as A and S to longer ones such
 * as ALL, MCP and SP. Each shares one string across SerializedName, value and toString. fromValue
 * resolves a code through the constants map that the static block fills once from values().
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationType {

    @SerializedName("A")
    A("A"),
    @SerializedName("ALL")
    ALL("ALL"),
    @SerializedName("AP")
    AP("AP"),
    @SerializedName("C")
    C("C"),
    @SerializedName("HL")
    HL("HL"),
    @SerializedName("MCP")
    MCP("MCP"),
    @SerializedName("P")
    P("P"),
    @SerializedName("S")
    S("S"),
    @SerializedName("SA")
    SA("SA"),
    @SerializedName("SP")
    SP("SP"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCILocationType> constants = new HashMap<String, HCILocationType>();

    static {
        for (HCILocationType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCILocationType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILocationType fromValue(String value) {
        HCILocationType constant = constants.get(value);
        // Matching is on the whole string, so "SP" yields SP and never falls back to S or P; any
        // code not in the map throws.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
