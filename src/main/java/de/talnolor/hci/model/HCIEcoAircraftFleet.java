/*
 * Two fleet constants whose wire codes are lowercase while the constant names are uppercase.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIEcoAircraftFleet {

    @SerializedName("avg")
    AVG("avg"),
    @SerializedName("modern")
    MODERN("modern");
    public final String value;
    public static Map<String, HCIEcoAircraftFleet> constants = new HashMap<String, HCIEcoAircraftFleet>();

    static {
        for (HCIEcoAircraftFleet c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIEcoAircraftFleet(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIEcoAircraftFleet fromValue(String value) {
        HCIEcoAircraftFleet constant = constants.get(value);
        if (constant == null) {
            // fromValue("avg") returns AVG, but fromValue("AVG") throws here, even though
            // valueOf("AVG") would succeed; toString returns "avg".
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
