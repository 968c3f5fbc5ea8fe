/*
 * Carries only an annotated status object for a send-details call; it stays null until setResult
 * or a direct field write.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrChannelSendDetails extends HCIServiceResult
{
    @Expose
    public HCISubscrResultStatus result;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }
}
