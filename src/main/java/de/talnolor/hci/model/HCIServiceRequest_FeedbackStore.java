/*
 * Wraps one HCIFeedback object in an exposed field that starts null; the accessors pass its
 * reference through unchanged.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_FeedbackStore extends HCIServiceRequest {
    @Expose
    public de.talnolor.hci.model.HCIFeedback feedback;

    public de.talnolor.hci.model.HCIFeedback getFeedback() {
        return feedback;
    }

    public void setFeedback(de.talnolor.hci.model.HCIFeedback value) {
        this.feedback = value;
    }
}
