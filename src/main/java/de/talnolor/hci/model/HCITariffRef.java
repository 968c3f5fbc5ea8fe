/*
 * Plain data holder for three Integer indexes, fareSetX, fareX and ticketX, plus an
 * HCITariffRefType; each field is public and has a getter and setter that read or assign it with
 * no checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCITariffRef {

    /**
     * All four fields stay null until set, since this class has no initializer block or defaults.
     */
    @Expose
    public Integer fareSetX;
    @Expose
    public Integer fareX;
    @Expose
    public Integer ticketX;
    @Expose
    public HCITariffRefType type;

    public HCITariffRef() {

    }

    public Integer getFareSetX() {
        return fareSetX;
    }

    public Integer getFareX() {
        return fareX;
    }

    public Integer getTicketX() {
        return ticketX;
    }

    public HCITariffRefType getType() {
        return type;
    }

    public void setFareSetX(Integer fareSetX) {
        this.fareSetX = fareSetX;
    }

    public void setFareX(Integer fareX) {
        this.fareX = fareX;
    }

    public void setTicketX(Integer ticketX) {
        this.ticketX = ticketX;
    }

    public void setType(HCITariffRefType type) {
        this.type = type;
    }

}
