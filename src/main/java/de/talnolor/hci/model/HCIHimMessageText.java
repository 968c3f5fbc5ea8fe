/*
 * Holds a list of Integer values in gTagXL and a list of HCIText objects in texts, both empty at
 * construction; setters replace each list reference, and getters return it without copying.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMessageText {

    @Expose
    public List<Integer> gTagXL = new ArrayList<>();
    @Expose
    public List<HCIText> texts = new ArrayList<>();

    public List<Integer> getGTagXL() {
        return gTagXL;
    }

    public List<HCIText> getTexts() {
        return texts;
    }

    public void setGTagXL(List<Integer> value) {
        this.gTagXL = value;
    }

    public void setTexts(List<HCIText> value) {
        this.texts = value;
    }

}
