package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Java class for HCIJourneyFilterMode.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;simpleType name="HCIJourneyFilterMode">
  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
    &lt;enumeration value="BIT"/>
    &lt;enumeration value="EXC"/>
    &lt;enumeration value="INC"/>
    &lt;enumeration value="UNDEF"/>
  &lt;/restriction>
&lt;/simpleType>
 * </pre>
 */
public enum HCIJourneyFilterMode {

    @SerializedName("BIT")
    BIT("BIT"),
    @SerializedName("EXC")
    EXC("EXC"),
    @SerializedName("INC")
    INC("INC"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    /**
     * The static block below fills this map once with every constant, keyed by its value.
     * fromValue reads only this map.
     */
    public static Map<String, HCIJourneyFilterMode> constants = new HashMap<String, HCIJourneyFilterMode>();

    static {
        for (HCIJourneyFilterMode c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIJourneyFilterMode(String v) {
        value = v;
    }

    /**
     * The match is exact and case-sensitive. Null or unknown text throws IllegalArgumentException
     * with the input as message, so this never returns null.
     */
    public static HCIJourneyFilterMode fromValue(String v) {
        HCIJourneyFilterMode constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        }
        return constant;
    }

    public String toString() {
        return this.value;
    }

}
