package de.talnolor.tariff.filters.config;

import android.content.Context;

import de.talnolor.android.R;

import java.io.InputStream;
import java.util.List;

/**
 * Filters are defined in the list of lists.
 *
 * Config must be placed as the R.raw.haf_tariff_filters
 */
public class TariffFilterConfig {

    /**
     * Each inner list is one group of filters; the outer list holds the groups.
     */
    public List<List<TariffFilter>> filters;

    //name of an asset file to load instead of the raw resource, for testing purposes
    public static String assetTestFileName;

    /**
     * The caller must close the returned stream. In test mode the path is "assets/" plus the name,
     * and a missing file gives null.
     */
    public static InputStream openConfigStream(Context context) {
        if (assetTestFileName == null) {
            //normal flow, load resource from raw file
            return context.getResources().openRawResource(R.raw.haf_tariff_filters);
        } else {
            //test flow, load resource from asset file
            return TariffFilterConfig.class.getClassLoader().getResourceAsStream("assets/" + assetTestFileName);
        }
    }

    public List<List<TariffFilter>> getFilters() {
        return filters;
    }
}
