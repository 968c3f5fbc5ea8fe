/*
 * Settings object made of optional Integer parameters plus a HCIHimFilter list, used by
 * HCISubscrIntvl as its hysteresis field. Every number is boxed, so null marks an unset value. No
 * unit, range or relation between the values is checked here. Getters and setters pass values
 * straight through.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISubscrHysteresisCon {

    /**
     * The only field with a non-null default; it is returned and replaced by reference.
     */
    @Expose
    public List<HCIHimFilter> himFltrL = new ArrayList<>();

    /**
     * longTermNotificationInterval and longTermNotificationStart are stored independently; nothing
     * here requires one when the other is set.
     */
    @Expose
    public Integer longTermNotificationInterval;

    @Expose
    public Integer longTermNotificationStart;

    @Expose
    public Integer maxWaittimeForLastSections;

    /**
     * minDeviationFollowing and minDeviationInterval are separate values that this class never
     * compares or orders.
     */
    @Expose
    public Integer minDeviationFollowing;

    @Expose
    public Integer minDeviationInterval;

    @Expose
    public Integer notificationStart;

    @Expose
    public Integer notifyArrivalPreviewTime;

    /**
     * Typed Integer, not Boolean, so callers must pass a number or null.
     */
    @Expose
    public Integer notifyDepartureWithoutRT;

    public HCISubscrHysteresisCon() {
    }

    public List<HCIHimFilter> getHimFltrL() {
        return himFltrL;
    }

    public Integer getLongTermNotificationInterval() {
        return longTermNotificationInterval;
    }

    public Integer getLongTermNotificationStart() {
        return longTermNotificationStart;
    }

    public Integer getMaxWaittimeForLastSections() {
        return maxWaittimeForLastSections;
    }

    public Integer getMinDeviationFollowing() {
        return minDeviationFollowing;
    }

    public Integer getMinDeviationInterval() {
        return minDeviationInterval;
    }

    public Integer getNotificationStart() {
        return notificationStart;
    }

    public Integer getNotifyArrivalPreviewTime() {
        return notifyArrivalPreviewTime;
    }

    /**
     * Unboxing the result into an int throws NullPointerException when the value is unset.
     */
    public Integer getNotifyDepartureWithoutRT() {
        return notifyDepartureWithoutRT;
    }

    public void setHimFltrL(List<HCIHimFilter> himFltrL) {
        this.himFltrL = himFltrL;
    }

    public void setLongTermNotificationInterval(Integer longTermNotificationInterval) {
        this.longTermNotificationInterval = longTermNotificationInterval;
    }

    public void setLongTermNotificationStart(Integer longTermNotificationStart) {
        this.longTermNotificationStart = longTermNotificationStart;
    }

    public void setMaxWaittimeForLastSections(Integer maxWaittimeForLastSections) {
        this.maxWaittimeForLastSections = maxWaittimeForLastSections;
    }

    public void setMinDeviationFollowing(Integer minDeviationFollowing) {
        this.minDeviationFollowing = minDeviationFollowing;
    }

    public void setMinDeviationInterval(Integer minDeviationInterval) {
        this.minDeviationInterval = minDeviationInterval;
    }

    public void setNotificationStart(Integer notificationStart) {
        this.notificationStart = notificationStart;
    }

    public void setNotifyArrivalPreviewTime(Integer notifyArrivalPreviewTime) {
        this.notifyArrivalPreviewTime = notifyArrivalPreviewTime;
    }

    public void setNotifyDepartureWithoutRT(Integer notifyDepartureWithoutRT) {
        this.notifyDepartureWithoutRT = notifyDepartureWithoutRT;
    }

}
