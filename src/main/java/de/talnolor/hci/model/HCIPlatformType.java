/*
 * Maps short string codes to enum constants and back: the static block indexes every constant by
 * its value in constants, fromValue looks codes up there, and toString returns the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPlatformType {

    @SerializedName("CI")
    CI("CI"),
    @SerializedName("CO")
    CO("CO"),
    @SerializedName("FL")
    FL("FL"),
    @SerializedName("GA")
    GA("GA"),
    @SerializedName("H")
    H("H"),
    @SerializedName("PI")
    PI("PI"),
    @SerializedName("PL")
    PL("PL"),
    @SerializedName("SL")
    SL("SL"),
    @SerializedName("ST")
    ST("ST"),
    @SerializedName("U")
    U("U"),
    @SerializedName("X")
    X("X");
    public final String value;
    public static Map<String, HCIPlatformType> constants = new HashMap<String, HCIPlatformType>();

    static {
        // Needs constants already assigned, which textual static initialization order guarantees.
        for (HCIPlatformType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPlatformType(String value) {
        this.value = value;
    }

    public static HCIPlatformType fromValue(String value) {
        HCIPlatformType constant = constants.get(value);
        if (constant == null) {
            // Lookup is case-sensitive: "PL" returns PL, while "pl" or null is not found and
            // throws.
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
