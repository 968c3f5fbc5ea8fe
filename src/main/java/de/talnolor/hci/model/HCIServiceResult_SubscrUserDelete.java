/*
 * Carries the status and user id of a user-delete call; unlike the user create, details and update
 * results, it holds no details object.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_SubscrUserDelete extends HCIServiceResult
{
    @Expose
    public HCISubscrResultStatus result;
    @Expose
    public String userId;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
