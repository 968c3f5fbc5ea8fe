/*
 * Maps the wire strings ALL and OFF to enum constants and back: each constant keeps its string in
 * value, toString returns it, and fromValue finds the constant again through the constants map.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIAffJnyMode {

    @SerializedName("ALL")
    ALL("ALL"),

    @SerializedName("OFF")
    OFF("OFF");
    public final String value;
    public static Map<String, HCIAffJnyMode> constants = new HashMap<String, HCIAffJnyMode>();

    static {
        // Runs once the constants and the empty map exist; a put from the constructor would hit a
        // null field, because static fields are not yet set while enum constants are built.
        HCIAffJnyMode[] modes = (HCIAffJnyMode.values());
        for (HCIAffJnyMode mode : modes) {
            constants.put(mode.value, mode);
        }
    }

    private HCIAffJnyMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Use this in place of valueOf.
     * 
     * @param value
     *     the serialized value
     * @return
     *     The enum corresponding to the value
     */
    public static HCIAffJnyMode fromValue(String value) {
        HCIAffJnyMode constant = constants.get(value);
        // The match is exact, so "all" or a null argument finds nothing and throws.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
