package app.tariff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.connection.TripSearchJobTest;
import app.tariff.search.TariffSearchFragment;
import app.ui.screens.LocationSearchFragment;

import co.tallato.base.Screens;

import de.talnolor.android.R;
import de.talnolor.android.TariffSearchActivity;
import de.talnolor.tariff.TariffEntryView;

import java.text.NumberFormat;
import java.util.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.hci.HciServer;

/**
 * The tariff search's result: start and destination picked on the tariff search screen (opened by
 * the tariff search intent; on a phone's screen its From and To fields first, each with its hint,
 * tapped by a finger), its search button, and the tariff list, under its own title, with the
 * fares that the HCI stand-in prices for the trip (stubs/data/hci-network.json: base price and
 * price per started kilometre between the stops); a search started without stops, which the
 * stand-in refuses, ends with the list's error.
 */
@RunWith(RobolectricTestRunner.class)
public class TariffListJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFaresFromCityHallToUniversityArePricedForElevenKilometres() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer.start(app);
        Intent search = new Intent("de.talnolor.android.ACTION_TARIFFSEARCH").setClass(app, TariffSearchActivity.class)
                .putExtra("de.talnolor.android.EXTRA_TARIFF_FILTER", "trfCtx=city");
        TariffSearchActivity activity = Robolectric.buildActivity(TariffSearchActivity.class, search).setup().get();
        Screens.layOut(activity);

        pick(activity, R.id.input_start, "From", "city", "City Hall");
        pick(activity, R.id.input_target, "To", "univ", "University");
        TripSearchJobTest.tap(screen(activity).requireView().findViewById(R.id.button_search));

        // City Hall to University is 10.2 km: a single ride is 2.00 and 0.25 for each of 11 km
        assertTrue("no fares shown on " + screen(activity), Screens.runUntil(() -> {
            Screens.layOut(activity);
            return screen(activity) instanceof TariffListFragment && Screens.withText(screen(activity).requireView(), "Day pass") != null;
        }));
        View list = screen(activity).requireView();
        assertNotNull(Screens.withText(list, "Single tickets"));
        assertEquals("Tickets", String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        StringBuilder shown = new StringBuilder();
        for (TariffEntryView row : Screens.all(list, TariffEntryView.class)) {
            shown.append(((TextView) row.findViewById(R.id.text_tariff_name)).getText()).append(": ")
                    .append(((TextView) row.findViewById(R.id.text_tariff_price)).getText()).append(" | ");
        }
        assertEquals("Single ride: " + usd(475) + " | Single ride, reduced: " + usd(210) + " | Day pass: " + usd(600) + " | ",
                shown.toString());
    }

    /** The amount as the device's locale writes dollars. */
    private static String usd(int cents) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance("USD"));
        return format.format(cents / 100.0);
    }

    @Test
    public void aSearchStartedWithoutStopsEndsWithoutResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciServer.start(app);
        Intent search = new Intent("de.talnolor.android.ACTION_TARIFFSEARCH").setClass(app, TariffSearchActivity.class)
                .putExtra("de.talnolor.android.EXTRA_TARIFF_FILTER", "trfCtx=city&start=1&sHide=1&zHide=1");
        TariffSearchActivity activity = Robolectric.buildActivity(TariffSearchActivity.class, search).setup().get();

        assertTrue("no error shown on " + screen(activity), Screens.runUntil(() -> {
            Screens.layOut(activity);
            return screen(activity) instanceof TariffListFragment
                    && screen(activity).requireView().findViewById(R.id.tariff_list_error).isShown();
        }));
        TextView error = screen(activity).requireView().findViewById(R.id.tariff_list_error);
        assertEquals(app.getString(R.string.haf_error_code_RESPONSE_EMPTY), String.valueOf(error.getText()));
        assertTrue(Screens.all(screen(activity).requireView(), TariffEntryView.class).isEmpty());
    }

    private static Fragment screen(TariffSearchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.haf_main_content);
    }

    /** A finger taps the screen's field, types into the location search and picks the stop offered. */
    private static void pick(TariffSearchActivity activity, int field, String hint, String typed, String stop) {
        // on a phone's screen the field, with its hint, stands above Search in the window, and a finger taps it
        Screens.layOut(activity, 1920);
        TextView shown = screen(activity).requireView().findViewById(field);
        assertEquals(hint, String.valueOf(shown.getHint()));
        assertTrue("the field is not above Search", Screens.inWindow(shown)
                && shown.getBottom() <= screen(activity).requireView().findViewById(R.id.button_search).getTop());
        Screens.touch(activity, shown);
        Screens.layOut(activity);
        Fragment search = screen(activity);
        assertTrue(String.valueOf(search), search instanceof LocationSearchFragment);
        EditText input = ((LocationSearchFragment) search).inputField;
        input.setText(typed);
        assertTrue(stop + " not offered", Screens.runUntil(() -> {
            Screens.layOut(activity);
            return Screens.clickableWithText(search.requireView(), stop) != null;
        }));
        TripSearchJobTest.tap(Screens.clickableWithText(search.requireView(), stop));
        Screens.layOut(activity);
        assertTrue(String.valueOf(screen(activity)), screen(activity) instanceof TariffSearchFragment);
        assertEquals(stop, String.valueOf(((TextView) screen(activity).requireView().findViewById(field)).getText()));
    }
}
