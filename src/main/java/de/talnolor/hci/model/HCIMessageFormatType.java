/*
 * Enum of the message format codes B, I, N and U, each serialized as the same one-letter text;
 * HCIMessage holds a list of them in frmL.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageFormatType {

    @SerializedName("B")
    B("B"),
    @SerializedName("I")
    I("I"),
    @SerializedName("N")
    N("N"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIMessageFormatType> constants = new HashMap<>();

    static {
        for (HCIMessageFormatType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMessageFormatType(String value) {
        this.value = value;
    }

    public static HCIMessageFormatType fromValue(String value) {
        HCIMessageFormatType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * Returns the wire text rather than the constant name; the two are equal for every constant
     * here, so name() and toString() agree.
     */
    @Override
    public String toString() {
        return this.value;
    }

}
