/*
 * Gathers a subscription search result into one status, a user id and six typed lists. Each kind
 * of subscription result has its own list, so a caller reads each kind directly instead of
 * filtering one mixed list.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_SubscrSearch extends HCIServiceResult
{
    /**
     * Every list starts as an empty ArrayList, so a fresh object can be iterated without null
     * checks. A setter given null, or a direct null write, ends that.
     */
    @Expose
    public List<HCISubscrResultCon> conSubscrL = new ArrayList<HCISubscrResultCon>();
    @Expose
    public List<HCISubscrResultId> idSubscrL = new ArrayList<HCISubscrResultId>();
    @Expose
    public List<HCISubscrResultIntvl> intvlSubscrL = new ArrayList<HCISubscrResultIntvl>();
    @Expose
    public List<HCISubscrResultJourney> jnySubscrL = new ArrayList<HCISubscrResultJourney>();
    /**
     * Starts null, unlike the six lists.
     */
    @Expose
    public HCISubscrResultStatus result;
    @Expose
    public List<HCISubscrResultRSS> rssSubscrL = new ArrayList<HCISubscrResultRSS>();
    @Expose
    public List<HCISubscrResultStatistics> statSubscrL = new ArrayList<HCISubscrResultStatistics>();
    /**
     * Also starts null; this field is separate from any user data inside the listed results.
     */
    @Expose
    public String userId;

    /**
     * Returns the live list, not a copy, so adding to or clearing the returned list changes this
     * object.
     */
    public List<HCISubscrResultCon> getConSubscrL() {
        return conSubscrL;
    }

    public List<HCISubscrResultId> getIdSubscrL() {
        return idSubscrL;
    }

    public List<HCISubscrResultIntvl> getIntvlSubscrL() {
        return intvlSubscrL;
    }

    public List<HCISubscrResultJourney> getJnySubscrL() {
        return jnySubscrL;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public List<HCISubscrResultRSS> getRssSubscrL() {
        return rssSubscrL;
    }

    public List<HCISubscrResultStatistics> getStatSubscrL() {
        return statSubscrL;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Replaces the whole list reference; the previous contents are dropped from this object rather
     * than merged.
     */
    public void setConSubscrL(List<HCISubscrResultCon> conSubscrL) {
        this.conSubscrL = conSubscrL;
    }

    public void setIdSubscrL(List<HCISubscrResultId> idSubscrL) {
        this.idSubscrL = idSubscrL;
    }

    public void setIntvlSubscrL(List<HCISubscrResultIntvl> intvlSubscrL) {
        this.intvlSubscrL = intvlSubscrL;
    }

    public void setJnySubscrL(List<HCISubscrResultJourney> jnySubscrL) {
        this.jnySubscrL = jnySubscrL;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setRssSubscrL(List<HCISubscrResultRSS> rssSubscrL) {
        this.rssSubscrL = rssSubscrL;
    }

    public void setStatSubscrL(List<HCISubscrResultStatistics> statSubscrL) {
        this.statSubscrL = statSubscrL;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
