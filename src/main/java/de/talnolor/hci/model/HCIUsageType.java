/*
 * Six one-letter usage codes, each mapped from its value string through a static lookup table used
 * by fromValue, with toString returning that value.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIUsageType {

    @SerializedName("O")
    O("O"),
    @SerializedName("P")
    P("P"),
    @SerializedName("R")
    R("R"),
    @SerializedName("S")
    S("S"),
    @SerializedName("T")
    T("T"),
    @SerializedName("U")
    U("U");

    public final String value;
    /**
     * Filled once at class load with the six constants keyed by value; enum constructors cannot
     * read non-constant statics, so filling happens in the static block.
     */
    public static Map<String, HCIUsageType> constants = new HashMap<>();

    static {
        for (HCIUsageType c : HCIUsageType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIUsageType(String value) {
        this.value = value;
    }

    /**
     * Resolves by exact match: "S" returns S, while "Q" or null throws IllegalArgumentException
     * whose message is the input.
     */
    public static HCIUsageType fromValue(String value) {
        HCIUsageType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    /**
     * Returns the one-letter code, so printing T gives "T".
     */
    @Override
    public String toString() {
        return value;
    }
}
