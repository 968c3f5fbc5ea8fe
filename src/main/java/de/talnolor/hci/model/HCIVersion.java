/*
 * Enumerates twenty-eight version strings from "1.00" to "1.27". Each constant keeps the dotted
 * string as value, a static map from value to constant serves fromValue, and toString returns the
 * dotted form.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIVersion {

    /**
     * Java identifiers cannot begin with a digit or contain a dot, so each constant spells its
     * version with underscores while value keeps "1.00".
     */
    @SerializedName("1.00")
    _1_00("1.00"),
    @SerializedName("1.01")
    _1_01("1.01"),
    @SerializedName("1.02")
    _1_02("1.02"),
    @SerializedName("1.03")
    _1_03("1.03"),
    @SerializedName("1.04")
    _1_04("1.04"),
    @SerializedName("1.05")
    _1_05("1.05"),
    @SerializedName("1.06")
    _1_06("1.06"),
    @SerializedName("1.07")
    _1_07("1.07"),
    @SerializedName("1.08")
    _1_08("1.08"),
    @SerializedName("1.09")
    _1_09("1.09"),
    @SerializedName("1.10")
    _1_10("1.10"),
    @SerializedName("1.11")
    _1_11("1.11"),
    @SerializedName("1.12")
    _1_12("1.12"),
    @SerializedName("1.13")
    _1_13("1.13"),
    @SerializedName("1.14")
    _1_14("1.14"),
    @SerializedName("1.15")
    _1_15("1.15"),
    @SerializedName("1.16")
    _1_16("1.16"),
    @SerializedName("1.17")
    _1_17("1.17"),
    @SerializedName("1.18")
    _1_18("1.18"),
    @SerializedName("1.19")
    _1_19("1.19"),
    @SerializedName("1.20")
    _1_20("1.20"),
    @SerializedName("1.21")
    _1_21("1.21"),
    @SerializedName("1.22")
    _1_22("1.22"),
    @SerializedName("1.23")
    _1_23("1.23"),
    @SerializedName("1.24")
    _1_24("1.24"),
    @SerializedName("1.25")
    _1_25("1.25"),
    @SerializedName("1.26")
    _1_26("1.26"),
    @SerializedName("1.27")
    _1_27("1.27");

    /**
     * The dotted version text, the only form fromValue accepts and toString emits.
     */
    public final String value;
    public static Map<String, HCIVersion> constants = new HashMap<>();

    static {
        for (HCIVersion c : HCIVersion.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIVersion(String value) {
        this.value = value;
    }

    /**
     * Needs the exact text: "1.27" returns _1_27, but "1.28", "1.0" (no trailing zero) or "_1_27"
     * miss the map and throw IllegalArgumentException.
     */
    public static HCIVersion fromValue(String value) {
        HCIVersion constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    /**
     * Differs from name(): _1_05.toString() is "1.05" while _1_05.name() is "_1_05".
     */
    @Override
    public String toString() {
        return value;
    }
}
