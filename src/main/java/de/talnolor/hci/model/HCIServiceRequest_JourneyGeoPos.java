/*
 * Gathers the parameters of a journey geo-position request as @Expose fields on an
 * HCIServiceRequest subclass, with plain getters and setters over the same public fields. The area
 * can be given as rect, as ring or as a list of locations in locL, and the class neither requires
 * one of them nor rejects several at once. Initialized fields carry a @DefaultValue with the same
 * text as their initializer. A few fields also carry an @Extension label.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyGeoPos extends HCIServiceRequest
{

    /**
     * Boolean flags here start false except rtMsgStatus, and being boxed they can also be set to
     * null.
     */
    @DefaultValue("false")
    @Expose
    public Boolean ageOfReport = false;
    @Expose
    public String date;
    @DefaultValue("false")
    @Expose
    public Boolean getSimpleTrainComposition = false;
    /**
     * Only this field carries the "SNCF.1" label; perExtSize and perExtStep carry
     * "DBNETZZUGRADAR.2" instead.
     */
    @DefaultValue("false")
    @Expose
    @Extension("SNCF.1")
    public Boolean getSummary = false;
    @DefaultValue("false")
    @Expose
    public Boolean getUnmatched = false;
    /**
     * inOut starts as HCIInOutMode.B, matching its "B" default text.
     */
    @DefaultValue("B")
    @Expose
    public HCIInOutMode inOut = HCIInOutMode.B;
    /**
     * Both lists start empty, so filters and locations can be appended through their getters
     * without calling a setter first.
     */
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose
    public List<HCILocation> locL = new ArrayList<HCILocation>();
    /**
     * maxJny starts at 1000, but the setter accepts any Integer, including zero, negatives or
     * null.
     */
    @DefaultValue("1000")
    @Expose
    public Integer maxJny = 1000;
    @DefaultValue("false")
    @Expose
    public Boolean onlyRT = false;
    /**
     * perExtSize and perExtStep mirror perSize and perStep but start at 0 and 10000, against 0 and
     * 5000 for the plain pair.
     */
    @DefaultValue("0")
    @Expose
    @Extension("DBNETZZUGRADAR.2")
    public Integer perExtSize = 0;
    @DefaultValue("10000")
    @Expose
    @Extension("DBNETZZUGRADAR.2")
    public Integer perExtStep = 10000;
    @DefaultValue("0")
    @Expose
    public Integer perSize = 0;
    @DefaultValue("5000")
    @Expose
    public Integer perStep = 5000;
    /**
     * rect and ring have no initializer, so both stay null unless set.
     */
    @Expose
    public HCIGeoRect rect;
    @Expose
    public HCIGeoRing ring;
    @DefaultValue("true")
    @Expose
    public Boolean rtMsgStatus = true;
    @Expose
    public String time;
    /**
     * trainPosMode starts as CALC here, while the journey-course request starts it at CALC_ONLY.
     */
    @DefaultValue("CALC")
    @Expose
    public HCIJourneyTrainPosMode trainPosMode = HCIJourneyTrainPosMode.CALC;
    /**
     * zoom starts at -1, and its default text "-1" matches.
     */
    @DefaultValue("-1")
    @Expose
    public Integer zoom = -1;

    public Boolean getAgeOfReport()
    {
        return ageOfReport;
    }

    public String getDate()
    {
        return date;
    }

    public Boolean getGetSimpleTrainComposition()
    {
        return getSimpleTrainComposition;
    }

    public Boolean getGetSummary()
    {
        return getSummary;
    }

    public Boolean getGetUnmatched()
    {
        return getUnmatched;
    }

    public HCIInOutMode getInOut()
    {
        return inOut;
    }

    public List<HCIJourneyFilter> getJnyFltrL()
    {
        return jnyFltrL;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<HCILocation> getLocL()
    {
        return locL;
    }

    public Integer getMaxJny()
    {
        return maxJny;
    }

    public Boolean getOnlyRT()
    {
        return onlyRT;
    }

    public Integer getPerExtSize()
    {
        return perExtSize;
    }

    public Integer getPerExtStep()
    {
        return perExtStep;
    }

    public Integer getPerSize()
    {
        return perSize;
    }

    public Integer getPerStep()
    {
        return perStep;
    }

    public HCIGeoRect getRect()
    {
        return rect;
    }

    public HCIGeoRing getRing()
    {
        return ring;
    }

    public Boolean getRtMsgStatus()
    {
        return rtMsgStatus;
    }

    public String getTime()
    {
        return time;
    }

    public HCIJourneyTrainPosMode getTrainPosMode()
    {
        return trainPosMode;
    }

    public Integer getZoom()
    {
        return zoom;
    }

    public void setAgeOfReport(Boolean ageOfReport)
    {
        this.ageOfReport = ageOfReport;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setGetSimpleTrainComposition(Boolean getSimpleTrainComposition)
    {
        this.getSimpleTrainComposition = getSimpleTrainComposition;
    }

    public void setGetSummary(Boolean getSummary)
    {
        this.getSummary = getSummary;
    }

    public void setGetUnmatched(Boolean getUnmatched)
    {
        this.getUnmatched = getUnmatched;
    }

    public void setInOut(HCIInOutMode inOut)
    {
        this.inOut = inOut;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL)
    {
        this.jnyFltrL = jnyFltrL;
    }

    /**
     * The caller's list becomes this request's list directly, so the two share later edits.
     */
    public void setLocL(List<HCILocation> locL)
    {
        this.locL = locL;
    }

    public void setMaxJny(Integer maxJny)
    {
        this.maxJny = maxJny;
    }

    public void setOnlyRT(Boolean onlyRT)
    {
        this.onlyRT = onlyRT;
    }

    public void setPerExtSize(Integer perExtSize)
    {
        this.perExtSize = perExtSize;
    }

    public void setPerExtStep(Integer perExtStep)
    {
        this.perExtStep = perExtStep;
    }

    public void setPerSize(Integer perSize)
    {
        this.perSize = perSize;
    }

    public void setPerStep(Integer perStep)
    {
        this.perStep = perStep;
    }

    public void setRect(HCIGeoRect rect)
    {
        this.rect = rect;
    }

    public void setRing(HCIGeoRing ring)
    {
        this.ring = ring;
    }

    public void setRtMsgStatus(Boolean rtMsgStatus)
    {
        this.rtMsgStatus = rtMsgStatus;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setTrainPosMode(HCIJourneyTrainPosMode trainPosMode)
    {
        this.trainPosMode = trainPosMode;
    }

    public void setZoom(Integer zoom)
    {
        this.zoom = zoom;
    }

}
