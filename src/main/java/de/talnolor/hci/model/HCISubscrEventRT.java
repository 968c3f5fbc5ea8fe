package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * A real-time event of a subscription: service date, text and ISO time received.
 */
public class HCISubscrEventRT {

    @Expose
    public String date;
    @Expose
    public String msg;
    @Expose
    public String received;

    public String getDate() {
        return date;
    }

    public String getMsg() {
        return msg;
    }

    public String getReceived() {
        return received;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReceived(String received) {
        this.received = received;
    }
}
