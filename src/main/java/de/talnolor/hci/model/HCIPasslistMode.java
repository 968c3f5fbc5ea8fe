/*
 * Enum of the three constants ALL, IMP and OFF, each written as its own name in JSON and read back
 * through the static value map.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIPasslistMode {

    @SerializedName("ALL")
    ALL("ALL"),
    @SerializedName("IMP")
    IMP("IMP"),
    @SerializedName("OFF")
    OFF("OFF");
    public final String value;
    public static Map<String, HCIPasslistMode> constants = new HashMap<>();

    static {
        for (HCIPasslistMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIPasslistMode(String value) {
        this.value = value;
    }

    /**
     * An unknown text such as "NONE" finds no entry and throws IllegalArgumentException, while
     * fromValue("IMP") returns IMP.
     */
    public static HCIPasslistMode fromValue(String value) {
        HCIPasslistMode constant = constants.get(value);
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
