/*
 * Collects the parameters of a journey-details request as @Expose fields on an HCIServiceRequest
 * subclass, read and written through public fields or plain getters and setters. The a-prefixed
 * and d-prefixed fields form two parallel groups of date, index, location and time. Nothing in the
 * class requires either group to be filled or ties the members of a group together. Initialized
 * fields carry a @DefaultValue equal to their initializer, so the two must be edited together.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_JourneyDetails extends HCIServiceRequest
{

    /**
     * aDate, aTime, dDate, dTime and date are unchecked strings that start null.
     */
    @Expose
    public String aDate;
    /**
     * aIdx and dIdx start at -1 rather than null, matching their "-1" default. A caller that never
     * sets them therefore still sends a number.
     */
    @DefaultValue("-1")
    @Expose
    public Integer aIdx = -1;
    @Expose
    public HCILocation aLoc;
    @Expose
    public String aTime;
    @Expose
    public String dDate;
    @DefaultValue("-1")
    @Expose
    public Integer dIdx = -1;
    @Expose
    public HCILocation dLoc;
    @Expose
    public String dTime;
    @Expose
    public String date;
    @DefaultValue("false")
    @Expose
    public Boolean getAltCoordinates = false;
    @DefaultValue("false")
    @Expose
    public Boolean getAnnotations = false;
    /**
     * getPasslist and getPolyline start true, while the other boolean flags here start false.
     */
    @DefaultValue("true")
    @Expose
    public Boolean getPasslist = true;
    @DefaultValue("true")
    @Expose
    public Boolean getPolyline = true;
    @DefaultValue("false")
    @Expose
    public Boolean getSimpleTrainComposition = false;
    @DefaultValue("false")
    @Expose
    public Boolean getTrainComposition = false;
    /**
     * jid and name are both optional strings, and the class accepts either, both or neither.
     */
    @Expose
    public String jid;
    @Expose
    public String name;
    /**
     * polySplitting is independent of getPolyline here; setting it true does not switch
     * getPolyline on.
     */
    @DefaultValue("false")
    @Expose
    public Boolean polySplitting = false;

    public String getADate()
    {
        return aDate;
    }

    /**
     * Boxed Integer, so this returns null if setAIdx(null) was called.
     */
    public Integer getAIdx()
    {
        return aIdx;
    }

    public HCILocation getALoc()
    {
        return aLoc;
    }

    public String getATime()
    {
        return aTime;
    }

    public String getDDate()
    {
        return dDate;
    }

    public Integer getDIdx()
    {
        return dIdx;
    }

    public HCILocation getDLoc()
    {
        return dLoc;
    }

    public String getDTime()
    {
        return dTime;
    }

    public String getDate()
    {
        return date;
    }

    public Boolean getGetAltCoordinates()
    {
        return getAltCoordinates;
    }

    public Boolean getGetAnnotations()
    {
        return getAnnotations;
    }

    public Boolean getGetPasslist()
    {
        return getPasslist;
    }

    public Boolean getGetPolyline()
    {
        return getPolyline;
    }

    public Boolean getGetSimpleTrainComposition()
    {
        return getSimpleTrainComposition;
    }

    public Boolean getGetTrainComposition()
    {
        return getTrainComposition;
    }

    public String getJid()
    {
        return jid;
    }

    public String getName()
    {
        return name;
    }

    public Boolean getPolySplitting()
    {
        return polySplitting;
    }

    public void setADate(String aDate)
    {
        this.aDate = aDate;
    }

    /**
     * No range check, so any integer, including values below -1, is stored as given.
     */
    public void setAIdx(Integer aIdx)
    {
        this.aIdx = aIdx;
    }

    public void setALoc(HCILocation aLoc)
    {
        this.aLoc = aLoc;
    }

    public void setATime(String aTime)
    {
        this.aTime = aTime;
    }

    public void setDDate(String dDate)
    {
        this.dDate = dDate;
    }

    public void setDIdx(Integer dIdx)
    {
        this.dIdx = dIdx;
    }

    public void setDLoc(HCILocation dLoc)
    {
        this.dLoc = dLoc;
    }

    public void setDTime(String dTime)
    {
        this.dTime = dTime;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setGetAltCoordinates(Boolean getAltCoordinates)
    {
        this.getAltCoordinates = getAltCoordinates;
    }

    public void setGetAnnotations(Boolean getAnnotations)
    {
        this.getAnnotations = getAnnotations;
    }

    public void setGetPasslist(Boolean getPasslist)
    {
        this.getPasslist = getPasslist;
    }

    public void setGetPolyline(Boolean getPolyline)
    {
        this.getPolyline = getPolyline;
    }

    public void setGetSimpleTrainComposition(Boolean getSimpleTrainComposition)
    {
        this.getSimpleTrainComposition = getSimpleTrainComposition;
    }

    public void setGetTrainComposition(Boolean getTrainComposition)
    {
        this.getTrainComposition = getTrainComposition;
    }

    public void setJid(String jid)
    {
        this.jid = jid;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPolySplitting(Boolean polySplitting)
    {
        this.polySplitting = polySplitting;
    }

}
