/*
 * Holds the users found by a search in a list that starts empty. getUserL returns that live list
 * and setUserL replaces it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_UserSearch extends HCIServiceResult
{
    @Expose
    public List<HCIUser> userL = new ArrayList<HCIUser>();

    public List<HCIUser> getUserL() {
        return userL;
    }

    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }
}
