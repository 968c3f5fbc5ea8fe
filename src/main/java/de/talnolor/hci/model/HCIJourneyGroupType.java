package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Java class for HCIJourneyGroupType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;simpleType name="HCIJourneyGroupType">
  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
    &lt;enumeration value="CAT"/>
    &lt;enumeration value="DEST"/>
    &lt;enumeration value="DIR"/>
    &lt;enumeration value="HOUR"/>
    &lt;enumeration value="LINE"/>
    &lt;enumeration value="LW"/>
    &lt;enumeration value="NAME"/>
    &lt;enumeration value="ORIG"/>
    &lt;enumeration value="REG"/>
    &lt;enumeration value="ROOT"/>
    &lt;enumeration value="SERVICEDAYS"/>
    &lt;enumeration value="UNDEF"/>
  &lt;/restriction>
&lt;/simpleType>
 * </pre>
 */
public enum HCIJourneyGroupType {

    @SerializedName("CAT")
    CAT("CAT"),
    @SerializedName("DEST")
    DEST("DEST"),
    @SerializedName("DIR")
    DIR("DIR"),
    @SerializedName("HOUR")
    HOUR("HOUR"),
    @SerializedName("LINE")
    LINE("LINE"),
    @SerializedName("LW")
    LW("LW"),
    @SerializedName("NAME")
    NAME("NAME"),
    @SerializedName("ORIG")
    ORIG("ORIG"),
    @SerializedName("REG")
    REG("REG"),
    @SerializedName("ROOT")
    ROOT("ROOT"),
    @SerializedName("SERVICEDAYS")
    SERVICEDAYS("SERVICEDAYS"),
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    public static Map<String, HCIJourneyGroupType> constants = new HashMap<String, HCIJourneyGroupType>();

    static {
        for (HCIJourneyGroupType c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIJourneyGroupType(String v) {
        value = v;
    }

    /**
     * The match is exact and case-sensitive on the wire value. Null or unknown input throws
     * IllegalArgumentException instead of returning null.
     */
    public static HCIJourneyGroupType fromValue(String v) {
        HCIJourneyGroupType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        }
        return constant;
    }

    public String toString() {
        return this.value;
    }

}
