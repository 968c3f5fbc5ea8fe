package de.talnolor.tariff.filters.config;

import de.talnolor.gson.annotations.SerializedName;

import java.util.List;

/**
 * One configurable filter read from the filter config. The JSON key "default" fills defaultOption.
 */
public class TariffFilter {

    /**
     * Filter config can either be shown as a switch or as a selection.
     */
    public TariffFilterAppearance appearance;

    /**
     * Possible options.
     */
    public List<String> options;

    /**
     * Default filter option.
     */
    @SerializedName("default")
    public String defaultOption;

    /**
     * Category this filter belongs to.
     */
    public String category;

    /**
     * Stays false unless the config sets it.
     */
    public boolean persistent = false;

    public String getCategory() {
        return category;
    }
}
