/*
 * Enumerates twenty-three weather conditions, UNDEF among them, with value strings identical to
 * their names. A static map keyed by value lets fromValue turn a string into a constant, and
 * toString returns the value. Declaration order is not alphabetical, which affects ordinal() and
 * values() order but not lookups.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIWeatherType {

    @SerializedName("CLEAR")
    CLEAR("CLEAR"),
    @SerializedName("CLOUDY")
    CLOUDY("CLOUDY"),
    @SerializedName("FOG")
    FOG("FOG"),
    @SerializedName("HAIL")
    HAIL("HAIL"),
    @SerializedName("HEAVY_HAIL")
    HEAVY_HAIL("HEAVY_HAIL"),
    @SerializedName("HEAVY_RAIN")
    HEAVY_RAIN("HEAVY_RAIN"),
    @SerializedName("HEAVY_SNOW")
    HEAVY_SNOW("HEAVY_SNOW"),
    @SerializedName("PARTIALLY_CLOUDY")
    PARTIALLY_CLOUDY("PARTIALLY_CLOUDY"),
    @SerializedName("RAIN")
    RAIN("RAIN"),
    @SerializedName("SNOW")
    SNOW("SNOW"),
    @SerializedName("STORM")
    STORM("STORM"),
    @SerializedName("THUNDERSTORM")
    THUNDERSTORM("THUNDERSTORM"),
    @SerializedName("SLIGHTLY_CLOUDY")
    SLIGHTLY_CLOUDY("SLIGHTLY_CLOUDY"),
    @SerializedName("SLEET")
    SLEET("SLEET"),
    @SerializedName("RAIN_SHOWER")
    RAIN_SHOWER("RAIN_SHOWER"),
    @SerializedName("SNOW_SHOWER")
    SNOW_SHOWER("SNOW_SHOWER"),
    @SerializedName("SLEET_SHOWER")
    SLEET_SHOWER("SLEET_SHOWER"),
    @SerializedName("HEAVY_FOG")
    HEAVY_FOG("HEAVY_FOG"),
    @SerializedName("SLIPPERY_ROAD")
    SLIPPERY_ROAD("SLIPPERY_ROAD"),
    @SerializedName("DRIZZLE")
    DRIZZLE("DRIZZLE"),
    @SerializedName("WET_AND_COLD")
    WET_AND_COLD("WET_AND_COLD"),
    @SerializedName("DRY")
    DRY("DRY"),
    /**
     * fromValue never falls back to UNDEF for an unknown string; UNDEF is returned only when the
     * input is exactly "UNDEF".
     */
    @SerializedName("UNDEF")
    UNDEF("UNDEF");

    public final String value;
    /**
     * Filled by the static block with all twenty-three constants keyed by value; enum constructors
     * cannot touch non-constant statics, so the loop must run there.
     */
    public static Map<String, HCIWeatherType> constants = new HashMap<>();

    static {
        for (HCIWeatherType c : HCIWeatherType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIWeatherType(String value) {
        this.value = value;
    }

    /**
     * Uppercase underscore spelling is required: "RAIN_SHOWER" returns RAIN_SHOWER, while
     * "Rain_Shower", "RAIN SHOWER" or null throws IllegalArgumentException with the input as
     * message.
     */
    public static HCIWeatherType fromValue(String value) {
        HCIWeatherType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    /**
     * Returns the stored value, the same text as the constant name for every condition here.
     */
    @Override
    public String toString() {
        return value;
    }
}
