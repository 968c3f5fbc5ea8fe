/*
 * Holds the strings of a feedback mail request: captchaToken, mailText, sendAddr and sendName,
 * each starting null. The accessors store and return values as given, with no check on format,
 * length or emptiness.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_FeedbackMail extends HCIServiceRequest {
    /**
     * Nothing in this class ensures the token is set.
     */
    @Expose
    public String captchaToken;
    @Expose
    public String mailText;
    @Expose
    public String sendAddr;
    @Expose
    public String sendName;

    public String getCaptchaToken() {
        return captchaToken;
    }

    public String getMailText() {
        return mailText;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public String getSendName() {
        return sendName;
    }

    public void setCaptchaToken(String value) {
        this.captchaToken = value;
    }

    public void setMailText(String value) {
        this.mailText = value;
    }

    public void setSendAddr(String value) {
        this.sendAddr = value;
    }

    public void setSendName(String value) {
        this.sendName = value;
    }
}
