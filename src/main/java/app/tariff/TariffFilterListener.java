package app.tariff;

import de.talnolor.tariff.filters.config.TariffFilter;

/**
 * Interface to notify listeners about changes in the filter config.
 */
public interface TariffFilterListener {

    /**
     * Called when a filter was changed.
     * @param filter the changed filter
     */
    void onFilterChanged(TariffFilter filter, int trigger);
}
