/*
 * Enum of message content kinds whose JSON text equals each constant's own name. The static map
 * built at class load turns that text back into a constant, and toString gives the text out again.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMessageContentType {

    @SerializedName("EMAIL")
    EMAIL("EMAIL"),
    @SerializedName("I")
    I("I"),
    @SerializedName("SMS")
    SMS("SMS"),
    @SerializedName("T")
    T("T"),
    @SerializedName("TEL")
    TEL("TEL"),
    @SerializedName("U")
    U("U"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    public final String value;
    /**
     * Filled by the static block below, which runs after this initializer because static members
     * initialize in source order. With the map filled, fromValue("SMS") returns SMS.
     */
    public static Map<String, HCIMessageContentType> constants = new HashMap<>();

    static {
        for (HCIMessageContentType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMessageContentType(String value) {
        this.value = value;
    }

    public static HCIMessageContentType fromValue(String value) {
        HCIMessageContentType constant = constants.get(value);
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
