/*
 * Enum of nineteen filter types, each serialized under a string equal to its name. A map built at
 * class load serves fromValue, and toString returns the same string, so fromValue(x.toString())
 * gives back x for every constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimFilterType {

    @SerializedName("ADMIN")
    ADMIN("ADMIN"),
    @SerializedName("CAT")
    CAT("CAT"),
    @SerializedName("CH")
    CH("CH"),
    @SerializedName("COMP")
    COMP("COMP"),
    @SerializedName("DEPT")
    DEPT("DEPT"),
    @SerializedName("EID")
    EID("EID"),
    @SerializedName("HIMCAT")
    HIMCAT("HIMCAT"),
    @SerializedName("HIMID")
    HIMID("HIMID"),
    @SerializedName("LINE")
    LINE("LINE"),
    @SerializedName("LINEID")
    LINEID("LINEID"),
    @SerializedName("META")
    META("META"),
    @SerializedName("OPR")
    OPR("OPR"),
    @SerializedName("PID")
    PID("PID"),
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("REG")
    REG("REG"),
    @SerializedName("SRC")
    SRC("SRC"),
    @SerializedName("STATION")
    STATION("STATION"),
    @SerializedName("TRAIN")
    TRAIN("TRAIN"),
    @SerializedName("TXT")
    TXT("TXT");
    public final String value;
    /**
     * Keyed by each constant's value string; since all nineteen values differ, every constant gets
     * its own entry.
     */
    public static Map<String, HCIHimFilterType> constants = new HashMap<String, HCIHimFilterType>();

    static {
        for (HCIHimFilterType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIHimFilterType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Matching is exact, so "LINE" and "LINEID" resolve to different constants, while "line" or
     * null throws IllegalArgumentException.
     */
    public static HCIHimFilterType fromValue(String value) {
        HCIHimFilterType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
