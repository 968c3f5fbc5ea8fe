/*
 * Maps the direction codes B, F and FB to constants of the same name; toString gives the code, and
 * fromValue looks it up in a map filled once from values().
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIDirectionType {

    @SerializedName("B")
    B("B"),
    @SerializedName("F")
    F("F"),
    @SerializedName("FB")
    FB("FB");
    public final String value;
    public static Map<String, HCIDirectionType> constants = new HashMap<String, HCIDirectionType>();

    static {
        for (HCIDirectionType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIDirectionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIDirectionType fromValue(String value) {
        HCIDirectionType constant = constants.get(value);
        if (constant == null) {
            // Matching is on the whole code, so "BF" throws rather than being read as B plus F.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
