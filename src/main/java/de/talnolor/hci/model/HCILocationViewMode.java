/*
 * Enumerates seven two-letter view-mode codes (LI, LO, NI, PO, SB, SI, TI) and converts between
 * each code and its constant. The code string appears in SerializedName, is kept in value and is
 * returned by toString. fromValue reads it back from the constants map built by the static block.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationViewMode {

    @SerializedName("LI")
    LI("LI"),
    @SerializedName("LO")
    LO("LO"),
    @SerializedName("NI")
    NI("NI"),
    @SerializedName("PO")
    PO("PO"),
    @SerializedName("SB")
    SB("SB"),
    @SerializedName("SI")
    SI("SI"),
    @SerializedName("TI")
    TI("TI");
    public final String value;
    public static Map<String, HCILocationViewMode> constants = new HashMap<String, HCILocationViewMode>();

    static {
        for (HCILocationViewMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCILocationViewMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILocationViewMode fromValue(String value) {
        HCILocationViewMode constant = constants.get(value);
        if (constant == null) {
            // Any string outside the seven codes, including null, ends here.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
