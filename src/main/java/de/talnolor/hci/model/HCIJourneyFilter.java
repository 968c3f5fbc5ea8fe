package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * <p>Java class for HCIJourneyFilter complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyFilter">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="locIdx" type="HCIJourneyFilter.locIdx" minOccurs="0"/>
        &lt;element name="meta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
        &lt;element name="mode" type="HCIJourneyFilterMode" minOccurs="0"/>
        &lt;element name="type" type="HCIJourneyFilterType"/>
        &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyFilter {

    /**
     * Index of the location whose context the filter applies to. It refers to the list of locations that has been sent as
     * the HAFreq.sLocS or HAFrequest.initLocS array in the HCI-Request. It is only a single location, but it may be part of
     * a larger zone location.
     * For example, if a filter of type TRACK is to be specified only for the location with index 2, locIdx is set to 2.
     */
    @DefaultValue("-1")
    @Expose
    public Integer locIdx = -1;
    /**
     * meta has no default and may stay null.
     */
    @Expose
    public String meta;
    /**
     * In HAFreq.jnyFltrL, having the mode UNDEF means that the filter is applied when searching journeys, but not when
     * computing the filtering options.
     */
    @DefaultValue("UNDEF")
    @Expose
    public HCIJourneyFilterMode mode = HCIJourneyFilterMode.UNDEF;
    /**
     * The schema requires type and value, but neither gets a default here. An instance built in
     * code has both null until set, unlike locIdx (-1) and mode (UNDEF).
     */
    @Expose
    public HCIJourneyFilterType type;
    @Expose
    public String value;

    /**
     * Gets the value of the locIdx property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getLocIdx() {
        // This returns -1 unless a location index was set. -1 is not a valid position in any list,
        // so check for it before using the value as an index.
        return locIdx;
    }

    /**
     * Gets the value of the meta property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMeta() {
        return meta;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is
     * {@link HCIJourneyFilterMode }
     */
    public HCIJourneyFilterMode getMode() {
        return mode;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link HCIJourneyFilterType }
     */
    public HCIJourneyFilterType getType() {
        return type;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the locIdx property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setLocIdx(Integer value) {
        this.locIdx = value;
    }

    /**
     * Sets the value of the meta property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMeta(String value) {
        this.meta = value;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is
     *              {@link HCIJourneyFilterMode }
     */
    public void setMode(HCIJourneyFilterMode value) {
        // Passing null replaces the UNDEF default, and getMode then returns null, not UNDEF.
        this.mode = value;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link HCIJourneyFilterType }
     */
    public void setType(HCIJourneyFilterType value) {
        this.type = value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

}
