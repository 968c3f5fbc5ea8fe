/*
 * Enum of the style codes C, I, M and U that HCIMessage stores in sty, with a text-to-constant map
 * for reading them back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageStyleType {

    @SerializedName("C")
    C("C"),
    @SerializedName("I")
    I("I"),
    @SerializedName("M")
    M("M"),
    @SerializedName("U")
    U("U");
    public final String value;
    /**
     * Keyed by value. Each value is unique among the four constants, so no put in the static block
     * overwrites another.
     */
    public static Map<String, HCIMessageStyleType> constants = new HashMap<>();

    static {
        for (HCIMessageStyleType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMessageStyleType(String value) {
        this.value = value;
    }

    public static HCIMessageStyleType fromValue(String value) {
        HCIMessageStyleType constant = constants.get(value);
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
