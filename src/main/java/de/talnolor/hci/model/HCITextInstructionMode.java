/*
 * Lists four instruction modes, ADD, ADD_AFT, ADD_BRF and RPLC, each bound to an identical string.
 * A static map built from those strings backs fromValue, and toString returns the string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITextInstructionMode {

    @SerializedName("ADD")
    ADD("ADD"),
    @SerializedName("ADD_AFT")
    ADD_AFT("ADD_AFT"),
    @SerializedName("ADD_BRF")
    ADD_BRF("ADD_BRF"),
    @SerializedName("RPLC")
    RPLC("RPLC");

    public static Map<String, HCITextInstructionMode> constants = new HashMap<String, HCITextInstructionMode>();

    static {
        for (HCITextInstructionMode c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCITextInstructionMode(String value) {
        this.value = value;
    }

    /**
     * Resolves only an exact string match: "RPLC" yields RPLC, while "rplc", an unknown code or
     * null throws IllegalArgumentException carrying the input.
     */
    public static HCITextInstructionMode fromValue(String value) {
        HCITextInstructionMode constant = constants.get(value);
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
