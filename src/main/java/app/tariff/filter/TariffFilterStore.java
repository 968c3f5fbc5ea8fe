/*
 * Keeps the chosen option for each tariff filter, keyed by category, and seeds it at construction
 * by resolving every filter in the config.
 */
package app.tariff.filter;

import app.storage.KeyValueStore;
import app.storage.Storage;

import de.talnolor.tariff.filters.config.TariffFilter;
import de.talnolor.tariff.filters.config.TariffFilterConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TariffFilterStore {

    public final KeyValueStore defaults;
    public final Map<String, String> selections = new HashMap<>();

    public TariffFilterStore(TariffFilterConfig filterConfig) {
        this.defaults = Storage.openPreferences("tariff_filter_defaults");
        for (List<TariffFilter> filters : filterConfig.getFilters()) {
            for (TariffFilter filter : filters) {
                selections.put(filter.getCategory(), resolveOption(filter));
            }
        }
    }

    /**
     * Tries the stored default first for persistent filters, then the configured default, then the
     * first option; any value not in options is skipped, so an unknown stored value falls through.
     */
    public final String resolveOption(TariffFilter filter) {
        if (filter.persistent) {
            String storedDefault = defaults.getString(filter.category);
            if (filter.options.contains(storedDefault)) {
                return storedDefault;
            }
        }
        String requestedDefault = filter.defaultOption;
        if (filter.options.contains(requestedDefault)) {
            return requestedDefault;
        }
        return filter.options.get(0);
    }

    public int indexOfOption(TariffFilter filter) {
        // Gives the position of the current selection within the filter's options, or -1 when the
        // category has no selection or the selection is not one of its options.
        return filter.options.indexOf(selections.get(filter.category));
    }
}
