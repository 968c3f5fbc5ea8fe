/*
 * Defines four single-letter enum constants, each holding the same letter as its value string. The
 * static block indexes them by that string in constants, fromValue turns a string back into a
 * constant, and toString gives the string, so fromValue(c.toString()) returns c for each constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIInOutMode {

    @SerializedName("B")
    B("B"),
    @SerializedName("I")
    I("I"),
    @SerializedName("N")
    N("N"),
    @SerializedName("O")
    O("O");
    public final String value;
    public static Map<String, HCIInOutMode> constants = new HashMap<String, HCIInOutMode>();

    static {
        for (HCIInOutMode c : HCIInOutMode.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIInOutMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * An exact map lookup: fromValue("B") returns B, while "b", "" or null throws
     * IllegalArgumentException whose message is the rejected input.
     */
    public static HCIInOutMode fromValue(String value) {
        HCIInOutMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
