package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.tariff.TariffListFragment;

import co.tallato.base.Screens;
import co.tallato.hacon.HaconActivity;

import de.talnolor.android.R;
import de.talnolor.tariff.TariffEntryView;
import de.talnolor.ui.view.ConnectionView;

import java.text.NumberFormat;
import java.util.Currency;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tariff of a connection: a trip search asks for each connection's tariff, the overview's row
 * shows its price on the tariff button, and the button opens the connection's fares, which the HCI
 * stand-in prices for the connection's first and last stop (base price and price per started
 * kilometre, stubs/data/hci-network.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTariffJobTest {

    @Rule
    public TestRule afternoon = TripSearchJobTest.afternoon();

    @Test
    public void theTariffButtonOfAConnectionShowsItsFares() throws Exception {
        HaconActivity planner = TripSearchJobTest.openPlanner();
        ConnectionView row = TripSearchJobTest.searchCityHallToUniversity(planner);
        // City Hall to University is 10.2 km: a single ride is 2.00 and 0.25 for each of 11 km
        assertEquals(usd(475), String.valueOf(row.tariffButton.getText()));

        TripSearchJobTest.tap(row.tariffButton);
        assertTrue("no fares shown on " + TripSearchJobTest.screen(planner), Screens.runUntil(() -> {
            Screens.layOut(planner);
            return TripSearchJobTest.screen(planner) instanceof TariffListFragment
                    && Screens.withText(TripSearchJobTest.screen(planner).requireView(), "Day pass") != null;
        }));
        StringBuilder shown = new StringBuilder();
        for (TariffEntryView fare : Screens.all(TripSearchJobTest.screen(planner).requireView(), TariffEntryView.class)) {
            shown.append(((TextView) fare.findViewById(R.id.text_tariff_name)).getText()).append(": ")
                    .append(((TextView) fare.findViewById(R.id.text_tariff_price)).getText()).append(" | ");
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
}
