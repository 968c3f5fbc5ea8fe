/*
 * Pairs a list of HCIChatMessage with a list of HCIUser on top of HCIServiceResult. Both lists
 * start as empty ArrayLists, so the getters return an empty list rather than null until a setter
 * swaps in another reference.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_ChatMessageSearch extends HCIServiceResult {

    @Expose
    public List<HCIChatMessage> msgL = new ArrayList<HCIChatMessage>();
    @Expose
    public List<HCIUser> userL = new ArrayList<HCIUser>();

    public List<HCIChatMessage> getMsgL() {
        return msgL;
    }

    public List<HCIUser> getUserL() {
        return userL;
    }

    public void setMsgL(List<HCIChatMessage> msgL) {
        this.msgL = msgL;
    }

    public void setUserL(List<HCIUser> userL) {
        this.userL = userL;
    }

}
