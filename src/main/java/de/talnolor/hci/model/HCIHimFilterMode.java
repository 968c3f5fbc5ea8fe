/*
 * Enum of three filter modes whose wire strings equal their names; the static map lets fromValue
 * turn a string back into its constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimFilterMode {

    @SerializedName("BIT")
    BIT("BIT"),
    @SerializedName("EXC")
    EXC("EXC"),
    @SerializedName("INC")
    INC("INC");
    public final String value;
    public static Map<String, HCIHimFilterMode> constants = new HashMap<String, HCIHimFilterMode>();

    static {
        // This loop runs only after all constants exist, which is why the map is filled here and
        // not in the constructor.
        for (HCIHimFilterMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimFilterMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * For example, "EXC" returns EXC. Any string other than BIT, EXC or INC, null included, throws
     * IllegalArgumentException carrying the input.
     */
    public static HCIHimFilterMode fromValue(String value) {
        HCIHimFilterMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
