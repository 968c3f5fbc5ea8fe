/*
 * Carries four string fields and two Integer counts, each with a plain getter and setter and no
 * logic. Each of the six fields has the same eight-entry Extension list, so tagging the class for
 * another entry means editing all six lists alike. The strings start as null, while both counts
 * start at -1, which the DefaultValue text repeats; a caller can thus tell an untouched count (-1)
 * from one explicitly set to 0.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIDBReiseplanStorageData {

    @Expose
    @Extension({
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.a",
        "DB.R18.06.b",
        "DB.R19.04.a",
        "DB.R19.06.a",
        "DB.R19.12.a"
    })
    public String channel;
    @Expose
    @Extension({
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.a",
        "DB.R18.06.b",
        "DB.R19.04.a",
        "DB.R19.06.a",
        "DB.R19.12.a"
    })
    public String reservation;
    @Expose
    @Extension({
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.a",
        "DB.R18.06.b",
        "DB.R19.04.a",
        "DB.R19.06.a",
        "DB.R19.12.a"
    })
    public String shortId;
    /**
     * type is a free String rather than an enum, so any value is kept without validation.
     */
    @Expose
    @Extension({
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.a",
        "DB.R18.06.b",
        "DB.R19.04.a",
        "DB.R19.06.a",
        "DB.R19.12.a"
    })
    public String type;
    /**
     * Boxed Integer with -1 as its start value; the initializer and the annotation text must be
     * changed together. -1 is only a start value, not a lower bound.
     */
    @Expose
    @DefaultValue("-1")
    @Extension({
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.a",
        "DB.R18.06.b",
        "DB.R19.04.a",
        "DB.R19.06.a",
        "DB.R19.12.a"
    })
    public Integer vh_amount_travellers = -1;
    /**
     * Shares the -1 start and the same tag list with the field above; the two counts are
     * independent, and nothing ties one to the other.
     */
    @Expose
    @DefaultValue("-1")
    @Extension({
        "DB.R17.10.a",
        "DB.R18.04.a",
        "DB.R18.04.b",
        "DB.R18.06.a",
        "DB.R18.06.b",
        "DB.R19.04.a",
        "DB.R19.06.a",
        "DB.R19.12.a"
    })
    public Integer vr_amount_travellers = -1;

    /**
     * 
     * @return
     *     The channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 
     * @return
     *     The reservation
     */
    public String getReservation() {
        return reservation;
    }

    /**
     * 
     * @return
     *     The shortId
     */
    public String getShortId() {
        return shortId;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The vh_amount_travellers
     */
    public Integer getVh_amount_travellers() {
        // Returns -1 when nothing has been set, and null if null was set, in which case unboxing
        // throws.
        return vh_amount_travellers;
    }

    /**
     * 
     * @return
     *     The vr_amount_travellers
     */
    public Integer getVr_amount_travellers() {
        return vr_amount_travellers;
    }

    /**
     * 
     * @param channel
     *     The channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 
     * @param reservation
     *     The reservation
     */
    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    /**
     * 
     * @param shortId
     *     The shortId
     */
    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @param vh_amount_travellers
     *     The vh_amount_travellers
     */
    public void setVh_amount_travellers(Integer vh_amount_travellers) {
        // No range check: values below -1, or null, are stored as given.
        this.vh_amount_travellers = vh_amount_travellers;
    }

    /**
     * 
     * @param vr_amount_travellers
     *     The vr_amount_travellers
     */
    public void setVr_amount_travellers(Integer vr_amount_travellers) {
        this.vr_amount_travellers = vr_amount_travellers;
    }

}
