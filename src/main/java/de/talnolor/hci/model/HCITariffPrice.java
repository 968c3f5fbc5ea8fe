/*
 * Holds a price as an Integer amount with prefix, suffix and currency strings and an Integer
 * upperBound, each exposed with a plain getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * A price in the smallest unit of its currency.
 */
public class HCITariffPrice {

    /**
     * Counts the smallest currency unit, so 1250 in a currency with cents stands for 12.50.
     */
    @Expose
    public Integer amount;
    @Expose
    public String prefix;
    @Expose
    public String suffix;
    @Expose
    public String currency;
    /**
     * Stays null unless it is set.
     */
    @Expose
    public Integer upperBound;

    public Integer getAmount() {
        return amount;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getUpperBound() {
        return upperBound;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUpperBound(Integer upperBound) {
        this.upperBound = upperBound;
    }
}
