package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * <p>Java class for HCIJourneyDirection complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyDirection">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="dirX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="fIdx" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="fLocX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="tIdx" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="tLocX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyDirection {


    /**
     * None of the five fields has a default, so each getter returns null until the value is set or
     * read from input.
     */
    @Expose
    public Integer dirX;
    @Expose
    public Integer fIdx;
    @Expose
    public Integer fLocX;
    @Expose
    public Integer tIdx;
    @Expose
    public Integer tLocX;

    /**
     * Gets the value of the dirX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getDirX() {
        // The getters return the stored Integer as is. Unboxing it to int without a null check
        // throws NullPointerException.
        return dirX;
    }

    /**
     * Gets the value of the fIdx property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getFIdx() {
        return fIdx;
    }

    /**
     * Gets the value of the fLocX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getFLocX() {
        return fLocX;
    }

    /**
     * Gets the value of the tIdx property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getTIdx() {
        return tIdx;
    }

    /**
     * Gets the value of the tLocX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getTLocX() {
        return tLocX;
    }

    /**
     * Sets the value of the dirX property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setDirX(Integer value) {
        // The setters store the value as given, null included, with no range check on any index.
        this.dirX = value;
    }

    /**
     * Sets the value of the fIdx property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setFIdx(Integer value) {
        this.fIdx = value;
    }

    /**
     * Sets the value of the fLocX property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setFLocX(Integer value) {
        this.fLocX = value;
    }

    /**
     * Sets the value of the tIdx property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setTIdx(Integer value) {
        this.tIdx = value;
    }

    /**
     * Sets the value of the tLocX property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setTLocX(Integer value) {
        this.tLocX = value;
    }

}
