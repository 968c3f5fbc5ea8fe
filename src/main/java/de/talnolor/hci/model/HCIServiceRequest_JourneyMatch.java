/*
 * Describes a journey-match request as @Expose fields on an HCIServiceRequest subclass, set
 * through public fields or plain setters and read back through getters without checks. The single
 * date and time sit beside range-style pairs dateB/dateE and timeB/timeE. Identifiers come as
 * extId, input and tripId, and the class requires none of these nor orders the pairs. Initialized
 * fields carry a @DefaultValue equal to their initializer, and directions and getLineXml also
 * carry the "DYNAMO.1" @Extension label.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyMatch extends HCIServiceRequest
{

    @DefaultValue("false")
    @Expose
    public Boolean clustering = false;
    /**
     * combineMode starts as HCIJourneyMatchCombineMode.NONE, matching its "NONE" default text.
     */
    @DefaultValue("NONE")
    @Expose
    public HCIJourneyMatchCombineMode combineMode = HCIJourneyMatchCombineMode.NONE;
    @Expose
    public String date;
    /**
     * dateB and dateE are unchecked strings, so nothing stops an end value that precedes the begin
     * value.
     */
    @Expose
    public String dateB;
    @Expose
    public String dateE;
    @Expose
    @Extension("DYNAMO.1")
    public String directions;
    /**
     * extId, input and tripId are independent strings that start null and can all be set at once.
     */
    @Expose
    public String extId;
    @DefaultValue("false")
    @Expose
    @Extension("DYNAMO.1")
    public Boolean getLineXml = false;
    @Expose
    public String input;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    /**
     * matchLine starts true, while clustering, getLineXml and the only flags start false.
     */
    @DefaultValue("true")
    @Expose
    public Boolean matchLine = true;
    /**
     * onlyCR, onlyRT and onlyTN are separate flags, and nothing here stops more than one from
     * being true.
     */
    @DefaultValue("false")
    @Expose
    public Boolean onlyCR = false;
    @DefaultValue("false")
    @Expose
    public Boolean onlyRT = false;
    @DefaultValue("false")
    @Expose
    public Boolean onlyTN = false;
    @Expose
    public String time;
    @Expose
    public String timeB;
    @Expose
    public String timeE;
    @Expose
    public String tripId;
    /**
     * useAeqi starts true, matching its "true" default text.
     */
    @DefaultValue("true")
    @Expose
    public Boolean useAeqi = true;

    public Boolean getClustering()
    {
        return clustering;
    }

    public HCIJourneyMatchCombineMode getCombineMode()
    {
        return combineMode;
    }

    public String getDate()
    {
        return date;
    }

    public String getDateB()
    {
        return dateB;
    }

    public String getDateE()
    {
        return dateE;
    }

    public String getDirections()
    {
        return directions;
    }

    public String getExtId()
    {
        return extId;
    }

    public Boolean getGetLineXml()
    {
        return getLineXml;
    }

    public String getInput()
    {
        return input;
    }

    /**
     * Returns the held filter list itself, so additions through it change this request.
     */
    public List<HCIJourneyFilter> getJnyFltrL()
    {
        return jnyFltrL;
    }

    public Boolean getMatchLine()
    {
        return matchLine;
    }

    public Boolean getOnlyCR()
    {
        return onlyCR;
    }

    public Boolean getOnlyRT()
    {
        return onlyRT;
    }

    public Boolean getOnlyTN()
    {
        return onlyTN;
    }

    public String getTime()
    {
        return time;
    }

    public String getTimeB()
    {
        return timeB;
    }

    public String getTimeE()
    {
        return timeE;
    }

    public String getTripId()
    {
        return tripId;
    }

    public Boolean getUseAeqi()
    {
        return useAeqi;
    }

    public void setClustering(Boolean clustering)
    {
        this.clustering = clustering;
    }

    public void setCombineMode(HCIJourneyMatchCombineMode combineMode)
    {
        this.combineMode = combineMode;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setDateB(String dateB)
    {
        this.dateB = dateB;
    }

    public void setDateE(String dateE)
    {
        this.dateE = dateE;
    }

    public void setDirections(String directions)
    {
        this.directions = directions;
    }

    public void setExtId(String extId)
    {
        this.extId = extId;
    }

    public void setGetLineXml(Boolean getLineXml)
    {
        this.getLineXml = getLineXml;
    }

    public void setInput(String input)
    {
        this.input = input;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL)
    {
        this.jnyFltrL = jnyFltrL;
    }

    public void setMatchLine(Boolean matchLine)
    {
        this.matchLine = matchLine;
    }

    public void setOnlyCR(Boolean onlyCR)
    {
        this.onlyCR = onlyCR;
    }

    public void setOnlyRT(Boolean onlyRT)
    {
        this.onlyRT = onlyRT;
    }

    public void setOnlyTN(Boolean onlyTN)
    {
        this.onlyTN = onlyTN;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTimeB(String timeB)
    {
        this.timeB = timeB;
    }

    public void setTimeE(String timeE)
    {
        this.timeE = timeE;
    }

    public void setTripId(String tripId)
    {
        this.tripId = tripId;
    }

    public void setUseAeqi(Boolean useAeqi)
    {
        this.useAeqi = useAeqi;
    }
}
