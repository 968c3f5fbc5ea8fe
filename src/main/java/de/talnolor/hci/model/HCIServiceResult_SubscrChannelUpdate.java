/*
 * Holds a channel and a status for a channel-update call. Both fields are public and start null,
 * and the getters return exactly what was last stored.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrChannelUpdate extends HCIServiceResult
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
