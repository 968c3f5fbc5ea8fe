/*
 * Defines five group modes, NONE, PLTF, PROD, STOP and TIME, as enum constants with matching wire
 * strings; JSON conversion goes through @SerializedName, and string lookup goes through a map
 * filled at class load.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIWellaLinGroupMode {

    @SerializedName("NONE")
    NONE("NONE"),
    @SerializedName("PLTF")
    PLTF("PLTF"),
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("STOP")
    STOP("STOP"),
    @SerializedName("TIME")
    TIME("TIME");
    public final String value;
    public static Map<String, HCIWellaLinGroupMode> constants = new HashMap<String, HCIWellaLinGroupMode>();

    static {
        for (HCIWellaLinGroupMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIWellaLinGroupMode(String value) {
        this.value = value;
    }

    /**
     * An unmatched string, such as "none" in lower case, throws IllegalArgumentException instead
     * of returning null.
     */
    public static HCIWellaLinGroupMode fromValue(String value) {
        HCIWellaLinGroupMode constant = constants.get(value);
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
