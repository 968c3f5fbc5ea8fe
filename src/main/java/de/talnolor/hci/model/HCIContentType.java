/*
 * Lists the content-type codes as enum constants whose wire code equals the constant name, so
 * toString returns that name and fromValue maps it back. fromValue reads a map built once in the
 * static block from values(), so a constant added to the list is found without further edits.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIContentType {

    @SerializedName("APP_CTX")
    APP_CTX("APP_CTX"),
    @SerializedName("HTML")
    HTML("HTML"),
    @SerializedName("LIB_TARIFF")
    LIB_TARIFF("LIB_TARIFF"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF"),
    @SerializedName("URL_APP")
    URL_APP("URL_APP"),
    @SerializedName("URL_EXT")
    URL_EXT("URL_EXT"),
    @SerializedName("URL_INT")
    URL_INT("URL_INT"),
    @SerializedName("URL_UNIVERSAL")
    URL_UNIVERSAL("URL_UNIVERSAL"),
    @SerializedName("WEBVIEW_TARIFF")
    WEBVIEW_TARIFF("WEBVIEW_TARIFF");
    public final String value;
    public static Map<String, HCIContentType> constants = new HashMap<String, HCIContentType>();

    static {
        for (HCIContentType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIContentType fromValue(String value) {
        HCIContentType constant = constants.get(value);
        if (constant == null) {
            // Lookup is exact and case-sensitive: fromValue("html") throws, and only "HTML" yields
            // HTML.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
