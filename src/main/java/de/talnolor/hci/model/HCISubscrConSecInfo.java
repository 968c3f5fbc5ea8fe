package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * One section of a subscribed connection, from departure to arrival. No field has an initializer,
 * so every one starts null, and no setter validates, trims or parses its argument.
 */
public class HCISubscrConSecInfo {

    /**
     * Platforms are plain strings; an empty string and null are distinct values and both are kept
     * as given.
     */
    @Expose
    public String arrivalPlatform;
    /**
     * Station and station name are held separately; setting one does not update the other.
     */
    @Expose
    public String arrivalStation;
    @Expose
    public String arrivalStationName;
    /**
     * Times are kept as unparsed strings; nothing here orders departureTime before arrivalTime or
     * checks their format.
     */
    @Expose
    public String arrivalTime;
    /**
     * Boxed Boolean with no default, so it has three states: true, false and unset (null). Code
     * that unboxes it must handle null first.
     */
    @Expose
    public Boolean changePossible;
    @Expose
    public String departurePlatform;
    @Expose
    public String departureStation;
    @Expose
    public String departureStationName;
    @Expose
    public String departureTime;
    /**
     * Category, name and number are independent strings; none is derived from the others.
     */
    @Expose
    public String productCategory;
    @Expose
    public String productName;
    @Expose
    public String productNumber;
    /**
     * Opaque string passed through unchanged; this class never computes or compares it.
     */
    @Expose
    public String routeHash;

    /**
     * Gets the value of the arrivalPlatform property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArrivalPlatform() {
        return arrivalPlatform;
    }

    /**
     * Gets the value of the arrivalStation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArrivalStation() {
        return arrivalStation;
    }

    /**
     * Gets the value of the arrivalStationName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArrivalStationName() {
        return arrivalStationName;
    }

    /**
     * Gets the value of the arrivalTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Gets the value of the changePossible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getChangePossible() {
        return changePossible;
    }

    /**
     * Gets the value of the departurePlatform property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeparturePlatform() {
        return departurePlatform;
    }

    /**
     * Gets the value of the departureStation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartureStation() {
        return departureStation;
    }

    /**
     * Gets the value of the departureStationName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartureStationName() {
        return departureStationName;
    }

    /**
     * Gets the value of the departureTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartureTime() {
        return departureTime;
    }

    /**
     * Gets the value of the productCategory property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductCategory() {
        return productCategory;
    }

    /**
     * Gets the value of the productName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Gets the value of the productNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductNumber() {
        return productNumber;
    }

    /**
     * Gets the value of the routeHash property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRouteHash() {
        return routeHash;
    }

    /**
     * Sets the value of the arrivalPlatform property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArrivalPlatform(String value) {
        this.arrivalPlatform = value;
    }

    /**
     * Sets the value of the arrivalStation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArrivalStation(String value) {
        this.arrivalStation = value;
    }

    /**
     * Sets the value of the arrivalStationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArrivalStationName(String value) {
        this.arrivalStationName = value;
    }

    /**
     * Sets the value of the arrivalTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArrivalTime(String value) {
        this.arrivalTime = value;
    }

    /**
     * Sets the value of the changePossible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setChangePossible(Boolean value) {
        this.changePossible = value;
    }

    /**
     * Sets the value of the departurePlatform property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeparturePlatform(String value) {
        this.departurePlatform = value;
    }

    /**
     * Sets the value of the departureStation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartureStation(String value) {
        this.departureStation = value;
    }

    /**
     * Sets the value of the departureStationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartureStationName(String value) {
        this.departureStationName = value;
    }

    /**
     * Sets the value of the departureTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartureTime(String value) {
        this.departureTime = value;
    }

    /**
     * Sets the value of the productCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductCategory(String value) {
        this.productCategory = value;
    }

    /**
     * Sets the value of the productName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductName(String value) {
        this.productName = value;
    }

    /**
     * Sets the value of the productNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductNumber(String value) {
        this.productNumber = value;
    }

    /**
     * Sets the value of the routeHash property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRouteHash(String value) {
        this.routeHash = value;
    }

}
