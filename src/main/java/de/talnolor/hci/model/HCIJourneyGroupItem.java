package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for HCIJourneyGroupItem complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyGroupItem">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="icoX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="jnyRef" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="msgL" type="HCIMessage" maxOccurs="unbounded" minOccurs="0"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyGroupItem {


    /**
     * icoX and jnyRef have no defaults and stay null until set. Unboxing either to int before a
     * null check throws NullPointerException.
     */
    @Expose
    public Integer icoX;
    @Expose
    public Integer jnyRef;
    /**
     * msgL starts empty, so getMsgL can be iterated directly.
     */
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();

    /**
     * Gets the value of the icoX property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getIcoX() {
        return icoX;
    }

    /**
     * Gets the value of the jnyRef property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getJnyRef() {
        return jnyRef;
    }

    /**
     * Gets the value of the msgL property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMsgL().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIMessage }
     */
    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    /**
     * Sets the value of the icoX property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setIcoX(Integer value) {
        this.icoX = value;
    }

    /**
     * Sets the value of the jnyRef property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setJnyRef(Integer value) {
        this.jnyRef = value;
    }

    /**
     * This stores the given reference, null included. The list is shared with the caller, not
     * copied.
     */
    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
    }
}
