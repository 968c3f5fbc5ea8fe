package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * <p>Java class for HCIJourneyStatistics complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyStatistics">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="cncl" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="dly1" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="dly2" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="ont" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyStatistics {


    /**
     * the number stations affected by cancellation. When the lines contains cancelled stations, this is equal to cnclL.size()
     */
    @DefaultValue("-1")
    @Expose
    public Integer cncl = -1;
    /**
     * dly1 is the total delay in minutes in the past.
     */
    @DefaultValue("-1")
    @Expose
    public Integer dly1 = -1;
    /**
     * dly2 is the total delay in minutes in the future.
     */
    @DefaultValue("-1")
    @Expose
    public Integer dly2 = -1;
    /**
     * ont is the percentage value for on time behaviour (for 5 minutes).
     */
    @DefaultValue("-1")
    @Expose
    public Integer ont = -1;

    /**
     * Gets the value of the cncl property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCncl() {
        // All four fields start at -1, not 0 or null, so -1 means not set and a real count of zero
        // stays distinguishable.
        return cncl;
    }

    /**
     * Gets the value of the dly1 property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDly1() {
        // dly1 and dly2 are both in minutes, so their sum is the whole delay: 4 past and 6 future
        // make 10. Check both for -1 first, or an unset field takes a minute off the sum.
        return dly1;
    }

    /**
     * Gets the value of the dly2 property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDly2() {
        return dly2;
    }

    /**
     * Gets the value of the ont property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getOnt() {
        // ont holds a percentage, so meaningful values run from 0 to 100. setOnt stores any
        // Integer without checking it, and -1 remains the not-set marker.
        return ont;
    }

    /**
     * Sets the value of the cncl property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCncl(Integer value) {
        this.cncl = value;
    }

    /**
     * Sets the value of the dly1 property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setDly1(Integer value) {
        this.dly1 = value;
    }

    /**
     * Sets the value of the dly2 property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setDly2(Integer value) {
        this.dly2 = value;
    }

    /**
     * Sets the value of the ont property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setOnt(Integer value) {
        this.ont = value;
    }

}
