/*
 * Enumerates the four filter choices for matched segments and converts between each constant and
 * its string. The static block fills the lookup map from values() once when the class loads, and
 * fromValue reads that map, so toString and fromValue round-trip:
 * fromValue(INTERSECTION.toString()) returns INTERSECTION.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** 
 * HIM filter types for the matched segments
 *
 */
public enum HCIHimMatchMatchSegmentsType {

    /**
     * 
     * All segments
     * 
     */
    @SerializedName("ALL")
    ALL("ALL"),

    /**
     * 
     * Segments acc. to configuration
     * 
     */
    @SerializedName("CONFIG")
    CONFIG("CONFIG"),

    /**
     * 
     * Ignore segments
     * 
     */
    @SerializedName("IGNORE")
    IGNORE("IGNORE"),

    /**
     * 
     * Intersection of segments
     * 
     */
    @SerializedName("INTERSECTION")
    INTERSECTION("INTERSECTION");

    public static Map<String, HCIHimMatchMatchSegmentsType> constants = new HashMap<String, HCIHimMatchMatchSegmentsType>();

    static {
        // Runs after every constant exists; keys are the value strings, which equal the constant
        // names here.
        for (HCIHimMatchMatchSegmentsType c: values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIHimMatchMatchSegmentsType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIHimMatchMatchSegmentsType fromValue(String value) {
        HCIHimMatchMatchSegmentsType constant = constants.get(value);
        // Lookup is exact and case-sensitive, so "all" or null finds nothing and raises
        // IllegalArgumentException carrying the input.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
