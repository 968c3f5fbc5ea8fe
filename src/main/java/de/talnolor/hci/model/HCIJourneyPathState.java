package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Java class for HCIJourneyPathState.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;simpleType name="HCIJourneyPathState">
  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
    &lt;enumeration value="A"/>
    &lt;enumeration value="B"/>
    &lt;enumeration value="O"/>
    &lt;enumeration value="U"/>
  &lt;/restriction>
&lt;/simpleType>
 * </pre>
 */
public enum HCIJourneyPathState {

    @SerializedName("A")
    A("A"),
    @SerializedName("B")
    B("B"),
    @SerializedName("O")
    O("O"),
    @SerializedName("U")
    U("U");
    /**
     * This is filled from values() at class load, so every constant can be reached through
     * fromValue.
     */
    public static Map<String, HCIJourneyPathState> constants = new HashMap<String, HCIJourneyPathState>();

    static {
        for (HCIJourneyPathState c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIJourneyPathState(String v) {
        value = v;
    }

    /**
     * Only the single-letter wire values "A", "B", "O" and "U" match, case-sensitive. Anything
     * else, null included, throws IllegalArgumentException.
     */
    public static HCIJourneyPathState fromValue(String v) {
        HCIJourneyPathState constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        }
        return constant;
    }

    public String toString() {
        return this.value;
    }

}
