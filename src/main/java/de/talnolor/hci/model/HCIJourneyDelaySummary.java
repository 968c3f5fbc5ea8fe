package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

/**
 * <p>Java class for HCIJourneyDelaySummary complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyDelaySummary">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="cumulatedDelay" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
        &lt;element name="numTrains" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="numTrainsOnTime" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyDelaySummary {


    @DefaultValue("0")
    @Extension("SNCF.1")
    @Expose
    public Integer cumulatedDelay = 0;
    @Extension("SNCF.1")
    @Expose
    public String name;
    @DefaultValue("0")
    @Extension("SNCF.1")
    @Expose
    public Integer numTrains = 0;
    @DefaultValue("0")
    @Extension("SNCF.1")
    @Expose
    public Integer numTrainsOnTime = 0;

    /**
     * Gets the value of the cumulatedDelay property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCumulatedDelay() {
        return cumulatedDelay;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of the numTrains property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getNumTrains() {
        return numTrains;
    }

    /**
     * Gets the value of the numTrainsOnTime property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getNumTrainsOnTime() {
        return numTrainsOnTime;
    }

    /**
     * Sets the value of the cumulatedDelay property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCumulatedDelay(Integer value) {
        // A null passed here replaces the 0 default, and the getter then returns null rather than
        // 0.
        this.cumulatedDelay = value;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Sets the value of the numTrains property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setNumTrains(Integer value) {
        this.numTrains = value;
    }

    /**
     * Sets the value of the numTrainsOnTime property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setNumTrainsOnTime(Integer value) {
        this.numTrainsOnTime = value;
    }

}
