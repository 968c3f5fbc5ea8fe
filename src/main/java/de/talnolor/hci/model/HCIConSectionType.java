/*
 * Eleven connection section kinds whose constant names equal their wire codes. The serializer uses
 * each `@SerializedName` string, while `fromValue` lets code turn a raw string into a constant
 * through the map built in the static block.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConSectionType {

    @SerializedName("BIKE")
    BIKE("BIKE"),
    @SerializedName("CHKI")
    CHKI("CHKI"),
    @SerializedName("CHKO")
    CHKO("CHKO"),
    @SerializedName("DEVI")
    DEVI("DEVI"),
    @SerializedName("JNY")
    JNY("JNY"),
    @SerializedName("KISS")
    KISS("KISS"),
    @SerializedName("PARK")
    PARK("PARK"),
    @SerializedName("TAXI")
    TAXI("TAXI"),
    @SerializedName("TETA")
    TETA("TETA"),
    @SerializedName("TRSF")
    TRSF("TRSF"),
    @SerializedName("WALK")
    WALK("WALK");
    public final String value;
    public static Map<String, HCIConSectionType> constants = new HashMap<String, HCIConSectionType>();

    static {
        for (HCIConSectionType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSectionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Returns the constant whose code equals `value` exactly; for example, "WALK" gives WALK.
     * "walk", null or any other string throws IllegalArgumentException.
     */
    public static HCIConSectionType fromValue(String value) {
        HCIConSectionType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
