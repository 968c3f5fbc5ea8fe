/*
 * Names the two data sources for location matching and converts them to and from text. Each
 * constant stores the same string its SerializedName declares and returns it from toString.
 * fromValue reads the static map built from values() when the enum loads.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocMatchDataSource
{

    @SerializedName("GS")
    GS("GS"),
    @SerializedName("PSF")
    PSF("PSF");
    public final String value;
    public static Map<String, HCILocMatchDataSource> constants = new HashMap<String, HCILocMatchDataSource>();

    static {
        for (HCILocMatchDataSource c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCILocMatchDataSource(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILocMatchDataSource fromValue(String value) {
        HCILocMatchDataSource constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
