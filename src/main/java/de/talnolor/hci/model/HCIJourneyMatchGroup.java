package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for HCIJourneyMatchGroup complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyMatchGroup">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="journeys" type="HCIJourney" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
        &lt;element name="nameS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyMatchGroup {


    /**
     * journeys starts as an empty list. getJourneys returns the live list, so adding to it changes
     * this object.
     */
    @Expose
    public List<HCIJourney> journeys = new ArrayList<HCIJourney>();
    @Expose
    public String name;
    /**
     * name and nameS are independent and have no defaults, so either may be null when the other is
     * set.
     */
    @Expose
    public String nameS;

    /**
     * Gets the value of the journeys property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getJourneys().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIJourney }
     */
    public List<HCIJourney> getJourneys() {
        return journeys;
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
     * Gets the value of the nameS property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameS() {
        return nameS;
    }

    /**
     * This keeps the given reference, null included. A null here makes getJourneys return null.
     */
    public void setJourneys(List<HCIJourney> value) {
        this.journeys = value;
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
     * Sets the value of the nameS property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameS(String value) {
        this.nameS = value;
    }

}
