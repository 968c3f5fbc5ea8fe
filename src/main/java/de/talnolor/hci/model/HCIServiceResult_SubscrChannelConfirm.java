/*
 * Holds a subscription channel confirmation result: channel and user id strings and an
 * HCISubscrResultStatus, each marked @Expose.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * No field has an initializer, so all three read as null until set.
 */
public class HCIServiceResult_SubscrChannelConfirm extends HCIServiceResult {
    @Expose
    public String channelId;
    @Expose
    public HCISubscrResultStatus result;
    @Expose
    public String userId;

    public String getChannelId() {
        return channelId;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
