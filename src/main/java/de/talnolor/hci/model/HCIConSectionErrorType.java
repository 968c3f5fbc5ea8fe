/*
 * Error states a connection section can carry, each tied to its wire string; HCIConSection starts
 * its `err` field at OK. The lookup map is filled once, when the enum class initializes, after all
 * six constants exist.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConSectionErrorType {

    @SerializedName("EXP")
    EXP("EXP"),
    @SerializedName("NA")
    NA("NA"),
    @SerializedName("NR")
    NR("NR"),
    @SerializedName("OK")
    OK("OK"),
    @SerializedName("STALE")
    STALE("STALE"),
    @SerializedName("WARN")
    WARN("WARN");
    public final String value;
    /**
     * Keyed by each constant's `value`. It is filled by the static block below, which reads this
     * field and so must come after this declaration.
     */
    public static Map<String, HCIConSectionErrorType> constants = new HashMap<String, HCIConSectionErrorType>();

    static {
        for (HCIConSectionErrorType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSectionErrorType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIConSectionErrorType fromValue(String value) {
        HCIConSectionErrorType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
