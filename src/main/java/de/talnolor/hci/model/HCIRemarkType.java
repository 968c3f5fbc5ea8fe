package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * A an attribute of a line, I an information text, U unknown.
 */
public enum HCIRemarkType {

    @SerializedName("A")
    A("A"),
    @SerializedName("I")
    I("I"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIRemarkType> constants = new HashMap<String, HCIRemarkType>();

    static {
        // Keys each constant by its wire string, so lookup needs no scan.
        for (HCIRemarkType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIRemarkType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Example: fromValue("I") returns I; fromValue("X") or fromValue(null) throws
     * IllegalArgumentException.
     */
    public static HCIRemarkType fromValue(String value) {
        HCIRemarkType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
