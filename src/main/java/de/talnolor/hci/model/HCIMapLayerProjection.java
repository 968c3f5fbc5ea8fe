/*
 * Holds the five map-layer projection codes B, E, S, U and Z, with each code used as
 * SerializedName, stored in value and returned by toString. The static block loads the constants
 * map from values() at class initialization, and fromValue turns a code back into its constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIMapLayerProjection {

    @SerializedName("B")
    B("B"),
    @SerializedName("E")
    E("E"),
    @SerializedName("S")
    S("S"),
    @SerializedName("U")
    U("U"),
    @SerializedName("Z")
    Z("Z");
    public final String value;
    public static Map<String, HCIMapLayerProjection> constants = new HashMap<String, HCIMapLayerProjection>();

    static {
        for (HCIMapLayerProjection c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCIMapLayerProjection(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIMapLayerProjection fromValue(String value) {
        HCIMapLayerProjection constant = constants.get(value);
        // Unknown or null codes, such as "X", throw IllegalArgumentException with the code as the
        // message.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
