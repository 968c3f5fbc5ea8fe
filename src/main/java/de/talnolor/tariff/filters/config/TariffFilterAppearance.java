/*
 * Two ways a tariff filter is shown: a selection or a switch.
 */
package de.talnolor.tariff.filters.config;

public enum TariffFilterAppearance {
    SELECTION,

    SWITCH
}
