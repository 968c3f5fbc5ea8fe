/*
 * Enum of the message types EXTC, HIM, REM and UNDEF held in HCIMessage.type, written and read as
 * the same text as each constant's name.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageType {

    @SerializedName("EXTC")
    EXTC("EXTC"),
    @SerializedName("HIM")
    HIM("HIM"),
    @SerializedName("REM")
    REM("REM"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    public final String value;
    public static Map<String, HCIMessageType> constants = new HashMap<>();

    static {
        for (HCIMessageType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMessageType(String value) {
        this.value = value;
    }

    /**
     * Any text other than the four values, including null, ends in IllegalArgumentException rather
     * than falling back to UNDEF.
     */
    public static HCIMessageType fromValue(String value) {
        HCIMessageType constant = constants.get(value);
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
