package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Java class for HCIJourneyProgType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;simpleType name="HCIJourneyProgType">
  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
    &lt;enumeration value="CALCULATED"/>
    &lt;enumeration value="CORRECTED"/>
    &lt;enumeration value="MANUAL"/>
    &lt;enumeration value="PROGNOSED"/>
    &lt;enumeration value="REPORTED"/>
  &lt;/restriction>
&lt;/simpleType>
 * </pre>
 */
public enum HCIJourneyProgType {

    @SerializedName("CALCULATED")
    CALCULATED("CALCULATED"),
    @SerializedName("CORRECTED")
    CORRECTED("CORRECTED"),
    @SerializedName("MANUAL")
    MANUAL("MANUAL"),
    @SerializedName("PROGNOSED")
    PROGNOSED("PROGNOSED"),
    @SerializedName("REPORTED")
    REPORTED("REPORTED");
    /**
     * This is filled from values() at class load, so every constant can be reached through
     * fromValue.
     */
    public static Map<String, HCIJourneyProgType> constants = new HashMap<String, HCIJourneyProgType>();

    static {
        for (HCIJourneyProgType c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIJourneyProgType(String v) {
        value = v;
    }

    /**
     * The wire string must match exactly, so "prognosed" in lower case is not found. Like any
     * unknown or null input, it throws IllegalArgumentException.
     */
    public static HCIJourneyProgType fromValue(String v) {
        HCIJourneyProgType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        }
        return constant;
    }

    public String toString() {
        return this.value;
    }

}
