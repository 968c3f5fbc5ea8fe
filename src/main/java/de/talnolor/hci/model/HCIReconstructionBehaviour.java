/*
 * Maps the codes AR, OC and U to enum constants: the static block keys constants by each value,
 * fromValue reads that map, and toString returns the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIReconstructionBehaviour {

    @SerializedName("AR")
    AR("AR"),
    @SerializedName("OC")
    OC("OC"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCIReconstructionBehaviour> constants = new HashMap<String, HCIReconstructionBehaviour>();

    static {
        for (HCIReconstructionBehaviour c: values()) {
            // Values are unique, so the map ends with three entries.
            constants.put(c.value, c);
        }
    }

    private HCIReconstructionBehaviour(String value) {
        this.value = value;
    }

    public static HCIReconstructionBehaviour fromValue(String value) {
        HCIReconstructionBehaviour constant = constants.get(value);
        if (constant == null) {
            // Unknown or null input throws, passing the input as message.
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
