package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Java class for HCIJourneyFilterType.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;simpleType name="HCIJourneyFilterType">
  &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
    &lt;enumeration value="ADM"/>
    &lt;enumeration value="ATTRF"/>
    &lt;enumeration value="ATTRJ"/>
    &lt;enumeration value="ATTRL"/>
    &lt;enumeration value="BC"/>
    &lt;enumeration value="CAT"/>
    &lt;enumeration value="COUCH"/>
    &lt;enumeration value="CTX_RECON"/>
    &lt;enumeration value="DFLG"/>
    &lt;enumeration value="DID"/>
    &lt;enumeration value="DIRECT"/>
    &lt;enumeration value="FIDO"/>
    &lt;enumeration value="FIDSOURCE"/>
    &lt;enumeration value="GISPROD"/>
    &lt;enumeration value="GROUP"/>
    &lt;enumeration value="INFOTEXTS"/>
    &lt;enumeration value="JID"/>
    &lt;enumeration value="LID"/>
    &lt;enumeration value="LINE"/>
    &lt;enumeration value="LINEID"/>
    &lt;enumeration value="META"/>
    &lt;enumeration value="NAME"/>
    &lt;enumeration value="NUM"/>
    &lt;enumeration value="OP"/>
    &lt;enumeration value="PARAM"/>
    &lt;enumeration value="PID"/>
    &lt;enumeration value="PROD"/>
    &lt;enumeration value="ROUTE"/>
    &lt;enumeration value="SLEEP"/>
    &lt;enumeration value="STATIONS"/>
    &lt;enumeration value="UIC"/>
  &lt;/restriction>
&lt;/simpleType>
 * </pre>
 */
public enum HCIJourneyFilterType {

    @SerializedName("ADM")
    ADM("ADM"),
    @SerializedName("ATTRF")
    ATTRF("ATTRF"),
    @SerializedName("ATTRJ")
    ATTRJ("ATTRJ"),
    @SerializedName("ATTRL")
    ATTRL("ATTRL"),
    @SerializedName("BC")
    BC("BC"),
    /**
     * CAT, LINE and NAME also exist in HCIJourneyGroupType. The two enums are separate types and
     * their constants are not interchangeable.
     */
    @SerializedName("CAT")
    CAT("CAT"),
    @SerializedName("COUCH")
    COUCH("COUCH"),
    @SerializedName("CTX_RECON")
    CTX_RECON("CTX_RECON"),
    @SerializedName("DFLG")
    DFLG("DFLG"),
    @SerializedName("DID")
    DID("DID"),
    @SerializedName("DIRECT")
    DIRECT("DIRECT"),
    @SerializedName("FIDO")
    FIDO("FIDO"),
    @SerializedName("FIDSOURCE")
    FIDSOURCE("FIDSOURCE"),
    @SerializedName("GISPROD")
    GISPROD("GISPROD"),
    @SerializedName("GROUP")
    GROUP("GROUP"),
    @SerializedName("INFOTEXTS")
    INFOTEXTS("INFOTEXTS"),
    @SerializedName("JID")
    JID("JID"),
    @SerializedName("LID")
    LID("LID"),
    @SerializedName("LINE")
    LINE("LINE"),
    @SerializedName("LINEID")
    LINEID("LINEID"),
    @SerializedName("META")
    META("META"),
    @SerializedName("NAME")
    NAME("NAME"),
    @SerializedName("NUM")
    NUM("NUM"),
    @SerializedName("OP")
    OP("OP"),
    @SerializedName("PARAM")
    PARAM("PARAM"),
    @SerializedName("PID")
    PID("PID"),
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("ROUTE")
    ROUTE("ROUTE"),
    @SerializedName("SLEEP")
    SLEEP("SLEEP"),
    @SerializedName("STATIONS")
    STATIONS("STATIONS"),
    @SerializedName("UIC")
    UIC("UIC");
    public static Map<String, HCIJourneyFilterType> constants = new HashMap<String, HCIJourneyFilterType>();

    static {
        // values() lists every constant, so a new constant is registered without further edits.
        // Its value must stay unique, or the later constant overwrites the earlier entry.
        for (HCIJourneyFilterType c : values()) {
            constants.put(c.value, c);
        }
    }

    public final String value;

    HCIJourneyFilterType(String v) {
        value = v;
    }

    /**
     * "CAT" matches and "cat" does not. Unknown text or null throws IllegalArgumentException
     * carrying the input, so the method never returns null.
     */
    public static HCIJourneyFilterType fromValue(String v) {
        HCIJourneyFilterType constant = constants.get(v);
        if (constant == null) {
            throw new IllegalArgumentException(v);
        }
        return constant;
    }

    /**
     * This returns the wire value, so concatenation and logging show the same text the serializer
     * uses.
     */
    public String toString() {
        return this.value;
    }

}
