/*
 * Gives the two location graph types, each with one string serving as wire name, value field and
 * toString result. A map filled from values() when the class loads backs fromValue, which returns
 * the matching constant or throws IllegalArgumentException for any other text.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocGraphType
{

    @SerializedName("RT_CORRIDOR")
    RT_CORRIDOR("RT_CORRIDOR"),
    @SerializedName("RT_GRAPH")
    RT_GRAPH("RT_GRAPH");
    public final String value;
    public static Map<String, HCILocGraphType> constants = new HashMap<String, HCILocGraphType>();

    static {
        for (HCILocGraphType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCILocGraphType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILocGraphType fromValue(String value) {
        HCILocGraphType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
