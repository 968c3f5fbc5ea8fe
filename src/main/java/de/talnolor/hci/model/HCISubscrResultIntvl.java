/*
 * Holds a result record built around two HCILocation values, depLoc and arrLoc, plus via
 * locations, journey filters, channels, language, period, time, status and an Integer subscrId.
 * Each field is public and also has a plain getter and setter that store and return references as
 * they are. The three list fields start as empty ArrayLists and every other field starts null;
 * maxChg and minChgTime also carry the same @Extension tag.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrResultIntvl {

    @Expose
    public HCILocation arrLoc;
    @Expose
    public List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();
    @Expose
    public HCILocation depLoc;
    /**
     * Integer rather than int, so absence stays null; callers unboxing getMaxChg() or
     * getMinChgTime() must check for null first.
     */
    @Expose
    @Extension("DB.R19.12.a")
    public Integer maxChg;
    @Expose
    @Extension("DB.R19.12.a")
    public Integer minChgTime;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose
    public String language;
    @Expose
    public Integer period;
    @Expose
    public HCISubscrStatus status;
    @Expose
    public Integer subscrId;
    @Expose
    public String time;
    /**
     * Starts empty, so a record without via locations yields an empty list, not null, unless
     * setViaLocL(null) is called.
     */
    @Expose
    public List<HCILocation> viaLocL = new ArrayList<HCILocation>();

    public HCILocation getArrLoc() {
        return arrLoc;
    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    public HCILocation getDepLoc() {
        return depLoc;
    }

    /**
     * Array of {{@link HCIJourneyFilter}} [0..n]
     */
    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public String getLanguage() {
        return language;
    }

	public Integer getMaxChg() {
		return maxChg;
	}

	public Integer getMinChgTime() {
		return minChgTime;
	}

    public Integer getPeriod() {
        return period;
    }

    public HCISubscrStatus getStatus() {
        return status;
    }

    public Integer getSubscrId() {
        return subscrId;
    }

    public String getTime() {
        return time;
    }

    public List<HCILocation> getViaLocL() {
        return viaLocL;
    }

    public void setArrLoc(HCILocation value) {
        this.arrLoc = value;
    }

    public void setChannels(List<HCISubscrChannel> value) {
        this.channels = value;
    }

    /**
     * Stores the passed HCILocation reference directly, so later edits to that object are seen
     * through getDepLoc().
     */
    public void setDepLoc(HCILocation depLoc) {
        this.depLoc = depLoc;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> value) {
        this.jnyFltrL = value;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

	public void setMaxChg(Integer value) {
		this.maxChg = value;
	}

	public void setMinChgTime(Integer value) {
		this.minChgTime = value;
	}

    public void setPeriod(Integer value) {
        this.period = value;
    }

    public void setStatus(HCISubscrStatus value) {
        this.status = value;
    }

    public void setSubscrId(Integer value) {
        this.subscrId = value;
    }

    public void setTime(String value) {
        this.time = value;
    }

    public void setViaLocL(List<HCILocation> value) {
        this.viaLocL = value;
    }

}
