/*
 * Maps the single-letter state codes C, N, O, P and U to enum constants. Each wire string equals
 * the constant's name. A static map built at class initialization serves fromValue, and toString
 * returns the same letter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIReconstructionState {

    @SerializedName("C")
    C("C"),
    @SerializedName("N")
    N("N"),
    @SerializedName("O")
    O("O"),
    @SerializedName("P")
    P("P"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIReconstructionState> constants = new HashMap<String, HCIReconstructionState>();

    static {
        HCIReconstructionState[] states = HCIReconstructionState.values();
        for (HCIReconstructionState c : states) {
            constants.put(c.value, c);
        }
    }

    HCIReconstructionState(String value) {
        this.value = value;
    }

    /**
     * fromValue("C") returns C. Any other string, including lowercase letters or null, causes an
     * IllegalArgumentException.
     */
    public static HCIReconstructionState fromValue(String value) {
        HCIReconstructionState constant = constants.get(value);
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
