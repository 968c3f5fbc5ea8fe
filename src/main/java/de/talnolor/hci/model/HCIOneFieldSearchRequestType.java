/*
 * Enum of six request kinds (CON, MAP, STB_ARR, STB_DEP, TS, U) whose JSON text matches the
 * constant name. The static map and fromValue turn that text back into a constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIOneFieldSearchRequestType {

    @SerializedName("CON")
    CON("CON"),
    @SerializedName("MAP")
    MAP("MAP"),
    @SerializedName("STB_ARR")
    STB_ARR("STB_ARR"),
    @SerializedName("STB_DEP")
    STB_DEP("STB_DEP"),
    @SerializedName("TS")
    TS("TS"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIOneFieldSearchRequestType> constants = new HashMap<>();

    static {
        for (HCIOneFieldSearchRequestType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIOneFieldSearchRequestType(String value) {
        this.value = value;
    }

    /**
     * The lookup is by exact value, so fromValue("STB_DEP") returns STB_DEP, while "STB" or
     * "stb_dep" throws IllegalArgumentException.
     */
    public static HCIOneFieldSearchRequestType fromValue(String value) {
        HCIOneFieldSearchRequestType constant = constants.get(value);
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
