/*
 * Keeps a list of HCIFeedback beside a list of HCIUser. Both start empty and are returned by
 * reference, so adding to a getter's result changes this object.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_FeedbackSearch extends HCIServiceResult {

    @Expose
    public List<HCIFeedback> feedbackL = new ArrayList<>();
    @Expose
    public List<HCIUser> userL = new ArrayList<>();

    public List<HCIFeedback> getFeedbackL() {
        return feedbackL;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    public void setFeedbackL(List<HCIFeedback> feedbackL) {
        this.feedbackL = feedbackL;
    }

    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }

}
