package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * Every field except rcvRole starts null. date and time are kept as strings and are not parsed or
 * checked here, nor are the ids or photoUrl.
 */
public class HCIFeedback {

    @Expose
    public String date;
    @Expose
    public String jid;
    @Expose
    public String lid;
    @Expose
    public String photoUrl;
    @Expose
    public String place;
    @DefaultValue("U")
    @Expose
    public HCIUserRole rcvRole = HCIUserRole.U;
    @Expose
    public String rcvUId;
    @Expose
    public String text;
    @Expose
    public String time;
    @Expose
    public String uId;
    /**
     * Object reference that may be null; no coordinate range is enforced here.
     */
    @Expose
    public HCICoord uPos;

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @return
     *     The jid
     */
    public String getJid() {
        return jid;
    }

    /**
     * 
     * @return
     *     The lid
     */
    public String getLid() {
        return lid;
    }

    /**
     * 
     * @return
     *     The photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * 
     * @return
     *     The place
     */
    public String getPlace() {
        return place;
    }

    /**
     * 
     * @return
     *     The rcvRole
     */
    public HCIUserRole getRcvRole() {
        return rcvRole;
    }

    /**
     * 
     * @return
     *     The rcvUId
     */
    public String getRcvUId() {
        return rcvUId;
    }

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @return
     *     The time
     */
    public String getTime() {
        return time;
    }

    /**
     * 
     * @return
     *     The uId
     */
    public String getUId() {
        // The accessor name for the field uId is UId, so the methods are getUId and setUId.
        return uId;
    }

    /**
     * 
     * @return
     *     The uPos
     */
    public HCICoord getUPos() {
        return uPos;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @param jid
     *     The jid
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * 
     * @param lid
     *     The lid
     */
    public void setLid(String lid) {
        this.lid = lid;
    }

    /**
     * 
     * @param photoUrl
     *     The photoUrl
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * 
     * @param place
     *     The place
     */
    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * 
     * @param rcvRole
     *     The rcvRole
     */
    public void setRcvRole(HCIUserRole rcvRole) {
        this.rcvRole = rcvRole;
    }

    /**
     * 
     * @param rcvUId
     *     The rcvUId
     */
    public void setRcvUId(String rcvUId) {
        this.rcvUId = rcvUId;
    }

    /**
     * 
     * @param text
     *     The text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 
     * @param time
     *     The time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 
     * @param uId
     *     The uId
     */
    public void setUId(String uId) {
        this.uId = uId;
    }

    /**
     * 
     * @param uPos
     *     The uPos
     */
    public void setUPos(HCICoord uPos) {
        this.uPos = uPos;
    }

}
