/*
 * Holds the outcome of a channel-create call as two annotated fields, a channel and a status. Both
 * start null and are read or replaced only through plain getter and setter pairs or by direct
 * public writes.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrChannelCreate extends HCIServiceResult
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
