package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * <p>Java class for HCIJourneyHimMsg complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyHimMsg">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="fIdx" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="fLocX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="himX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="tIdx" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="tLocX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyHimMsg {


    /**
     * All five fields default to null. The getters return the stored Integer as is, so unboxing
     * needs a null check.
     */
    @Expose
    public Integer fIdx;
    @Expose
    public Integer fLocX;
    /**
     * The fIdx, fLocX, tIdx and tLocX fields repeat those of HCIJourneyDirection, with himX in
     * place of dirX. Neither class extends the other, so code handling both cannot treat them as
     * one type.
     */
    @Expose
    public Integer himX;
    @Expose
    public Integer tIdx;
    @Expose
    public Integer tLocX;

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
     * Gets the value of the himX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getHimX() {
        return himX;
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
     * Sets the value of the fIdx property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setFIdx(Integer value) {
        // The setters store any Integer, null included, with no range check.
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
     * Sets the value of the himX property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setHimX(Integer value) {
        this.himX = value;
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
