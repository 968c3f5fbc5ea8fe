package de.talnolor.ticketing;

/**
 * Ticket data stored as JSON by TicketStorage. Field names are the stored keys, so renaming a
 * field leaves older stored values unread.
 */
public class Ticket {

    public String id;
    public String name;
    public String info;
    public String price;
    public String loadURL;
    public String errorURL;

    /**
     * Timestamps default to 0 when never set.
     */
    public long purchasedAt;
    public long validFrom;
    public long validUntil;

    // display ticket contents
    public String ticketObject;
    /**
     * Tells how ticketObject is read; HTML means ticketObject holds HTML text.
     */
    public TicketType ticketObjectType;

    /**
     * Null until set. HttpsTicketFetcher treats only LOADED as loaded.
     */
    public State status;
    /**
     * Code of the last HTTP response, or 0 if no response has been received yet.
     */
    public int httpStatus;

    /**
     * The type of the object for displaying the ticket.
     */
    public enum TicketType {
        /**
         * html(entity) file
         */
        HTML,

        LIB
    }

    /**
     * The state of the ticket.
     */
    public enum State {
        /**
         * The ticket is currently loaded from the backend.
         */
        LOADING,

        /**
         * The ticket was successfully loaded.
         */
        LOADED,

        /**
         * Failed to load ticket from backend.
         */
        FAILED
    }

    public String getErrorURL() {
        return errorURL;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    /**
     * Unique id of the ticket.
     */
    public String getId() {
        return id;
    }

    /**
     * Extra information about the ticket.
     */
    public String getInfo() {
        return info;
    }

    /**
     * An url to load the ticket object from the backend.
     */
    public String getLoadURL() {
        return loadURL;
    }

    /**
     * Ticket name.
     */
    public String getName() {
        return name;
    }

    /**
     * Price of the ticket.
     */
    public String getPrice() {
        return price;
    }

    /**
     * Timestamp of purchase.
     */
    public long getPurchasedAt() {
        return purchasedAt;
    }

    /**
     * Loading status of the ticket object.
     */
    public State getStatus() {
        return status;
    }

    /**
     * The data that is needed to display the ticket.
     */
    public String getTicketObject() {
        return ticketObject;
    }

    /**
     * The type of the object for displaying the ticket.
     */
    public TicketType getTicketObjectType() {
        return ticketObjectType;
    }

    /**
     * Timestamp from which on this ticket is valid.
     */
    public long getValidFrom() {
        return validFrom;
    }

    /**
     * Timestamp after which ticket is no longer valid.
     */
    public long getValidUntil() {
        return validUntil;
    }
    
    public void setErrorURL(String errorURL) {
        this.errorURL = errorURL;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLoadURL(String loadURL) {
        this.loadURL = loadURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchasedAt(long purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    public void setStatus(State status) {
        this.status = status;
    }

    public void setTicketObject(String ticketObject) {
        this.ticketObject = ticketObject;
    }

    public void setTicketObjectType(TicketType ticketObjectType) {
        this.ticketObjectType = ticketObjectType;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }

}
