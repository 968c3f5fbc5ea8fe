/*
 * Pairs a text string with a list of HCITextInstructionInterval entries, both exposed for JSON,
 * behind plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIText {

    @Expose
    public String text;
    /**
     * Begins as an empty list. The getter hands out this same list, so callers who add to it
     * modify the object, and the setter replaces the list outright.
     */
    @Expose
    public List<HCITextInstructionInterval> textInstructionIntervalL = new ArrayList<HCITextInstructionInterval>();

    public String getText() {
        return text;
    }

    public List<HCITextInstructionInterval> getTextInstructionIntervalL() {
        return textInstructionIntervalL;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextInstructionIntervalL(List<HCITextInstructionInterval> textInstructionIntervalL) {
        this.textInstructionIntervalL = textInstructionIntervalL;
    }

}
