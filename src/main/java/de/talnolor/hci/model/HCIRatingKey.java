/*
 * Translates the one-letter codes A, C, P, S and T to enum constants and back, via the constants
 * map filled once in the static block, fromValue and toString.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIRatingKey {

    @SerializedName("A")
    A("A"),
    @SerializedName("C")
    C("C"),
    @SerializedName("P")
    P("P"),
    @SerializedName("S")
    S("S"),
    @SerializedName("T")
    T("T");
    public final String value;
    public static Map<String, HCIRatingKey> constants = new HashMap<String, HCIRatingKey>();

    static {
        for (HCIRatingKey c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIRatingKey(String value) {
        this.value = value;
    }

    public static HCIRatingKey fromValue(String value) {
        HCIRatingKey constant = constants.get(value);
        if (constant == null) {
            // An unmatched code, for example "B" or null, throws with the code as message.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        // Returns value, so string concatenation yields the bare code.
        return this.value;
    }

}
