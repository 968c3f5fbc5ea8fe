/*
 * Enum of three states whose wire strings equal their names, with a lookup map built once at class
 * load so fromValue can turn a string back into a constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGuiElementState {

    @SerializedName("A")
    A("A"),
    @SerializedName("H")
    H("H"),
    @SerializedName("I")
    I("I");
    public final String value;
    public static Map<String, HCIGuiElementState> constants = new HashMap<String, HCIGuiElementState>();

    static {
        // The map is filled here and not in the constructor because enum constants are built
        // before the static map field is initialized.
        for (HCIGuiElementState c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGuiElementState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Lookup is exact and case-sensitive: "H" gives H, while "h", an unknown code or null finds no
     * entry and throws IllegalArgumentException.
     */
    public static HCIGuiElementState fromValue(String value) {
        HCIGuiElementState constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
