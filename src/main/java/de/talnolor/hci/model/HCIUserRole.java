/*
 * Five role codes, one or two letters long, with value strings equal to their names, indexed in a
 * static map for fromValue and printed by toString.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIUserRole {

    @SerializedName("DR")
    DR("DR"),
    @SerializedName("SE")
    SE("SE"),
    @SerializedName("ST")
    ST("ST"),
    @SerializedName("TR")
    TR("TR"),
    @SerializedName("U")
    U("U");

    public final String value;
    /**
     * Populated in the static block after the five constants are built, keyed by value, so lookups
     * see the complete set.
     */
    public static Map<String, HCIUserRole> constants = new HashMap<>();

    static {
        for (HCIUserRole c : HCIUserRole.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIUserRole(String value) {
        this.value = value;
    }

    /**
     * Matches whole codes only: "DR" returns DR, while "D", "dr" or null throws
     * IllegalArgumentException naming the input.
     */
    public static HCIUserRole fromValue(String value) {
        HCIUserRole constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    /**
     * Prints the code, e.g. "SE" for SE.
     */
    @Override
    public String toString() {
        return value;
    }
}
