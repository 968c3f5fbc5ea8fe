/*
 * Lists four line-style codes whose wire strings equal the constant names. fromValue turns a code
 * back into its constant through a map that the static block fills from values() at class
 * initialization, and toString yields the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIDrawableLineStyleType {

    @SerializedName("DASH")
    DASH("DASH"),
    @SerializedName("DOT")
    DOT("DOT"),
    @SerializedName("GAP")
    GAP("GAP"),
    @SerializedName("SOLID")
    SOLID("SOLID");
    public final String value;
    public static Map<String, HCIDrawableLineStyleType> constants = new HashMap<String, HCIDrawableLineStyleType>();

    static {
        for (HCIDrawableLineStyleType c : values()) {
            // put is keyed by value, so two constants sharing a code would leave only the later
            // one reachable through fromValue.
            constants.put(c.value, c);
        }
    }

    private HCIDrawableLineStyleType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIDrawableLineStyleType fromValue(String value) {
        HCIDrawableLineStyleType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
