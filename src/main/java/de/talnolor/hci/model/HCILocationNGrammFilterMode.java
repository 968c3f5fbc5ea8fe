/*
 * Lists the filter-mode codes as enum constants whose names, SerializedName strings and value
 * fields are the same text. They are grouped by the prefixes DIST_, EXCL_ and SLCT_, plus the
 * single ONLY_META. Turning a code into a constant goes through the constants map, which the
 * static block builds from values() when the class loads. Turning a constant back into a code uses
 * value or toString.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationNGrammFilterMode {

    /**
     * Each constant passes its own name to the constructor, so name() and value agree; a new
     * constant must repeat the same string in all three places, or lookups by string and by name
     * will differ.
     */
    @SerializedName("DIST_ATTR")
    DIST_ATTR("DIST_ATTR"),
    @SerializedName("DIST_INFO")
    DIST_INFO("DIST_INFO"),
    @SerializedName("DIST_PERI")
    DIST_PERI("DIST_PERI"),
    @SerializedName("DIST_PERI_REQ")
    DIST_PERI_REQ("DIST_PERI_REQ"),
    @SerializedName("DIST_RNG")
    DIST_RNG("DIST_RNG"),
    @SerializedName("DIST_STNR")
    DIST_STNR("DIST_STNR"),
    @SerializedName("DIST_STNR_PREF")
    DIST_STNR_PREF("DIST_STNR_PREF"),
    @SerializedName("EXCL_ATTR")
    EXCL_ATTR("EXCL_ATTR"),
    @SerializedName("EXCL_INFO")
    EXCL_INFO("EXCL_INFO"),
    @SerializedName("EXCL_META")
    EXCL_META("EXCL_META"),
    @SerializedName("EXCL_PERI")
    EXCL_PERI("EXCL_PERI"),
    @SerializedName("EXCL_PERI_REQ")
    EXCL_PERI_REQ("EXCL_PERI_REQ"),
    @SerializedName("EXCL_RNG")
    EXCL_RNG("EXCL_RNG"),
    @SerializedName("EXCL_STNR")
    EXCL_STNR("EXCL_STNR"),
    @SerializedName("EXCL_STNR_PREF")
    EXCL_STNR_PREF("EXCL_STNR_PREF"),
    @SerializedName("ONLY_META")
    ONLY_META("ONLY_META"),
    @SerializedName("SLCT_ATTR")
    SLCT_ATTR("SLCT_ATTR"),
    @SerializedName("SLCT_INFO")
    SLCT_INFO("SLCT_INFO"),
    @SerializedName("SLCT_PERI")
    SLCT_PERI("SLCT_PERI"),
    @SerializedName("SLCT_PERI_REQ")
    SLCT_PERI_REQ("SLCT_PERI_REQ"),
    @SerializedName("SLCT_PROD")
    SLCT_PROD("SLCT_PROD"),
    @SerializedName("SLCT_RNG")
    SLCT_RNG("SLCT_RNG"),
    @SerializedName("SLCT_STNR")
    SLCT_STNR("SLCT_STNR"),
    @SerializedName("SLCT_STNR_PREF")
    SLCT_STNR_PREF("SLCT_STNR_PREF");
    public final String value;
    public static Map<String, HCILocationNGrammFilterMode> constants = new HashMap<String, HCILocationNGrammFilterMode>();

    static {
        // Keys come from value, so if two constants shared a string, only the later one would be
        // reachable through fromValue.
        for (HCILocationNGrammFilterMode c: values()) {
            constants.put(c.value, c);
        }
    }

    private HCILocationNGrammFilterMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCILocationNGrammFilterMode fromValue(String value) {
        HCILocationNGrammFilterMode constant = constants.get(value);
        // Lookup is exact and case-sensitive: "SLCT_PROD" returns SLCT_PROD, while "slct_prod" or
        // null throw IllegalArgumentException.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
