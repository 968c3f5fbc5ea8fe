/*
 * Holds the parameters of a journey-graph request as @Expose fields on an HCIServiceRequest
 * subclass: a date string, two boolean flags and a list of journey filters. Plain getters and
 * setters act on the same public fields without checks.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyGraph extends HCIServiceRequest
{

    @Expose
    public String date;
    @DefaultValue("false")
    @Expose
    public Boolean getPasslist = false;
    @DefaultValue("true")
    @Expose
    public Boolean getProductStartEndInfo = true;
    /**
     * Starts as an empty list; the getter returns it live and the setter replaces the reference.
     */
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();

    public String getDate()
    {
        return date;
    }

    public Boolean getGetPasslist()
    {
        return getPasslist;
    }

    public Boolean getGetProductStartEndInfo()
    {
        return getProductStartEndInfo;
    }

    public List<HCIJourneyFilter> getJnyFltrL()
    {
        return jnyFltrL;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setGetPasslist(Boolean getPasslist)
    {
        this.getPasslist = getPasslist;
    }

    public void setGetProductStartEndInfo(Boolean getProductStartEndInfo)
    {
        this.getProductStartEndInfo = getProductStartEndInfo;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL)
    {
        this.jnyFltrL = jnyFltrL;
    }

}
