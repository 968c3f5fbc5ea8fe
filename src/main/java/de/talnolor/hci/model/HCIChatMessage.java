/*
 * Holds a chat message as nine exposed fields: strings for text, date, time, jid, lid, uId and
 * rcvUId, an HCIUserRole in rcvRole and an HCICoord in uPos, each read and replaced through a
 * plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIChatMessage {

    /**
     * Date and time are kept as two separate plain strings; this class neither parses nor checks
     * their format.
     */
    @Expose
    public String date;
    @Expose
    public String jid;
    @Expose
    public String lid;
    /**
     * Starts as HCIUserRole.U to match its DefaultValue annotation, so a new message has a role
     * before one is set; it is the only field that starts non-null.
     */
    @Expose
    @DefaultValue("U")
    public HCIUserRole rcvRole = HCIUserRole.U;
    @Expose
    public String rcvUId;
    @Expose
    public String text;
    @Expose
    public String time;
    @Expose
    public String uId;
    @Expose
    public HCICoord uPos;

    public String getDate() {
        return date;
    }

    public String getJid() {
        return jid;
    }

    public String getLid() {
        return lid;
    }

    public HCIUserRole getRcvRole() {
        return rcvRole;
    }

    public String getRcvUId() {
        return rcvUId;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getUId() {
        return uId;
    }

    public HCICoord getUPos() {
        return uPos;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public void setJid(String value) {
        this.jid = value;
    }

    public void setLid(String value) {
        this.lid = value;
    }

    public void setRcvRole(HCIUserRole value) {
        this.rcvRole = value;
    }

    public void setRcvUId(String value) {
        this.rcvUId = value;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setTime(String value) {
        this.time = value;
    }

    public void setUId(String value) {
        this.uId = value;
    }

    public void setUPos(HCICoord value) {
        this.uPos = value;
    }

}
