package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for HCIJourneyGroup complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
&lt;complexType name="HCIJourneyGroup">
  &lt;complexContent>
    &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
      &lt;sequence>
        &lt;element name="grpItemL" type="HCIJourneyGroupItem" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="grpL" type="HCIJourneyGroup" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="icoX" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
        &lt;element name="msgL" type="HCIMessage" maxOccurs="unbounded" minOccurs="0"/>
        &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
        &lt;element name="type" type="HCIJourneyGroupType"/>
      &lt;/sequence>
    &lt;/restriction>
  &lt;/complexContent>
&lt;/complexType>
 * </pre>
 */
public class HCIJourneyGroup {


    /**
     * The three lists start empty, so their getters can be iterated without a null check. Only the
     * set methods can replace them, and they accept null.
     */
    @Expose
    public List<HCIJourneyGroupItem> grpItemL = new ArrayList<HCIJourneyGroupItem>();
    /**
     * grpL holds groups of this same type, so groups nest into a tree. A recursive walk ends at
     * groups whose grpL is empty.
     */
    @Expose
    public List<HCIJourneyGroup> grpL = new ArrayList<HCIJourneyGroup>();
    /**
     * icoX has no default and stays null until set.
     */
    @Expose
    public Integer icoX;
    @Expose
    public List<HCIMessage> msgL = new ArrayList<HCIMessage>();
    @Expose
    public String name;
    @DefaultValue("ROOT")
    @Expose
    public HCIJourneyGroupType type = HCIJourneyGroupType.ROOT;

    /**
     * Gets the value of the grpItemL property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGrpItemL().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIJourneyGroupItem }
     */
    public List<HCIJourneyGroupItem> getGrpItemL() {
        return grpItemL;
    }

    /**
     * Gets the value of the grpL property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGrpL().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIJourneyGroup }
     */
    public List<HCIJourneyGroup> getGrpL() {
        return grpL;
    }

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
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link HCIJourneyGroupType }
     */
    public HCIJourneyGroupType getType() {
        return type;
    }

    /**
     * This keeps the given list itself, so the caller and this group share it.
     */
    public void setGrpItemL(List<HCIJourneyGroupItem> value) {
        this.grpItemL = value;
    }

    public void setGrpL(List<HCIJourneyGroup> value) {
        this.grpL = value;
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
     * As with the other list setters, null is stored as given, and getMsgL then returns null.
     */
    public void setMsgL(List<HCIMessage> value) {
        this.msgL = value;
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
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link HCIJourneyGroupType }
     */
    public void setType(HCIJourneyGroupType value) {
        this.type = value;
    }
}
