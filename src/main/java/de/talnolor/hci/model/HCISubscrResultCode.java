/*
 * Defines the result codes ERROR, INCOMP and OK, each storing a string equal to its name, which
 * toString returns and fromValue maps back to the constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrResultCode {

    @SerializedName("ERROR")
    ERROR("ERROR"),
    @SerializedName("INCOMP")
    INCOMP("INCOMP"),
    @SerializedName("OK")
    OK("OK");

    public final String value;
    public static Map<String, HCISubscrResultCode> constants = new HashMap<String, HCISubscrResultCode>();

    static {
        for (HCISubscrResultCode c : HCISubscrResultCode.values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrResultCode(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive lookup in the map filled by the static block: "OK" gives OK, while
     * "ok" or null finds no entry and throws IllegalArgumentException with that input as its
     * message.
     */
    public static HCISubscrResultCode fromValue(String value) {
        HCISubscrResultCode constant = constants.get(value);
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
