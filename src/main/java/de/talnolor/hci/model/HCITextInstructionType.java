/*
 * Lists nine instruction types, from BOLD to WEBVIEW, each mapped to an identical string through
 * @SerializedName and through a static lookup map. fromValue reads that map, and toString gives
 * the string back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCITextInstructionType {

    @SerializedName("BOLD")
    BOLD("BOLD"),
    @SerializedName("CALL")
    CALL("CALL"),
    @SerializedName("COLOR")
    COLOR("COLOR"),
    @SerializedName("ICON")
    ICON("ICON"),
    @SerializedName("ITALIC")
    ITALIC("ITALIC"),
    @SerializedName("LINK")
    LINK("LINK"),
    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("WEBVIEW")
    WEBVIEW("WEBVIEW");

    public static Map<String, HCITextInstructionType> constants = new HashMap<String, HCITextInstructionType>();

    static {
        // Runs once when the enum class initializes, after all constants exist, so the map holds
        // all nine entries before any outside call to fromValue can read it.
        for (HCITextInstructionType c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCITextInstructionType(String value) {
        this.value = value;
    }

    /**
     * Matching is case-sensitive: "LINK" yields LINK, while "link" or null throws
     * IllegalArgumentException.
     */
    public static HCITextInstructionType fromValue(String value) {
        HCITextInstructionType constant = constants.get(value);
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
