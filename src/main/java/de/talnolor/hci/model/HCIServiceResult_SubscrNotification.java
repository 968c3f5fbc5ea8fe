/*
 * Carries only an annotated status object for a notification call, null until setResult or a
 * direct write.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrNotification extends HCIServiceResult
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
