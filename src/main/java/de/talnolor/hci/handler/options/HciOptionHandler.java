package de.talnolor.hci.handler.options;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.hci.model.HCIGisFilter;
import de.talnolor.hci.model.HCIJourneyFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * How a request option becomes HCI filters: when the option has triggerValue (or any value when
 * that is null), its journey and GIS filters go into the request, with replaceByValue in them
 * replaced by the option's value. omitDefault leaves an option at its default out.
 */
public class HciOptionHandler<T> {

    @Expose
    public T triggerValue;
    @Expose
    public T replaceByValue;
    @Expose
    public boolean omitDefault;
    @Expose
    public List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @Expose
    public List<HCIGisFilter> gisFltrL = new ArrayList<>();

    public T getTriggerValue() {
        return triggerValue;
    }

    public T getReplaceByValue() {
        return replaceByValue;
    }

    public boolean isOmitDefault() {
        return omitDefault;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public List<HCIGisFilter> getGisFltrL() {
        return gisFltrL;
    }
}
