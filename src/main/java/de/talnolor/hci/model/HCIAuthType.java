package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant's serialized text equals its name, so valueOf would accept the same strings as
 * fromValue. They differ on null, where fromValue throws IllegalArgumentException instead.
 */
public enum HCIAuthType {

    @SerializedName("AID")
    AID("AID"),
    @SerializedName("CIP")
    CIP("CIP"),
    @SerializedName("HASH")
    HASH("HASH"),
    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("USER")
    USER("USER");

    public final String value;
    public static Map<String, HCIAuthType> constants = new HashMap<String, HCIAuthType>();

    static {
        HCIAuthType[] types = (HCIAuthType.values());
        for (HCIAuthType type : types) {
            constants.put(type.value, type);
        }
    }

    private HCIAuthType(String value) {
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
    public static HCIAuthType fromValue(String value) {
        // HashMap permits a null key, so get(null) returns null and lands in the throw below.
        HCIAuthType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
