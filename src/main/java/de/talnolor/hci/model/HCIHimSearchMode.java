/*
 * Maps the three search-mode strings to enum constants and back: each constant keeps its string in
 * value, toString returns that string, and fromValue looks it up in the constants map, which the
 * static block fills once from values().
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimSearchMode {

    @SerializedName("MATCH")
    MATCH("MATCH"),
    @SerializedName("NOMATCH")
    NOMATCH("NOMATCH"),
    @SerializedName("TFMATCH")
    TFMATCH("TFMATCH");
    public final String value;
    public static Map<String, HCIHimSearchMode> constants = new HashMap<String, HCIHimSearchMode>();

    static {
        // The enum constants are built before this block runs, so every constant is in the map
        // before any caller can reach fromValue.
        for (HCIHimSearchMode c : HCIHimSearchMode.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimSearchMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Lookup is exact and case-sensitive: fromValue("NOMATCH") returns NOMATCH, while "nomatch",
     * null or any unknown string throws IllegalArgumentException carrying that string as its
     * message.
     */
    public static HCIHimSearchMode fromValue(String value) {
        HCIHimSearchMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
