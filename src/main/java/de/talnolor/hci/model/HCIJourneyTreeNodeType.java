/*
 * Holds the six single-letter node type codes as constants. Each constant's wire name, value and
 * toString text are the same letter. Loading the enum fills the constants map from values(), and
 * fromValue reads that map to turn a letter back into its constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyTreeNodeType
{

    @SerializedName("C")
    C("C"),
    @SerializedName("D")
    D("D"),
    @SerializedName("L")
    L("L"),
    @SerializedName("O")
    O("O"),
    @SerializedName("P")
    P("P"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIJourneyTreeNodeType> constants = new HashMap<String, HCIJourneyTreeNodeType>();

    static {
        for (HCIJourneyTreeNodeType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTreeNodeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * A lower-case "c" finds no key and throws.
     */
    public static HCIJourneyTreeNodeType fromValue(String value) {
        HCIJourneyTreeNodeType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
