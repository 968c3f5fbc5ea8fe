package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for HCIJourneyFreq complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyFreq">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="jnyL" type="HCIJourney" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="maxC" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="minC" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="numC" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyFreq {


    /**
     * jnyL starts as an empty list, so getJnyL returns null only after setJnyL(null).
     */
    @Expose
    public List<HCIJourney> jnyL = new ArrayList<HCIJourney>();
    /**
     * Until set, maxC, minC and numC hold -1 rather than 0 or null. A check for a missing value
     * should compare with -1, since 0 is a real count.
     */
    @DefaultValue("-1")
    @Expose
    public Integer maxC = -1;
    @DefaultValue("-1")
    @Expose
    public Integer minC = -1;
    @DefaultValue("-1")
    @Expose
    public Integer numC = -1;

    /**
     * Gets the value of the jnyL property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJnyL().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIJourney }
     */
    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    /**
     * Gets the value of the maxC property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getMaxC() {
        return maxC;
    }

    /**
     * Gets the value of the minC property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getMinC() {
        return minC;
    }

    /**
     * Gets the value of the numC property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getNumC() {
        return numC;
    }

    /**
     * Sets the value of the maxC property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setMaxC(Integer value) {
        this.maxC = value;
    }

    /**
     * Sets the value of the minC property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setMinC(Integer value) {
        this.minC = value;
    }

    /**
     * Sets the value of the numC property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setNumC(Integer value) {
        this.numC = value;
    }

    /**
     * This stores the given list reference, not a copy. Later changes to the caller's list show up
     * here.
     */
    public void setJnyL(List<HCIJourney> value) {
        this.jnyL = value;
    }
}
