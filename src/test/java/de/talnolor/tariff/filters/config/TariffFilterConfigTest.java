/*
 * Reads the shipped tariff filter JSON resource through TariffFilterConfig.openConfigStream and
 * Gson and checks both filter groups. The first group's filter is a persistent switch with default
 * "2"; the second's is a non-persistent traveller filter with three options.
 */
package de.talnolor.tariff.filters.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;

import de.talnolor.gson.Gson;

/** The tariff filters are read from R.raw.haf_tariff_filters as TariffLoader reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TariffFilterConfigTest {

    @Test
    public void filterGroupsReadTheirDefaultAndAppearance() throws Exception {
        TariffFilterConfig config;
        // try-with-resources closes the reader, and with it the stream, once Gson is done, also
        // when parsing throws.
        try (InputStreamReader reader = new InputStreamReader(TariffFilterConfig.openConfigStream(RuntimeEnvironment.getApplication()))) {
            config = new Gson().fromJson(reader, TariffFilterConfig.class);
        }
        // getFilters holds groups, each a list of filters; only the first filter of each group is
        // checked.
        assertEquals(2, config.getFilters().size());
        TariffFilter travelClass = config.getFilters().get(0).get(0);
        assertEquals(TariffFilterAppearance.SWITCH, travelClass.appearance);
        assertEquals("2", travelClass.defaultOption);
        assertTrue(travelClass.persistent);
        TariffFilter traveller = config.getFilters().get(1).get(0);
        assertEquals("traveller", traveller.getCategory());
        assertFalse(traveller.persistent);
        assertEquals(3, traveller.options.size());
    }
}
