/*
 * Gives three enum constants, M, S and U, each tied to an identical wire string used by
 * @SerializedName for JSON and by the static map for fromValue.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubGroupSelectionMode {

    @SerializedName("M")
    M("M"),
    @SerializedName("S")
    S("S"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCISubGroupSelectionMode> constants = new HashMap<String, HCISubGroupSelectionMode>();

    static {
        // The map is filled after the constants are built, since each constant's value field must
        // be set before it can serve as a key.
        for (HCISubGroupSelectionMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubGroupSelectionMode(String value) {
        this.value = value;
    }

    public static HCISubGroupSelectionMode fromValue(String value) {
        HCISubGroupSelectionMode constant = constants.get(value);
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
