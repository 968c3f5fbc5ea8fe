/*
 * Has the same shape as the channel-create result: an annotated channel plus a status, stored as
 * public fields and mirrored by matching getters and setters.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrChannelDelete extends HCIServiceResult
{
    @Expose
    public HCISubscrChannel channel;
    @Expose
    public HCISubscrResultStatus result;

    public HCISubscrChannel getChannel() {
        return channel;
    }

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setChannel(HCISubscrChannel channel) {
        this.channel = channel;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }
}
