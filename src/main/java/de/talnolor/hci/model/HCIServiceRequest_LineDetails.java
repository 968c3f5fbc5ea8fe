/*
 * Request body that names a line by lineId and pid, with the Boolean flag reslvHimMsgs, each field
 * exposed with a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_LineDetails extends HCIServiceRequest {

    @Expose
    public String lineId;
    @Expose
    public String pid;
    @Expose
    @DefaultValue("false")
    public Boolean reslvHimMsgs = Boolean.FALSE;

    public String getLineId() {
        return lineId;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getReslvHimMsgs() {
        return reslvHimMsgs;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReslvHimMsgs(Boolean reslvHimMsgs) {
        this.reslvHimMsgs = reslvHimMsgs;
    }
}
