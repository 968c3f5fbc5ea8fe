/*
 * Maps the three wire strings ALL, IMP and OFF to enum constants and back: each string is kept in
 * value, returned by toString and resolved again by fromValue through the constants map.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIAffJnyStopMode {

    @SerializedName("ALL")
    ALL("ALL"),

    @SerializedName("IMP")
    IMP("IMP"),

    @SerializedName("OFF")
    OFF("OFF");
    public final String value;
    public static Map<String, HCIAffJnyStopMode> constants = new HashMap<String, HCIAffJnyStopMode>();

    static {
        // Fills the map once at class load, after every constant is built; the constructor could
        // not do this because the map is still null at that point.
        HCIAffJnyStopMode[] modes = (HCIAffJnyStopMode.values());
        for (HCIAffJnyStopMode mode : modes) {
            constants.put(mode.value, mode);
        }
    }

    private HCIAffJnyStopMode(String value) {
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
    public static HCIAffJnyStopMode fromValue(String value) {
        HCIAffJnyStopMode constant = constants.get(value);
        // An unknown, differently cased or null string ends here, with the argument as the
        // exception message.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
