/*
 * Client type codes, each paired with its wire string. A static map built from `values()` backs
 * `fromValue`, and `toString` gives back the code, so every constant round-trips through its
 * string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIClientType {

    /**
     * Because one constant's code is the empty string, an empty string parses to `_EMPTY_` rather
     * than throwing.
     */
    @SerializedName("")
    _EMPTY_(""), @SerializedName("AND")
    AND("AND"), @SerializedName("API")
    API("API"), @SerializedName("BB")
    BB("BB"), @SerializedName("HIM")
    HIM("HIM"), @SerializedName("IPA")
    IPA("IPA"), @SerializedName("IPH")
    IPH("IPH"), @SerializedName("IPW")
    IPW("IPW"), @SerializedName("WEB")
    WEB("WEB"), @SerializedName("WPH")
    WPH("WPH");
    public final String value;
    public static Map<String, HCIClientType> constants = new HashMap<String, HCIClientType>();

    static {
        for (HCIClientType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIClientType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Unknown codes, including null, throw IllegalArgumentException.
     */
    public static HCIClientType fromValue(String value) {
        HCIClientType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
