/*
 * Wraps a single HCIChatMessage in an exposed field that starts null; the getter and setter pass
 * the reference through unchanged.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_ChatMessageStore extends HCIServiceRequest {
    @Expose
    public de.talnolor.hci.model.HCIChatMessage msg;

    public de.talnolor.hci.model.HCIChatMessage getMsg() {
        return msg;
    }

    public void setMsg(de.talnolor.hci.model.HCIChatMessage value) {
        this.msg = value;
    }
}
