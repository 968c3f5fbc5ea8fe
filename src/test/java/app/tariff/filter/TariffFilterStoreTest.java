/*
 * Before each test it binds Storage to the Robolectric application and parses the app's tariff
 * filter config with Gson. The test writes remembered choices to the "tariff_filter_defaults"
 * preferences, builds a TariffFilterStore on the config, and checks the selections it makes and
 * what resolveOption returns as the remembered value, the default and the options change.
 */
package app.tariff.filter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;

import app.storage.ContextHolder;
import app.storage.Storage;
import de.talnolor.gson.Gson;
import de.talnolor.tariff.filters.config.TariffFilter;
import de.talnolor.tariff.filters.config.TariffFilterConfig;

/** The tariff screen's filter selection: a remembered choice, else the filter's default, else its first option. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TariffFilterStoreTest {

    private TariffFilterConfig config;

    @Before
    public void readConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage must be bound before the test's openPreferences calls.
        Storage.setInstance(new ContextHolder(app));
        // try-with-resources closes the reader, and with it the config stream it wraps.
        try (InputStreamReader reader = new InputStreamReader(TariffFilterConfig.openConfigStream(app))) {
            config = new Gson().fromJson(reader, TariffFilterConfig.class);
        }
    }

    @Test
    public void rememberedChoiceCountsOnlyForPersistentFiltersWithThatOption() {
        Storage.openPreferences("tariff_filter_defaults").putString("class", "1");
        Storage.openPreferences("tariff_filter_defaults").putString("traveller", "child");
        TariffFilterStore store = new TariffFilterStore(config);
        // The remembered class "1" is taken, but the remembered traveller "child" is not, so
        // traveller falls back to "adult".
        assertEquals("1", store.selections.get("class"));
        assertEquals("adult", store.selections.get("traveller"));
        TariffFilter travelClass = config.getFilters().get(0).get(0);
        // The first filter of the first group; index 1 means "1" is its second option.
        assertEquals(1, store.indexOfOption(travelClass));

        // Written after the store was built; resolveOption still gives "2", not the remembered
        // "3".
        Storage.openPreferences("tariff_filter_defaults").putString("class", "3");
        assertEquals("2", store.resolveOption(travelClass));
        // The store holds the same config object, so this edit is visible to the next
        // resolveOption call.
        travelClass.defaultOption = "none";
        assertEquals("2", store.resolveOption(travelClass));
        travelClass.options.remove("2");
        assertEquals("1", store.resolveOption(travelClass));
    }
}
