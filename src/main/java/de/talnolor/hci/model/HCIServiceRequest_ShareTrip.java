/*
 * Groups the five @Expose fields of the ShareTrip request subtype: the captchaToken and ctxRecon
 * strings plus mail, mode and sms objects. There is no constructor or default, so every field
 * starts null, and the accessors only read or replace them.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_ShareTrip extends HCIServiceRequest {

    @Expose
    public String captchaToken;

    @Expose
    public String ctxRecon;

    @Expose
    public HCIShareMail mail;

    @Expose
    public HCIShareMode mode;

    @Expose
    public HCIShareSMS sms;

    public String getCaptchaToken() {
        return captchaToken;
    }

    public String getCtxRecon() {
        return ctxRecon;
    }

    public HCIShareMail getMail() {
        return mail;
    }

    public HCIShareMode getMode() {
        return mode;
    }

    public HCIShareSMS getSms() {
        return sms;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public void setMail(HCIShareMail mail) {
        this.mail = mail;
    }

    public void setMode(HCIShareMode mode) {
        this.mode = mode;
    }

    public void setSms(HCIShareSMS sms) {
        this.sms = sms;
    }
}
