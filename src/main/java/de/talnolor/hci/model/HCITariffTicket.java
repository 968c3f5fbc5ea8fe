/*
 * Holds one ticket's name, desc, dtl, price and external content as public exposed fields with no
 * accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCITariffTicket {

    @Expose
    public String name;

    @Expose
    public String desc;

    @Expose
    public String dtl;

    @Expose
    public HCITariffPrice price;

    @Expose
    public HCIExternalContent extCont;
}
