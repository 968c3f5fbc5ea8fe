/*
 * Maps the single wire string "TRAFFIC" to its constant, using a lookup map filled at class load.
 * fromValue returns the match, and toString gives the string back.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGeoFeatureType
{

    @SerializedName("TRAFFIC")
    TRAFFIC("TRAFFIC");
    public final String value;
    public static Map<String, HCIGeoFeatureType> constants = new HashMap<String, HCIGeoFeatureType>();

    static
    {
        for (HCIGeoFeatureType c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGeoFeatureType(String value) {
        this.value = value;
    }

    public static HCIGeoFeatureType fromValue(String value) {
        HCIGeoFeatureType constant = constants.get(value);
        if (constant == null) {
            // Any string other than "TRAFFIC", including null or lowercase "traffic", ends here.
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    @Override
    public String toString() {
        return value;
    }

}
