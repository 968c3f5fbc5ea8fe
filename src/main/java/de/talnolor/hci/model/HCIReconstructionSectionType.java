/*
 * Enumerates section kinds whose wire string equals the constant's name. A static map from string
 * to constant, built once at class initialization, backs fromValue. toString returns the same
 * string, so a constant survives the round trip fromValue(t.toString()).
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIReconstructionSectionType {

    @SerializedName("DEVI")
    DEVI("DEVI"),
    @SerializedName("GIS_BIKE")
    GIS_BIKE("GIS_BIKE"),
    @SerializedName("GIS_FOOT")
    GIS_FOOT("GIS_FOOT"),
    @SerializedName("GIS_KISS")
    GIS_KISS("GIS_KISS"),
    @SerializedName("GIS_PARK")
    GIS_PARK("GIS_PARK"),
    @SerializedName("GIS_TAXI")
    GIS_TAXI("GIS_TAXI"),
    @SerializedName("JNY")
    JNY("JNY"),
    @SerializedName("TRSF")
    TRSF("TRSF"),
    @SerializedName("WALK")
    WALK("WALK");
    public final String value;
    /**
     * The map is public, static and not final, and it is filled only by the static block below.
     */
    public static Map<String, HCIReconstructionSectionType> constants = new HashMap<String, HCIReconstructionSectionType>();

    static {
        // Enum constants are created before this block runs, so values() here already returns all
        // nine constants.
        HCIReconstructionSectionType[] types = HCIReconstructionSectionType.values();
        for (HCIReconstructionSectionType c : types) {
            constants.put(c.value, c);
        }
    }

    HCIReconstructionSectionType(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive: fromValue("WALK") returns WALK, while "walk" or null
     * finds no entry and throws an IllegalArgumentException that carries the input as its message.
     */
    public static HCIReconstructionSectionType fromValue(String value) {
        HCIReconstructionSectionType constant = constants.get(value);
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
