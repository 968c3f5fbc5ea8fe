package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.List;

/** The filter values of a fare: reduction cards, traveller types, usages and classes. */
public class HCITariffFilterProps {

    @Expose
    public List<String> cardL;

    @Expose
    public List<String> typePersL;

    @Expose
    public List<String> usageL;

    @Expose
    public List<String> classL;
}
