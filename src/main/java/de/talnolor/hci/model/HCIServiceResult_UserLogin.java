/*
 * Holds only the user id string from a login call, null until set; its accessors are named getUId
 * and setUId.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_UserLogin extends HCIServiceResult
{
    @Expose
    public String uId;

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
