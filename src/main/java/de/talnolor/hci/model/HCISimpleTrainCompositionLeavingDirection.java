/*
 * Converts between the strings L, N and R and three enum constants; JSON uses the @SerializedName
 * strings, and code can look a constant up by string through the static map or get the string back
 * from toString.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISimpleTrainCompositionLeavingDirection {

    @SerializedName("L")
    L("L"),
    @SerializedName("N")
    N("N"),
    @SerializedName("R")
    R("R");
    public final String value;
    public static Map<String, HCISimpleTrainCompositionLeavingDirection> constants = new HashMap<String, HCISimpleTrainCompositionLeavingDirection>();

    static {
        for (HCISimpleTrainCompositionLeavingDirection c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCISimpleTrainCompositionLeavingDirection(String value) {
        this.value = value;
    }

    /**
     * A null or unknown string misses the map and throws IllegalArgumentException carrying that
     * string as its message.
     */
    public static HCISimpleTrainCompositionLeavingDirection fromValue(String value) {
        HCISimpleTrainCompositionLeavingDirection constant = constants.get(value);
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
