/*
 * Enumerates the five match-state codes F, I, L, M and U, each tied to an identical string through
 * SerializedName and the value field. A static block fills the constants map from values() once at
 * class load, fromValue looks codes up there, and toString returns the code.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationMatchState {

    @SerializedName("F")
    F("F"),
    @SerializedName("I")
    I("I"),
    @SerializedName("L")
    L("L"),
    @SerializedName("M")
    M("M"),
    @SerializedName("U")
    U("U");
    public final String value;
    public static Map<String, HCILocationMatchState> constants = new HashMap<String, HCILocationMatchState>();

    static {
        for (HCILocationMatchState c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCILocationMatchState(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILocationMatchState fromValue(String value) {
        HCILocationMatchState constant = constants.get(value);
        // An unknown, differently cased or null code finds no entry and is rejected with the code
        // as the message; for example fromValue("X") throws, while fromValue("U") returns U.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
