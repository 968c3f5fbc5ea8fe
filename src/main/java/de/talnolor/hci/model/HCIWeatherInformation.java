/*
 * Holds weather data: date, time and text as raw strings, a list of HCIMessage entries starting
 * empty, and an HCIWeatherType that stays null until set.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIWeatherInformation {

    @Expose
    public String date;
    /**
     * Created empty so getMsgL on a new object is safe to iterate; the returned list is the stored
     * one, not a copy.
     */
    @Expose
    public List<HCIMessage> msgL = new ArrayList<>();
    @Expose
    public String text;
    @Expose
    public String time;
    /**
     * Unlike many enum-typed fields in this package, type has no default and reads null until
     * setType is called.
     */
    @Expose
    public HCIWeatherType type;

    public String getDate() {
        return date;
    }

    public List<HCIMessage> getMsgL() {
        return msgL;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public HCIWeatherType getType() {
        return type;
    }

    public void setDate(String value) {
        date = value;
    }

    public void setMsgL(List<HCIMessage> value) {
        msgL = value;
    }

    public void setText(String value) {
        text = value;
    }

    public void setTime(String value) {
        time = value;
    }

    public void setType(HCIWeatherType value) {
        type = value;
    }
}
