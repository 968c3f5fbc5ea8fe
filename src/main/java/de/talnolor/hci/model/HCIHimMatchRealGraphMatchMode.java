/*
 * Lists the three map-matching modes and converts between each constant and its string. Class
 * loading fills the constants map from values(), toString returns the stored string and fromValue
 * looks it up again, so a mode written out with toString reads back as the same constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** 
 * Mode for map matching
 *
 */
public enum HCIHimMatchRealGraphMatchMode {

    /**
     * 
     * Only use original polyline
     * 
     */
    @SerializedName("OFF")
    OFF("OFF"),

    /**
     * 
     * Match original polyline
     * 
     */
    @SerializedName("ON")
    ON("ON"),

    /**
     * 
     * Only use planned shape
     * 
     */
    @SerializedName("PLAN_REGION")
    PLAN_REGION("PLAN_REGION");

    public static Map<String, HCIHimMatchRealGraphMatchMode> constants = new HashMap<String, HCIHimMatchRealGraphMatchMode>();

    static {
        for (HCIHimMatchRealGraphMatchMode c: values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIHimMatchRealGraphMatchMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIHimMatchRealGraphMatchMode fromValue(String value) {
        HCIHimMatchRealGraphMatchMode constant = constants.get(value);
        // A differently cased string such as "on", or null, is not a key and fails with
        // IllegalArgumentException.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
